/*
 * Binds a list of match details into rows showing the start time, venue, short team names, two
 * team logos loaded through Glide, an optional news line, and delete/update controls that appear
 * only on the admin device. Each row's PredictionHolder registers itself as the item view's click
 * handler and passes taps, with the row's adapter position, to whatever PredictionClickListener is
 * set at the moment of the tap. The match list is the caller's own object, read again on every
 * count and bind, so the caller and the adapter share it.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.belnebex.playing11.prediction.tips.news.R;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.matches.MatchesData;
import app.matches.PredictionClickListener;
import app.utils.AppUtils;

/**
 * Adapter over the caller's match list, which is never copied, so getItemCount and
 * onBindViewHolder always read its current contents.
 */
public final class PredictionsAdapter extends RecyclerView.Adapter<PredictionsAdapter.PredictionHolder> {

    public final @NotNull
    LayoutInflater inflater;
    public final @NotNull Context context;
    public final @NotNull SharedPreferences prefs;
    public final @NotNull
    List<MatchesData.MatchDetails> predictions;
    /**
     * Null until setClickListener is called; while it is null, taps on rows do nothing.
     */
    public @Nullable
    PredictionClickListener clickListener;

    /**
     * Builds one inflater from the given context and reuses it for every row; prefs is kept only
     * for the admin check made on each bind.
     */
    public PredictionsAdapter(@NotNull Context mContext, @NotNull SharedPreferences mPrefs, @NotNull List<MatchesData.MatchDetails> mPredictionsArray) {
        super();
        inflater = LayoutInflater.from(mContext);
        context = mContext;
        prefs = mPrefs;
        predictions = mPredictionsArray;
    }

    @Override
    @NotNull
    public PredictionHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, while the
        // parent still supplies the layout params.
        View view = inflater.inflate(R.layout.layout_predictions_item, parent, false);
        return new PredictionHolder(view);

    }

    @Override
    public void onBindViewHolder(@NotNull PredictionHolder holder, int position) {
        // The position comes from RecyclerView and must be inside the list, or get throws.
        MatchesData.MatchDetails match = predictions.get(position);
        holder.getMatchTime().setText(match.getStartDatetime());
        holder.getVenue().setText(match.getVanue());
        holder.getTeamOneName().setText(match.getTeamaSortName());
        holder.getTeamTwoName().setText(match.getTeambSortName());

        // A new signature on every bind keeps Glide from reusing a cached logo
        Glide.with(context).load("http://media.example/cricket/" + match.getTeamaLogo())
                .apply(RequestOptions.signatureOf(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.ic_launcher_round))
                .into(holder.getTeamOneImage());
        // Same uncached load as team A, but from team B's logo field.
        Glide.with(context).load("http://media.example/cricket/" + match.getTeambLogo())
                .apply(RequestOptions.signatureOf(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.ic_launcher_round))
                .into(holder.getTeamTwoImage());

        // Objects.equals tolerates a null news value; null is not equal to "" and so takes the
        // visible branch, while only an exact empty string hides the line.
        if (!Objects.equals(match.getLatestNews(), "")) {
            holder.getLatestNews().setVisibility(View.VISIBLE);
            holder.getLatestNews().setText(match.getLatestNews());
            // A TextView must be selected before it can scroll as a marquee, if its layout asks
            // for that.
            holder.getLatestNews().setSelected(true);
        } else {
            // GONE rather than INVISIBLE, so a recycled row that last showed news gives up that
            // space.
            holder.getLatestNews().setVisibility(View.GONE);
        }
        // The delete/update controls are only shown on the admin device
        if (!AppUtils.isNotAdminDevice(context, prefs))
            holder.getDeleteUpdateLayout().setVisibility(View.VISIBLE);
        else
            holder.getDeleteUpdateLayout().setVisibility(View.GONE);

    }

    /**
     * May be set or replaced after rows exist, because each holder reads the field only when a tap
     * happens.
     */
    public final void setClickListener(@Nullable PredictionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }


    /**
     * Inner rather than static, so onClick can reach the adapter's clickListener field.
     */
    public final class PredictionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public @NotNull TextView matchTime;
        public @NotNull TextView matchTitle;
        public @NotNull TextView venue;
        public @NotNull TextView teamOneName;
        public @NotNull TextView teamTwoName;
        public @NotNull TextView latestNews;
        public @NotNull ImageView teamOneImage;
        public @NotNull ImageView teamTwoImage;
        public @NotNull LinearLayout deleteUpdateLayout;

        /**
         * Looks up each child view once per holder, so binds only set values; matchTitle is looked
         * up but onBindViewHolder never writes to it.
         */
        public PredictionHolder(@NotNull View itemView) {
            super(itemView);
            matchTime = itemView.findViewById(R.id.txtMatchTime);
            matchTitle = itemView.findViewById(R.id.txtMatchTitle);
            venue = itemView.findViewById(R.id.txtMatchVenue);
            teamOneName = itemView.findViewById(R.id.txtTeamOneName);
            teamTwoName = itemView.findViewById(R.id.txtTeamTwoName);
            teamOneImage = itemView.findViewById(R.id.imgTeamOne);
            teamTwoImage = itemView.findViewById(R.id.imgTeamTwo);
            deleteUpdateLayout = itemView.findViewById(R.id.layoutDeleteUpdate);
            this.latestNews = itemView.findViewById(R.id.txtLatestNews);
            // The holder itself handles taps on the whole row.
            itemView.setOnClickListener(this);
        }


        public final @NotNull ImageView getTeamOneImage() {
            return this.teamOneImage;
        }

        public final @NotNull ImageView getTeamTwoImage() {
            return this.teamTwoImage;
        }

        public final @NotNull LinearLayout getDeleteUpdateLayout() {
            return this.deleteUpdateLayout;
        }

        public final @NotNull TextView getLatestNews() {
            return this.latestNews;
        }

        public final @NotNull TextView getMatchTime() {
            return this.matchTime;
        }

        public final @NotNull TextView getVenue() {
            return this.venue;
        }

        public final @NotNull TextView getTeamOneName() {
            return this.teamOneName;
        }

        public final @NotNull TextView getTeamTwoName() {
            return this.teamTwoName;
        }

        public final void setTeamOneImage(@NotNull ImageView imageView) {
            this.teamOneImage = imageView;
        }

        public final void setTeamTwoImage(@NotNull ImageView imageView) {
            this.teamTwoImage = imageView;
        }

        public final void setDeleteUpdateLayout(@NotNull LinearLayout linearLayout) {
            this.deleteUpdateLayout = linearLayout;
        }

        public final void setLatestNews(@NotNull TextView textView) {
            this.latestNews = textView;
        }

        public final void setMatchTime(@NotNull TextView textView) {
            this.matchTime = textView;
        }

        public final void setVenue(@NotNull TextView textView) {
            this.venue = textView;
        }

        public final void setTeamOneName(@NotNull TextView textView) {
            this.teamOneName = textView;
        }

        public final void setTeamTwoName(@NotNull TextView textView) {
            this.teamTwoName = textView;
        }

        @Override
        public void onClick(@NotNull View v) {
            if (clickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder no
                // longer matches an item, for example just after a removal, so the listener can
                // receive -1.
                clickListener.onPredictionClick(v, getAdapterPosition());
            }
        }
    }
}

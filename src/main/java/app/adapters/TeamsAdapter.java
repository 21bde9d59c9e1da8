/*
 * Shows a list of team entries, each either a native ad slot or a team image. For an ad entry, the
 * bind creates a TeamAdListener, stores it as the item view's tag and starts an ad load; when the
 * ad arrives, the listener shows it only if that tag is still the same listener. Binding a team
 * entry clears the tag and hides the ad view, so an ad that arrives later for a recycled holder is
 * dropped.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.belnebex.playing11.prediction.tips.news.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import matches.TeamsData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the caller's team list by reference and reads its size and items on each call.
 */
public final class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.TeamHolder> {

    public final @NotNull LayoutInflater inflater;
    public final @NotNull Context context;
    public final @NotNull
    List<TeamsData.TeamDetails> teams;

    public TeamsAdapter(@NotNull Context mContext, @NotNull List<TeamsData.TeamDetails> mTeamsArray) {
        super();
        inflater = LayoutInflater.from(mContext);
        context = mContext;
        teams = mTeamsArray;
    }

    @Override
    @NotNull
    public TeamHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context instead of the stored inflater; the result is the
        // same row layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_team_item, parent, false);
        return new TeamHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull TeamHolder holder, int position) {
        // The entry's isAd flag chooses which of the two views in the row is used.
        if (teams.get(position).isAd()) {
            // The template view is shown once the native ad has loaded, if the holder still holds
            // this request's listener as its tag.
            TeamAdListener listener = new TeamAdListener(holder);
            // The tag ties the holder to this request; a later bind replaces or clears it, and
            // that makes any earlier pending load drop its ad.
            holder.itemView.setTag(listener);
            // Every bind of an ad entry builds a fresh loader and request, so scrolling back to an
            // ad row starts a new load.
            AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.native_ads_id))
                    .forNativeAd(listener).build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
            // The ad view is not shown here; it becomes visible only when the listener receives an
            // ad.
            holder.getTeamImage().setVisibility(View.GONE);
        } else {
            TeamsData.TeamDetails data = teams.get(position);
            // Clearing the tag here is what stops an in-flight ad from filling a holder that now
            // shows a team.
            holder.itemView.setTag(null);
            // A new signature on every bind keeps Glide from reusing a cached image
            Glide.with(context).load("http://media.example/cricket/" + data.getTeam())
                    .apply(RequestOptions.signatureOf(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.ic_launcher_round))
                    .into(holder.getTeamImage());
            holder.getTeamImage().setVisibility(View.VISIBLE);
            // Hides any ad left over from when this holder last showed an ad entry.
            holder.getAdTemplateView().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.teams.size();
    }

    /**
     * Static, because it only keeps views; TeamAdListener reaches the ad view through
     * getAdTemplateView.
     */
    public static final class TeamHolder extends RecyclerView.ViewHolder {
        public @NotNull
        AppCompatImageView teamImage;
        public @NotNull
        TemplateView adTemplateView;

        public TeamHolder(@NotNull View itemView) {
            super(itemView);
            this.teamImage = itemView.findViewById(R.id.imgTeamImage);
            this.adTemplateView = itemView.findViewById(R.id.nativeTemplateView);
        }

        public final @NotNull
        AppCompatImageView getTeamImage() {
            return this.teamImage;
        }

        public final @NotNull
        TemplateView getAdTemplateView() {
            return this.adTemplateView;
        }

        public final void setTeamImage(@NotNull AppCompatImageView teamImage) {
            this.teamImage = teamImage;
        }


        public final void setAdTemplateView(@NotNull TemplateView adTemplateView) {
            this.adTemplateView = adTemplateView;
        }
    }
}

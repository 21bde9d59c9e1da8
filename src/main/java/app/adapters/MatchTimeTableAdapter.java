/*
 * Fills a RecyclerView with one row per MatchSchedule. onCreateViewHolder inflates the row layout
 * and wraps it in a MatchTimeViewHolder, which looks up its seven views once. onBindViewHolder
 * then copies the schedule's date and time, team names, venue and match number into those views,
 * and has Glide load or clear the two team icons. The schedule list and the context are shared by
 * every bind, and the list is held as passed in, so the row count follows its current size.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnebex.playing11.prediction.tips.news.R;

import java.util.List;

import app.matches.MatchSchedule;

public final class MatchTimeTableAdapter extends RecyclerView.Adapter<MatchTimeTableAdapter.MatchTimeViewHolder> {

    public final LayoutInflater inflater;

    /**
     * Passed to Glide.with for every icon load and clear in onBindViewHolder.
     */
    public final Context context;

    /**
     * Held by reference, not copied, so edits made to it elsewhere change what the adapter
     * reports; RecyclerView only redraws after it is notified of them.
     */
    public final List<MatchSchedule> items;


    public MatchTimeTableAdapter(Context mContext, List<MatchSchedule> schedules) {
        this.inflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.items = schedules;
    }

    /**
     * Runs for each row as it comes into view, often on a holder that showed another schedule
     * before, which is why every view below is written or cleared on every call.
     */
    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(MatchTimeViewHolder holder, int position) {
        MatchSchedule schedule = this.items.get(position);
        holder.getMatchTime().setText(schedule.DateAndTime);
        holder.getTeamOneName().setText(schedule.Team1Name);
        String teamOneIconUrl = schedule.Team1IconURL;
        // A team icon is requested only for a non-null, non-empty URL; otherwise the icon is
        // cleared, so a recycled row shows no other team's icon.
        if (teamOneIconUrl != null && !teamOneIconUrl.equals("")) {
            Glide.with(this.context).load(schedule.Team1IconURL).into(holder.getTeamOneIcon());
        } else {
            Glide.with(this.context).clear(holder.getTeamOneIcon());
        }
        holder.getTeamTwoName().setText(schedule.Team2Name);
        String teamTwoIconUrl = schedule.Team2IconURL;
        if (teamTwoIconUrl != null && !teamTwoIconUrl.equals("")) {
            Glide.with(this.context).load(schedule.Team2IconURL).into(holder.getTeamTwoIcon());
        } else {
            Glide.with(this.context).clear(holder.getTeamTwoIcon());
        }
        // The venue is what goes into the title view.
        holder.getMatchTitle().setText(schedule.Venue);
        // The match number is optional. With none, the label is hidden with GONE so it takes
        // no space.
        String matchNo = schedule.Match;
        // This is the last step, so the early return skips nothing now; any step added below it
        // would not run for a schedule without a match number.
        if (matchNo == null || matchNo.equals("")) {
            holder.getMatchNo().setVisibility(View.GONE);
            return;
        }
        // Visibility must be restored to VISIBLE here, since a recycled row may have been
        // hidden by an earlier item.
        holder.getMatchNo().setVisibility(View.VISIBLE);
        holder.getMatchNo().setText(schedule.Match);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself; passing the
     * parent still lets the row's layout parameters be resolved against it.
     */
    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public MatchTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = this.inflater.inflate(R.layout.layout_icc_world_cup_time_table_item, parent, false);
        return new MatchTimeViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemCount() {
        // An empty list gives zero rows.
        return this.items.size();
    }

    /**
     * Caches the row's views so binding does not search the view tree each time; onBindViewHolder
     * reaches them only through the getters, so a view swapped in by a setter is the one that gets
     * filled.
     */
    public static final class MatchTimeViewHolder extends RecyclerView.ViewHolder {

        public ImageView teamOneIcon;

        public ImageView teamTwoIcon;

        public TextView matchNo;

        public TextView matchTime;

        public TextView matchTitle;

        public TextView teamOneName;

        public TextView teamTwoName;


        /**
         * Each lookup gives null if the inflated layout has no view with that id, and the later
         * setText, setVisibility or Glide call on it would then throw.
         */
        public MatchTimeViewHolder(View itemView) {
            super(itemView);
            this.matchTime = itemView.findViewById(R.id.txtMatchTime);
            this.matchTitle = itemView.findViewById(R.id.txtMatchTitle);
            this.teamOneName = itemView.findViewById(R.id.txtTeamOneName);
            this.teamTwoName = itemView.findViewById(R.id.txtTeamTwoName);
            this.teamOneIcon = itemView.findViewById(R.id.imgTeamOne);
            this.teamTwoIcon = itemView.findViewById(R.id.imgTeamTwo);
            this.matchNo = itemView.findViewById(R.id.txtMatchNo);
        }

        public final ImageView getTeamOneIcon() {
            return this.teamOneIcon;
        }

        public final void setTeamOneIcon(ImageView imageView) {
            this.teamOneIcon = imageView;
        }

        public final ImageView getTeamTwoIcon() {
            return this.teamTwoIcon;
        }

        public final void setTeamTwoIcon(ImageView imageView) {
            this.teamTwoIcon = imageView;
        }

        public final TextView getMatchNo() {
            return this.matchNo;
        }

        public final void setMatchNo(TextView textView) {
            this.matchNo = textView;
        }

        public final TextView getMatchTime() {
            return this.matchTime;
        }

        public final void setMatchTime(TextView textView) {
            this.matchTime = textView;
        }

        public final TextView getMatchTitle() {
            return this.matchTitle;
        }

        public final void setMatchTitle(TextView textView) {
            this.matchTitle = textView;
        }

        public final TextView getTeamOneName() {
            return this.teamOneName;
        }

        public final void setTeamOneName(TextView textView) {
            this.teamOneName = textView;
        }

        public final TextView getTeamTwoName() {
            return this.teamTwoName;
        }

        public final void setTeamTwoName(TextView textView) {
            this.teamTwoName = textView;
        }
    }
}

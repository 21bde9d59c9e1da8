/*
 * Renders a points table in a RecyclerView. Each holder caches nine views from the row layout.
 * onBindViewHolder copies seven string fields of a PointsRow into them, picks the row background
 * from the holder's adapter position and sets every cell's text colour. The tied cell gets its
 * colour here but no text. All colours are resolved through ContextCompat with the stored context
 * on each bind.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.playing11.prediction.tips.news.R;

import java.util.List;

import androidx.core.content.ContextCompat;
import app.matches.PointsRow;

/**
 * Shows one PointsRow per line: team, matches, won, lost, NR, points and NRR, all white on a
 * coloured row.
 */
public final class PointsTableAdapter extends RecyclerView.Adapter<PointsTableAdapter.PointsTableViewHolder> {

    public final LayoutInflater inflater;

    /**
     * Only used to resolve colour resources in onBindViewHolder.
     */
    public final Context context;

    /**
     * Held as passed; its first element is the one drawn in the primary colour.
     */
    public final List<PointsRow> items;


    public PointsTableAdapter(Context mContext, List<PointsRow> rows) {
        this.inflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.items = rows;
    }

    /**
     * Every view touched here is written on every call, with no branch that leaves one as it was,
     * because RecyclerView reuses holders across positions.
     */
    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(PointsTableViewHolder holder, int position) {
        PointsRow row = this.items.get(position);
        // Each column is written only when its value is non-null and non-empty; a missing value
        // empties the cell, so a recycled row keeps no earlier team's text.
        String str = row.team_name;
        // Calling setText("") rather than skipping the call is what clears the cell; values are
        // shown exactly as received, with no number formatting.
        if (str != null && !str.equals("")) {
            holder.getTeamNameView().setText(row.team_name);
        } else {
            holder.getTeamNameView().setText("");
        }
        String str2 = row.match;
        if (str2 != null && !str2.equals("")) {
            holder.getMatchView().setText(row.match);
        } else {
            holder.getMatchView().setText("");
        }
        String str3 = row.won;
        if (str3 != null && !str3.equals("")) {
            holder.getWonView().setText(row.won);
        } else {
            holder.getWonView().setText("");
        }
        String str4 = row.lost;
        if (str4 != null && !str4.equals("")) {
            holder.getLostView().setText(row.lost);
        } else {
            holder.getLostView().setText("");
        }
        String str5 = row.nr;
        if (str5 != null && !str5.equals("")) {
            holder.getNrView().setText(row.nr);
        } else {
            holder.getNrView().setText("");
        }
        String str6 = row.pts;
        if (str6 != null && !str6.equals("")) {
            holder.getPtsView().setText(row.pts);
        } else {
            holder.getPtsView().setText("");
        }
        String str7 = row.nrr;
        if (str7 != null && !str7.equals("")) {
            holder.getNrrView().setText(row.nrr);
        } else {
            holder.getNrrView().setText("");
        }
        // The first row is drawn in the primary colour, the others in black
        if (holder.getAdapterPosition() == 0) {
            holder.getRow().setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        } else {
            // This reset matters on reuse: a holder bound at position 0 gets colorPrimary, and if
            // it is later bound at position 4 it turns black here instead of keeping the first
            // row's colour.
            holder.getRow().setBackgroundColor(ContextCompat.getColor(this.context, android.R.color.black));
        }
        // The text colours do not depend on position, yet they are set on every bind; the tied
        // cell is included even though no text is written to it in this method.
        holder.getTeamNameView().setTextColor(ContextCompat.getColor(this.context, android.R.color.white));
        holder.getMatchView().setTextColor(ContextCompat.getColor(this.context, android.R.color.white));
        holder.getWonView().setTextColor(ContextCompat.getColor(this.context, android.R.color.white));
        holder.getLostView().setTextColor(ContextCompat.getColor(this.context, android.R.color.white));
        holder.getTiedView().setTextColor(ContextCompat.getColor(this.context, android.R.color.white));
        holder.getNrView().setTextColor(ContextCompat.getColor(this.context, android.R.color.white));
        holder.getPtsView().setTextColor(ContextCompat.getColor(this.context, android.R.color.white));
        holder.getNrrView().setTextColor(ContextCompat.getColor(this.context, android.R.color.white));
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public PointsTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View inflate = this.inflater.inflate(R.layout.layout_points_table_item, parent, false);
        return new PointsTableViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemCount() {
        // An empty list shows no rows, not even the coloured first one.
        return this.items.size();
    }

    /**
     * Holds the row container and its eight cells, looked up once per inflated row; bind code
     * reaches them only through the getters, so a view installed by a setter is the one that gets
     * updated.
     */
    public final class PointsTableViewHolder extends RecyclerView.ViewHolder {

        /**
         * The container whose background carries the row colour.
         */
        public LinearLayout row;

        public TextView lostView;

        public TextView matchView;

        public TextView nrView;

        public TextView nrrView;

        public TextView ptsView;

        public TextView teamNameView;

        public TextView tiedView;

        public TextView wonView;


        /**
         * If the layout lacks any of these ids the lookup gives null, and the matching setText,
         * setTextColor or setBackgroundColor call in onBindViewHolder throws.
         */
        public PointsTableViewHolder(View itemView) {
            super(itemView);
            this.teamNameView = itemView.findViewById(R.id.txtTeamName);
            this.matchView = itemView.findViewById(R.id.txtMatch);
            this.wonView = itemView.findViewById(R.id.txtWon);
            this.lostView = itemView.findViewById(R.id.txtLost);
            this.tiedView = itemView.findViewById(R.id.txtTied);
            this.nrView = itemView.findViewById(R.id.txtNR);
            this.ptsView = itemView.findViewById(R.id.txtPts);
            this.nrrView = itemView.findViewById(R.id.txtNRR);
            this.row = itemView.findViewById(R.id.layoutRow);
        }

        public final LinearLayout getRow() {
            return this.row;
        }

        public final void setRow(LinearLayout linearLayout) {
            this.row = linearLayout;
        }

        public final TextView getLostView() {
            return this.lostView;
        }

        public final void setLostView(TextView textView) {
            this.lostView = textView;
        }

        public final TextView getMatchView() {
            return this.matchView;
        }

        public final void setMatchView(TextView textView) {
            this.matchView = textView;
        }

        public final TextView getNrView() {
            return this.nrView;
        }

        public final void setNrView(TextView textView) {
            this.nrView = textView;
        }

        public final TextView getNrrView() {
            return this.nrrView;
        }

        public final void setNrrView(TextView textView) {
            this.nrrView = textView;
        }

        public final TextView getPtsView() {
            return this.ptsView;
        }

        public final void setPtsView(TextView textView) {
            this.ptsView = textView;
        }

        public final TextView getTeamNameView() {
            return this.teamNameView;
        }

        public final void setTeamNameView(TextView textView) {
            this.teamNameView = textView;
        }

        public final TextView getTiedView() {
            return this.tiedView;
        }

        public final void setTiedView(TextView textView) {
            this.tiedView = textView;
        }

        public final TextView getWonView() {
            return this.wonView;
        }

        public final void setWonView(TextView textView) {
            this.wonView = textView;
        }
    }
}

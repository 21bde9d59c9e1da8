/*
 * Binds a list of TeamXi players to a RecyclerView, one text row each. onCreateViewHolder inflates
 * the player row and caches its name view, and onBindViewHolder writes the player's name from
 * getName into it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.playing11.prediction.tips.news.R;

import java.util.List;

import app.matches.MatchesData;

/**
 * Lists the name of each MatchesData.TeamXi, one row per player.
 */
public final class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder> {

    public final LayoutInflater inflater;

    /**
     * Stored as given, so the row count is the list's size at the time RecyclerView asks; an empty
     * list shows nothing.
     */
    public final List<MatchesData.TeamXi> players;


    public PlayerAdapter(Context context, List<MatchesData.TeamXi> mPlayerArray) {
        this.inflater = LayoutInflater.from(context);
        this.players = mPlayerArray;
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        // The text is set on every bind, so a recycled row always shows the name of the player now
        // at this position.
        holder.getNameView().setText(this.players.get(position).getName());
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = this.inflater.inflate(R.layout.layout_player_item, parent, false);
        return new PlayerViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemCount() {
        return this.players.size();
    }

    public static final class PlayerViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            // If the layout lacks this id the lookup gives null and setText in onBindViewHolder
            // throws.
            this.nameView = itemView.findViewById(R.id.txtPlayerName);
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final void setNameView(TextView textView) {
            this.nameView = textView;
        }
    }
}

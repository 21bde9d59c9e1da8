/*
 * Shows one icon per MoreApp in a RecyclerView and opens that app's link when a row is tapped.
 * onBindViewHolder loads the icon with Glide or clears it. The click listener is set once when the
 * holder is created; on a tap it reads the row's current position, fetches the MoreApp through
 * getItem and launches its URL in a Custom Tab whose toolbar uses the primary colour.
 */
package app.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnebex.playing11.prediction.tips.news.R;

import java.util.List;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import app.matches.MoreApp;

public final class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppsViewHolder> {

    public final LayoutInflater inflater;

    /**
     * Used as the Glide context, to resolve the toolbar colour, and as the context the Custom Tab
     * is launched from.
     */
    public final Activity activity;

    public final List<MoreApp> items;


    public MoreAppsAdapter(Activity mContext, List<MoreApp> apps) {
        this.inflater = LayoutInflater.from(mContext);
        this.activity = mContext;
        this.items = apps;
    }

    /**
     * Maps a tapped position back to its MoreApp for the click handler; a position outside the
     * list makes List.get throw.
     */
    public final MoreApp getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Declared non-static so the click lambda can reach the enclosing adapter through
     * MoreAppsAdapter.this.
     */
    public final class MoreAppsViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public MoreAppsViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.imgMoreAppIcon);
            // The listener is attached once per holder, not per bind, so it captures no position;
            // openAppUrl asks the holder for its adapter position at click time instead.
            itemView.setOnClickListener(view -> openAppUrl(MoreAppsAdapter.this, this, view));
        }

        // Opens the clicked app's link in a browser tab tinted with the primary colour
        public static final void openAppUrl(MoreAppsAdapter adapter, MoreAppsViewHolder holder, View view) {
            String appUrl = adapter.getItem(holder.getAdapterPosition()).app_url;
            // A null or empty URL makes the tap do nothing.
            if (appUrl != null && !appUrl.equals("")) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabColorSchemeParams colorParams = new CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(adapter.activity, R.color.colorPrimary)).build();
                builder.setDefaultColorSchemeParams(colorParams);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(adapter.activity, Uri.parse(appUrl));
            }
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final void setIcon(ImageView imageView) {
            this.icon = imageView;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(MoreAppsViewHolder holder, int position) {
        MoreApp app = this.items.get(position);
        // Read on every bind, so a recycled row never keeps an icon requested for an earlier app.
        String iconUrl = app.app_icon_url;
        // The icon is loaded only for a non-empty URL; other rows clear it.
        if (iconUrl != null && !iconUrl.equals("")) {
            Glide.with(this.activity).load(app.app_icon_url).into(holder.getIcon());
        } else {
            Glide.with(this.activity).clear(holder.getIcon());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public MoreAppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = this.inflater.inflate(R.layout.layout_more_apps_item, parent, false);
        return new MoreAppsViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemCount() {
        return this.items.size();
    }
}

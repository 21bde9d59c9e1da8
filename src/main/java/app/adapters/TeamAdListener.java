package app.adapters;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bound to the holder it was given at bind time, and applies the ad to that holder while the holder
 * is still bound to this request (its tag).
 */
public final class TeamAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final TeamsAdapter.TeamHolder holder;
    /**
     * Null unless set from outside; it is passed to the style builder unchanged.
     */
    public @Nullable
    ColorDrawable background;


    public TeamAdListener(TeamsAdapter.TeamHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNativeAdLoaded(@NotNull NativeAd nativeAd) {
        if (holder.itemView.getTag() != this) {
            return;
        }
        // Styles are applied before the ad so that it renders with them.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
        holder.getAdTemplateView().setStyles(styles);
        holder.getAdTemplateView().setNativeAd(nativeAd);
        holder.getAdTemplateView().setVisibility(View.VISIBLE);
    }
}

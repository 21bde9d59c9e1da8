/*
 * Binds the prediction details activity layout: a LinearLayout root containing an app bar, ad
 * frame, tab layout, toolbar and ViewPager. Both inflate overloads build the tree and give its
 * root to bind, which is also the entry point for a tree inflated elsewhere. bind searches for the
 * five children in a fixed order and either returns a binding with all five set or throws naming
 * the first missing id. The root field and getRoot return the same LinearLayout.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.playing11.prediction.tips.news.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class PredictionDetailsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameAdView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBarPredictionDetails;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores references; tabs and viewPager are held separately, and nothing here links them
   * together.
   */
  public PredictionDetailsBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout frameAdView, @NonNull TabLayout tabs,
      @NonNull Toolbar toolBarPredictionDetails, @NonNull ViewPager viewPager) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.frameAdView = frameAdView;
    this.tabs = tabs;
    this.toolBarPredictionDetails = toolBarPredictionDetails;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PredictionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_prediction_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictionDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the exception.
    int id;
    // A null from any lookup jumps to the throw. For example, if tabs is missing, appBarLayout and
    // frameAdView are found, id holds R.id.tabs, and the toolbar and ViewPager are never searched
    // for.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frameAdView;
      FrameLayout frameAdView = ViewBindings.findChildViewById(rootView, id);
      if (frameAdView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolBarPredictionDetails;
      Toolbar toolBarPredictionDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolBarPredictionDetails == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PredictionDetailsBinding((LinearLayout) rootView, appBarLayout, frameAdView, tabs,
          toolBarPredictionDetails, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

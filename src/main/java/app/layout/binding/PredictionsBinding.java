/*
 * Binds the predictions list activity layout: a LinearLayout root with an ad frame, a
 * SwipeRefreshLayout, a RecyclerView of predictions and a toolbar. inflate builds the layout and
 * passes its root to bind, which finds the four children in order and throws, naming the id, at
 * the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnebex.playing11.prediction.tips.news.R;

public final class PredictionsBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout frameAdView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvPredictions;

  @NonNull
  public final Toolbar toolBarPrediction;

  public PredictionsBinding(@NonNull LinearLayout root, @NonNull FrameLayout frameAdView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvPredictions,
      @NonNull Toolbar toolBarPrediction) {
    this.root = root;
    this.frameAdView = frameAdView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvPredictions = rvPredictions;
    this.toolBarPrediction = toolBarPrediction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PredictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_predictions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the exception.
    int id;
    // If rvPredictions is missing, the first two lookups succeed, id holds R.id.rvPredictions, and
    // toolBarPrediction is never searched for.
    missingId: {
      id = R.id.frameAdView;
      FrameLayout frameAdView = ViewBindings.findChildViewById(rootView, id);
      if (frameAdView == null) {
        break missingId;
      }

      // The id searched is mSwipeRefreshLayout, not swipeRefreshLayout, so a missing view here is
      // reported under that name.
      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvPredictions;
      RecyclerView rvPredictions = ViewBindings.findChildViewById(rootView, id);
      if (rvPredictions == null) {
        break missingId;
      }

      id = R.id.toolBarPrediction;
      Toolbar toolBarPrediction = ViewBindings.findChildViewById(rootView, id);
      if (toolBarPrediction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PredictionsBinding((LinearLayout) rootView, frameAdView, swipeRefreshLayout,
          rvPredictions, toolBarPrediction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

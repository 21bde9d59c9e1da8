/*
 * Binds the points table activity layout, whose ConstraintLayout root holds an ad frame, a
 * RecyclerView for the table and a toolbar. inflate creates the layout and passes its root to
 * bind, which looks up the three children in order and throws, naming the id, at the first one
 * that is absent. A returned binding keeps the same four views for its whole life, since every
 * field is final.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnebex.playing11.prediction.tips.news.R;

public final class PointsTableBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameAdView;

  @NonNull
  public final RecyclerView rvPointsTable;

  @NonNull
  public final Toolbar tbFeedback;

  public PointsTableBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameAdView,
      @NonNull RecyclerView rvPointsTable, @NonNull Toolbar tbFeedback) {
    this.root = root;
    this.frameAdView = frameAdView;
    this.rvPointsTable = rvPointsTable;
    this.tbFeedback = tbFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PointsTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout parameters; it must be non-null when attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_points_table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsTableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the exception.
    int id;
    // If rvPointsTable is absent, frameAdView has already been found, id holds R.id.rvPointsTable
    // and tbFeedback is never searched for.
    missingId: {
      id = R.id.frameAdView;
      FrameLayout frameAdView = ViewBindings.findChildViewById(rootView, id);
      if (frameAdView == null) {
        break missingId;
      }

      id = R.id.rvPointsTable;
      RecyclerView rvPointsTable = ViewBindings.findChildViewById(rootView, id);
      if (rvPointsTable == null) {
        break missingId;
      }

      id = R.id.tbFeedback;
      Toolbar tbFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tbFeedback == null) {
        break missingId;
      }

      return new PointsTableBinding((ConstraintLayout) rootView, frameAdView, rvPointsTable,
          tbFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one points-table row: a CardView root holding a LinearLayout row and eight TextViews for
 * the team name and the match, won, lost, tied, NR, NRR and points values. inflate creates the
 * view tree from its layout resource and passes it to bind. bind resolves all nine child views by
 * ID in a fixed order before it builds the binding. The lookups and null checks happen only in
 * bind; the constructor stores whatever it is handed.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnebex.playing11.prediction.tips.news.R;

public final class PointsTableItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout layoutRow;

  @NonNull
  public final TextView txtLost;

  @NonNull
  public final TextView txtMatch;

  @NonNull
  public final TextView txtNR;

  @NonNull
  public final TextView txtNRR;

  @NonNull
  public final TextView txtPts;

  @NonNull
  public final TextView txtTeamName;

  @NonNull
  public final TextView txtTied;

  @NonNull
  public final TextView txtWon;

  /**
   * Takes views that are already resolved. Unlike bind, it does no lookup or null check, so the
   * non-null annotations are not enforced at run time here.
   */
  public PointsTableItemBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutRow,
      @NonNull TextView txtLost, @NonNull TextView txtMatch, @NonNull TextView txtNR,
      @NonNull TextView txtNRR, @NonNull TextView txtPts, @NonNull TextView txtTeamName,
      @NonNull TextView txtTied, @NonNull TextView txtWon) {
    this.rootView = rootView;
    this.layoutRow = layoutRow;
    this.txtLost = txtLost;
    this.txtMatch = txtMatch;
    this.txtNR = txtNR;
    this.txtNRR = txtNRR;
    this.txtPts = txtPts;
    this.txtTeamName = txtTeamName;
    this.txtTied = txtTied;
    this.txtWon = txtWon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params, and
    // the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_points_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsTableItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first view found
    // missing. The checks run in field order: if txtLost and txtWon are both absent, the exception
    // names txtLost and txtWon is never searched.
    missingId: {
      id = R.id.layoutRow;
      LinearLayout layoutRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow == null) {
        break missingId;
      }

      id = R.id.txtLost;
      TextView txtLost = ViewBindings.findChildViewById(rootView, id);
      if (txtLost == null) {
        break missingId;
      }

      id = R.id.txtMatch;
      TextView txtMatch = ViewBindings.findChildViewById(rootView, id);
      if (txtMatch == null) {
        break missingId;
      }

      id = R.id.txtNR;
      TextView txtNR = ViewBindings.findChildViewById(rootView, id);
      if (txtNR == null) {
        break missingId;
      }

      id = R.id.txtNRR;
      TextView txtNRR = ViewBindings.findChildViewById(rootView, id);
      if (txtNRR == null) {
        break missingId;
      }

      id = R.id.txtPts;
      TextView txtPts = ViewBindings.findChildViewById(rootView, id);
      if (txtPts == null) {
        break missingId;
      }

      id = R.id.txtTeamName;
      TextView txtTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamName == null) {
        break missingId;
      }

      id = R.id.txtTied;
      TextView txtTied = ViewBindings.findChildViewById(rootView, id);
      if (txtTied == null) {
        break missingId;
      }

      id = R.id.txtWon;
      TextView txtWon = ViewBindings.findChildViewById(rootView, id);
      if (txtWon == null) {
        break missingId;
      }

      return new PointsTableItemBinding((CardView) rootView, layoutRow, txtLost, txtMatch, txtNR,
          txtNRR, txtPts, txtTeamName, txtTied, txtWon);
    }
    // getResourceName turns the numeric ID back into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

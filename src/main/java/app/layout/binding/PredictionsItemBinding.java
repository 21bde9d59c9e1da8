/*
 * Binds one prediction card: a CardView root holding two team images, a LinearLayout grouping the
 * delete and update text views, and TextViews for the match title, time and venue, the team names
 * and the latest news. inflate builds the view tree from its layout resource and passes it to
 * bind. bind resolves all eleven children by ID before it constructs the binding. A missing child
 * stops bind with a NullPointerException naming that ID, so bind never returns a half-filled
 * binding.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnebex.playing11.prediction.tips.news.R;

public final class PredictionsItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgTeamOne;

  @NonNull
  public final ImageView imgTeamTwo;

  @NonNull
  public final LinearLayout layoutDeleteUpdate;

  @NonNull
  public final TextView txtDeletePrediction;

  @NonNull
  public final TextView txtLatestNews;

  @NonNull
  public final TextView txtMatchTime;

  @NonNull
  public final TextView txtMatchTitle;

  @NonNull
  public final TextView txtMatchVenue;

  @NonNull
  public final TextView txtTeamOneName;

  @NonNull
  public final TextView txtTeamTwoName;

  @NonNull
  public final TextView txtUpdatePrediction;

  /**
   * Stores the root and the eleven child views exactly as passed, with no lookup or null check;
   * bind is the path that checks them against the layout.
   */
  public PredictionsItemBinding(@NonNull CardView rootView, @NonNull ImageView imgTeamOne,
      @NonNull ImageView imgTeamTwo, @NonNull LinearLayout layoutDeleteUpdate,
      @NonNull TextView txtDeletePrediction, @NonNull TextView txtLatestNews,
      @NonNull TextView txtMatchTime, @NonNull TextView txtMatchTitle,
      @NonNull TextView txtMatchVenue, @NonNull TextView txtTeamOneName,
      @NonNull TextView txtTeamTwoName, @NonNull TextView txtUpdatePrediction) {
    this.rootView = rootView;
    this.imgTeamOne = imgTeamOne;
    this.imgTeamTwo = imgTeamTwo;
    this.layoutDeleteUpdate = layoutDeleteUpdate;
    this.txtDeletePrediction = txtDeletePrediction;
    this.txtLatestNews = txtLatestNews;
    this.txtMatchTime = txtMatchTime;
    this.txtMatchTitle = txtMatchTitle;
    this.txtMatchVenue = txtMatchVenue;
    this.txtTeamOneName = txtTeamOneName;
    this.txtTeamTwoName = txtTeamTwoName;
    this.txtUpdatePrediction = txtUpdatePrediction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params derived from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root itself rather than the parent, so
    // bind always receives the inflated root. Attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_predictions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictionsItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and each first records its ID in id. The first null breaks out
    // of the block. For example, with imgTeamTwo and txtMatchVenue both missing, the message names
    // imgTeamTwo and nothing after it is searched.
    missingId: {
      id = R.id.imgTeamOne;
      ImageView imgTeamOne = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamOne == null) {
        break missingId;
      }

      id = R.id.imgTeamTwo;
      ImageView imgTeamTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamTwo == null) {
        break missingId;
      }

      id = R.id.layoutDeleteUpdate;
      LinearLayout layoutDeleteUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteUpdate == null) {
        break missingId;
      }

      id = R.id.txtDeletePrediction;
      TextView txtDeletePrediction = ViewBindings.findChildViewById(rootView, id);
      if (txtDeletePrediction == null) {
        break missingId;
      }

      id = R.id.txtLatestNews;
      TextView txtLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestNews == null) {
        break missingId;
      }

      id = R.id.txtMatchTime;
      TextView txtMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchTime == null) {
        break missingId;
      }

      id = R.id.txtMatchTitle;
      TextView txtMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchTitle == null) {
        break missingId;
      }

      id = R.id.txtMatchVenue;
      TextView txtMatchVenue = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchVenue == null) {
        break missingId;
      }

      id = R.id.txtTeamOneName;
      TextView txtTeamOneName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamOneName == null) {
        break missingId;
      }

      id = R.id.txtTeamTwoName;
      TextView txtTeamTwoName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamTwoName == null) {
        break missingId;
      }

      id = R.id.txtUpdatePrediction;
      TextView txtUpdatePrediction = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatePrediction == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws a ClassCastException if the
      // root view is not a CardView.
      return new PredictionsItemBinding((CardView) rootView, imgTeamOne, imgTeamTwo,
          layoutDeleteUpdate, txtDeletePrediction, txtLatestNews, txtMatchTime, txtMatchTitle,
          txtMatchVenue, txtTeamOneName, txtTeamTwoName, txtUpdatePrediction);
    }
    // The ID left in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

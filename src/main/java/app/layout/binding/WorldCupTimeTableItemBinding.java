/*
 * Binds one timetable card: a CardView root with two team ImageViews and TextViews for the match
 * number, time and title and both team names. inflate creates the view tree from its layout
 * resource and passes it to bind. bind resolves the seven children by ID in field order and only
 * then builds the binding. A missing child stops bind with a NullPointerException that names it.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnebex.playing11.prediction.tips.news.R;

public final class WorldCupTimeTableItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgTeamOne;

  @NonNull
  public final ImageView imgTeamTwo;

  @NonNull
  public final TextView txtMatchNo;

  @NonNull
  public final TextView txtMatchTime;

  @NonNull
  public final TextView txtMatchTitle;

  @NonNull
  public final TextView txtTeamOneName;

  @NonNull
  public final TextView txtTeamTwoName;

  /**
   * Keeps the views exactly as given, with no lookups or null checks; bind is the path that checks
   * them against the layout.
   */
  public WorldCupTimeTableItemBinding(@NonNull CardView rootView, @NonNull ImageView imgTeamOne,
      @NonNull ImageView imgTeamTwo, @NonNull TextView txtMatchNo, @NonNull TextView txtMatchTime,
      @NonNull TextView txtMatchTitle, @NonNull TextView txtTeamOneName,
      @NonNull TextView txtTeamTwoName) {
    this.rootView = rootView;
    this.imgTeamOne = imgTeamOne;
    this.imgTeamTwo = imgTeamTwo;
    this.txtMatchNo = txtMatchNo;
    this.txtMatchTime = txtMatchTime;
    this.txtMatchTitle = txtMatchTitle;
    this.txtTeamOneName = txtTeamOneName;
    this.txtTeamTwoName = txtTeamTwoName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldCupTimeTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it gets no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldCupTimeTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the CardView root itself. attachToParent is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_icc_world_cup_time_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorldCupTimeTableItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is assigned before each search, so after a break it holds the first missing view. With
    // txtMatchNo and txtTeamTwoName both absent, the message names txtMatchNo.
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

      id = R.id.txtMatchNo;
      TextView txtMatchNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchNo == null) {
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

      return new WorldCupTimeTableItemBinding((CardView) rootView, imgTeamOne, imgTeamTwo,
          txtMatchNo, txtMatchTime, txtMatchTitle, txtTeamOneName, txtTeamTwoName);
    }
    // getResourceName maps the numeric ID back to its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

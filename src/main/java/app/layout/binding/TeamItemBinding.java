/*
 * Binds a card whose CardView root holds an AppCompatImageView for a team image and a
 * TemplateView. inflate builds the view from its layout resource and hands it to bind. bind
 * resolves both children by ID, the image first, and throws a NullPointerException naming the
 * first one that is missing.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnebex.playing11.prediction.tips.news.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class TeamItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imgTeamImage;

  @NonNull
  public final TemplateView nativeTemplateView;

  public TeamItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgTeamImage,
      @NonNull TemplateView nativeTemplateView) {
    this.rootView = rootView;
    this.imgTeamImage = imgTeamImage;
    this.nativeTemplateView = nativeTemplateView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, so bind can cast it to CardView.
    // When attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgTeamImage;
      AppCompatImageView imgTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamImage == null) {
        break missingId;
      }

      id = R.id.nativeTemplateView;
      // Reached only once the image has been found, so when both views are missing the exception
      // names imgTeamImage.
      TemplateView nativeTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplateView == null) {
        break missingId;
      }

      // Casting throws a ClassCastException for a root that is not a CardView.
      return new TeamItemBinding((CardView) rootView, imgTeamImage, nativeTemplateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

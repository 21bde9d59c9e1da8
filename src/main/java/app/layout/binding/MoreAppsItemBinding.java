/*
 * Wraps a layout whose root is a CardView holding one ImageView, and gives typed access to both.
 * Callers either inflate the layout with inflate, which then calls bind, or pass an already
 * inflated view straight to bind. bind looks up the child by ID and, if it is absent, throws a
 * NullPointerException that names it.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnebex.playing11.prediction.tips.news.R;

public final class MoreAppsItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgMoreAppIcon;

  public MoreAppsItemBinding(@NonNull CardView rootView, @NonNull ImageView imgMoreAppIcon) {
    this.rootView = rootView;
    this.imgMoreAppIcon = imgMoreAppIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_more_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgMoreAppIcon;
      ImageView imgMoreAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreAppIcon == null) {
        break missingId;
      }

      return new MoreAppsItemBinding((CardView) rootView, imgMoreAppIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

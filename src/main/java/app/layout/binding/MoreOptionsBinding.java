/*
 * Gives typed access to the more-options dialog layout: a user picture, name and email, five
 * LinearLayoutCompat rows for feedback, logout, more apps, rating and sharing, and a terms text,
 * all inside a MaterialCardView root. Either inflate overload builds the layout and passes its
 * root to bind, which can also wrap a tree inflated elsewhere. bind finds the nine children in
 * declaration order and returns a binding only when every one exists; otherwise it throws on the
 * first absent id. The binding only holds references and adds no listeners or state.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnebex.playing11.prediction.tips.news.R;
import com.google.android.material.card.MaterialCardView;

public final class MoreOptionsBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatImageView imgUserPic;

  @NonNull
  public final LinearLayoutCompat layoutFeedback;

  @NonNull
  public final LinearLayoutCompat layoutLogout;

  @NonNull
  public final LinearLayoutCompat layoutMoreApps;

  @NonNull
  public final LinearLayoutCompat layoutRate;

  @NonNull
  public final LinearLayoutCompat layoutShare;

  @NonNull
  public final AppCompatTextView txtTermsPrivacyPolicy;

  @NonNull
  public final AppCompatTextView txtUserEmail;

  @NonNull
  public final AppCompatTextView txtUserName;

  /**
   * Stores the given views as they are; it does not check that they belong to one tree or to this
   * layout.
   */
  public MoreOptionsBinding(@NonNull MaterialCardView root, @NonNull AppCompatImageView imgUserPic,
      @NonNull LinearLayoutCompat layoutFeedback, @NonNull LinearLayoutCompat layoutLogout,
      @NonNull LinearLayoutCompat layoutMoreApps, @NonNull LinearLayoutCompat layoutRate,
      @NonNull LinearLayoutCompat layoutShare, @NonNull AppCompatTextView txtTermsPrivacyPolicy,
      @NonNull AppCompatTextView txtUserEmail, @NonNull AppCompatTextView txtUserName) {
    this.root = root;
    this.imgUserPic = imgUserPic;
    this.layoutFeedback = layoutFeedback;
    this.layoutLogout = layoutLogout;
    this.layoutMoreApps = layoutMoreApps;
    this.layoutRate = layoutRate;
    this.layoutShare = layoutShare;
    this.txtTermsPrivacyPolicy = txtTermsPrivacyPolicy;
    this.txtUserEmail = txtUserEmail;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static MoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens through
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_more_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null. If txtUserEmail were missing, the
    // seven views before it would have been found, id would hold R.id.txtUserEmail, and
    // txtUserName would never be searched for.
    missingId: {
      id = R.id.imgUserPic;
      AppCompatImageView imgUserPic = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPic == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      LinearLayoutCompat layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      LinearLayoutCompat layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutMoreApps;
      LinearLayoutCompat layoutMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreApps == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      LinearLayoutCompat layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayoutCompat layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.txtTermsPrivacyPolicy;
      AppCompatTextView txtTermsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtUserEmail;
      AppCompatTextView txtUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUserEmail == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      AppCompatTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; another root type throws
      // ClassCastException.
      return new MoreOptionsBinding((MaterialCardView) rootView, imgUserPic, layoutFeedback,
          layoutLogout, layoutMoreApps, layoutRate, layoutShare, txtTermsPrivacyPolicy,
          txtUserEmail, txtUserName);
    }
    // The message names the id that was just searched for and not found, as a package:type/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the match preview fragment layout: two team icons and
 * names, two player lists, the news and native-ad cards, an ad template view and a WebView, all
 * under a NestedScrollView root. inflate builds the layout and passes its root to bind, and bind
 * can also wrap a tree inflated elsewhere. bind searches for the ten required children in a fixed
 * order and either returns a binding with every field set or throws at the first one it cannot
 * find.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnebex.playing11.prediction.tips.news.R;
import com.google.android.ads.nativetemplates.TemplateView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MatchPreviewBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final CircleImageView imgTeamOneIcon;

  @NonNull
  public final CircleImageView imgTeamTwoIcon;

  @NonNull
  public final CardView layoutNativeAds;

  @NonNull
  public final CardView layoutNews;

  @NonNull
  public final TemplateView nativeTemplateView;

  @NonNull
  public final RecyclerView rvTeamOnePlayer;

  @NonNull
  public final RecyclerView rvTeamTwoPlayer;

  @NonNull
  public final TextView txtTeamOneName;

  @NonNull
  public final TextView txtTeamTwoName;

  @NonNull
  public final WebView wvMatchNews;

  /**
   * Takes views already found and stores them as given; it does no lookup of its own, so callers
   * outside bind must pass the matching views themselves.
   */
  public MatchPreviewBinding(@NonNull NestedScrollView root,
      @NonNull CircleImageView imgTeamOneIcon, @NonNull CircleImageView imgTeamTwoIcon,
      @NonNull CardView layoutNativeAds, @NonNull CardView layoutNews,
      @NonNull TemplateView nativeTemplateView, @NonNull RecyclerView rvTeamOnePlayer,
      @NonNull RecyclerView rvTeamTwoPlayer, @NonNull TextView txtTeamOneName,
      @NonNull TextView txtTeamTwoName, @NonNull WebView wvMatchNews) {
    this.root = root;
    this.imgTeamOneIcon = imgTeamOneIcon;
    this.imgTeamTwoIcon = imgTeamTwoIcon;
    this.layoutNativeAds = layoutNativeAds;
    this.layoutNews = layoutNews;
    this.nativeTemplateView = nativeTemplateView;
    this.rvTeamOnePlayer = rvTeamOnePlayer;
    this.rvTeamTwoPlayer = rvTeamTwoPlayer;
    this.txtTeamOneName = txtTeamOneName;
    this.txtTeamTwoName = txtTeamTwoName;
    this.wvMatchNews = wvMatchNews;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static MatchPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the returned view is
    // the layout's own root, not the parent, which bind needs for its cast; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the exception.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block to the
    // throw below, skipping all later lookups. For example, if layoutNews is absent, the three
    // earlier views are found, id then holds R.id.layoutNews, and the remaining six views are
    // never searched for.
    missingId: {
      id = R.id.imgTeamOneIcon;
      CircleImageView imgTeamOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamOneIcon == null) {
        break missingId;
      }

      id = R.id.imgTeamTwoIcon;
      CircleImageView imgTeamTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamTwoIcon == null) {
        break missingId;
      }

      id = R.id.layoutNativeAds;
      CardView layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAds == null) {
        break missingId;
      }

      id = R.id.layoutNews;
      CardView layoutNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.nativeTemplateView;
      TemplateView nativeTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplateView == null) {
        break missingId;
      }

      id = R.id.rvTeamOnePlayer;
      RecyclerView rvTeamOnePlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamOnePlayer == null) {
        break missingId;
      }

      id = R.id.rvTeamTwoPlayer;
      RecyclerView rvTeamTwoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamTwoPlayer == null) {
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

      id = R.id.wvMatchNews;
      WebView wvMatchNews = ViewBindings.findChildViewById(rootView, id);
      if (wvMatchNews == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout root to be a
      // NestedScrollView.
      return new MatchPreviewBinding((NestedScrollView) rootView, imgTeamOneIcon, imgTeamTwoIcon,
          layoutNativeAds, layoutNews, nativeTemplateView, rvTeamOnePlayer, rvTeamTwoPlayer,
          txtTeamOneName, txtTeamTwoName, wvMatchNews);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; for an
    // id unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

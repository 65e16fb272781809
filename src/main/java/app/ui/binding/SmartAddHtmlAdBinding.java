/*
 * Gives typed access to the views of the HTML ad layout: a WebView for the content, a countdown
 * text, a dismiss button, a logo and several ConstraintLayout areas around the content. inflate
 * inflates the layout and passes the root to bind. bind then resolves ten children by ID in order
 * and throws on the first one it cannot find. rootContainer needs no lookup, because it is the
 * root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

/**
 * Fields are public and final, and bind sets them once. Callers read views straight from the
 * fields and do not search the tree again.
 */
public final class SmartAddHtmlAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout areaOfVideoContainer;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final Button dismissButton;

  /**
   * The WebView into which callers load the ad's content. The binding only holds the reference and
   * sets nothing on it.
   */
  @NonNull
  public final WebView htmlContainer;

  @NonNull
  public final ConstraintLayout htmlContainerArea;

  @NonNull
  public final ConstraintLayout nativeAdBottomBar;

  /**
   * Same object as rootView. bind assigns it from the root without an ID lookup, so it can never
   * be the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * The field name differs from the ID it is bound from, R.id.tapForInfoTextView, which matters
   * when you search the layout for this view.
   */
  @NonNull
  public final TextView tapForInfoText;

  @NonNull
  public final ConstraintLayout videoContainerOutsideBottomArea;

  @NonNull
  public final ConstraintLayout videoContainerOutsideTopArea;

  private SmartAddHtmlAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ConstraintLayout areaOfVideoContainer, @NonNull TextView countDownText,
      @NonNull Button dismissButton, @NonNull WebView htmlContainer,
      @NonNull ConstraintLayout htmlContainerArea, @NonNull ConstraintLayout nativeAdBottomBar,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tapForInfoText,
      @NonNull ConstraintLayout videoContainerOutsideBottomArea,
      @NonNull ConstraintLayout videoContainerOutsideTopArea) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.areaOfVideoContainer = areaOfVideoContainer;
    this.countDownText = countDownText;
    this.dismissButton = dismissButton;
    this.htmlContainer = htmlContainer;
    this.htmlContainerArea = htmlContainerArea;
    this.nativeAdBottomBar = nativeAdBottomBar;
    this.rootContainer = rootContainer;
    this.tapForInfoText = tapForInfoText;
    this.videoContainerOutsideBottomArea = videoContainerOutsideBottomArea;
    this.videoContainerOutsideTopArea = videoContainerOutsideTopArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartAddHtmlAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAddHtmlAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, with attachToRoot false.
    // That way the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_smart_add_html_ad_base, parent, false);
    // Adds the root to parent only when asked, so a true flag with a null parent cannot attach
    // anything.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAddHtmlAdBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the value left after a break identifies the view that was
    // not found.
    int id;
    // A labelled block: any null lookup breaks out to the exception below, and falling through to
    // the return requires all ten lookups to succeed.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = (ImageView) ViewFinder.findChildView(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.areaOfVideoContainer;
      ConstraintLayout areaOfVideoContainer = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (areaOfVideoContainer == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = (TextView) ViewFinder.findChildView(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = (Button) ViewFinder.findChildView(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.htmlContainer;
      // A view with this ID that is not a WebView fails the cast with ClassCastException instead
      // of the missing-view message.
      WebView htmlContainer = (WebView) ViewFinder.findChildView(rootView, id);
      if (htmlContainer == null) {
        break missingId;
      }

      id = R.id.htmlContainerArea;
      ConstraintLayout htmlContainerArea = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (htmlContainerArea == null) {
        break missingId;
      }

      id = R.id.native_ad_bottom_bar;
      ConstraintLayout nativeAdBottomBar = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (nativeAdBottomBar == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call below. Both casts yield the same
      // object, and either throws if the layout's top element is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tapForInfoTextView;
      TextView tapForInfoText = (TextView) ViewFinder.findChildView(rootView, id);
      if (tapForInfoText == null) {
        break missingId;
      }

      id = R.id.videoContainerOutsideBottomArea;
      ConstraintLayout videoContainerOutsideBottomArea = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (videoContainerOutsideBottomArea == null) {
        break missingId;
      }

      id = R.id.videoContainerOutsideTopArea;
      ConstraintLayout videoContainerOutsideTopArea = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (videoContainerOutsideTopArea == null) {
        break missingId;
      }

      return new SmartAddHtmlAdBinding((ConstraintLayout) rootView, appLogo, areaOfVideoContainer,
          countDownText, dismissButton, htmlContainer, htmlContainerArea, nativeAdBottomBar,
          rootContainer, tapForInfoText, videoContainerOutsideBottomArea,
          videoContainerOutsideTopArea);
    }
    // Turns the last tried ID into its resource name for the message. Because lookups stop at the
    // first miss, only one missing view is ever reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

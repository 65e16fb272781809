/*
 * Inflates or wraps the fragment_google_non_banner_ad_base layout and resolves its required child
 * views into public final fields. Compared with the banner variant, it exposes a plain FrameLayout
 * slot plus several ConstraintLayout areas around a video container. Both inflate overloads end in
 * bind, which checks each id in a fixed order. bind calls the private constructor only when every
 * id is found; otherwise it throws NullPointerException naming the first missing id. rootLayout
 * and getRoot return the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

/**
 * Connects the views of the fragment_google_non_banner_ad_base layout to this class.
 */
public final class GoogleNonBannerAdBinding implements ViewBinding {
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
   * Typed as a plain FrameLayout, not an ad SDK view; this class places nothing inside it.
   */
  @NonNull
  public final FrameLayout googleAd;

  @NonNull
  public final ConstraintLayout googleAdArea;

  @NonNull
  public final ConstraintLayout nativeAdBottomBar;

  /**
   * Set by bind to the root view itself rather than found by id, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout videoContainerOutsideBottomArea;

  @NonNull
  public final ConstraintLayout videoContainerOutsideTopArea;

  /**
   * Argument order must match the call in bind. Most parameters share the ConstraintLayout type,
   * so swapping two of them would still compile and silently bind the wrong areas.
   */
  private GoogleNonBannerAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull ConstraintLayout areaOfVideoContainer,
      @NonNull TextView countDownText, @NonNull Button dismissButton, @NonNull FrameLayout googleAd,
      @NonNull ConstraintLayout googleAdArea, @NonNull ConstraintLayout nativeAdBottomBar,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout videoContainerOutsideBottomArea,
      @NonNull ConstraintLayout videoContainerOutsideTopArea) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.areaOfVideoContainer = areaOfVideoContainer;
    this.countDownText = countDownText;
    this.dismissButton = dismissButton;
    this.googleAd = googleAd;
    this.googleAdArea = googleAdArea;
    this.nativeAdBottomBar = nativeAdBottomBar;
    this.rootLayout = rootLayout;
    this.videoContainerOutsideBottomArea = videoContainerOutsideBottomArea;
    this.videoContainerOutsideTopArea = videoContainerOutsideTopArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleNonBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must place getRoot into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleNonBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the explicit addView attaches only when asked, and
    // it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_google_non_banner_ad_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while root may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static GoogleNonBannerAdBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below. The order
    // sets which id is reported when several are absent: with google_ad and dismissButton both
    // missing, the message names dismissButton.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewFinder.findChildView(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.areaOfVideoContainer;
      ConstraintLayout areaOfVideoContainer = ViewFinder.findChildView(rootView, id);
      if (areaOfVideoContainer == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = ViewFinder.findChildView(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = ViewFinder.findChildView(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.google_ad;
      FrameLayout googleAd = ViewFinder.findChildView(rootView, id);
      if (googleAd == null) {
        break missingId;
      }

      id = R.id.google_ad_area;
      ConstraintLayout googleAdArea = ViewFinder.findChildView(rootView, id);
      if (googleAdArea == null) {
        break missingId;
      }

      id = R.id.native_ad_bottom_bar;
      ConstraintLayout nativeAdBottomBar = ViewFinder.findChildView(rootView, id);
      if (nativeAdBottomBar == null) {
        break missingId;
      }

      // The cast sits between the native_ad_bottom_bar and videoContainerOutsideBottomArea
      // lookups. A root that is not a ConstraintLayout therefore passes the first seven checks and
      // then throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.videoContainerOutsideBottomArea;
      ConstraintLayout videoContainerOutsideBottomArea = ViewFinder.findChildView(rootView, id);
      if (videoContainerOutsideBottomArea == null) {
        break missingId;
      }

      id = R.id.videoContainerOutsideTopArea;
      ConstraintLayout videoContainerOutsideTopArea = ViewFinder.findChildView(rootView, id);
      if (videoContainerOutsideTopArea == null) {
        break missingId;
      }

      // (ConstraintLayout) rootView repeats the cast stored in rootLayout, so both fields point at
      // one object.
      return new GoogleNonBannerAdBinding((ConstraintLayout) rootView, appLogo,
          areaOfVideoContainer, countDownText, dismissButton, googleAd, googleAdArea,
          nativeAdBottomBar, rootLayout, videoContainerOutsideBottomArea,
          videoContainerOutsideTopArea);
    }
    // Reached only by a break; id still holds the failed lookup, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

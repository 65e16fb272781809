/*
 * Gives typed access to the views of the video ad layout: a MutedVideoView, a countdown text, a
 * dismiss button, a logo, a tap-for-info text and surrounding ConstraintLayout areas. inflate
 * inflates the layout and passes the root to bind. bind resolves nine children by ID in a fixed
 * order and throws on the first one absent. rootContainer is the root itself, so no lookup guards
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.MutedVideoView;
import com.pelsarix.rallatro.utils.R;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

/**
 * Holds only final view references. A new inflate or bind call is needed for each new view tree.
 */
public final class SmartAddVideoAdBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout nativeAdBottomBar;

  /**
   * Same ConstraintLayout as rootView. bind assigns it from the root with a cast instead of a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tapForInfoText;

  /**
   * The ad's video view. This binding stores it but starts no playback and sets no source.
   */
  @NonNull
  public final MutedVideoView videoContainer;

  @NonNull
  public final ConstraintLayout videoContainerOutsideBottomArea;

  @NonNull
  public final ConstraintLayout videoContainerOutsideTopArea;

  private SmartAddVideoAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ConstraintLayout areaOfVideoContainer, @NonNull TextView countDownText,
      @NonNull Button dismissButton, @NonNull ConstraintLayout nativeAdBottomBar,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tapForInfoText,
      @NonNull MutedVideoView videoContainer,
      @NonNull ConstraintLayout videoContainerOutsideBottomArea,
      @NonNull ConstraintLayout videoContainerOutsideTopArea) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.areaOfVideoContainer = areaOfVideoContainer;
    this.countDownText = countDownText;
    this.dismissButton = dismissButton;
    this.nativeAdBottomBar = nativeAdBottomBar;
    this.rootContainer = rootContainer;
    this.tapForInfoText = tapForInfoText;
    this.videoContainer = videoContainer;
    this.videoContainerOutsideBottomArea = videoContainerOutsideBottomArea;
    this.videoContainerOutsideTopArea = videoContainerOutsideTopArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartAddVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root returns detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAddVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root, while a non-null parent still
    // supplies the layout params for it.
    View root = inflater.inflate(R.layout.fragment_smart_add_video_ad_base, parent, false);
    // Attaches to parent only when requested, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAddVideoAdBinding bind(@NonNull View rootView) {
    // Always the ID under lookup. The error path reads it to name the missing view.
    int id;
    // A null lookup breaks to the exception, and only a complete pass reaches the return. If
    // videoContainer is missing, for instance, the six lookups before it succeed and id is left at
    // R.id.videoContainer.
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

      id = R.id.native_ad_bottom_bar;
      ConstraintLayout nativeAdBottomBar = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (nativeAdBottomBar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Any other type throws ClassCastException here,
      // ahead of the remaining lookups.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tapForInfoTextView;
      TextView tapForInfoText = (TextView) ViewFinder.findChildView(rootView, id);
      if (tapForInfoText == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      // The cast must match the class in the layout, or ClassCastException is thrown instead of
      // the missing-view error.
      MutedVideoView videoContainer = (MutedVideoView) ViewFinder.findChildView(rootView, id);
      if (videoContainer == null) {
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

      // Every argument here is non-null, because any null lookup would have broken out of the
      // block first.
      return new SmartAddVideoAdBinding((ConstraintLayout) rootView, appLogo, areaOfVideoContainer,
          countDownText, dismissButton, nativeAdBottomBar, rootContainer, tapForInfoText,
          videoContainer, videoContainerOutsideBottomArea, videoContainerOutsideTopArea);
    }
    // Builds the message from the resource name of the first missing view in lookup order. Later
    // views are never checked once one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

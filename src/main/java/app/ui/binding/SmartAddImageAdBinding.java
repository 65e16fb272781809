/*
 * Gives typed access to the views of the image ad layout: an ImageView for the ad, a countdown
 * text, a dismiss button, a logo, a tap-for-info text and surrounding ConstraintLayout areas.
 * inflate inflates the layout and passes the root to bind. bind resolves nine children by ID in a
 * fixed order and throws on the first one missing. rootContainer is the root itself rather than a
 * looked-up child.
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

import com.pelsarix.rallatro.utils.R;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

/**
 * Each view reference is final and assigned once in the private constructor, so a binding stays
 * tied to the tree it was built from.
 */
public final class SmartAddImageAdBinding implements ViewBinding {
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
   * The ImageView that shows the ad image. This binding only stores the reference and loads
   * nothing into it.
   */
  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final ConstraintLayout nativeAdBottomBar;

  /**
   * Refers to the same ConstraintLayout as rootView, taken from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tapForInfoText;

  @NonNull
  public final ConstraintLayout videoContainerOutsideBottomArea;

  @NonNull
  public final ConstraintLayout videoContainerOutsideTopArea;

  private SmartAddImageAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ConstraintLayout areaOfVideoContainer, @NonNull TextView countDownText,
      @NonNull Button dismissButton, @NonNull ImageView imageContainer,
      @NonNull ConstraintLayout nativeAdBottomBar, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView tapForInfoText,
      @NonNull ConstraintLayout videoContainerOutsideBottomArea,
      @NonNull ConstraintLayout videoContainerOutsideTopArea) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.areaOfVideoContainer = areaOfVideoContainer;
    this.countDownText = countDownText;
    this.dismissButton = dismissButton;
    this.imageContainer = imageContainer;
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
  public static SmartAddImageAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAddImageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root instead of parent, so bind always
    // gets the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_smart_add_image_ad_base, parent, false);
    // Attaches manually only when the flag is true. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAddImageAdBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being looked up, so the error path knows which view was not found.
    int id;
    // Breaking out of this block skips the return and lands on the exception. For example, if the
    // first four lookups succeed but imageContainer returns null, id still equals
    // R.id.imageContainer when the block exits.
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

      id = R.id.imageContainer;
      // Casts the result directly, so a view under this ID of a non-ImageView class fails with
      // ClassCastException.
      ImageView imageContainer = (ImageView) ViewFinder.findChildView(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_bottom_bar;
      ConstraintLayout nativeAdBottomBar = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (nativeAdBottomBar == null) {
        break missingId;
      }

      // No null check is needed: the root passed in is annotated non-null and is reused as this
      // field. A non-ConstraintLayout root fails the cast here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tapForInfoTextView;
      // Looked up by R.id.tapForInfoTextView although the field is named tapForInfoText.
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

      // Reached only after all nine lookups returned a view, so each constructor argument is
      // non-null.
      return new SmartAddImageAdBinding((ConstraintLayout) rootView, appLogo, areaOfVideoContainer,
          countDownText, dismissButton, imageContainer, nativeAdBottomBar, rootContainer,
          tapForInfoText, videoContainerOutsideBottomArea, videoContainerOutsideTopArea);
    }
    // Reports only the first missing view in lookup order, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

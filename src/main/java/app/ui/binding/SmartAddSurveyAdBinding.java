/*
 * Gives typed access to the views of the survey ad layout: a question text, a RecyclerView of
 * answers, a submit button, an image container, a MutedVideoView, a countdown, a dismiss button
 * and surrounding ConstraintLayout areas. inflate inflates the layout and passes the root to bind,
 * which can also be called on its own with an inflated root. bind resolves thirteen children by ID
 * in a fixed order and throws on the first one missing. rootContainer is the root itself. Both the
 * image and the video container must be present in the layout for binding to succeed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelsarix.rallatro.utils.MutedVideoView;
import com.pelsarix.rallatro.utils.R;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

/**
 * Implements ViewBinding. The instance keeps no other state than these final view references, set
 * once by the private constructor.
 */
public final class SmartAddSurveyAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout areaOfVideoContainer;

  /**
   * Separate from dismissButton, and both are required, so the layout must contain two buttons
   * with these two IDs.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final ImageView imageContainer;

  /**
   * Only the RecyclerView is bound here. Adapter and layout manager are not set by this class, so
   * whoever uses the binding has to supply them before answers appear.
   */
  @NonNull
  public final RecyclerView lvSurveyAnswers;

  @NonNull
  public final ConstraintLayout nativeAdBottomBar;

  /**
   * Same object as rootView, assigned from the root without a lookup, so it never causes a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tapForInfoText;

  @NonNull
  public final TextView tvSurveyQuestion;

  /**
   * The video view class comes from the utilities package. The lookup casts to it, so a plain
   * VideoView under this ID would fail with ClassCastException.
   */
  @NonNull
  public final MutedVideoView videoContainer;

  @NonNull
  public final ConstraintLayout videoContainerOutsideBottomArea;

  @NonNull
  public final ConstraintLayout videoContainerOutsideTopArea;

  private SmartAddSurveyAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ConstraintLayout areaOfVideoContainer, @NonNull Button btnSubmit,
      @NonNull TextView countDownText, @NonNull Button dismissButton,
      @NonNull ImageView imageContainer, @NonNull RecyclerView lvSurveyAnswers,
      @NonNull ConstraintLayout nativeAdBottomBar, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView tapForInfoText, @NonNull TextView tvSurveyQuestion,
      @NonNull MutedVideoView videoContainer,
      @NonNull ConstraintLayout videoContainerOutsideBottomArea,
      @NonNull ConstraintLayout videoContainerOutsideTopArea) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.areaOfVideoContainer = areaOfVideoContainer;
    this.btnSubmit = btnSubmit;
    this.countDownText = countDownText;
    this.dismissButton = dismissButton;
    this.imageContainer = imageContainer;
    this.lvSurveyAnswers = lvSurveyAnswers;
    this.nativeAdBottomBar = nativeAdBottomBar;
    this.rootContainer = rootContainer;
    this.tapForInfoText = tapForInfoText;
    this.tvSurveyQuestion = tvSurveyQuestion;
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
  public static SmartAddSurveyAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAddSurveyAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_smart_add_survey_ad_base, parent, false);
    // Manual attachment on request. A true flag with a null parent cannot succeed at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAddSurveyAdBinding bind(@NonNull View rootView) {
    // Set before each lookup, so its value after a break is the ID that produced null.
    int id;
    // Every null result breaks out here, and the return is reached only after all thirteen lookups
    // succeed. For example, if lvSurveyAnswers is absent, the six lookups before it succeed and
    // control leaves with id equal to R.id.lvSurveyAnswers; later views are never looked up.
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

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewFinder.findChildView(rootView, id);
      if (btnSubmit == null) {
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
      ImageView imageContainer = (ImageView) ViewFinder.findChildView(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.lvSurveyAnswers;
      // A view under this ID that is a plain ListView or another non-RecyclerView class fails this
      // cast with ClassCastException.
      RecyclerView lvSurveyAnswers = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (lvSurveyAnswers == null) {
        break missingId;
      }

      id = R.id.native_ad_bottom_bar;
      ConstraintLayout nativeAdBottomBar = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (nativeAdBottomBar == null) {
        break missingId;
      }

      // Cast of the root placed between lookups. It needs no null check and throws
      // ClassCastException if the top element is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tapForInfoTextView;
      // The ID used is R.id.tapForInfoTextView, not the field's name.
      TextView tapForInfoText = (TextView) ViewFinder.findChildView(rootView, id);
      if (tapForInfoText == null) {
        break missingId;
      }

      id = R.id.tvSurveyQuestion;
      TextView tvSurveyQuestion = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvSurveyQuestion == null) {
        break missingId;
      }

      id = R.id.videoContainer;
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

      // The root is cast again here and is passed both as rootView and as rootContainer.
      return new SmartAddSurveyAdBinding((ConstraintLayout) rootView, appLogo, areaOfVideoContainer,
          btnSubmit, countDownText, dismissButton, imageContainer, lvSurveyAnswers,
          nativeAdBottomBar, rootContainer, tapForInfoText, tvSurveyQuestion, videoContainer,
          videoContainerOutsideBottomArea, videoContainerOutsideTopArea);
    }
    // Converts the last tried ID into its resource name. Only one missing view is reported per
    // call, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

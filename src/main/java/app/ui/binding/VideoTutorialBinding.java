/*
 * Inflates or wraps the video_tutorial_layout layout and resolves its VideoView, navigation icons,
 * buttons and container areas into public final fields. It is used standalone through inflate and
 * also nested: FinishIntroInfoBinding.bind passes its tutorialLayout view to this class's bind.
 * bind casts the root first, then checks each id in a fixed order, and calls the private
 * constructor only when all are found. Otherwise it throws NullPointerException naming the first
 * missing id. rootLayout and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

/**
 * Connects the views of the video_tutorial_layout layout to this class.
 */
public final class VideoTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root view itself, not found by id, so it equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The three navigation icons are separate fields, each resolved from its own id, nav_icon_1
   * through nav_icon_3; adding a fourth means a new field, constructor parameter and lookup.
   */
  @NonNull
  public final ImageView navIcon1;

  @NonNull
  public final ImageView navIcon2;

  @NonNull
  public final ImageView navIcon3;

  @NonNull
  public final ConstraintLayout navigationArea;

  @NonNull
  public final TextView tutorialCountDownText;

  @NonNull
  public final ConstraintLayout videoTutorialBottomBar;

  @NonNull
  public final Button videoTutorialDismissBtn;

  @NonNull
  public final ConstraintLayout videoTutorialDisplayLayout;

  /**
   * Only the view reference is stored; nothing here sets a video source or starts playback.
   */
  @NonNull
  public final VideoView videoTutorialDisplayView;

  @NonNull
  public final ConstraintLayout videoTutorialLowerLayout;

  @NonNull
  public final Button videoTutorialNextBtn;

  @NonNull
  public final Button videoTutorialPrevBtn;

  @NonNull
  public final ConstraintLayout videoTutorialUpperLayout;

  /**
   * Argument order must match the call in bind. Many parameters share a type (ConstraintLayout
   * areas, and the Next, Prev and Dismiss Buttons), so swapping two still compiles but wires the
   * wrong view to the field.
   */
  private VideoTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView navIcon1, @NonNull ImageView navIcon2,
      @NonNull ImageView navIcon3, @NonNull ConstraintLayout navigationArea,
      @NonNull TextView tutorialCountDownText, @NonNull ConstraintLayout videoTutorialBottomBar,
      @NonNull Button videoTutorialDismissBtn,
      @NonNull ConstraintLayout videoTutorialDisplayLayout,
      @NonNull VideoView videoTutorialDisplayView,
      @NonNull ConstraintLayout videoTutorialLowerLayout, @NonNull Button videoTutorialNextBtn,
      @NonNull Button videoTutorialPrevBtn,
      @NonNull ConstraintLayout videoTutorialUpperLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.navIcon1 = navIcon1;
    this.navIcon2 = navIcon2;
    this.navIcon3 = navIcon3;
    this.navigationArea = navigationArea;
    this.tutorialCountDownText = tutorialCountDownText;
    this.videoTutorialBottomBar = videoTutorialBottomBar;
    this.videoTutorialDismissBtn = videoTutorialDismissBtn;
    this.videoTutorialDisplayLayout = videoTutorialDisplayLayout;
    this.videoTutorialDisplayView = videoTutorialDisplayView;
    this.videoTutorialLowerLayout = videoTutorialLowerLayout;
    this.videoTutorialNextBtn = videoTutorialNextBtn;
    this.videoTutorialPrevBtn = videoTutorialPrevBtn;
    this.videoTutorialUpperLayout = videoTutorialUpperLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root stays detached until the caller adds getRoot to a
    // layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below attaches when requested, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.video_tutorial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with root possibly already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static VideoTutorialBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw. The order sets which id is reported when several are missing: with
    // video_tutorial_prev_btn and nav_icon_2 both absent, the message names nav_icon_2.
    missingId: {
      // The cast is the first statement, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked. When this binding is nested, the
      // tutorialLayout view of the enclosing layout must meet that requirement.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.nav_icon_1;
      ImageView navIcon1 = ViewFinder.findChildView(rootView, id);
      if (navIcon1 == null) {
        break missingId;
      }

      id = R.id.nav_icon_2;
      ImageView navIcon2 = ViewFinder.findChildView(rootView, id);
      if (navIcon2 == null) {
        break missingId;
      }

      id = R.id.nav_icon_3;
      ImageView navIcon3 = ViewFinder.findChildView(rootView, id);
      if (navIcon3 == null) {
        break missingId;
      }

      id = R.id.navigation_area;
      ConstraintLayout navigationArea = ViewFinder.findChildView(rootView, id);
      if (navigationArea == null) {
        break missingId;
      }

      id = R.id.tutorial_count_down_text;
      TextView tutorialCountDownText = ViewFinder.findChildView(rootView, id);
      if (tutorialCountDownText == null) {
        break missingId;
      }

      id = R.id.video_tutorial_bottom_bar;
      ConstraintLayout videoTutorialBottomBar = ViewFinder.findChildView(rootView, id);
      if (videoTutorialBottomBar == null) {
        break missingId;
      }

      id = R.id.video_tutorial_dismiss_btn;
      Button videoTutorialDismissBtn = ViewFinder.findChildView(rootView, id);
      if (videoTutorialDismissBtn == null) {
        break missingId;
      }

      id = R.id.video_tutorial_display_layout;
      ConstraintLayout videoTutorialDisplayLayout = ViewFinder.findChildView(rootView, id);
      if (videoTutorialDisplayLayout == null) {
        break missingId;
      }

      id = R.id.video_tutorial_display_view;
      VideoView videoTutorialDisplayView = ViewFinder.findChildView(rootView, id);
      if (videoTutorialDisplayView == null) {
        break missingId;
      }

      id = R.id.video_tutorial_lower_layout;
      ConstraintLayout videoTutorialLowerLayout = ViewFinder.findChildView(rootView, id);
      if (videoTutorialLowerLayout == null) {
        break missingId;
      }

      id = R.id.video_tutorial_next_btn;
      Button videoTutorialNextBtn = ViewFinder.findChildView(rootView, id);
      if (videoTutorialNextBtn == null) {
        break missingId;
      }

      id = R.id.video_tutorial_prev_btn;
      Button videoTutorialPrevBtn = ViewFinder.findChildView(rootView, id);
      if (videoTutorialPrevBtn == null) {
        break missingId;
      }

      id = R.id.video_tutorial_upper_layout;
      ConstraintLayout videoTutorialUpperLayout = ViewFinder.findChildView(rootView, id);
      if (videoTutorialUpperLayout == null) {
        break missingId;
      }

      // (ConstraintLayout) rootView repeats the cast already held in rootLayout; both fields refer
      // to one object.
      return new VideoTutorialBinding((ConstraintLayout) rootView, rootLayout, navIcon1, navIcon2,
          navIcon3, navigationArea, tutorialCountDownText, videoTutorialBottomBar,
          videoTutorialDismissBtn, videoTutorialDisplayLayout, videoTutorialDisplayView,
          videoTutorialLowerLayout, videoTutorialNextBtn, videoTutorialPrevBtn,
          videoTutorialUpperLayout);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

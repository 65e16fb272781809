/*
 * Binds ten named views of the main layout to final fields. One of them, tutorialLayout, is
 * wrapped in its own VideoTutorialBinding instead of being stored as a view. The inflate overloads
 * inflate R.layout.main and pass the result to bind. bind checks each id in turn and builds the
 * binding only when all are found; otherwise it throws with the name of the first id that is
 * missing.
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

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

/**
 * Holds the views of the main layout, the permission status tab. tutorialLayout is the included
 * video_tutorial_layout, reached through its own binding.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appPermissionsStatus;

  @NonNull
  public final Button defaultButton;

  @NonNull
  public final TextView dialerPermissionsStatus;

  @NonNull
  public final Button faqBtn;

  @NonNull
  public final ImageView permissionStatusImage;

  /**
   * Holds a nested binding rather than a View, so the included layout's widgets are reached
   * through this object's own fields.
   */
  @NonNull
  public final VideoTutorialBinding tutorialLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView versionParticularityTextView;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final Button videoTutorialBtn;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup and the
   * nested bind have returned.
   */
  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appPermissionsStatus,
      @NonNull Button defaultButton, @NonNull TextView dialerPermissionsStatus,
      @NonNull Button faqBtn, @NonNull ImageView permissionStatusImage,
      @NonNull VideoTutorialBinding tutorialLayout, @NonNull TextView tvInfo,
      @NonNull TextView versionParticularityTextView, @NonNull TextView versionTextView,
      @NonNull Button videoTutorialBtn) {
    this.rootView = rootView;
    this.appPermissionsStatus = appPermissionsStatus;
    this.defaultButton = defaultButton;
    this.dialerPermissionsStatus = dialerPermissionsStatus;
    this.faqBtn = faqBtn;
    this.permissionStatusImage = permissionStatusImage;
    this.tutorialLayout = tutorialLayout;
    this.tvInfo = tvInfo;
    this.versionParticularityTextView = versionParticularityTextView;
    this.versionTextView = versionTextView;
    this.videoTutorialBtn = videoTutorialBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that bind gets the layout's own root; the root is added to
   * parent afterwards when attachToParent is set, which then needs a non-null parent.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape the root's LayoutParams here, because attachment is done by
    // hand below.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here, before any view is
      // bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and throws NullPointerException naming the first id that
   * is missing.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the name built after the block is always the one that failed.
    int id;
    missingId: {
      id = R.id.appPermissionsStatus;
      TextView appPermissionsStatus = ViewFinder.findChildView(rootView, id);
      if (appPermissionsStatus == null) {
        break missingId;
      }

      id = R.id.defaultButton;
      Button defaultButton = ViewFinder.findChildView(rootView, id);
      if (defaultButton == null) {
        break missingId;
      }

      id = R.id.dialerPermissionsStatus;
      TextView dialerPermissionsStatus = ViewFinder.findChildView(rootView, id);
      if (dialerPermissionsStatus == null) {
        break missingId;
      }

      id = R.id.faqBtn;
      Button faqBtn = ViewFinder.findChildView(rootView, id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.permissionStatusImage;
      ImageView permissionStatusImage = ViewFinder.findChildView(rootView, id);
      if (permissionStatusImage == null) {
        break missingId;
      }

      id = R.id.tutorialLayout;
      // The include's id points at the included layout's root, so it is found as a plain View and
      // then handed on.
      View tutorialLayout = ViewFinder.findChildView(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }
      // Called right after the null check and before tvInfo is looked up; any exception it throws
      // for the included layout passes straight through rather than through the missingId path.
      VideoTutorialBinding binding_tutorialLayout = VideoTutorialBinding.bind(tutorialLayout);

      id = R.id.tvInfo;
      TextView tvInfo = ViewFinder.findChildView(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.versionParticularityTextView;
      TextView versionParticularityTextView = ViewFinder.findChildView(rootView, id);
      if (versionParticularityTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewFinder.findChildView(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.videoTutorialBtn;
      Button videoTutorialBtn = ViewFinder.findChildView(rootView, id);
      if (videoTutorialBtn == null) {
        break missingId;
      }

      // The cast requires R.layout.main's root to be a ConstraintLayout; another root type throws
      // ClassCastException after all lookups have succeeded.
      return new MainBinding((ConstraintLayout) rootView, appPermissionsStatus, defaultButton,
          dialerPermissionsStatus, faqBtn, permissionStatusImage, binding_tutorialLayout, tvInfo,
          versionParticularityTextView, versionTextView, videoTutorialBtn);
    }
    // Resolves the failed id to its package:type/entry name, for example ending in ":id/faqBtn",
    // so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

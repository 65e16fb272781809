/*
 * Inflates or wraps the fragment_finish_intro_info_base layout and resolves its required child
 * views into public final fields, failing as soon as one is absent. Both inflate overloads end in
 * bind. bind looks up each id in a fixed order and builds RegistrationLogoBinding and
 * VideoTutorialBinding objects for two included sub-layouts. Only after every lookup succeeds does
 * it call the private constructor. Nothing is mutable after construction, and getRoot returns the
 * same view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RegistrationLogoBinding;
import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

/**
 * Connects the views of the fragment_finish_intro_info_base layout to this class.
 */
public final class FinishIntroInfoBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; reachable from outside only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final ImageView extraDotIcon;

  @NonNull
  public final ImageView ivBonus;

  /**
   * Holds a nested binding, not a view: bind builds it by passing the view with id logoLayout to
   * RegistrationLogoBinding.bind.
   */
  @NonNull
  public final RegistrationLogoBinding logoLayout;

  /**
   * Filled from the view with id noveltyMediaLogo, so the field name and the layout id differ;
   * search the layout for that id when editing it.
   */
  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final AppCompatTextView parA;

  @NonNull
  public final AppCompatTextView parB;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stepsLayout;

  /**
   * Nested binding built from the tutorialLayout view, which exposes its VideoView, buttons and
   * count-down text through this object.
   */
  @NonNull
  public final VideoTutorialBinding tutorialLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all lookups have passed; it only stores the
   * references.
   */
  private FinishIntroInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnContinue, @NonNull Button btnTutorial, @NonNull ImageView extraDotIcon,
      @NonNull ImageView ivBonus, @NonNull RegistrationLogoBinding logoLayout,
      @NonNull ImageView brandLogo, @NonNull AppCompatTextView parA,
      @NonNull AppCompatTextView parB, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout stepsLayout, @NonNull VideoTutorialBinding tutorialLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnTutorial = btnTutorial;
    this.extraDotIcon = extraDotIcon;
    this.ivBonus = ivBonus;
    this.logoLayout = logoLayout;
    this.brandLogo = brandLogo;
    this.parA = parA;
    this.parB = parB;
    this.progressBar = progressBar;
    this.stepsLayout = stepsLayout;
    this.tutorialLayout = tutorialLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishIntroInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated standalone and the caller must
    // add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishIntroInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build layout
    // params for it, and the explicit addView below does the attaching. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_finish_intro_info_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FinishIntroInfoBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. Because lookups run in this order, the first absent id is the one reported:
    // with both btnContinue and tvTitle missing, the message names btnContinue.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewFinder.findChildView(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewFinder.findChildView(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewFinder.findChildView(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.extraDotIcon;
      ImageView extraDotIcon = ViewFinder.findChildView(rootView, id);
      if (extraDotIcon == null) {
        break missingId;
      }

      id = R.id.ivBonus;
      ImageView ivBonus = ViewFinder.findChildView(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      View logoLayout = ViewFinder.findChildView(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, the ids after
      // logoLayout are never checked.
      RegistrationLogoBinding binding_logoLayout = RegistrationLogoBinding.bind(logoLayout);

      id = R.id.noveltyMediaLogo;
      ImageView brandLogo = ViewFinder.findChildView(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.par_a;
      AppCompatTextView parA = ViewFinder.findChildView(rootView, id);
      if (parA == null) {
        break missingId;
      }

      id = R.id.par_b;
      AppCompatTextView parB = ViewFinder.findChildView(rootView, id);
      if (parB == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findChildView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.steps_layout;
      LinearLayout stepsLayout = ViewFinder.findChildView(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.tutorialLayout;
      View tutorialLayout = ViewFinder.findChildView(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }
      // VideoTutorialBinding.bind casts its argument to ConstraintLayout and checks its own ids,
      // so a wrongly typed tutorialLayout or a missing nested view fails here with that class's
      // exception, naming the nested id.
      VideoTutorialBinding binding_tutorialLayout = VideoTutorialBinding.bind(tutorialLayout);

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException at this point rather than earlier.
      return new FinishIntroInfoBinding((ConstraintLayout) rootView, btnClose, btnContinue,
          btnTutorial, extraDotIcon, ivBonus, binding_logoLayout, brandLogo, parA, parB,
          progressBar, stepsLayout, binding_tutorialLayout, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

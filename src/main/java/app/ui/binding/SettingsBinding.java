/*
 * Wraps the settings screen's layout with the same flow: inflate or an existing root leads to
 * bind, which finds each required child view by id and hands them, with the root, to a private
 * constructor. The result exposes two Switch fields, several ConstraintLayout sections and their
 * icons and texts as public final fields, none of them null once construction succeeds. The logo
 * area arrives as a nested RegistrationLogoBinding. Lookups stop at the first missing id, which is
 * named in a NullPointerException. Nothing is cached or shared between instances; each call to
 * bind searches the tree afresh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RegistrationLogoBinding;
import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

/**
 * Every field is set once in the constructor and never reassigned, so one instance always points
 * at the views of the single root it was built from.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final ImageView incomingIcon;

  @NonNull
  public final ConstraintLayout incomingLayout;

  /**
   * Typed as the platform android.widget.Switch, so the view under incomingSwitch must be that
   * class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final Switch incomingSwitch;

  @NonNull
  public final TextView incomingText;

  @NonNull
  public final ImageView infoIncoming;

  @NonNull
  public final ImageView infoOutgoing;

  /**
   * A nested binding rather than a view; the logo's children are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final RegistrationLogoBinding logoLayout;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final ImageView noveltyMediaLogo;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final ImageView outgoingIcon;

  @NonNull
  public final ConstraintLayout outgoingLayout;

  @NonNull
  public final Switch outgoingSwitch;

  @NonNull
  public final TextView outgoingText;

  @NonNull
  public final ImageView postcallIcon;

  @NonNull
  public final ConstraintLayout postcallLayout;

  @NonNull
  public final TextView postcallText;

  @NonNull
  public final ImageView postcallTickIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final TextView tvHelpInfo;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView unlockIcon;

  @NonNull
  public final TextView unlockText;

  /**
   * Private, so instances come only from bind, which has checked every argument against null
   * before calling it; the constructor itself checks nothing.
   */
  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView checkedIcon, @NonNull ImageView incomingIcon,
      @NonNull ConstraintLayout incomingLayout, @NonNull Switch incomingSwitch,
      @NonNull TextView incomingText, @NonNull ImageView infoIncoming,
      @NonNull ImageView infoOutgoing, @NonNull RegistrationLogoBinding logoLayout,
      @NonNull ConstraintLayout modeLayout, @NonNull ImageView noveltyMediaLogo,
      @NonNull ConstraintLayout optionsLayout, @NonNull ImageView outgoingIcon,
      @NonNull ConstraintLayout outgoingLayout, @NonNull Switch outgoingSwitch,
      @NonNull TextView outgoingText, @NonNull ImageView postcallIcon,
      @NonNull ConstraintLayout postcallLayout, @NonNull TextView postcallText,
      @NonNull ImageView postcallTickIcon, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout stepsLayout, @NonNull TextView tvHelpInfo,
      @NonNull TextView tvHelpTitle, @NonNull TextView tvNoInternet, @NonNull TextView tvTitle,
      @NonNull ImageView unlockIcon, @NonNull TextView unlockText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkedIcon = checkedIcon;
    this.incomingIcon = incomingIcon;
    this.incomingLayout = incomingLayout;
    this.incomingSwitch = incomingSwitch;
    this.incomingText = incomingText;
    this.infoIncoming = infoIncoming;
    this.infoOutgoing = infoOutgoing;
    this.logoLayout = logoLayout;
    this.modeLayout = modeLayout;
    this.noveltyMediaLogo = noveltyMediaLogo;
    this.optionsLayout = optionsLayout;
    this.outgoingIcon = outgoingIcon;
    this.outgoingLayout = outgoingLayout;
    this.outgoingSwitch = outgoingSwitch;
    this.outgoingText = outgoingText;
    this.postcallIcon = postcallIcon;
    this.postcallLayout = postcallLayout;
    this.postcallText = postcallText;
    this.postcallTickIcon = postcallTickIcon;
    this.progressBar = progressBar;
    this.stepsLayout = stepsLayout;
    this.tvHelpInfo = tvHelpInfo;
    this.tvHelpTitle = tvHelpTitle;
    this.tvNoInternet = tvNoInternet;
    this.tvTitle = tvTitle;
    this.unlockIcon = unlockIcon;
    this.unlockText = unlockText;
  }

  /**
   * Returns the root that bind received, the same object, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller is responsible for adding the returned root to
   * a container.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call; when attachToParent is true, the root is
   * added with addView instead. parent is passed anyway so the inflater can build layout params
   * for the root. With attachToParent true and parent null, addView throws a NullPointerException.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routes inflated layouts through bind, so they get the same required-view checks as roots
    // bound directly.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout, and each child must be of the
   * class its field declares; a mismatch throws a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // A break from this labeled block jumps past the return to the error path while id still holds
    // the failing lookup's id. For example, if incomingSwitch is absent, id equals
    // R.id.incomingSwitch at the break, and the views listed after it are never looked up.
    missingId: {
      // Setting id before each lookup is what lets the shared error path report the right view;
      // moving the assignment after the lookup would report the previous id instead.
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewFinder.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkedIcon;
      ImageView checkedIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.incomingIcon;
      ImageView incomingIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (incomingIcon == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field does not; a missing view here is
      // reported as incoming_layout.
      id = R.id.incoming_layout;
      ConstraintLayout incomingLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (incomingLayout == null) {
        break missingId;
      }

      id = R.id.incomingSwitch;
      Switch incomingSwitch = (Switch) ViewFinder.findChildView(rootView, id);
      if (incomingSwitch == null) {
        break missingId;
      }

      id = R.id.incoming_text;
      TextView incomingText = (TextView) ViewFinder.findChildView(rootView, id);
      if (incomingText == null) {
        break missingId;
      }

      id = R.id.info_incoming;
      ImageView infoIncoming = (ImageView) ViewFinder.findChildView(rootView, id);
      if (infoIncoming == null) {
        break missingId;
      }

      id = R.id.info_outgoing;
      ImageView infoOutgoing = (ImageView) ViewFinder.findChildView(rootView, id);
      if (infoOutgoing == null) {
        break missingId;
      }

      // Fetched as a plain View because it is wrapped rather than stored; the null check runs
      // before wrapping.
      id = R.id.logoLayout;
      View logoLayout = ViewFinder.findChildView(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }
      // The nested binding is created here, mid-sequence, so it is built even when a later view of
      // this layout is missing and bind fails.
      RegistrationLogoBinding binding_logoLayout = RegistrationLogoBinding.bind(logoLayout);

      id = R.id.mode_layout;
      ConstraintLayout modeLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.noveltyMediaLogo;
      ImageView noveltyMediaLogo = (ImageView) ViewFinder.findChildView(rootView, id);
      if (noveltyMediaLogo == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.outgoingIcon;
      ImageView outgoingIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (outgoingIcon == null) {
        break missingId;
      }

      id = R.id.outgoing_layout;
      ConstraintLayout outgoingLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (outgoingLayout == null) {
        break missingId;
      }

      id = R.id.outgoingSwitch;
      Switch outgoingSwitch = (Switch) ViewFinder.findChildView(rootView, id);
      if (outgoingSwitch == null) {
        break missingId;
      }

      id = R.id.outgoing_text;
      TextView outgoingText = (TextView) ViewFinder.findChildView(rootView, id);
      if (outgoingText == null) {
        break missingId;
      }

      id = R.id.postcallIcon;
      ImageView postcallIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (postcallIcon == null) {
        break missingId;
      }

      id = R.id.postcall_layout;
      ConstraintLayout postcallLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (postcallLayout == null) {
        break missingId;
      }

      id = R.id.postcall_text;
      TextView postcallText = (TextView) ViewFinder.findChildView(rootView, id);
      if (postcallText == null) {
        break missingId;
      }

      id = R.id.postcallTickIcon;
      ImageView postcallTickIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (postcallTickIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reported as steps_layout if missing, since the message uses the resource name, not the
      // field name.
      id = R.id.steps_layout;
      LinearLayout stepsLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.tvHelpInfo;
      TextView tvHelpInfo = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvHelpInfo == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      TextView tvHelpTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unlockIcon;
      ImageView unlockIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (unlockIcon == null) {
        break missingId;
      }

      // The last required lookup; if it succeeds, every view needed by the constructor has been
      // found.
      id = R.id.unlock_text;
      TextView unlockText = (TextView) ViewFinder.findChildView(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the root cast happens here, after all
      // children were found.
      return new SettingsBinding((ConstraintLayout) rootView, btnSubmit, checkedIcon, incomingIcon,
          incomingLayout, incomingSwitch, incomingText, infoIncoming, infoOutgoing,
          binding_logoLayout, modeLayout, noveltyMediaLogo, optionsLayout, outgoingIcon,
          outgoingLayout, outgoingSwitch, outgoingText, postcallIcon, postcallLayout, postcallText,
          postcallTickIcon, progressBar, stepsLayout, tvHelpInfo, tvHelpTitle, tvNoInternet, tvTitle,
          unlockIcon, unlockText);
    }
    // Converts the numeric id left by the break into its resource name through the root's
    // Resources, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

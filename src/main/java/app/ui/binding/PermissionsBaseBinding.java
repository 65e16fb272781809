/*
 * Binds the views of the permissions screen layout into typed, final references. The layout has a
 * title area, a warning block for an old installation, a logo and five permission steps, each made
 * of a container, a button, a subtitle and a title. Both inflate methods end in bind. bind casts
 * the root, looks up thirty-five children by id in a fixed order, and either builds the binding or
 * throws, naming the first id it could not find. The root is exposed twice, once through getRoot
 * and once as rootContent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RegistrationLogoBinding;
import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

public final class PermissionsBaseBinding implements ViewBinding {
  /**
   * Holds the same object as rootContent: bind casts the root once and passes that reference for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Looked up by its own id, separately from clOldInstallationWarning; bind does not relate the
   * two beyond checking that each exists.
   */
  @NonNull
  public final ConstraintLayout clOldInstallationTexts;

  @NonNull
  public final ConstraintLayout clOldInstallationWarning;

  /**
   * Not looked up by id: it is the root view itself, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  /**
   * Nested binding for the included logo layout, made by RegistrationLogoBinding.bind from the
   * view under R.id.logoLayout.
   */
  @NonNull
  public final RegistrationLogoBinding logoLayout;

  @NonNull
  public final TextView makeSureText;

  @NonNull
  public final ImageView noveltyMediaLogo;

  /**
   * Container looked up by its own id. The five step groups below are each looked up separately
   * under the root, not under this container.
   */
  @NonNull
  public final ConstraintLayout permissionSteps;

  /**
   * First of five step groups (autostart, battery optimization, default dialer, other permissions,
   * overlay). Each group has a ConstraintLayout, a Button, a subtitle TextView and a title
   * TextView, declared and looked up in that order.
   */
  @NonNull
  public final ConstraintLayout permissionStepsAutostart;

  @NonNull
  public final Button permissionStepsAutostartBtn;

  @NonNull
  public final TextView permissionStepsAutostartSubtitle;

  @NonNull
  public final TextView permissionStepsAutostartTitle;

  @NonNull
  public final ConstraintLayout permissionStepsBatteryOptimization;

  @NonNull
  public final Button permissionStepsBatteryOptimizationBtn;

  @NonNull
  public final TextView permissionStepsBatteryOptimizationSubtitle;

  @NonNull
  public final TextView permissionStepsBatteryOptimizationTitle;

  @NonNull
  public final ConstraintLayout permissionStepsDefaultDialer;

  @NonNull
  public final Button permissionStepsDefaultDialerBtn;

  @NonNull
  public final TextView permissionStepsDefaultDialerSubtitle;

  @NonNull
  public final TextView permissionStepsDefaultDialerTitle;

  @NonNull
  public final ConstraintLayout permissionStepsOtherPermissions;

  @NonNull
  public final Button permissionStepsOtherPermissionsBtn;

  @NonNull
  public final TextView permissionStepsOtherPermissionsSubtitle;

  @NonNull
  public final TextView permissionStepsOtherPermissionsTitle;

  @NonNull
  public final ConstraintLayout permissionStepsOverlay;

  @NonNull
  public final Button permissionStepsOverlayBtn;

  @NonNull
  public final TextView permissionStepsOverlaySubtitle;

  @NonNull
  public final TextView permissionStepsOverlayTitle;

  /**
   * From here on, the fields are single views that belong to no step group.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stepsLayout;

  /**
   * The scroll area is a required child like the others; bind fails if the layout lacks
   * R.id.svMainPermissionArea.
   */
  @NonNull
  public final ScrollView svMainPermissionArea;

  @NonNull
  public final TextView tvOldInstallationTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvWarning1 and tvWarning2 are looked up last, so the message names one of them only when every
   * earlier view was found.
   */
  @NonNull
  public final TextView tvWarning1;

  @NonNull
  public final TextView tvWarning2;

  /**
   * Takes 37 references: the root twice, one nested binding and 34 plain views. Many neighbouring
   * parameters share a type, so swapping two TextView or Button arguments in the call from bind
   * would still compile but bind the wrong views; keep the call order identical to this list.
   */
  private PermissionsBaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clOldInstallationTexts,
      @NonNull ConstraintLayout clOldInstallationWarning, @NonNull ConstraintLayout rootContent,
      @NonNull RegistrationLogoBinding logoLayout, @NonNull TextView makeSureText,
      @NonNull ImageView noveltyMediaLogo, @NonNull ConstraintLayout permissionSteps,
      @NonNull ConstraintLayout permissionStepsAutostart, @NonNull Button permissionStepsAutostartBtn,
      @NonNull TextView permissionStepsAutostartSubtitle,
      @NonNull TextView permissionStepsAutostartTitle,
      @NonNull ConstraintLayout permissionStepsBatteryOptimization,
      @NonNull Button permissionStepsBatteryOptimizationBtn,
      @NonNull TextView permissionStepsBatteryOptimizationSubtitle,
      @NonNull TextView permissionStepsBatteryOptimizationTitle,
      @NonNull ConstraintLayout permissionStepsDefaultDialer,
      @NonNull Button permissionStepsDefaultDialerBtn,
      @NonNull TextView permissionStepsDefaultDialerSubtitle,
      @NonNull TextView permissionStepsDefaultDialerTitle,
      @NonNull ConstraintLayout permissionStepsOtherPermissions,
      @NonNull Button permissionStepsOtherPermissionsBtn,
      @NonNull TextView permissionStepsOtherPermissionsSubtitle,
      @NonNull TextView permissionStepsOtherPermissionsTitle,
      @NonNull ConstraintLayout permissionStepsOverlay, @NonNull Button permissionStepsOverlayBtn,
      @NonNull TextView permissionStepsOverlaySubtitle,
      @NonNull TextView permissionStepsOverlayTitle, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout stepsLayout, @NonNull ScrollView svMainPermissionArea,
      @NonNull TextView tvOldInstallationTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvWarning1, @NonNull TextView tvWarning2) {
    // This and the rootContent assignment below receive the same reference from bind.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clOldInstallationTexts = clOldInstallationTexts;
    this.clOldInstallationWarning = clOldInstallationWarning;
    this.rootContent = rootContent;
    this.logoLayout = logoLayout;
    this.makeSureText = makeSureText;
    this.noveltyMediaLogo = noveltyMediaLogo;
    this.permissionSteps = permissionSteps;
    this.permissionStepsAutostart = permissionStepsAutostart;
    this.permissionStepsAutostartBtn = permissionStepsAutostartBtn;
    this.permissionStepsAutostartSubtitle = permissionStepsAutostartSubtitle;
    this.permissionStepsAutostartTitle = permissionStepsAutostartTitle;
    this.permissionStepsBatteryOptimization = permissionStepsBatteryOptimization;
    this.permissionStepsBatteryOptimizationBtn = permissionStepsBatteryOptimizationBtn;
    this.permissionStepsBatteryOptimizationSubtitle = permissionStepsBatteryOptimizationSubtitle;
    this.permissionStepsBatteryOptimizationTitle = permissionStepsBatteryOptimizationTitle;
    this.permissionStepsDefaultDialer = permissionStepsDefaultDialer;
    this.permissionStepsDefaultDialerBtn = permissionStepsDefaultDialerBtn;
    this.permissionStepsDefaultDialerSubtitle = permissionStepsDefaultDialerSubtitle;
    this.permissionStepsDefaultDialerTitle = permissionStepsDefaultDialerTitle;
    this.permissionStepsOtherPermissions = permissionStepsOtherPermissions;
    this.permissionStepsOtherPermissionsBtn = permissionStepsOtherPermissionsBtn;
    this.permissionStepsOtherPermissionsSubtitle = permissionStepsOtherPermissionsSubtitle;
    this.permissionStepsOtherPermissionsTitle = permissionStepsOtherPermissionsTitle;
    this.permissionStepsOverlay = permissionStepsOverlay;
    this.permissionStepsOverlayBtn = permissionStepsOverlayBtn;
    this.permissionStepsOverlaySubtitle = permissionStepsOverlaySubtitle;
    this.permissionStepsOverlayTitle = permissionStepsOverlayTitle;
    this.progressBar = progressBar;
    this.stepsLayout = stepsLayout;
    this.svMainPermissionArea = svMainPermissionArea;
    this.tvOldInstallationTitle = tvOldInstallationTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWarning1 = tvWarning1;
    this.tvWarning2 = tvWarning2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no parent layout params and stays detached for the caller to
   * place.
   */
  @NonNull
  public static PermissionsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only supplies layout params; attachToRoot is false so that
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_permissions_base, parent, false);
    // attachToParent true requires a non-null parent; the root is added before bind runs, so a
    // missing child throws with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break carries out the id that failed. For
    // example, if btnSubmit is found but clOldInstallationTexts is not, id holds
    // R.id.clOldInstallationTexts, and none of the remaining thirty-three lookups runs.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewFinder.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clOldInstallationTexts;
      ConstraintLayout clOldInstallationTexts = ViewFinder.findChildView(rootView, id);
      if (clOldInstallationTexts == null) {
        break missingId;
      }

      id = R.id.clOldInstallationWarning;
      ConstraintLayout clOldInstallationWarning = ViewFinder.findChildView(rootView, id);
      if (clOldInstallationWarning == null) {
        break missingId;
      }

      // The root is cast here, before the logo and all later lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException at this point, even when later views
      // are missing. No id is set because nothing is searched.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.logoLayout;
      View logoLayout = ViewFinder.findChildView(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }
      // Built as soon as the logo view is found; if any later lookup fails, this nested binding is
      // discarded when the exception is thrown.
      RegistrationLogoBinding binding_logoLayout = RegistrationLogoBinding.bind(logoLayout);

      id = R.id.make_sure_text;
      TextView makeSureText = ViewFinder.findChildView(rootView, id);
      if (makeSureText == null) {
        break missingId;
      }

      id = R.id.noveltyMediaLogo;
      ImageView noveltyMediaLogo = ViewFinder.findChildView(rootView, id);
      if (noveltyMediaLogo == null) {
        break missingId;
      }

      // The outer steps container is checked before any single step group, so a missing container
      // is reported ahead of any missing step.
      id = R.id.permission_steps;
      ConstraintLayout permissionSteps = ViewFinder.findChildView(rootView, id);
      if (permissionSteps == null) {
        break missingId;
      }

      // Each step group is searched container first, then button, subtitle and title. A group
      // missing only its title therefore fails after the other three were found, and the message
      // names the title id.
      id = R.id.permission_steps_autostart;
      ConstraintLayout permissionStepsAutostart = ViewFinder.findChildView(rootView, id);
      if (permissionStepsAutostart == null) {
        break missingId;
      }

      id = R.id.permission_steps_autostart_btn;
      Button permissionStepsAutostartBtn = ViewFinder.findChildView(rootView, id);
      if (permissionStepsAutostartBtn == null) {
        break missingId;
      }

      id = R.id.permission_steps_autostart_subtitle;
      TextView permissionStepsAutostartSubtitle = ViewFinder.findChildView(rootView, id);
      if (permissionStepsAutostartSubtitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_autostart_title;
      TextView permissionStepsAutostartTitle = ViewFinder.findChildView(rootView, id);
      if (permissionStepsAutostartTitle == null) {
        break missingId;
      }

      // Battery optimization group, searched in the same container, button, subtitle, title order
      // as the autostart group.
      id = R.id.permission_steps_battery_optimization;
      ConstraintLayout permissionStepsBatteryOptimization = ViewFinder.findChildView(rootView, id);
      if (permissionStepsBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.permission_steps_battery_optimization_btn;
      Button permissionStepsBatteryOptimizationBtn = ViewFinder.findChildView(rootView, id);
      if (permissionStepsBatteryOptimizationBtn == null) {
        break missingId;
      }

      id = R.id.permission_steps_battery_optimization_subtitle;
      TextView permissionStepsBatteryOptimizationSubtitle = ViewFinder.findChildView(rootView, id);
      if (permissionStepsBatteryOptimizationSubtitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_battery_optimization_title;
      TextView permissionStepsBatteryOptimizationTitle = ViewFinder.findChildView(rootView, id);
      if (permissionStepsBatteryOptimizationTitle == null) {
        break missingId;
      }

      // Default dialer group, same four-step order; it is reached only if both earlier groups were
      // complete.
      id = R.id.permission_steps_default_dialer;
      ConstraintLayout permissionStepsDefaultDialer = ViewFinder.findChildView(rootView, id);
      if (permissionStepsDefaultDialer == null) {
        break missingId;
      }

      id = R.id.permission_steps_default_dialer_btn;
      Button permissionStepsDefaultDialerBtn = ViewFinder.findChildView(rootView, id);
      if (permissionStepsDefaultDialerBtn == null) {
        break missingId;
      }

      id = R.id.permission_steps_default_dialer_subtitle;
      TextView permissionStepsDefaultDialerSubtitle = ViewFinder.findChildView(rootView, id);
      if (permissionStepsDefaultDialerSubtitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_default_dialer_title;
      TextView permissionStepsDefaultDialerTitle = ViewFinder.findChildView(rootView, id);
      if (permissionStepsDefaultDialerTitle == null) {
        break missingId;
      }

      // Other permissions group, same order; a failure here means the first three groups were
      // complete.
      id = R.id.permission_steps_other_permissions;
      ConstraintLayout permissionStepsOtherPermissions = ViewFinder.findChildView(rootView, id);
      if (permissionStepsOtherPermissions == null) {
        break missingId;
      }

      id = R.id.permission_steps_other_permissions_btn;
      Button permissionStepsOtherPermissionsBtn = ViewFinder.findChildView(rootView, id);
      if (permissionStepsOtherPermissionsBtn == null) {
        break missingId;
      }

      id = R.id.permission_steps_other_permissions_subtitle;
      TextView permissionStepsOtherPermissionsSubtitle = ViewFinder.findChildView(rootView, id);
      if (permissionStepsOtherPermissionsSubtitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_other_permissions_title;
      TextView permissionStepsOtherPermissionsTitle = ViewFinder.findChildView(rootView, id);
      if (permissionStepsOtherPermissionsTitle == null) {
        break missingId;
      }

      // Overlay group, the last of the five; its title is the final step-related id that can
      // appear in the message.
      id = R.id.permission_steps_overlay;
      ConstraintLayout permissionStepsOverlay = ViewFinder.findChildView(rootView, id);
      if (permissionStepsOverlay == null) {
        break missingId;
      }

      id = R.id.permission_steps_overlay_btn;
      Button permissionStepsOverlayBtn = ViewFinder.findChildView(rootView, id);
      if (permissionStepsOverlayBtn == null) {
        break missingId;
      }

      id = R.id.permission_steps_overlay_subtitle;
      TextView permissionStepsOverlaySubtitle = ViewFinder.findChildView(rootView, id);
      if (permissionStepsOverlaySubtitle == null) {
        break missingId;
      }

      id = R.id.permission_steps_overlay_title;
      TextView permissionStepsOverlayTitle = ViewFinder.findChildView(rootView, id);
      if (permissionStepsOverlayTitle == null) {
        break missingId;
      }

      // The remaining eight lookups cover views outside the step groups. They are reached only
      // when all five groups and the warning block were found.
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

      id = R.id.svMainPermissionArea;
      ScrollView svMainPermissionArea = ViewFinder.findChildView(rootView, id);
      if (svMainPermissionArea == null) {
        break missingId;
      }

      id = R.id.tvOldInstallationTitle;
      TextView tvOldInstallationTitle = ViewFinder.findChildView(rootView, id);
      if (tvOldInstallationTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewFinder.findChildView(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning1;
      TextView tvWarning1 = ViewFinder.findChildView(rootView, id);
      if (tvWarning1 == null) {
        break missingId;
      }

      id = R.id.tvWarning2;
      TextView tvWarning2 = ViewFinder.findChildView(rootView, id);
      if (tvWarning2 == null) {
        break missingId;
      }

      // rootContent appears twice, first as the root and then as the rootContent field. The other
      // arguments are the views found above, in the constructor's parameter order.
      return new PermissionsBaseBinding(rootContent, btnSubmit, clOldInstallationTexts,
          clOldInstallationWarning, rootContent, binding_logoLayout, makeSureText, noveltyMediaLogo,
          permissionSteps, permissionStepsAutostart, permissionStepsAutostartBtn,
          permissionStepsAutostartSubtitle, permissionStepsAutostartTitle,
          permissionStepsBatteryOptimization, permissionStepsBatteryOptimizationBtn,
          permissionStepsBatteryOptimizationSubtitle, permissionStepsBatteryOptimizationTitle,
          permissionStepsDefaultDialer, permissionStepsDefaultDialerBtn,
          permissionStepsDefaultDialerSubtitle, permissionStepsDefaultDialerTitle,
          permissionStepsOtherPermissions, permissionStepsOtherPermissionsBtn,
          permissionStepsOtherPermissionsSubtitle, permissionStepsOtherPermissionsTitle,
          permissionStepsOverlay, permissionStepsOverlayBtn, permissionStepsOverlaySubtitle,
          permissionStepsOverlayTitle, progressBar, stepsLayout, svMainPermissionArea,
          tvOldInstallationTitle, tvSubtitle, tvTitle, tvWarning1, tvWarning2);
    }
    // The failing id is turned into its resource name, so the NullPointerException below names the
    // absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means a caller never gets a binding with any of its
    // thirty-seven references missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

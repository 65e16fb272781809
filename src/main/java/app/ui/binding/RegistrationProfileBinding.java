/*
 * Wraps the profile registration screen's layout. Either inflate builds the layout or bind
 * receives a view that is already inflated; bind then finds each required child view by id and
 * passes them all to a private constructor, which stores them in public final fields. Both inflate
 * overloads end in bind, so every instance has passed the same checks and no stored field is null.
 * The logo area is exposed as its own RegistrationLogoBinding, built from the child found under
 * logoLayout. A missing child stops construction with a NullPointerException that names that
 * child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RegistrationLogoBinding;
import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds references only: it keeps no other state and does no lookups after construction, so
 * callers read the fields directly instead of searching the view tree again.
 */
public final class RegistrationProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputLayout etLayoutCity;

  @NonNull
  public final TextInputLayout etLayoutDate;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextInputLayout genderLayout;

  /**
   * This is not a view but the binding created from the child found under the logoLayout id, so
   * the logo's own children are reached through this object.
   */
  @NonNull
  public final RegistrationLogoBinding logoLayout;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioGroup maritalStatusGroup;

  @NonNull
  public final TextInputLayout maritalStatusLayout;

  @NonNull
  public final RadioButton married;

  @NonNull
  public final ImageView noveltyMediaLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton single;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitleSecondary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View because bind stores the lookup result without a cast, so any view class
   * under this id is accepted.
   */
  @NonNull
  public final View viewOverlay;

  @NonNull
  public final View viewOverlaySolid;

  /**
   * Private, so bind is the only way to create an instance; arguments are stored as given, and
   * bind has checked each one against null before the call.
   */
  private RegistrationProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clInput, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etDate, @NonNull TextInputLayout etLayoutCity,
      @NonNull TextInputLayout etLayoutDate, @NonNull RadioButton female,
      @NonNull RadioGroup genderGroup, @NonNull TextInputLayout genderLayout,
      @NonNull RegistrationLogoBinding logoLayout, @NonNull RadioButton male,
      @NonNull RadioGroup maritalStatusGroup, @NonNull TextInputLayout maritalStatusLayout,
      @NonNull RadioButton married, @NonNull ImageView noveltyMediaLogo,
      @NonNull ProgressBar progressBar, @NonNull RadioButton single,
      @NonNull LinearLayout stepsLayout, @NonNull TextView tvNoInternet,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitleSecondary,
      @NonNull TextView tvTitle, @NonNull View viewOverlay, @NonNull View viewOverlaySolid) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clInput = clInput;
    this.etCity = etCity;
    this.etDate = etDate;
    this.etLayoutCity = etLayoutCity;
    this.etLayoutDate = etLayoutDate;
    this.female = female;
    this.genderGroup = genderGroup;
    this.genderLayout = genderLayout;
    this.logoLayout = logoLayout;
    this.male = male;
    this.maritalStatusGroup = maritalStatusGroup;
    this.maritalStatusLayout = maritalStatusLayout;
    this.married = married;
    this.noveltyMediaLogo = noveltyMediaLogo;
    this.progressBar = progressBar;
    this.single = single;
    this.stepsLayout = stepsLayout;
    this.tvNoInternet = tvNoInternet;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleSecondary = tvSubtitleSecondary;
    this.tvTitle = tvTitle;
    this.viewOverlay = viewOverlay;
    this.viewOverlaySolid = viewOverlaySolid;
  }

  /**
   * Returns the same root object that bind received or inflate produced; the ViewBinding interface
   * requires this method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static RegistrationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, and the root is added by hand when
   * attachToParent is true; parent is still passed so layout params can be generated from it. When
   * attachToParent is true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static RegistrationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_profile_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so an inflated layout passes the same required-view checks as one bound
    // directly.
    return bind(root);
  }

  /**
   * rootView must be the layout's top-level ConstraintLayout, because the final step casts it.
   * Each child cast also assumes the view class in the layout matches the field type; otherwise a
   * ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static RegistrationProfileBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the id of the lookup that failed. For example, if the etCity lookup
    // returns null, id equals R.id.etCity at the break and the exception names that resource.
    missingId: {
      // id is assigned before each lookup, not after, which lets the single shared error path know
      // which view was missing.
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewFinder.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = (TextInputEditText) ViewFinder.findChildView(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = (TextInputEditText) ViewFinder.findChildView(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etLayoutCity;
      TextInputLayout etLayoutCity = (TextInputLayout) ViewFinder.findChildView(rootView, id);
      if (etLayoutCity == null) {
        break missingId;
      }

      id = R.id.etLayoutDate;
      TextInputLayout etLayoutDate = (TextInputLayout) ViewFinder.findChildView(rootView, id);
      if (etLayoutDate == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = (RadioButton) ViewFinder.findChildView(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = (RadioGroup) ViewFinder.findChildView(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      TextInputLayout genderLayout = (TextInputLayout) ViewFinder.findChildView(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      // Fetched as a plain View because it is not stored directly; only after the null check is it
      // wrapped in its own binding.
      View logoLayout = ViewFinder.findChildView(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }
      // The nested binding is created here, between lookups, so it is built even when a later view
      // of this layout turns out to be missing and the whole bind fails.
      RegistrationLogoBinding binding_logoLayout = RegistrationLogoBinding.bind(logoLayout);

      id = R.id.male;
      RadioButton male = (RadioButton) ViewFinder.findChildView(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.maritalStatusGroup;
      RadioGroup maritalStatusGroup = (RadioGroup) ViewFinder.findChildView(rootView, id);
      if (maritalStatusGroup == null) {
        break missingId;
      }

      id = R.id.maritalStatusLayout;
      TextInputLayout maritalStatusLayout = (TextInputLayout) ViewFinder.findChildView(rootView, id);
      if (maritalStatusLayout == null) {
        break missingId;
      }

      id = R.id.married;
      RadioButton married = (RadioButton) ViewFinder.findChildView(rootView, id);
      if (married == null) {
        break missingId;
      }

      id = R.id.noveltyMediaLogo;
      ImageView noveltyMediaLogo = (ImageView) ViewFinder.findChildView(rootView, id);
      if (noveltyMediaLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.single;
      RadioButton single = (RadioButton) ViewFinder.findChildView(rootView, id);
      if (single == null) {
        break missingId;
      }

      // The field name differs from the resource id; the error message uses the resource name, so
      // a missing view here is reported under steps_layout.
      id = R.id.steps_layout;
      LinearLayout stepsLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitleSecondary;
      TextView tvSubtitleSecondary = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvSubtitleSecondary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      // Stored without a cast, so only the view's presence is checked, not its type.
      View viewOverlay = ViewFinder.findChildView(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.viewOverlaySolid;
      View viewOverlaySolid = ViewFinder.findChildView(rootView, id);
      if (viewOverlaySolid == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast comes last, so a root that is not
      // a ConstraintLayout fails only after all children have been found.
      return new RegistrationProfileBinding((ConstraintLayout) rootView, btnSubmit, clInput,
          etCity, etDate, etLayoutCity, etLayoutDate, female, genderGroup, genderLayout,
          binding_logoLayout, male, maritalStatusGroup, maritalStatusLayout, married,
          noveltyMediaLogo, progressBar, single, stepsLayout, tvNoInternet, tvSubtitle,
          tvSubtitleSecondary, tvTitle, viewOverlay, viewOverlaySolid);
    }
    // Turns the integer id left by the break into its resource name using the root's Resources, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null fields for 28 child views of the fragment_update_profile layout, plus its
 * ConstraintLayout root. Both inflate overloads end in bind. bind searches for each view by id
 * under the root it is given and calls the private constructor only after every search has found
 * something, so a built instance never holds a null view. The lookups happen once, so callers keep
 * the binding instead of searching the view tree again, and getRoot returns the same root that was
 * passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

/**
 * Holds the views of the fragment_update_profile layout: the profile form, the call-ad switches,
 * logout, account deletion and the demo ads password.
 */
public final class FragmentUpdateProfileBinding implements ViewBinding {
  /**
   * The view handed to bind, reachable only through getRoot; its static type is ConstraintLayout
   * because bind casts the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button adGroupButton;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout demoAdsPasswordLayout;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etInterests;

  @NonNull
  public final TextInputLayout etLayoutCity;

  @NonNull
  public final TextInputLayout etLayoutDate;

  /**
   * female and male are found directly under rootView by their own ids, not through genderGroup,
   * so bind does not check that they sit inside that group; the same holds for married and single
   * with maritalStatusGroup.
   */
  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextInputLayout genderLayout;

  @NonNull
  public final TextInputEditText inputAdGroup;

  @NonNull
  public final ImageView ivInfoEnd;

  @NonNull
  public final ImageView ivInfoStart;

  @NonNull
  public final ConstraintLayout layoutUpdateProfile;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioGroup maritalStatusGroup;

  @NonNull
  public final TextInputLayout maritalStatusLayout;

  @NonNull
  public final RadioButton married;

  @NonNull
  public final RadioButton single;

  @NonNull
  public final Switch switchIncomingCall;

  @NonNull
  public final Switch switchOutgoingCall;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvSubtitleSecondary;

  @NonNull
  public final ProgressBar updateProgressBar;

  @NonNull
  public final View viewOverlay;

  private FragmentUpdateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button adGroupButton, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout demoAdsPasswordLayout, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etDate, @NonNull TextInputEditText etInterests,
      @NonNull TextInputLayout etLayoutCity, @NonNull TextInputLayout etLayoutDate,
      @NonNull RadioButton female, @NonNull RadioGroup genderGroup,
      @NonNull TextInputLayout genderLayout, @NonNull TextInputEditText inputAdGroup,
      @NonNull ImageView ivInfoEnd, @NonNull ImageView ivInfoStart,
      @NonNull ConstraintLayout layoutUpdateProfile, @NonNull RadioButton male,
      @NonNull RadioGroup maritalStatusGroup, @NonNull TextInputLayout maritalStatusLayout,
      @NonNull RadioButton married, @NonNull RadioButton single, @NonNull Switch switchIncomingCall,
      @NonNull Switch switchOutgoingCall, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvLogout, @NonNull TextView tvNoInternet,
      @NonNull TextView tvSubtitleSecondary, @NonNull ProgressBar updateProgressBar,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.adGroupButton = adGroupButton;
    this.btnSubmit = btnSubmit;
    this.demoAdsPasswordLayout = demoAdsPasswordLayout;
    this.etCity = etCity;
    this.etDate = etDate;
    this.etInterests = etInterests;
    this.etLayoutCity = etLayoutCity;
    this.etLayoutDate = etLayoutDate;
    this.female = female;
    this.genderGroup = genderGroup;
    this.genderLayout = genderLayout;
    this.inputAdGroup = inputAdGroup;
    this.ivInfoEnd = ivInfoEnd;
    this.ivInfoStart = ivInfoStart;
    this.layoutUpdateProfile = layoutUpdateProfile;
    this.male = male;
    this.maritalStatusGroup = maritalStatusGroup;
    this.maritalStatusLayout = maritalStatusLayout;
    this.married = married;
    this.single = single;
    this.switchIncomingCall = switchIncomingCall;
    this.switchOutgoingCall = switchOutgoingCall;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogout = tvLogout;
    this.tvNoInternet = tvNoInternet;
    this.tvSubtitleSecondary = tvSubtitleSecondary;
    this.updateProgressBar = updateProgressBar;
    this.viewOverlay = viewOverlay;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers get the concrete root type without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's LayoutParams from, so the
   * layout_ attributes on the layout's root are dropped until the view is added to some container.
   */
  @NonNull
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that bind gets the layout's own root; the root is added to
   * parent afterwards when attachToParent is set, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even without attaching, lets the inflater build the root's LayoutParams to
    // suit the parent's type.
    View root = inflater.inflate(R.layout.fragment_update_profile, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // is ever reached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and throws NullPointerException naming the first id that
   * is missing.
   */
  @NonNull
  public static FragmentUpdateProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the lines after the block turn into a readable name.
    int id;
    // Leaving this block by break is the only way to reach the throw below; a pass with every view
    // found ends at the return inside it.
    missingId: {
      // The checks run in field order and stop at the first gap, so if etCity and viewOverlay were
      // both missing, only etCity would be named.
      id = R.id.adGroupButton;
      Button adGroupButton = ViewFinder.findChildView(rootView, id);
      if (adGroupButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewFinder.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.demoAdsPasswordLayout;
      ConstraintLayout demoAdsPasswordLayout = ViewFinder.findChildView(rootView, id);
      if (demoAdsPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewFinder.findChildView(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = ViewFinder.findChildView(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etInterests;
      TextInputEditText etInterests = ViewFinder.findChildView(rootView, id);
      if (etInterests == null) {
        break missingId;
      }

      id = R.id.etLayoutCity;
      TextInputLayout etLayoutCity = ViewFinder.findChildView(rootView, id);
      if (etLayoutCity == null) {
        break missingId;
      }

      id = R.id.etLayoutDate;
      TextInputLayout etLayoutDate = ViewFinder.findChildView(rootView, id);
      if (etLayoutDate == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = ViewFinder.findChildView(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewFinder.findChildView(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      TextInputLayout genderLayout = ViewFinder.findChildView(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.inputAdGroup;
      TextInputEditText inputAdGroup = ViewFinder.findChildView(rootView, id);
      if (inputAdGroup == null) {
        break missingId;
      }

      id = R.id.ivInfoEnd;
      ImageView ivInfoEnd = ViewFinder.findChildView(rootView, id);
      if (ivInfoEnd == null) {
        break missingId;
      }

      id = R.id.ivInfoStart;
      ImageView ivInfoStart = ViewFinder.findChildView(rootView, id);
      if (ivInfoStart == null) {
        break missingId;
      }

      id = R.id.layoutUpdateProfile;
      ConstraintLayout layoutUpdateProfile = ViewFinder.findChildView(rootView, id);
      if (layoutUpdateProfile == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewFinder.findChildView(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.maritalStatusGroup;
      RadioGroup maritalStatusGroup = ViewFinder.findChildView(rootView, id);
      if (maritalStatusGroup == null) {
        break missingId;
      }

      id = R.id.maritalStatusLayout;
      TextInputLayout maritalStatusLayout = ViewFinder.findChildView(rootView, id);
      if (maritalStatusLayout == null) {
        break missingId;
      }

      id = R.id.married;
      RadioButton married = ViewFinder.findChildView(rootView, id);
      if (married == null) {
        break missingId;
      }

      id = R.id.single;
      RadioButton single = ViewFinder.findChildView(rootView, id);
      if (single == null) {
        break missingId;
      }

      id = R.id.switchIncomingCall;
      Switch switchIncomingCall = ViewFinder.findChildView(rootView, id);
      if (switchIncomingCall == null) {
        break missingId;
      }

      id = R.id.switchOutgoingCall;
      Switch switchOutgoingCall = ViewFinder.findChildView(rootView, id);
      if (switchOutgoingCall == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewFinder.findChildView(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewFinder.findChildView(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewFinder.findChildView(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvSubtitleSecondary;
      TextView tvSubtitleSecondary = ViewFinder.findChildView(rootView, id);
      if (tvSubtitleSecondary == null) {
        break missingId;
      }

      id = R.id.updateProgressBar;
      ProgressBar updateProgressBar = ViewFinder.findChildView(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      // Typed as a plain View, so this lookup has no widget type to match.
      View viewOverlay = ViewFinder.findChildView(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The lookups have all succeeded by this point; the cast then requires the root to be a
      // ConstraintLayout, and a root of any other type throws ClassCastException here instead of
      // the missing-view error.
      return new FragmentUpdateProfileBinding((ConstraintLayout) rootView, adGroupButton, btnSubmit,
          demoAdsPasswordLayout, etCity, etDate, etInterests, etLayoutCity, etLayoutDate, female,
          genderGroup, genderLayout, inputAdGroup, ivInfoEnd, ivInfoStart, layoutUpdateProfile,
          male, maritalStatusGroup, maritalStatusLayout, married, single, switchIncomingCall,
          switchOutgoingCall, tvDeleteAccount, tvLogout, tvNoInternet, tvSubtitleSecondary,
          updateProgressBar, viewOverlay);
    }
    // getResourceName returns the package:type/entry form, so a missing etCity produces a message
    // ending in ":id/etCity" prefixed by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a mismatch between layout and binding
    // shows up at bind time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

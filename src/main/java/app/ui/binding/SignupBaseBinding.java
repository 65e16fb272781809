/*
 * Wraps the signup layout's view tree in one object that holds typed references to its submit
 * button, country picker, number input, text, progress and layout views. A caller gets an instance
 * either from inflate, which inflates the layout and hands the root to bind, or from bind on a
 * root that is already inflated. bind looks up each child by resource ID in a fixed order and
 * stops at the first one it cannot find, so an instance exists only when every referenced view was
 * found. The logo area is held as a nested RegistrationLogoBinding rather than as a plain view.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatro.utils.R;
import com.pelsarix.rallatro.utils.utilities.SignupEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.databinding.RegistrationLogoBinding;
import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

/**
 * Implements ViewBinding so callers can reach the root through getRoot. Every field is final and
 * set once, so one instance describes exactly one inflated view tree.
 */
public final class SignupBaseBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the supplied root to ConstraintLayout, so
   * a layout whose top element is another type fails with ClassCastException before any instance
   * is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final TextInputLayout inputLayoutMsisdn;

  @NonNull
  public final SignupEditText inputMsisdn;

  /**
   * Holds the binding built from the logo child view, so the logo's own children are reached
   * through this nested object and not through a raw View.
   */
  @NonNull
  public final RegistrationLogoBinding logoLayout;

  @NonNull
  public final ImageView noveltyMediaLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final TextView tvCountryCodeHint;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before it calls this.
   */
  private SignupBaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull CountryCodePicker ccp, @NonNull ConstraintLayout clInput,
      @NonNull TextInputLayout inputLayoutMsisdn, @NonNull SignupEditText inputMsisdn,
      @NonNull RegistrationLogoBinding logoLayout, @NonNull ImageView noveltyMediaLogo,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout stepsLayout,
      @NonNull TextView tvCountryCodeHint, @NonNull TextView tvNoInternet,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ccp = ccp;
    this.clInput = clInput;
    this.inputLayoutMsisdn = inputLayoutMsisdn;
    this.inputMsisdn = inputMsisdn;
    this.logoLayout = logoLayout;
    this.noveltyMediaLogo = noveltyMediaLogo;
    this.progressBar = progressBar;
    this.stepsLayout = stepsLayout;
    this.tvCountryCodeHint = tvCountryCodeHint;
    this.tvNoInternet = tvNoInternet;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent-derived layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater can still use parent to build the root's
    // layout params, and inflate returns the inflated view itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_signup_base, parent, false);
    // Attachment is done by hand only on request. With attachToParent true the parent must be
    // non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBaseBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below, and only the
    // full run through every lookup reaches the return. For example, if btnSubmit and ccp are
    // found but clInput is not, control leaves with id equal to R.id.clInput.
    missingId: {
      id = R.id.btnSubmit;
      // The result is cast at once. A view with this ID but a different class raises
      // ClassCastException here, not the missing-view error.
      Button btnSubmit = (Button) ViewFinder.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = (CountryCodePicker) ViewFinder.findChildView(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.input_layout_msisdn;
      TextInputLayout inputLayoutMsisdn = (TextInputLayout) ViewFinder.findChildView(rootView, id);
      if (inputLayoutMsisdn == null) {
        break missingId;
      }

      id = R.id.input_msisdn;
      SignupEditText inputMsisdn = (SignupEditText) ViewFinder.findChildView(rootView, id);
      if (inputMsisdn == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      View logoLayout = ViewFinder.findChildView(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }
      // Binds the nested logo layout only after its root view was found, because a null view would
      // already have broken out above.
      RegistrationLogoBinding binding_logoLayout = RegistrationLogoBinding.bind(logoLayout);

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

      id = R.id.steps_layout;
      LinearLayout stepsLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.tvCountryCodeHint;
      TextView tvCountryCodeHint = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvCountryCodeHint == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new SignupBaseBinding((ConstraintLayout) rootView, btnSubmit, ccp, clInput,
          inputLayoutMsisdn, inputMsisdn, binding_logoLayout, noveltyMediaLogo, progressBar,
          stepsLayout, tvCountryCodeHint, tvNoInternet, tvSubtitle, tvTitle);
    }
    // getResourceName gives the ID's full resource name, so the message shows which layout entry
    // was absent. The first missing view in lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

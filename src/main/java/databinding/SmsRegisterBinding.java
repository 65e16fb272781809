/*
 * Binds the views of the sms_register layout to typed fields for the SMS code step. inflate builds
 * the layout and hands its root to bind, and bind creates a binding only once all six child
 * lookups have succeeded, so no field of a binding is ever null. getRoot returns the view bind was
 * given, cast to ConstraintLayout. Callers use inflate to build the screen, or call bind directly
 * on a view that is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatroResources.R;

/**
 * Holds the views of the sms_register layout: the SMS code field, the automatic reading panel and
 * the submit and re-register buttons.
 */
public final class SmsRegisterBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind, so a layout whose root is another type fails
   * there with ClassCastException instead of later.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReRegister;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clAutoRegister;

  @NonNull
  public final TextInputEditText etSMS;

  @NonNull
  public final TextInputLayout etSmsLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has found its
   * view.
   */
  private SmsRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReRegister,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clAutoRegister,
      @NonNull TextInputEditText etSMS, @NonNull TextInputLayout etSmsLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnReRegister = btnReRegister;
    this.btnSubmit = btnSubmit;
    this.clAutoRegister = clAutoRegister;
    this.etSMS = etSMS;
    this.etSmsLayout = etSmsLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that bind gets the layout's own root; the root is added to
   * parent afterwards when attachToParent is set, which then needs a non-null parent.
   */
  @NonNull
  public static SmsRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater build the root's layout params
    // from it.
    View root = inflater.inflate(R.layout.sms_register, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is missing the exception is thrown with
      // the root already left inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and throws NullPointerException naming the first id that
   * is missing.
   */
  @NonNull
  public static SmsRegisterBinding bind(@NonNull View rootView) {
    // Each step sets this before its lookup, so after a break it holds the id that was not found
    // and feeds the message below.
    int id;
    // Each break jumps straight past the return to the throw; the return below is the only normal
    // way out of this block.
    missingId: {
      id = R.id.btnReRegister;
      Button btnReRegister = ViewFinder.findChildView(rootView, id);
      if (btnReRegister == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewFinder.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clAutoRegister;
      ConstraintLayout clAutoRegister = ViewFinder.findChildView(rootView, id);
      if (clAutoRegister == null) {
        break missingId;
      }

      id = R.id.etSMS;
      TextInputEditText etSMS = ViewFinder.findChildView(rootView, id);
      if (etSMS == null) {
        break missingId;
      }

      id = R.id.etSmsLayout;
      TextInputLayout etSmsLayout = ViewFinder.findChildView(rootView, id);
      if (etSmsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findChildView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new SmsRegisterBinding((ConstraintLayout) rootView, btnReRegister, btnSubmit,
          clAutoRegister, etSMS, etSmsLayout, progressBar);
    }
    // getResourceName gives the package:type/entry form, so a missing etSMS ends the message with
    // ":id/etSMS".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

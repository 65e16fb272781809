/*
 * Binds the views of the interests screen layout into one object of typed, final references.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or call bind on a view they already hold. bind looks up each required child by id in a
 * fixed order. It then either builds the binding from all of them or throws, naming the first id
 * it could not find. Every reference is set once in the private constructor and never changes
 * afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.RegistrationLogoBinding;
import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

public final class InterestsBaseBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView extraDotIcon;

  @NonNull
  public final ListView interestsListView;

  /**
   * Holds a nested binding for the included logo layout rather than a plain view; it comes from
   * RegistrationLogoBinding.bind applied to the view found under R.id.logoLayout.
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
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes through bind, which has already checked each looked-up
   * view for null before calling it.
   */
  private InterestsBaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView extraDotIcon, @NonNull ListView interestsListView,
      @NonNull RegistrationLogoBinding logoLayout, @NonNull ImageView noveltyMediaLogo,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout stepsLayout, @NonNull TextView tvNoInternet,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.extraDotIcon = extraDotIcon;
    this.interestsListView = interestsListView;
    this.logoLayout = logoLayout;
    this.noveltyMediaLogo = noveltyMediaLogo;
    this.progressBar = progressBar;
    this.stepsLayout = stepsLayout;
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
  public static InterestsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving it detached; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_interests_base, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it directly.
    // The root is attached before bind runs, so if a child is missing the exception is thrown
    // while the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestsBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break carries out exactly the id that
    // failed. For example, if btnSubmit is found but extraDotIcon is not, id holds
    // R.id.extraDotIcon at the break, and none of the later eight views is searched.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewFinder.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.extraDotIcon;
      ImageView extraDotIcon = ViewFinder.findChildView(rootView, id);
      if (extraDotIcon == null) {
        break missingId;
      }

      id = R.id.interests_list_view;
      ListView interestsListView = ViewFinder.findChildView(rootView, id);
      if (interestsListView == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      View logoLayout = ViewFinder.findChildView(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the logo view is found, before the remaining views
      // are checked; if a later lookup fails, this binding is simply dropped.
      RegistrationLogoBinding binding_logoLayout = RegistrationLogoBinding.bind(logoLayout);

      id = R.id.noveltyMediaLogo;
      ImageView noveltyMediaLogo = ViewFinder.findChildView(rootView, id);
      if (noveltyMediaLogo == null) {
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

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewFinder.findChildView(rootView, id);
      if (tvNoInternet == null) {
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

      // Reached only when all ten lookups returned non-null. The root is cast to ConstraintLayout
      // only here, so a root of another type throws ClassCastException only after every child was
      // found.
      return new InterestsBaseBinding((ConstraintLayout) rootView, btnSubmit, extraDotIcon,
          interestsListView, binding_logoLayout, noveltyMediaLogo, progressBar, stepsLayout,
          tvNoInternet, tvSubtitle, tvTitle);
    }
    // Turns the failing numeric id into its full resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException instead of a null field, so a caller never
    // receives a binding with any reference absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

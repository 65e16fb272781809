/*
 * Binds the views of the internal ads screen layout into typed, final references. Both inflate
 * methods end in bind. bind looks up five required children by id in a fixed order and either
 * builds the binding or throws, naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

public final class InternalAdsBaseBinding implements ViewBinding {
  /**
   * The root that getRoot returns; bind obtains it by casting the view it was given, not by
   * looking it up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the root by R.id.adFragment like the other children; getRoot returns rootView,
   * not this field.
   */
  @NonNull
  public final ConstraintLayout adFragment;

  @NonNull
  public final Button btnRefreshAds;

  @NonNull
  public final RecyclerView rvAds;

  @NonNull
  public final TextView tvContentAvailability;

  @NonNull
  public final TextView tvNoInternet;

  /**
   * Private so that instances come only from bind, after each looked-up view has passed its null
   * check.
   */
  private InternalAdsBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adFragment,
      @NonNull Button btnRefreshAds, @NonNull RecyclerView rvAds, @NonNull TextView tvContentAvailability,
      @NonNull TextView tvNoInternet) {
    this.rootView = rootView;
    this.adFragment = adFragment;
    this.btnRefreshAds = btnRefreshAds;
    this.rvAds = rvAds;
    this.tvContentAvailability = tvContentAvailability;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalAdsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalAdsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params for the root; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_internal_ads_base, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly before bind checks any child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalAdsBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is set before each search, so at a break it names the failed view. For example, if
    // adFragment and btnRefreshAds are found but rvAds is not, id holds R.id.rvAds, and
    // tvContentAvailability and tvNoInternet are never searched.
    missingId: {
      id = R.id.adFragment;
      ConstraintLayout adFragment = ViewFinder.findChildView(rootView, id);
      if (adFragment == null) {
        break missingId;
      }

      id = R.id.btnRefreshAds;
      Button btnRefreshAds = ViewFinder.findChildView(rootView, id);
      if (btnRefreshAds == null) {
        break missingId;
      }

      id = R.id.rvAds;
      RecyclerView rvAds = ViewFinder.findChildView(rootView, id);
      if (rvAds == null) {
        break missingId;
      }

      id = R.id.tvContentAvailability;
      TextView tvContentAvailability = ViewFinder.findChildView(rootView, id);
      if (tvContentAvailability == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewFinder.findChildView(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the cast of the root to
      // ConstraintLayout happens at this point.
      return new InternalAdsBaseBinding((ConstraintLayout) rootView, adFragment, btnRefreshAds,
          rvAds, tvContentAvailability, tvNoInternet);
    }
    // The resource name of the failing id goes into the exception message, so a layout mismatch
    // names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

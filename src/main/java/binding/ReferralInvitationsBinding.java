/*
 * Binds ten views of the referral_invitations layout to final fields of this class. The fields
 * cover the close and submit buttons, two RecyclerViews, their progress bars and error texts, a
 * no-internet text and a short description. The inflate overloads inflate
 * R.layout.referral_invitations and hand the root to bind. bind looks up each id under that root
 * and builds the binding only when every lookup succeeds. The class lives in package binding but
 * uses the same ViewBinding, ViewFinder and R as the app.ui.binding classes.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

/**
 * Holds the views of the referral_invitations layout: the contacts to invite and the invitations
 * already sent, each list with its progress bar and error text.
 */
public final class ReferralInvitationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ProgressBar pbInvitedContacts;

  @NonNull
  public final ProgressBar pbReferralContacts;

  /**
   * Only the RecyclerView is found here; no adapter or layout manager is set, so the list shows
   * nothing until the caller attaches them.
   */
  @NonNull
  public final RecyclerView rvInvitedContacts;

  @NonNull
  public final RecyclerView rvReferralContacts;

  @NonNull
  public final TextView tvInvitedContactsError;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvReferralContactsError;

  @NonNull
  public final TextView tvShortDescription;

  /**
   * Private, so bind is the only source of instances, and it calls this only once all ten lookups
   * are non-null.
   */
  private ReferralInvitationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnSubmit,
      @NonNull ProgressBar pbInvitedContacts, @NonNull ProgressBar pbReferralContacts,
      @NonNull RecyclerView rvInvitedContacts, @NonNull RecyclerView rvReferralContacts,
      @NonNull TextView tvInvitedContactsError, @NonNull TextView tvNoInternet,
      @NonNull TextView tvReferralContactsError, @NonNull TextView tvShortDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.pbInvitedContacts = pbInvitedContacts;
    this.pbReferralContacts = pbReferralContacts;
    this.rvInvitedContacts = rvInvitedContacts;
    this.rvReferralContacts = rvReferralContacts;
    this.tvInvitedContactsError = tvInvitedContactsError;
    this.tvNoInternet = tvNoInternet;
    this.tvReferralContactsError = tvReferralContactsError;
    this.tvShortDescription = tvShortDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that bind gets the layout's own root; the root is added to
   * parent afterwards when attachToParent is set, which then needs a non-null parent.
   */
  @NonNull
  public static ReferralInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build LayoutParams that match the parent's type, even
    // though attaching is done separately.
    View root = inflater.inflate(R.layout.referral_invitations, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is set while parent is null; bind is then
      // never called.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and throws NullPointerException naming the first id that
   * is missing.
   */
  @NonNull
  public static ReferralInvitationsBinding bind(@NonNull View rootView) {
    // Lives outside the block so that after a break it still holds the id whose lookup just
    // returned null.
    int id;
    missingId: {
      // The lookups stop at the first null, so with both btnClose and tvShortDescription absent
      // only btnClose is reported.
      id = R.id.btnClose;
      ImageButton btnClose = ViewFinder.findChildView(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewFinder.findChildView(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.pbInvitedContacts;
      ProgressBar pbInvitedContacts = ViewFinder.findChildView(rootView, id);
      if (pbInvitedContacts == null) {
        break missingId;
      }

      id = R.id.pbReferralContacts;
      ProgressBar pbReferralContacts = ViewFinder.findChildView(rootView, id);
      if (pbReferralContacts == null) {
        break missingId;
      }

      id = R.id.rvInvitedContacts;
      RecyclerView rvInvitedContacts = ViewFinder.findChildView(rootView, id);
      if (rvInvitedContacts == null) {
        break missingId;
      }

      id = R.id.rvReferralContacts;
      RecyclerView rvReferralContacts = ViewFinder.findChildView(rootView, id);
      if (rvReferralContacts == null) {
        break missingId;
      }

      id = R.id.tvInvitedContactsError;
      TextView tvInvitedContactsError = ViewFinder.findChildView(rootView, id);
      if (tvInvitedContactsError == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewFinder.findChildView(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvReferralContactsError;
      TextView tvReferralContactsError = ViewFinder.findChildView(rootView, id);
      if (tvReferralContactsError == null) {
        break missingId;
      }

      id = R.id.tvShortDescription;
      TextView tvShortDescription = ViewFinder.findChildView(rootView, id);
      if (tvShortDescription == null) {
        break missingId;
      }

      // Reached only when nothing is missing; the cast requires the layout's root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new ReferralInvitationsBinding((ConstraintLayout) rootView, btnClose, btnSubmit,
          pbInvitedContacts, pbReferralContacts, rvInvitedContacts, rvReferralContacts,
          tvInvitedContactsError, tvNoInternet, tvReferralContactsError, tvShortDescription);
    }
    // Turns the failed id into its package:type/entry name, for example one ending in
    // ":id/rvInvitedContacts", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this needs no catch at call sites and stops bind before a binding with a
    // null field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

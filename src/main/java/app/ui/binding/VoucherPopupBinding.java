/*
 * Inflates or wraps the popup_voucher layout and resolves its required child views into public
 * final fields. These include a redeem button, a copy ImageButton, a loading ProgressBar and
 * several text views. Both inflate overloads end in bind, which checks each id in a fixed order.
 * bind calls the private constructor only when every view is found; otherwise it throws
 * NullPointerException naming the first missing id. getRoot returns the root view that bind
 * received, cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

/**
 * Connects the views of the popup_voucher layout to this class.
 */
public final class VoucherPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clVoucherRedeem;

  /**
   * Typed as ImageButton, not Button, so the layout element with id iBtnCopy must be an
   * ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton iBtnCopy;

  @NonNull
  public final ImageView ivVoucherImage;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * One of four TextView fields; the lookup in bind uses the id of the same name.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoucherCode;

  @NonNull
  public final ConstraintLayout voucherCodeLayout;

  /**
   * Argument order must match the call in bind. Four parameters are TextViews and three are
   * ConstraintLayouts, so swapping two of them still compiles and silently wires the wrong view.
   */
  private VoucherPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRedeem,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clVoucherRedeem,
      @NonNull ImageButton iBtnCopy, @NonNull ImageView ivVoucherImage,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvDescription, @NonNull TextView tvDismiss,
      @NonNull TextView tvTitle, @NonNull TextView tvVoucherCode,
      @NonNull ConstraintLayout voucherCodeLayout) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.clContent = clContent;
    this.clVoucherRedeem = clVoucherRedeem;
    this.iBtnCopy = iBtnCopy;
    this.ivVoucherImage = ivVoucherImage;
    this.pbLoading = pbLoading;
    this.tvDescription = tvDescription;
    this.tvDismiss = tvDismiss;
    this.tvTitle = tvTitle;
    this.tvVoucherCode = tvVoucherCode;
    this.voucherCodeLayout = voucherCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the popup root stays detached until the caller places getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, if requested, happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while root may already be inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static VoucherPopupBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below. The order sets which
    // id is reported when several are absent: with tvTitle and tvDismiss both missing, tvDismiss
    // is checked first and is the one named.
    missingId: {
      id = R.id.btnRedeem;
      Button btnRedeem = ViewFinder.findChildView(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewFinder.findChildView(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clVoucherRedeem;
      ConstraintLayout clVoucherRedeem = ViewFinder.findChildView(rootView, id);
      if (clVoucherRedeem == null) {
        break missingId;
      }

      id = R.id.iBtnCopy;
      ImageButton iBtnCopy = ViewFinder.findChildView(rootView, id);
      if (iBtnCopy == null) {
        break missingId;
      }

      id = R.id.ivVoucherImage;
      ImageView ivVoucherImage = ViewFinder.findChildView(rootView, id);
      if (ivVoucherImage == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewFinder.findChildView(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewFinder.findChildView(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewFinder.findChildView(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoucherCode;
      TextView tvVoucherCode = ViewFinder.findChildView(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      id = R.id.voucherCodeLayout;
      ConstraintLayout voucherCodeLayout = ViewFinder.findChildView(rootView, id);
      if (voucherCodeLayout == null) {
        break missingId;
      }

      // The only cast of rootView to ConstraintLayout happens here, after all lookups succeed, so
      // a wrongly typed root throws ClassCastException only once every child has been found.
      return new VoucherPopupBinding((ConstraintLayout) rootView, btnRedeem, clContent,
          clVoucherRedeem, iBtnCopy, ivVoucherImage, pbLoading, tvDescription, tvDismiss, tvTitle,
          tvVoucherCode, voucherCodeLayout);
    }
    // Reached only by a break; id is the failed lookup, turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one voucher item layout: a ConstraintLayout root holding an image, a loading ProgressBar,
 * a title and two overlay views. The inflate overloads build the tree and pass it to bind. bind
 * requires all five children and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

public final class ItemVoucherBinding implements ViewBinding {
   @NonNull private final ConstraintLayout root;

   @NonNull public final ImageView voucherImage;

   @NonNull public final ProgressBar loadingProgress;

   @NonNull public final TextView title;

   /**
    * Typed as plain View, as is overlaySolid, because bind only requires that a view with the id
    * exists, not any particular widget class.
    */
   @NonNull public final View overlayGradient;

   @NonNull public final View overlaySolid;

   private ItemVoucherBinding(@NonNull ConstraintLayout root, @NonNull ImageView voucherImage,
       @NonNull ProgressBar loadingProgress, @NonNull TextView title,
       @NonNull View overlayGradient, @NonNull View overlaySolid) {
     this.root = root;
     this.voucherImage = voucherImage;
     this.loadingProgress = loadingProgress;
     this.title = title;
     this.overlayGradient = overlayGradient;
     this.overlaySolid = overlaySolid;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing a parent with attachToParent false gives the root the parent's layout params
     // without adding it; callers that manage attachment themselves should use that form.
     View root = inflater.inflate(R.layout.item_voucher, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemVoucherBinding bind(@NonNull View rootView) {
     // A missing required view breaks out of the block to the error below.
     int id;
     // Lookups run in a fixed order: ivVoucherImage, pbLoading, tvTitle, viewOverlayGradient,
     // viewOverlaySolid. The first missing one stops the search.
     missingId: {
       id = R.id.ivVoucherImage;
       ImageView voucherImage = ViewFinder.findChildView(rootView, id);
       if (voucherImage == null) {
         break missingId;
       }

       id = R.id.pbLoading;
       ProgressBar loadingProgress = ViewFinder.findChildView(rootView, id);
       if (loadingProgress == null) {
         break missingId;
       }

       id = R.id.tvTitle;
       TextView title = ViewFinder.findChildView(rootView, id);
       if (title == null) {
         break missingId;
       }

       id = R.id.viewOverlayGradient;
       View overlayGradient = ViewFinder.findChildView(rootView, id);
       if (overlayGradient == null) {
         break missingId;
       }

       id = R.id.viewOverlaySolid;
       View overlaySolid = ViewFinder.findChildView(rootView, id);
       if (overlaySolid == null) {
         break missingId;
       }

       // Runs only after all five lookups succeed; the ConstraintLayout cast of rootView happens
       // here, so a root of another type throws ClassCastException.
       return new ItemVoucherBinding((ConstraintLayout) rootView, voucherImage, loadingProgress,
           title, overlayGradient, overlaySolid);
     }
     // Example: if pbLoading is absent, id equals R.id.pbLoading at the break, and its resource
     // name goes into the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

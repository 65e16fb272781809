/*
 * Binds a popup list row whose ConstraintLayout root also serves as the container field, plus a
 * label and a status icon found by id. inflate builds the row and passes it to bind, which throws
 * a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

public final class PopupListItemBinding implements ViewBinding {
   @NonNull private final ConstraintLayout root;

   /**
    * The same object as root: bind assigns the cast root view to both fields.
    */
   @NonNull public final ConstraintLayout container;

   @NonNull public final AppCompatTextView label;

   @NonNull public final ImageView statusIcon;

   private PopupListItemBinding(@NonNull ConstraintLayout root,
       @NonNull ConstraintLayout container, @NonNull AppCompatTextView label,
       @NonNull ImageView statusIcon) {
     this.root = root;
     this.container = container;
     this.label = label;
     this.statusIcon = statusIcon;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static PopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static PopupListItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so the layout root itself reaches bind; attaching, if requested,
     // happens through addView and needs a non-null parent.
     View root = inflater.inflate(R.layout.popup_list_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static PopupListItemBinding bind(@NonNull View rootView) {
     // A missing required view breaks out of the block to the error below.
     int id;
     missingId: {
       // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
       // with ClassCastException; there is no id to check because the root is the container.
       ConstraintLayout container = (ConstraintLayout) rootView;

       id = R.id.popup_item_label;
       AppCompatTextView label = ViewFinder.findChildView(rootView, id);
       if (label == null) {
         break missingId;
       }

       id = R.id.statusIcon;
       ImageView statusIcon = ViewFinder.findChildView(rootView, id);
       if (statusIcon == null) {
         break missingId;
       }

       // rootView is passed twice, once as root and once as container.
       return new PopupListItemBinding((ConstraintLayout) rootView, container, label, statusIcon);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Binds the popup list layout, a ConstraintLayout root with one ListView. inflate creates the tree
 * and bind fetches the ListView by id, throwing a NullPointerException with the id's resource name
 * if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

public final class PopupListViewBinding implements ViewBinding {
   @NonNull private final ConstraintLayout root;

   /**
    * The only child this binding exposes; bind fails if it is missing.
    */
   @NonNull public final ListView popupList;

   private PopupListViewBinding(@NonNull ConstraintLayout root, @NonNull ListView popupList) {
     this.root = root;
     this.popupList = popupList;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static PopupListViewBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static PopupListViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false so the inflater returns this layout's root, not the parent;
     // attachToParent true requires a non-null parent for addView.
     View root = inflater.inflate(R.layout.popup_list_view, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static PopupListViewBinding bind(@NonNull View rootView) {
     // A missing required view breaks out of the block to the error below.
     int id;
     missingId: {
       // If popup_list_view is missing, id still holds R.id.popup_list_view at the break, so the
       // message names that id.
       id = R.id.popup_list_view;
       ListView popupList = ViewFinder.findChildView(rootView, id);
       if (popupList == null) {
         break missingId;
       }

       // The ConstraintLayout cast comes after the lookup, so a root of another type throws
       // ClassCastException here rather than the missing-view error.
       return new PopupListViewBinding((ConstraintLayout) rootView, popupList);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

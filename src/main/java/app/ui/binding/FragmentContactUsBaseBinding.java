/*
 * Binds the contact screen layout, whose root is a ScrollView, to typed fields. inflate creates
 * the tree and calls bind. bind looks up each required view by id in order and wraps the
 * logoLayout view in a nested MenuLogoBinding before it builds the instance. A missing view ends
 * in a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.MenuLogoBinding;
import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

public final class FragmentContactUsBaseBinding implements ViewBinding {
   @NonNull private final ScrollView root;

   @NonNull public final Button contactUsButton;

   @NonNull public final Button learnMoreButton;

   /**
    * Holds a nested binding, not a raw view, so the views inside the logo layout are reached
    * through this object's fields.
    */
   @NonNull public final MenuLogoBinding logoLayout;

   @NonNull public final ImageView companyLogo;

   @NonNull public final TextView paragraphA;

   @NonNull public final TextView paragraphB;

   @NonNull public final TextView title;

   private FragmentContactUsBaseBinding(@NonNull ScrollView root,
       @NonNull Button contactUsButton, @NonNull Button learnMoreButton,
       @NonNull MenuLogoBinding logoLayout, @NonNull ImageView companyLogo,
       @NonNull TextView paragraphA, @NonNull TextView paragraphB, @NonNull TextView title) {
     this.root = root;
     this.contactUsButton = contactUsButton;
     this.learnMoreButton = learnMoreButton;
     this.logoLayout = logoLayout;
     this.companyLogo = companyLogo;
     this.paragraphA = paragraphA;
     this.paragraphB = paragraphB;
     this.title = title;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
     return root;
   }

   @NonNull
   public static FragmentContactUsBaseBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentContactUsBaseBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot stays false so the returned view is the layout root; any attaching is done by
     // addView below, which needs a non-null parent.
     View root = inflater.inflate(R.layout.fragment_contact_us_base, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentContactUsBaseBinding bind(@NonNull View rootView) {
     // A missing required view breaks out of the block to the error below.
     int id;
     missingId: {
       id = R.id.contact_us_btn;
       Button contactUsButton = ViewFinder.findChildView(rootView, id);
       if (contactUsButton == null) {
         break missingId;
       }

       id = R.id.learn_more_btn;
       Button learnMoreButton = ViewFinder.findChildView(rootView, id);
       if (learnMoreButton == null) {
         break missingId;
       }

       id = R.id.logoLayout;
       // Looked up as a plain View because it is only passed to MenuLogoBinding.bind, which works
       // on the subtree it is given.
       View logoLayout = ViewFinder.findChildView(rootView, id);
       if (logoLayout == null) {
         break missingId;
       }
       // This nested bind runs before the remaining lookups, so a failure inside the logo layout
       // is reported first, even if par_a or tvTitle are also missing.
       MenuLogoBinding binding_logoLayout = MenuLogoBinding.bind(logoLayout);

       id = R.id.noveltyMediaLogo;
       ImageView companyLogo = ViewFinder.findChildView(rootView, id);
       if (companyLogo == null) {
         break missingId;
       }

       id = R.id.par_a;
       TextView paragraphA = ViewFinder.findChildView(rootView, id);
       if (paragraphA == null) {
         break missingId;
       }

       id = R.id.par_b;
       TextView paragraphB = ViewFinder.findChildView(rootView, id);
       if (paragraphB == null) {
         break missingId;
       }

       id = R.id.tvTitle;
       TextView title = ViewFinder.findChildView(rootView, id);
       if (title == null) {
         break missingId;
       }

       // rootView is cast to ScrollView only after every lookup succeeds, so a root of another
       // type throws ClassCastException here rather than the missing-view error.
       return new FragmentContactUsBaseBinding((ScrollView) rootView, contactUsButton,
           learnMoreButton, binding_logoLayout, companyLogo, paragraphA, paragraphB, title);
     }
     // id still holds the last id assigned before the break, which is the first one that was not
     // found.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

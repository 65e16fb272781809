/*
 * Holds typed references to the twenty-nine child views of the bonus screen layout, plus its
 * ConstraintLayout root, so callers can use them without looking them up again. Both inflate
 * overloads inflate the layout resource and pass the new tree to bind. bind looks up every
 * required child by id in a fixed order and only then calls the private constructor. An instance
 * therefore exists only when every view was found; otherwise bind throws before anything is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;
import com.pelsarix.rallatro.utils.utilities.NestedScrollableHost;

/**
 * Final, and its constructor is reachable only from bind, so every public field is set to a found,
 * non-null view for the life of the instance.
 */
public final class FragmentBonusBaseBinding implements ViewBinding {
   /**
    * Kept private and exposed through getRoot; it is the same view object that bind received.
    */
   @NonNull private final ConstraintLayout root;

   @NonNull public final AppCompatTextView bonusActivationInfo;

   /**
    * Field names often differ from the layout ids (this one comes from btnReferral), so search
    * bind for the id when matching a field to the XML.
    */
   @NonNull public final Button referralButton;

   @NonNull public final ConstraintLayout voucherEligibility;

   @NonNull public final AppCompatTextView currentDetails;

   @NonNull public final ImageView currentStatusIcon;

   @NonNull public final AppCompatTextView eligibilityCurrentMonth;

   @NonNull public final ConstraintLayout eligibilityHistoryArea;

   @NonNull public final AppCompatTextView eligibilityLabel;

   @NonNull public final AppCompatTextView eligibilityLastMonth;

   @NonNull public final TableLayout eligibilityTable;

   @NonNull public final AppCompatTextView lastDetails;

   @NonNull public final ImageView lastStatusIcon;

   /**
    * Bound from the id nshost; its type is the app's own NestedScrollableHost class rather than a
    * platform widget.
    */
   @NonNull public final NestedScrollableHost nestedScrollHost;

   @NonNull public final ListView oneDayList;

   @NonNull public final ConstraintLayout optionsLayout;

   @NonNull public final ProgressBar eligibilityProgress;

   @NonNull public final ProgressBar vouchersProgress;

   @NonNull public final ProgressBar progressBar;

   @NonNull public final TableRow row2;

   @NonNull public final TableRow row3;

   @NonNull public final RecyclerView vouchersList;

   @NonNull public final ScrollView bonusEligibilityScroll;

   @NonNull public final TextView noInternetText;

   @NonNull public final TextView subtitle;

   @NonNull public final TextView title;

   @NonNull public final TextView vouchersSubtitle;

   @NonNull public final TextView vouchersTitle;

   @NonNull public final AppCompatTextView progressText;

   @NonNull public final ProgressBar updateProgress;

   /**
    * Stores the references without checking them; bind guarantees that none is null before it gets
    * here.
    */
   private FragmentBonusBaseBinding(@NonNull ConstraintLayout root,
       @NonNull AppCompatTextView bonusActivationInfo, @NonNull Button referralButton,
       @NonNull ConstraintLayout voucherEligibility, @NonNull AppCompatTextView currentDetails,
       @NonNull ImageView currentStatusIcon, @NonNull AppCompatTextView eligibilityCurrentMonth,
       @NonNull ConstraintLayout eligibilityHistoryArea, @NonNull AppCompatTextView eligibilityLabel,
       @NonNull AppCompatTextView eligibilityLastMonth, @NonNull TableLayout eligibilityTable,
       @NonNull AppCompatTextView lastDetails, @NonNull ImageView lastStatusIcon,
       @NonNull NestedScrollableHost nestedScrollHost, @NonNull ListView oneDayList,
       @NonNull ConstraintLayout optionsLayout, @NonNull ProgressBar eligibilityProgress,
       @NonNull ProgressBar vouchersProgress, @NonNull ProgressBar progressBar,
       @NonNull TableRow row2, @NonNull TableRow row3, @NonNull RecyclerView vouchersList,
       @NonNull ScrollView bonusEligibilityScroll, @NonNull TextView noInternetText,
       @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView vouchersSubtitle,
       @NonNull TextView vouchersTitle, @NonNull AppCompatTextView progressText,
       @NonNull ProgressBar updateProgress) {
     this.root = root;
     this.bonusActivationInfo = bonusActivationInfo;
     this.referralButton = referralButton;
     this.voucherEligibility = voucherEligibility;
     this.currentDetails = currentDetails;
     this.currentStatusIcon = currentStatusIcon;
     this.eligibilityCurrentMonth = eligibilityCurrentMonth;
     this.eligibilityHistoryArea = eligibilityHistoryArea;
     this.eligibilityLabel = eligibilityLabel;
     this.eligibilityLastMonth = eligibilityLastMonth;
     this.eligibilityTable = eligibilityTable;
     this.lastDetails = lastDetails;
     this.lastStatusIcon = lastStatusIcon;
     this.nestedScrollHost = nestedScrollHost;
     this.oneDayList = oneDayList;
     this.optionsLayout = optionsLayout;
     this.eligibilityProgress = eligibilityProgress;
     this.vouchersProgress = vouchersProgress;
     this.progressBar = progressBar;
     this.row2 = row2;
     this.row3 = row3;
     this.vouchersList = vouchersList;
     this.bonusEligibilityScroll = bonusEligibilityScroll;
     this.noInternetText = noInternetText;
     this.subtitle = subtitle;
     this.title = title;
     this.vouchersSubtitle = vouchersSubtitle;
     this.vouchersTitle = vouchersTitle;
     this.progressText = progressText;
     this.updateProgress = updateProgress;
   }

   /**
    * For the inflate overloads this is the freshly inflated layout root, whether or not it was
    * added to a parent.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   /**
    * With no parent, the inflater ignores the root's layout params from the XML, and the caller
    * must add getRoot() to a hierarchy itself.
    */
   @NonNull
   public static FragmentBonusBaseBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentBonusBaseBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false, because with true the inflater would return the parent
     // instead of this layout's root, which bind needs; a non-null parent still supplies layout
     // params for the root.
     View root = inflater.inflate(R.layout.fragment_bonus_base, parent, false);
     if (attachToParent) {
       // When attachToParent is true, parent must be non-null or this call throws
       // NullPointerException; the root is added only after inflation has finished.
       parent.addView(root);
     }
     // The same bind used for trees inflated elsewhere, so both paths enforce the same
     // required-view checks.
     return bind(root);
   }

   /**
    * Accepts any already-inflated tree of this layout and is the only path to the constructor.
    */
   @NonNull
   public static FragmentBonusBaseBinding bind(@NonNull View rootView) {
     // A missing required view breaks out of the block to the error below.
     int id;
     // id is reassigned before each lookup, so at a break it still holds the id of the first
     // missing view, and no later view is looked up.
     missingId: {
       id = R.id.bonus_activation_info;
       AppCompatTextView bonusActivationInfo = ViewFinder.findChildView(rootView, id);
       if (bonusActivationInfo == null) {
         break missingId;
       }

       // Example: if bonus_activation_info is found but btnReferral is not, the break leaves id
       // equal to R.id.btnReferral, and the error names that id even if later views are missing
       // too.
       id = R.id.btnReferral;
       Button referralButton = ViewFinder.findChildView(rootView, id);
       if (referralButton == null) {
         break missingId;
       }

       id = R.id.clVoucherEligibility;
       ConstraintLayout voucherEligibility = ViewFinder.findChildView(rootView, id);
       if (voucherEligibility == null) {
         break missingId;
       }

       id = R.id.currentDetails;
       AppCompatTextView currentDetails = ViewFinder.findChildView(rootView, id);
       if (currentDetails == null) {
         break missingId;
       }

       id = R.id.currentStatusIcon;
       ImageView currentStatusIcon = ViewFinder.findChildView(rootView, id);
       if (currentStatusIcon == null) {
         break missingId;
       }

       id = R.id.eligibility_currentMonth;
       AppCompatTextView eligibilityCurrentMonth = ViewFinder.findChildView(rootView, id);
       if (eligibilityCurrentMonth == null) {
         break missingId;
       }

       id = R.id.eligibility_history_area;
       ConstraintLayout eligibilityHistoryArea = ViewFinder.findChildView(rootView, id);
       if (eligibilityHistoryArea == null) {
         break missingId;
       }

       id = R.id.eligibility_label;
       AppCompatTextView eligibilityLabel = ViewFinder.findChildView(rootView, id);
       if (eligibilityLabel == null) {
         break missingId;
       }

       id = R.id.eligibility_lastMonth;
       AppCompatTextView eligibilityLastMonth = ViewFinder.findChildView(rootView, id);
       if (eligibilityLastMonth == null) {
         break missingId;
       }

       id = R.id.eligibility_tablelayout;
       TableLayout eligibilityTable = ViewFinder.findChildView(rootView, id);
       if (eligibilityTable == null) {
         break missingId;
       }

       id = R.id.lastDetails;
       AppCompatTextView lastDetails = ViewFinder.findChildView(rootView, id);
       if (lastDetails == null) {
         break missingId;
       }

       id = R.id.lastStatusIcon;
       ImageView lastStatusIcon = ViewFinder.findChildView(rootView, id);
       if (lastStatusIcon == null) {
         break missingId;
       }

       id = R.id.nshost;
       NestedScrollableHost nestedScrollHost = ViewFinder.findChildView(rootView, id);
       if (nestedScrollHost == null) {
         break missingId;
       }

       id = R.id.oneDayListView;
       ListView oneDayList = ViewFinder.findChildView(rootView, id);
       if (oneDayList == null) {
         break missingId;
       }

       id = R.id.optionsLayout;
       ConstraintLayout optionsLayout = ViewFinder.findChildView(rootView, id);
       if (optionsLayout == null) {
         break missingId;
       }

       id = R.id.pbEligibility;
       ProgressBar eligibilityProgress = ViewFinder.findChildView(rootView, id);
       if (eligibilityProgress == null) {
         break missingId;
       }

       id = R.id.pbVouchers;
       ProgressBar vouchersProgress = ViewFinder.findChildView(rootView, id);
       if (vouchersProgress == null) {
         break missingId;
       }

       id = R.id.progressBar;
       ProgressBar progressBar = ViewFinder.findChildView(rootView, id);
       if (progressBar == null) {
         break missingId;
       }

       id = R.id.row2;
       TableRow row2 = ViewFinder.findChildView(rootView, id);
       if (row2 == null) {
         break missingId;
       }

       id = R.id.row3;
       TableRow row3 = ViewFinder.findChildView(rootView, id);
       if (row3 == null) {
         break missingId;
       }

       id = R.id.rvVouchers;
       RecyclerView vouchersList = ViewFinder.findChildView(rootView, id);
       if (vouchersList == null) {
         break missingId;
       }

       id = R.id.svBonusEligibility;
       ScrollView bonusEligibilityScroll = ViewFinder.findChildView(rootView, id);
       if (bonusEligibilityScroll == null) {
         break missingId;
       }

       id = R.id.tvNoInternet;
       TextView noInternetText = ViewFinder.findChildView(rootView, id);
       if (noInternetText == null) {
         break missingId;
       }

       id = R.id.tvSubtitle;
       TextView subtitle = ViewFinder.findChildView(rootView, id);
       if (subtitle == null) {
         break missingId;
       }

       id = R.id.tvTitle;
       TextView title = ViewFinder.findChildView(rootView, id);
       if (title == null) {
         break missingId;
       }

       id = R.id.tvVouchersSubtitle;
       TextView vouchersSubtitle = ViewFinder.findChildView(rootView, id);
       if (vouchersSubtitle == null) {
         break missingId;
       }

       id = R.id.tvVouchersTitle;
       TextView vouchersTitle = ViewFinder.findChildView(rootView, id);
       if (vouchersTitle == null) {
         break missingId;
       }

       id = R.id.txtProgress;
       AppCompatTextView progressText = ViewFinder.findChildView(rootView, id);
       if (progressText == null) {
         break missingId;
       }

       id = R.id.updateProgressBar;
       ProgressBar updateProgress = ViewFinder.findChildView(rootView, id);
       if (updateProgress == null) {
         break missingId;
       }

       // Reached only when all twenty-nine lookups returned non-null. rootView is cast here, after
       // the lookups, so a root that is not a ConstraintLayout throws ClassCastException instead
       // of the missing-view error. The arguments must follow the constructor's parameter order:
       // many share a type, so a swap would still compile.
       return new FragmentBonusBaseBinding((ConstraintLayout) rootView, bonusActivationInfo,
           referralButton, voucherEligibility, currentDetails, currentStatusIcon,
           eligibilityCurrentMonth, eligibilityHistoryArea, eligibilityLabel, eligibilityLastMonth,
           eligibilityTable, lastDetails, lastStatusIcon, nestedScrollHost, oneDayList,
           optionsLayout, eligibilityProgress, vouchersProgress, progressBar, row2, row3,
           vouchersList, bonusEligibilityScroll, noInternetText, subtitle, title, vouchersSubtitle,
           vouchersTitle, progressText, updateProgress);
     }
     // getResourceName turns the numeric id into the resource's full name for the message; it
     // throws Resources.NotFoundException if the id has no resource.
     String missingId = rootView.getResources().getResourceName(id);
     // A NullPointerException reports the missing view even though nothing was dereferenced, so
     // callers never receive a partly filled binding.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

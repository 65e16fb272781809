package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

/**
 * Holds the views of one referral_contact_item row: a picked contact, or the placeholder of an
 * open slot, with its add or remove button.
 */
public final class ReferralContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView tvPlaceholder;

  private ReferralContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionButton, @NonNull TextView email, @NonNull TextView name,
      @NonNull TextView phone, @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.email = email;
    this.name = name;
    this.phone = phone;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that bind gets the layout's own root; the root is added to
   * parent afterwards when attachToParent is set, which then needs a non-null parent.
   */
  @NonNull
  public static ReferralContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.referral_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and throws NullPointerException naming the first id that
   * is missing.
   */
  @NonNull
  public static ReferralContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      ImageButton actionButton = ViewFinder.findChildView(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewFinder.findChildView(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewFinder.findChildView(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewFinder.findChildView(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewFinder.findChildView(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      return new ReferralContactItemBinding((LinearLayout) rootView, actionButton, email, name,
          phone, tvPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

/**
 * Holds the views of one interest_row_base row: the check box and its label.
 */
public final class InterestRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox CheckBox01;

  @NonNull
  public final TextView rowTextView;

  private InterestRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox CheckBox01,
      @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.CheckBox01 = CheckBox01;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that bind gets the layout's own root; the root is added to
   * parent afterwards when attachToParent is set, which then needs a non-null parent.
   */
  @NonNull
  public static InterestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interest_row_base, parent, false);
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
  public static InterestRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.CheckBox01;
      CheckBox CheckBox01 = ViewFinder.findChildView(rootView, id);
      if (CheckBox01 == null) {
        break missingId;
      }

      id = R.id.rowTextView;
      TextView rowTextView = ViewFinder.findChildView(rootView, id);
      if (rowTextView == null) {
        break missingId;
      }

      return new InterestRowBinding((LinearLayout) rootView, CheckBox01, rowTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

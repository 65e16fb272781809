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
 * Holds the views of one survey_option_item row: the answer, its check box and the dividers above
 * and below it.
 */
public final class SurveyOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView optionLabel;

  @NonNull
  public final View topLine;

  private SurveyOptionItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull CheckBox checkBox, @NonNull TextView optionLabel, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkBox = checkBox;
    this.optionLabel = optionLabel;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that bind gets the layout's own root; the root is added to
   * parent afterwards when attachToParent is set, which then needs a non-null parent.
   */
  @NonNull
  public static SurveyOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_option_item, parent, false);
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
  public static SurveyOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewFinder.findChildView(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewFinder.findChildView(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.optionLabel;
      TextView optionLabel = ViewFinder.findChildView(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewFinder.findChildView(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new SurveyOptionItemBinding((LinearLayout) rootView, bottomLine, checkBox, optionLabel,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the menu screen layout, an app bar, a LinearLayout, a ViewPager2 pager and a
 * TabLayout, into typed, final references. Both inflate methods end in bind. bind checks four
 * children by id in a fixed order and throws with the first missing id. The app bar is wrapped in
 * its own nested AppbarBinding instead of being kept as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.AppbarBinding;
import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;
import com.google.android.material.tabs.TabLayout;

public final class MenuBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar, built by AppbarBinding.bind from the view found under
   * R.id.layoutAppBar.
   */
  @NonNull
  public final AppbarBinding layoutAppBar;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tablayout;

  private MenuBaseBinding(@NonNull ConstraintLayout rootView, @NonNull AppbarBinding layoutAppBar,
      @NonNull LinearLayout menu, @NonNull ViewPager2 pager, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.menu = menu;
    this.pager = pager;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_menu_base, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The app bar is searched first, so if it is missing the exception names R.id.layoutAppBar
    // even when menu, pager and tablayout are missing too.
    missingId: {
      id = R.id.layoutAppBar;
      View layoutAppBar = ViewFinder.findChildView(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // Built before menu, pager and tablayout are checked; if one of them is missing, this nested
      // binding is discarded when the exception is thrown.
      AppbarBinding binding_layoutAppBar = AppbarBinding.bind(layoutAppBar);

      id = R.id.menu;
      LinearLayout menu = ViewFinder.findChildView(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewFinder.findChildView(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewFinder.findChildView(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to ConstraintLayout only
      // here.
      return new MenuBaseBinding((ConstraintLayout) rootView, binding_layoutAppBar, menu, pager,
          tablayout);
    }
    // The name of the failing id, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

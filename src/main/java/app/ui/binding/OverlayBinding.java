package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

import com.pelsarix.rallatro.utils.R;

/**
 * Holds the views of the overlay layout: the host of the unlock navigation graph.
 */
public final class OverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView unlockNavHostFragment;

  private OverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView unlockNavHostFragment) {
    this.rootView = rootView;
    this.unlockNavHostFragment = unlockNavHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that bind gets the layout's own root; the root is added to
   * parent afterwards when attachToParent is set, which then needs a non-null parent.
   */
  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay, parent, false);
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
  public static OverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unlock_nav_host_fragment;
      FragmentContainerView unlockNavHostFragment = ViewFinder.findChildView(rootView, id);
      if (unlockNavHostFragment == null) {
        break missingId;
      }

      return new OverlayBinding((FrameLayout) rootView, unlockNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

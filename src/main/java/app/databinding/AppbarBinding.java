/*
 * Wraps the appbar layout so callers get its icon as a typed, non-null field. bind looks the icon
 * up below the given root and throws if it is missing; inflate and inflateAndAttach create the
 * layout and then always go through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatroResources.R;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

/**
 * Binds the views of appbar.xml
 */
public final class AppbarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView appbarIcon;

    private AppbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appbarIcon) {
        this.rootView = rootView;
        this.appbarIcon = appbarIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only descendants are searched, never the root itself. A root that is not a ViewGroup yields
     * null and fails here, before the ConstraintLayout cast.
     */
    @NonNull
    public static AppbarBinding bind(@NonNull View rootView) {
        ImageView appbarIcon;
        appbarIcon = ViewFinder.findChildView(rootView, R.id.appbar_icon);
        if (appbarIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.appbar_icon)));
        }

        return new AppbarBinding((ConstraintLayout) rootView, appbarIcon);
    }

    @NonNull
    public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AppbarBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent only supplies layout params here; attaching is done below, so attachToRoot
        // true needs a non-null parent.
        View view = inflater.inflate(R.layout.appbar, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

}

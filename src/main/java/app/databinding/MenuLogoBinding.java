/*
 * Wraps the menu_logo layout and exposes its logo ImageView as a non-null field. Both inflate
 * paths create the view and then call bind, which searches the root's descendants for the ivLogo
 * ID and throws a NullPointerException naming the ID when none is found.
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
 * Binds the views of menu_logo.xml
 */
public final class MenuLogoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivLogo;

    private MenuLogoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuLogoBinding bind(@NonNull View rootView) {
        ImageView ivLogo;
        // A match on the root view itself does not count, since the search starts at its children.
        ivLogo = ViewFinder.findChildView(rootView, R.id.ivLogo);
        if (ivLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivLogo)));
        }

        return new MenuLogoBinding((ConstraintLayout) rootView, ivLogo);
    }

    @NonNull
    public static MenuLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static MenuLogoBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false keeps the view detached; it is added to parent by hand
        // below, and only when requested.
        View view = inflater.inflate(R.layout.menu_logo, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

}

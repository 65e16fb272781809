/*
 * Wraps the registration_logo layout and hands out its ivLogo image as a non-null field. bind
 * searches only below the given root and throws a NullPointerException carrying the resource name
 * when the image is absent. It then casts the root to ConstraintLayout, and both inflate methods
 * funnel into bind.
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
 * Binds the views of registration_logo.xml
 */
public final class RegistrationLogoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivLogo;

    private RegistrationLogoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a view that is not a ViewGroup fails at the lookup, before the cast.
     */
    @NonNull
    public static RegistrationLogoBinding bind(@NonNull View rootView) {
        ImageView ivLogo;
        ivLogo = ViewFinder.findChildView(rootView, R.id.ivLogo);
        if (ivLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivLogo)));
        }

        return new RegistrationLogoBinding((ConstraintLayout) rootView, ivLogo);
    }

    @NonNull
    public static RegistrationLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static RegistrationLogoBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is forced to false for the inflater so the view can be added explicitly
        // below; that add needs parent to be non-null.
        View view = inflater.inflate(R.layout.registration_logo, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

}

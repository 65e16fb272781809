/*
 * Wraps the registration_terms_bonus_image layout and exposes its two required images as final
 * fields. bind finds ivDailyBonus and then ivWelcomeBonus below the root, throwing on the first
 * one missing, and only then wraps the root as a ConstraintLayout. inflate and inflateAndAttach
 * create the layout and delegate to bind.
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
 * Binds the views of registration_terms_bonus_image.xml
 */
public final class RegistrationTermsBonusImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivDailyBonus;
    @NonNull
    public final ImageView ivWelcomeBonus;

    /**
     * Private, so every instance comes from bind with both images already checked for null.
     */
    private RegistrationTermsBonusImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDailyBonus, @NonNull ImageView ivWelcomeBonus) {
        this.rootView = rootView;
        this.ivDailyBonus = ivDailyBonus;
        this.ivWelcomeBonus = ivWelcomeBonus;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationTermsBonusImageBinding bind(@NonNull View rootView) {
        ImageView ivDailyBonus;
        ImageView ivWelcomeBonus;
        // The daily image is checked first, so a layout lacking both reports only ivDailyBonus.
        ivDailyBonus = ViewFinder.findChildView(rootView, R.id.ivDailyBonus);
        if (ivDailyBonus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivDailyBonus)));
        }

        ivWelcomeBonus = ViewFinder.findChildView(rootView, R.id.ivWelcomeBonus);
        if (ivWelcomeBonus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivWelcomeBonus)));
        }

        // The root is cast last, so a root that is not a ConstraintLayout but holds both images
        // throws ClassCastException here.
        return new RegistrationTermsBonusImageBinding((ConstraintLayout) rootView, ivDailyBonus, ivWelcomeBonus);
    }

    @NonNull
    public static RegistrationTermsBonusImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static RegistrationTermsBonusImageBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater only borrows parent for layout params. Adding to parent happens below when
        // attachToRoot is true, which then needs parent to be non-null.
        View view = inflater.inflate(R.layout.registration_terms_bonus_image, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

}

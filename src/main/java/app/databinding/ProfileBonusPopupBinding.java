/*
 * Wraps the profile_bonus_popup layout and exposes eight required views as final fields: a button,
 * two images, a progress bar, a linear layout and three text views. bind resolves each one under
 * the root in a fixed order and throws on the first one missing, so the exception names only that
 * ID even if several are absent. inflate and inflateAndAttach inflate the layout and then rely on
 * bind, so all three entry points share the same checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelsarix.rallatroResources.R;

import app.ui.viewbinding.ViewBinding;
import app.ui.viewbinding.ViewFinder;

/**
 * Binds the views of profile_bonus_popup.xml
 */
public final class ProfileBonusPopupBinding implements ViewBinding {

    /**
     * Root returned by getRoot. bind casts the passed view to ConstraintLayout, so the layout's
     * top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ImageView ivBonus;
    @NonNull
    public final ImageView noveltyMediaLogo;
    @NonNull
    public final ProgressBar pb;
    /**
     * Looked up with the steps_layout ID, the only field whose name differs from its ID.
     */
    @NonNull
    public final LinearLayout stepsLayout;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null.
     */
    private ProfileBonusPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit, @NonNull ImageView ivBonus, @NonNull ImageView noveltyMediaLogo, @NonNull ProgressBar pb, @NonNull LinearLayout stepsLayout, @NonNull TextView tvMessage, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.ivBonus = ivBonus;
        this.noveltyMediaLogo = noveltyMediaLogo;
        this.pb = pb;
        this.stepsLayout = stepsLayout;
        this.tvMessage = tvMessage;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup goes through ViewFinder, which skips the root and searches each child's subtree
     * in index order. The first view found with a given ID is used, so duplicate IDs resolve to
     * the earliest child that contains one.
     */
    @NonNull
    public static ProfileBonusPopupBinding bind(@NonNull View rootView) {
        Button btnSubmit;
        ImageView ivBonus;
        ImageView noveltyMediaLogo;
        ProgressBar pb;
        LinearLayout stepsLayout;
        TextView tvMessage;
        TextView tvSubtitle;
        TextView tvTitle;
        // Checks run in field order. For example, if both btnSubmit and tvTitle are missing, only
        // btnSubmit is reported.
        btnSubmit = ViewFinder.findChildView(rootView, R.id.btnSubmit);
        if (btnSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnSubmit)));
        }

        ivBonus = ViewFinder.findChildView(rootView, R.id.ivBonus);
        if (ivBonus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivBonus)));
        }

        noveltyMediaLogo = ViewFinder.findChildView(rootView, R.id.noveltyMediaLogo);
        if (noveltyMediaLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.noveltyMediaLogo)));
        }

        pb = ViewFinder.findChildView(rootView, R.id.pb);
        if (pb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb)));
        }

        stepsLayout = ViewFinder.findChildView(rootView, R.id.steps_layout);
        if (stepsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.steps_layout)));
        }

        tvMessage = ViewFinder.findChildView(rootView, R.id.tvMessage);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvMessage)));
        }

        tvSubtitle = ViewFinder.findChildView(rootView, R.id.tvSubtitle);
        if (tvSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvSubtitle)));
        }

        tvTitle = ViewFinder.findChildView(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
        }

        // The cast runs only after all eight lookups succeed. A root that holds the views but is
        // not a ConstraintLayout fails here with a ClassCastException.
        return new ProfileBonusPopupBinding((ConstraintLayout) rootView, btnSubmit, ivBonus, noveltyMediaLogo, pb, stepsLayout, tvMessage, tvSubtitle, tvTitle);
    }

    @NonNull
    public static ProfileBonusPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ProfileBonusPopupBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // parent supplies layout params, but the view is added by hand below, so attachToRoot true
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.profile_bonus_popup, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

}

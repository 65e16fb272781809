package app.ui.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Each layout binding implements this so callers can reach the layout's root view.
 */
public interface ViewBinding {

    /**
     * The root of the View hierarchy
     */
    @NonNull
    View getRoot();

}

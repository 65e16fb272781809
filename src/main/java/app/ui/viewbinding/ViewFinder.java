package app.ui.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewFinder {

    /**
     * Only static helpers are offered, so no instances are created.
     */
    private ViewFinder() {
    }

    // Searches the subtree of each direct child for the ID; the parent itself is never matched.
    @Nullable
    public static <T extends View> T findChildView(View parent, @IdRes int id) {
        // A plain View has no children, so no ID can match here.
        if (!(parent instanceof ViewGroup)) return null;

        ViewGroup parentVG = (ViewGroup) parent;
        final int childrenCount = parentVG.getChildCount();

        // Children are searched in index order, and the first match wins.
        for (int i = 0; i < childrenCount; ++i) {
            View maybeChild = parentVG.getChildAt(i).findViewById(id);

            if (maybeChild != null) {
                // This cast is unchecked; a view of the wrong type fails at the caller's typed
                // assignment.
                return (T) maybeChild;
            }
        }

        return null;
    }

}

/*
 * Abstract base carrying a slot and a priority fixed at construction. Subclasses supply bind,
 * which receives a SupportSQLiteDatabase.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ViewBindingAction {

    public final int slot;
    public final int priority;

    public ViewBindingAction(int slot, int priority) {
        this.slot = slot;
        this.priority = priority;
    }

    public abstract void bind(@NonNull SupportSQLiteDatabase binding);

}

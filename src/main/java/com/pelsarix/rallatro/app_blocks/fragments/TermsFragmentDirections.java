/*
 * Provides the one navigation action from the terms screen to the permissions screen. It returns
 * its own NavDirections object carrying an optional boolean, userIsRegistered. The boolean is
 * stored in a map only when set, and false is used wherever it is missing.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

import java.util.HashMap;

public class TermsFragmentDirections {
  private TermsFragmentDirections() {
  }

  @NonNull
  public static ActionTermsFragmentToPermissionsFragment actionTermsFragmentToPermissionsFragment() {
    // A new, mutable object per call; set userIsRegistered on it before navigating if needed.
    return new ActionTermsFragmentToPermissionsFragment();
  }

  public static class ActionTermsFragmentToPermissionsFragment implements NavDirections {
    /**
     * Contains the key only after setUserIsRegistered has been called.
     */
    private final HashMap arguments = new HashMap();

    private ActionTermsFragmentToPermissionsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTermsFragmentToPermissionsFragment setUserIsRegistered(boolean userIsRegistered) {
      // A repeated call overwrites the value; returning this allows chaining.
      this.arguments.put("userIsRegistered", userIsRegistered);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_termsFragment_to_permissionsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userIsRegistered")) {
        boolean userIsRegistered = (boolean) arguments.get("userIsRegistered");
        __result.putBoolean("userIsRegistered", userIsRegistered);
      } else {
        // Writes false when the key is unset, so the permissions screen always finds the key.
        __result.putBoolean("userIsRegistered", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getUserIsRegistered() {
      // The && stops when the key is absent, so the cast never sees a missing value and false is
      // returned.
      return arguments.containsKey("userIsRegistered") && (boolean) arguments.get("userIsRegistered");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTermsFragmentToPermissionsFragment that = (ActionTermsFragmentToPermissionsFragment) object;
      // Presence of the key counts too: explicitly setting false is not equal to leaving the value
      // unset.
      if (arguments.containsKey("userIsRegistered") != that.arguments.containsKey("userIsRegistered")) {
        return false;
      }
      if (getUserIsRegistered() != that.getUserIsRegistered()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Only the value is hashed, so those two unequal cases collide, which equals allows: both
      // give 31, then 31*31 plus the action ID.
      result = 31 * result + (getUserIsRegistered() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTermsFragmentToPermissionsFragment(actionId=" + getActionId() + "){"
          + "userIsRegistered=" + getUserIsRegistered()
          + "}";
    }
  }
}

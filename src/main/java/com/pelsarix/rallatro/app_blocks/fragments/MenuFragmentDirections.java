/*
 * Lists the navigation actions that start from the menu screen. Six return argument-free
 * ActionOnlyNavDirections. The permissions action returns its own NavDirections object, which
 * carries one optional boolean, userIsRegistered, and turns it into a Bundle when the
 * NavController asks for arguments.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

import java.util.HashMap;

public class MenuFragmentDirections {
  private MenuFragmentDirections() {
  }

  @NonNull
  public static ActionMenuFragmentToPermissionsFragment actionMenuFragmentToPermissionsFragment() {
    // A new, mutable object per call; the caller may set userIsRegistered before navigating.
    return new ActionMenuFragmentToPermissionsFragment();
  }

  @NonNull
  public static NavDirections actionMenuFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_settingsFragment);
  }

  @NonNull
  public static NavDirections actionMenuFragmentToReferralFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_referralFragment);
  }

  @NonNull
  public static NavDirections actionMenuFragmentToContactUsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_contactUsFragment);
  }

  @NonNull
  public static NavDirections actionMenuFragmentToInternalAdsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_internalAdsFragment);
  }

  @NonNull
  public static NavDirections actionMenuFragmentToSignupFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_signupFragment);
  }

  @NonNull
  public static NavDirections actionMenuFragmentToRegistrationProfileFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_registrationProfileFragment);
  }

  public static class ActionMenuFragmentToPermissionsFragment implements NavDirections {
    /**
     * Holds only the values set through the setter; a missing key means the default of false
     * applies.
     */
    private final HashMap arguments = new HashMap();

    private ActionMenuFragmentToPermissionsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMenuFragmentToPermissionsFragment setUserIsRegistered(boolean userIsRegistered) {
      // Boxed into the map; a second call overwrites the first, and returning this allows
      // chaining.
      this.arguments.put("userIsRegistered", userIsRegistered);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_menuFragment_to_permissionsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Even when unset, false is written, so the destination always finds the key in its bundle.
      if (arguments.containsKey("userIsRegistered")) {
        boolean userIsRegistered = (boolean) arguments.get("userIsRegistered");
        __result.putBoolean("userIsRegistered", userIsRegistered);
      } else {
        __result.putBoolean("userIsRegistered", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getUserIsRegistered() {
      // Gives the same false default as getArguments when nothing was set.
      if (!arguments.containsKey("userIsRegistered")) {
        return false;
      }
      return (boolean) arguments.get("userIsRegistered");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMenuFragmentToPermissionsFragment that = (ActionMenuFragmentToPermissionsFragment) object;
      // Whether the key was set counts too: an explicit setUserIsRegistered(false) is not equal to
      // a default instance, though both report false.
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
      // Hashes only the value, so the explicit-false and default cases share a hash, which equals
      // allows; unset gives 31*1+0 = 31, then 31*31 plus the action ID.
      result = 31 * result + (getUserIsRegistered() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Output looks like
      // ActionMenuFragmentToPermissionsFragment(actionId=N){userIsRegistered=false}.
      return "ActionMenuFragmentToPermissionsFragment(actionId=" + getActionId() + "){"
          + "userIsRegistered=" + getUserIsRegistered()
          + "}";
    }
  }
}

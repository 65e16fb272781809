/*
 * Holds the arguments the permissions screen receives: one boolean, userIsRegistered, kept in a
 * map. Instances come from a Bundle or a SavedStateHandle, both of which store false when the key
 * is missing, or from the Builder. toBundle and toSavedStateHandle write the value back out, again
 * falling back to false. Equality compares both the value and whether the key is present.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PermissionsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the readers below unbox it with a cast.
   */
  private final HashMap arguments = new HashMap();

  private PermissionsFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so later Builder changes do not reach the built object.
   */
  private PermissionsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PermissionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PermissionsFragmentArgs __result = new PermissionsFragmentArgs();
    // Sets the class loader the bundle uses when it unparcels its contents, before any key is
    // read.
    bundle.setClassLoader(PermissionsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userIsRegistered")) {
      boolean userIsRegistered = bundle.getBoolean("userIsRegistered");
      __result.arguments.put("userIsRegistered", userIsRegistered);
    } else {
      // A missing key is stored as false, so instances from this path always hold the key.
      __result.arguments.put("userIsRegistered", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PermissionsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PermissionsFragmentArgs __result = new PermissionsFragmentArgs();
    if (savedStateHandle.contains("userIsRegistered")) {
      // The stored object is unboxed to boolean; the key was checked just above.
      boolean userIsRegistered = savedStateHandle.get("userIsRegistered");
      __result.arguments.put("userIsRegistered", userIsRegistered);
    } else {
      // Same false default as fromBundle, so both sources agree when the key is missing.
      __result.arguments.put("userIsRegistered", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getUserIsRegistered() {
    // Reads the stored value; both static factories always store one.
    return (boolean) arguments.get("userIsRegistered");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userIsRegistered")) {
      boolean userIsRegistered = (boolean) arguments.get("userIsRegistered");
      __result.putBoolean("userIsRegistered", userIsRegistered);
    } else {
      // Writes false when the key is missing, so a round trip through a Bundle keeps the default.
      __result.putBoolean("userIsRegistered", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("userIsRegistered")) {
      boolean userIsRegistered = (boolean) arguments.get("userIsRegistered");
      __result.set("userIsRegistered", userIsRegistered);
    } else {
      // Mirrors toBundle, so the handle always holds the key.
      __result.set("userIsRegistered", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PermissionsFragmentArgs that = (PermissionsFragmentArgs) object;
    // Presence of the key counts: a Builder-made instance with nothing set does not equal one from
    // fromBundle, which always stores the key.
    if (arguments.containsKey("userIsRegistered") != that.arguments.containsKey("userIsRegistered")) {
      return false;
    }
    if (getUserIsRegistered() != that.getUserIsRegistered()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value feeds the hash: true gives 31*1+1 = 32 and false gives 31.
    result = 31 * result + (getUserIsRegistered() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PermissionsFragmentArgs{"
        + "userIsRegistered=" + getUserIsRegistered()
        + "}";
  }

  /**
   * Builds instances by hand: start empty or from an existing instance, set values, then call
   * build().
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so edits here leave the original unchanged.
     */
    public Builder(@NonNull PermissionsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public PermissionsFragmentArgs build() {
      // The constructor copies the map, so the Builder can be changed and reused afterwards.
      PermissionsFragmentArgs result = new PermissionsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setUserIsRegistered(boolean userIsRegistered) {
      // Overwrites any value already in place and returns this for chaining.
      this.arguments.put("userIsRegistered", userIsRegistered);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getUserIsRegistered() {
      // Reads the value currently stored in the Builder's map.
      return (boolean) arguments.get("userIsRegistered");
    }
  }
}

/*
 * Provides the single navigation action from the permissions screen to signup, as an
 * ActionOnlyNavDirections with no arguments.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

public class PermissionsFragmentDirections {
  private PermissionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPermissionsFragmentToSignupFragment(
      ) {
    // Each call returns a new object holding only this action ID.
    return new ActionOnlyNavDirections(R.id.action_permissionsFragment_to_signupFragment);
  }
}

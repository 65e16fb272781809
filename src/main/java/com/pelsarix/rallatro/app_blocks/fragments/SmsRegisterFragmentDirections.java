/*
 * Provides the navigation actions that leave the SMS registration screen, one to signup and one to
 * the registration profile. Each wraps a resource action ID in an ActionOnlyNavDirections with no
 * arguments.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

public class SmsRegisterFragmentDirections {
  private SmsRegisterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSmsRegisterFragmentToSignupFragment(
      ) {
    // Each call returns a new object holding just this action ID.
    return new ActionOnlyNavDirections(R.id.action_smsRegisterFragment_to_signupFragment);
  }

  @NonNull
  public static NavDirections actionSmsRegisterFragmentToRegistrationProfileFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_smsRegisterFragment_to_registrationProfileFragment);
  }
}

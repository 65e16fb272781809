package com.pelsarix.rallatro.app_blocks.fragments;

import com.pelsarix.rallatro.R;

/**
 * Holds the navigation actions out of the signup screen. The private constructor blocks
 * instantiation.
 */
public class SignupNavigationActions {
  private SignupNavigationActions() {
  }

  /**
   * @return A navigation action from signup to the registration profile screen
   */
  @androidx.annotation.NonNull
  public static androidx.navigation.NavDirections signupToRegistrationAction(
      ) {
    // Each call returns a new action object for this action id.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_signupFragment_to_registrationProfileFragment);
  }

  /**
   * @return A navigation action from signup to the SMS registration screen
   */
  @androidx.annotation.NonNull
  public static androidx.navigation.NavDirections signupToSmsRegisterAction(
      ) {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_signupFragment_to_smsRegisterFragment);
  }
}

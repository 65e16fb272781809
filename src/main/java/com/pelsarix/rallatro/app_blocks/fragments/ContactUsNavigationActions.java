package com.pelsarix.rallatro.app_blocks.fragments;

import com.pelsarix.rallatro.R;

/**
 * Holds the navigation action out of the contact us screen. It is not instantiable.
 */
public class ContactUsNavigationActions {
  private ContactUsNavigationActions() {
  }

  /**
   * @return A navigation action from contact us to the menu screen
   */
  @androidx.annotation.NonNull
  public static androidx.navigation.NavDirections contactUsToMenuAction() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_contactUsFragment_to_menuFragment);
  }
}

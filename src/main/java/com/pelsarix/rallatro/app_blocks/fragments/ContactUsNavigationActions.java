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
  @androidx.annotation.o0_2
  public static androidx.navigation.j0_2 contactUsToMenuAction() {
    return new androidx.navigation.a_2(R.id.action_contactUsFragment_to_menuFragment);
  }
}

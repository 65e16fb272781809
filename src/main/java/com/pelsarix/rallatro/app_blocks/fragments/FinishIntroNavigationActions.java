package com.pelsarix.rallatro.app_blocks.fragments;

import com.pelsarix.rallatro.R;

/**
 * Holds the single navigation action out of the finish intro screen. It is not instantiable.
 */
public class FinishIntroNavigationActions {
  private FinishIntroNavigationActions() {
  }

  /**
   * @return A navigation action from finish intro to the menu screen
   */
  @androidx.annotation.o0_2
  public static androidx.navigation.j0_2 finishIntroToMenuAction() {
    return new androidx.navigation.a_2(R.id.action_finishIntroInfoFragment_to_menuFragment);
  }
}

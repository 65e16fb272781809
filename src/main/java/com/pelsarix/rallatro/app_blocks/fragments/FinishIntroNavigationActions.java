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
  @androidx.annotation.NonNull
  public static androidx.navigation.NavDirections finishIntroToMenuAction() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_finishIntroInfoFragment_to_menuFragment);
  }
}

package com.pelsarix.rallatro.app_blocks.fragments;

import com.pelsarix.rallatro.R;

/**
 * Holds the navigation actions out of the interests screen. The private constructor blocks
 * instantiation.
 */
public class InterestsNavigationActions {
  private InterestsNavigationActions() {
  }

  /**
   * @return A navigation action from interests to the finish intro screen
   */
  @androidx.annotation.NonNull
  public static androidx.navigation.NavDirections interestsToFinishIntroAction() {
    // Each call builds a new action for this id, so callers do not share one.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_interestsFragment_to_finishIntroInfoFragment);
  }

  /**
   * @return A navigation action from interests to the settings screen
   */
  @androidx.annotation.NonNull
  public static androidx.navigation.NavDirections interestsToSettingsAction() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_interestsFragment_to_settingsFragment);
  }
}

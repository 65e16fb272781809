/*
 * Builds the navigation actions that leave the Google banner ad screen. Each static method wraps
 * one action ID from the navigation resources in an ActionOnlyNavDirections, which carries no
 * arguments, so the result can be handed straight to a NavController.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

public class GoogleBannerAdFragmentDirections {
  /**
   * Private so the class is used only through its static factories and never instantiated.
   */
  private GoogleBannerAdFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGoogleBannerAdFragmentToGoogleNonBannerAdFragment(
      ) {
    // Each call returns a new object holding just this action ID, with an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_googleBannerAdFragment_to_googleNonBannerAdFragment);
  }

  @NonNull
  public static NavDirections actionGoogleBannerAdFragmentToSmartAddImageAdFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_googleBannerAdFragment_to_smartAddImageAdFragment);
  }

  @NonNull
  public static NavDirections actionGoogleBannerAdFragmentToSmartAddVideoAdFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_googleBannerAdFragment_to_smartAddVideoAdFragment);
  }

  @NonNull
  public static NavDirections actionGoogleBannerAdFragmentToSmartAddSurveyAdFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_googleBannerAdFragment_to_smartAddSurveyAdFragment);
  }

  @NonNull
  public static NavDirections actionGoogleBannerAdFragmentToSmartAddHtmlAdFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_googleBannerAdFragment_to_smartAddHtmlAdFragment);
  }
}

/*
 * Installed in FragmentComponent, so a fragment-level Hilt component implements it for
 * BonusEligibilityFragment.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link BonusEligibilityFragment}.
 */
@OriginatingElement(
    topLevelClass = BonusEligibilityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BonusFragmentBaseEntryPoint {
  /**
   * Takes the fragment to be injected; it is reached by casting a fragment component to this
   * interface.
   */
  void injectBonusEligibilityFragment(BonusEligibilityFragment fragment);
}

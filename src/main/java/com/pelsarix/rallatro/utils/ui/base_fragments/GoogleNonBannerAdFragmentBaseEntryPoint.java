/*
 * Bound into FragmentComponent, so a fragment-level Hilt component supplies this method for
 * AdDisplayFragment.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link AdDisplayFragment}.
 */
@OriginatingElement(
    topLevelClass = AdDisplayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GoogleNonBannerAdFragmentBaseEntryPoint {
  /**
   * Receives the fragment whose members are filled; reached by casting a fragment component to
   * this type.
   */
  void injectAdDisplayFragment(AdDisplayFragment fragment);
}

/*
 * Installed in FragmentComponent, so a fragment-scoped Hilt component carries this method for
 * ResultsInterestsFragment.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link ResultsInterestsFragment}.
 */
@OriginatingElement(
    topLevelClass = ResultsInterestsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InterestsFragmentBaseEntryPoint {
  /**
   * Takes the fragment to be injected; obtained by casting a fragment component to this interface.
   */
  void injectResultsInterestsFragment(ResultsInterestsFragment fragment);
}

package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The entry point for Hilt fragment injection for {@code com.pelsarix.rallatro.utils.ui.base_fragments.AdOverlayFragment}.
 *
 * See @link dagger.hilt.android.AndroidEntryPoint
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = AdOverlayFragment.class
)
public interface AdOverlayFragmentEntryPoint {
  /**
   * The fragment component implements this, which is what lets HiltAdOverlayFragment.inject cast its
   * component to it.
   */
  void injectAdOverlayFragment(AdOverlayFragment adOverlayFragment);
}

/*
 * Declares a Hilt entry point in the fragment component through which a MenuFragment instance has
 * its members injected.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MenuFragmentInjector {
  /**
   * Takes the fragment to fill and writes its injected members.
   */
  void injectMenuFragment(MenuFragment menuFragment);
}

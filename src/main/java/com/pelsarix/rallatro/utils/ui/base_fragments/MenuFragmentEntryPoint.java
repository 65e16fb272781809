/*
 * Declares the Hilt fragment-component entry point that injects a MenuTabsFragment.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MenuTabsFragment.class
)
public interface MenuFragmentEntryPoint {
  /**
   * Sets the given fragment's injectable members.
   */
  void injectMenuTabsFragment(MenuTabsFragment fragment);
}

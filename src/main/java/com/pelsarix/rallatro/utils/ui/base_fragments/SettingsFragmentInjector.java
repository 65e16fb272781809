/*
 * Declares the fragment-scoped entry point for injecting a ProfileSettingsFragment; because it is
 * installed in FragmentComponent, that component implements it and can be cast to it.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ProfileSettingsFragment.class
)
public interface SettingsFragmentInjector {
  void injectProfileSettingsFragment(ProfileSettingsFragment profileSettingsFragment);
}

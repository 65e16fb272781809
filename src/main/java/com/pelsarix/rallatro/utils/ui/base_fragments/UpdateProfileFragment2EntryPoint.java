/*
 * Bound into FragmentComponent, so a fragment-level Hilt component implements this method for
 * UpdateProfileFragment2.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link UpdateProfileFragment2}.
 */
@OriginatingElement(
    topLevelClass = UpdateProfileFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpdateProfileFragment2EntryPoint {
  /**
   * Receives the fragment whose members are injected; called by casting a fragment component to
   * this interface.
   */
  void injectUpdateProfileFragment2(UpdateProfileFragment2 fragment);
}

package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares the Hilt fragment-component entry point used to inject members into a
 * FinishInfoIntroFragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FinishInfoIntroFragment.class
)
public interface FinishInfoIntroFragmentEntryPoint {
  /**
   * Receives the fragment instance and sets its injectable fields.
   */
  void inject(FinishInfoIntroFragment fragment);
}

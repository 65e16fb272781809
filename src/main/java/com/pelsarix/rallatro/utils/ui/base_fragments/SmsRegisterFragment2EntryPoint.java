/*
 * Installed in FragmentComponent, so a fragment-level Hilt component provides this for
 * SmsRegisterFragment2.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link SmsRegisterFragment2}.
 */
@OriginatingElement(
    topLevelClass = SmsRegisterFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SmsRegisterFragment2EntryPoint {
  /**
   * Takes the fragment to be injected, reached by casting a fragment component to this type.
   */
  void injectSmsRegisterFragment2(SmsRegisterFragment2 fragment);
}

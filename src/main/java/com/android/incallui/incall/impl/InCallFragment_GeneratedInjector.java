/*
 * Declares the Hilt entry point, installed in the fragment component, through which an
 * InCallFragment instance has its fields injected by injectInCallFragment.
 */
package com.android.incallui.incall.impl;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InCallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InCallFragment_GeneratedInjector {
  void injectInCallFragment(InCallFragment inCallFragment);
}

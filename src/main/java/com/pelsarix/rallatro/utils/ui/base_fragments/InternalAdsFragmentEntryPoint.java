/*
 * Hilt entry point in the fragment component: HiltAdsDisplayFragment.inject() casts its component
 * to this type to fill an AdsDisplayFragment's injected fields.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AdsDisplayFragment.class
)
@GeneratedEntryPoint
public interface InternalAdsFragmentEntryPoint {
    void injectAdsDisplayFragment(AdsDisplayFragment fragment);
}

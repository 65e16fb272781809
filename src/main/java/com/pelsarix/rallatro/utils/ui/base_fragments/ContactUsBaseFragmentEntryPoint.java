/*
 * Hilt entry point installed in the fragment component: HiltContactUsBaseFragment.inject() casts
 * its component to this type to inject a ContactUsBaseFragment.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ContactUsBaseFragment.class
)
@GeneratedEntryPoint
public interface ContactUsBaseFragmentEntryPoint {
    void injectContactUsBaseFragment(ContactUsBaseFragment fragment);
}

/*
 * Hilt entry point in the fragment component: injectPermissionsFragment fills the injected members
 * of a PermissionsFragment2, the type PermissionsFragmentMembersInjector writes to.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PermissionsFragment2.class
)
@GeneratedEntryPoint
public interface PermissionsFragmentEntryPoint {
    void injectPermissionsFragment(PermissionsFragment2 fragment);
}

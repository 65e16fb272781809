/*
 * Hilt entry point in the fragment component: injectBaseReferralFragment fills the injected
 * members of the ReferralInvitationsFragment passed to it.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReferralInvitationsFragment.class
)
@GeneratedEntryPoint
public interface ReferralInvitationsFragmentEntryPoint {
    void injectBaseReferralFragment(ReferralInvitationsFragment fragment);
}

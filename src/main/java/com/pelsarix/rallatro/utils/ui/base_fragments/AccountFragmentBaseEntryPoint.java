/*
 * Declares a Hilt entry point on the fragment component through which an UpdateProfileFragment
 * receives its injected members.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UpdateProfileFragment.class
)
public interface AccountFragmentBaseEntryPoint {
  /**
   * Takes the fragment instance itself and fills its injectable fields.
   */
  void injectUpdateProfileFragment(UpdateProfileFragment fragment);
}

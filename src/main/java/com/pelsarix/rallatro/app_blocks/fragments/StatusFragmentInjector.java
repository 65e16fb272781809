/*
 * Declares a Hilt entry point in the fragment component whose single method injects the members of
 * a NotificationFragment.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatusFragmentInjector {
  /**
   * Takes the fragment to fill and writes its injected members.
   */
  void injectNotificationFragment(NotificationFragment notificationFragment);
}

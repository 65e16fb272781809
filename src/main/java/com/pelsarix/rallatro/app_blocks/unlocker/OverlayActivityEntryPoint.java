/*
 * Activity-scoped hook through which OverlayActivityBase.inject() hands an OverlayActivity to the
 * component for field injection.
 */
package com.pelsarix.rallatro.app_blocks.unlocker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OverlayActivity.class
)
public interface OverlayActivityEntryPoint {
  void injectOverlayActivity(OverlayActivity overlayActivity);
}

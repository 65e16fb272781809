/*
 * Declares the Hilt entry point that the activity component implements, so InCallActivity's
 * members can be injected through it once that component exists.
 */
package com.android.incallui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Records InCallActivity as the top-level class this entry point belongs to.
 */
@OriginatingElement(
    topLevelClass = InCallActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InCallActivity_GeneratedInjector {
  /**
   * The activity component implements this; InCallActivity receives no members.
   */
  void injectInCallActivity(InCallActivity inCallActivity);
}

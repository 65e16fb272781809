/*
 * Declares the activity-scoped hook that InitActivityBase.inject() casts the component to, so the
 * component can fill InitActivity's injected fields.
 */
package com.pelsarix.rallatro.app_blocks.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = InitActivity.class
)
public interface InitActivityEntryPoint {
  void injectInitActivity(InitActivity initActivity);
}

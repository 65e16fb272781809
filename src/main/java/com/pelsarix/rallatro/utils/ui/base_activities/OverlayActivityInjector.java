package com.pelsarix.rallatro.utils.ui.base_activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseActivity2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OverlayActivityInjector {
  /**
   * The activity component implements this. BaseActivity casts its component here to fill
   * BaseActivity2's fields.
   */
  void injectOverlayActivityBase(BaseActivity2 overlayActivityBase);
}

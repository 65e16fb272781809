/*
 * Adds one-time Hilt injection to OverlayActivity on top of BaseActivity2. The constructor
 * registers a context-available listener that calls inject(). inject() casts this to
 * GeneratedComponentManagerHolder to reach the component and hands the activity to
 * OverlayActivityEntryPoint.
 */
package com.pelsarix.rallatro.app_blocks.unlocker;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OverlayActivityBase extends BaseActivity2 {
  private boolean injected = false;

  OverlayActivityBase() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // No component manager is kept here; if the inherited chain does not implement
      // GeneratedComponentManagerHolder, this cast throws ClassCastException.
      OverlayActivityEntryPoint entryPoint = (OverlayActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      OverlayActivity overlayActivity = (OverlayActivity) UnsafeCasts.unsafeCast(this);
      entryPoint.injectOverlayActivity(overlayActivity);
    }
  }
}

/*
 * Base application that builds its DaggerApplicationComponent through an
 * ApplicationComponentManager, using the application itself as the ApplicationContextModule's
 * context. In onCreate it injects the application's own fields once, before the superclass's
 * onCreate runs.
 */
package com.pelsarix.rallatro;

import androidx.annotation.CallSuper;

import com.android.dialer.binary.common.DialerApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseRallaTroApplication extends DialerApplication implements GeneratedComponentManagerHolder {
   /**
    * The supplier builds the component on demand whenever the manager asks for it, binding this
    * application as the context.
    */
   private final ApplicationComponentManager componentManagerInstance = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
         return DaggerApplicationComponent.builder()
            .applicationContextModule(new ApplicationContextModule(BaseRallaTroApplication.this))
            .build();
      }
   });

   @Override
   public final ApplicationComponentManager componentManager() {
      return this.componentManagerInstance;
   }

   protected void injectIfNecessary() {
      // The flag keeps injection to a single pass even if injectIfNecessary is called more than
      // once.
      if (!this.injected) {
         this.injected = true;
         ((RallaTroApplicationInjector)this.generatedComponent()).injectApplication(UnsafeCasts.unsafeCast(this));
      }
   }

   private boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @CallSuper
   @Override
   public void onCreate() {
      // Injection runs first so injected fields are already set when the superclass's onCreate
      // executes.
      this.injectIfNecessary();
      super.onCreate();
   }
}

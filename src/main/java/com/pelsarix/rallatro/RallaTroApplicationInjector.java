/*
 * Hilt entry point installed in the singleton component, used to inject RallaTroApplication's
 * fields.
 */
package com.pelsarix.rallatro;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for application-specific field injection.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RallaTroApplication.class
)
@GeneratedEntryPoint
public interface RallaTroApplicationInjector {
  /**
   * Implemented by the component; calling it injects the given application.
   */
  void injectApplication(RallaTroApplication rallaTroApplication);
}

/*
 * Dagger-generated factory for SmartAddApi with no dependencies, marked with singleton scope
 * metadata. The factory itself does not cache anything: every get calls
 * AppModule.provideSmartAddApi again, and create always returns the one holder-initialized
 * factory.
 */
package com.pelsarix.rallatro;

import com.pelsarix.rallatro.utils.data.api.SmartAddApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SmartAddApiFactory implements Factory<SmartAddApi> {
  @Override
  public SmartAddApi get() {
    return provideSmartAddApi();
  }

  public static SmartAddApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmartAddApi provideSmartAddApi() {
    // Rejects a null from the module with an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSmartAddApi());
  }

  private static final class InstanceHolder {
    private static final SmartAddApiFactory INSTANCE = new SmartAddApiFactory();
  }
}

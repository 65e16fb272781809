/*
 * Dagger-generated factory with no dependencies that supplies FcmTokenRepository from
 * AppModule.provideFcmTokenRepository. One shared factory object is returned by getInstance, but
 * every get calls the module again.
 */
package com.pelsarix.rallatro;

import app.data.repository.FcmTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FcmTokenRepositoryFactory implements Factory<FcmTokenRepository> {
  public static FcmTokenRepositoryFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static FcmTokenRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFcmTokenRepository());
  }

  @Override
  public FcmTokenRepository get() {
    return provideInstance();
  }

  /**
   * The holder class is initialized on the first getInstance call, creating the single factory
   * object then.
   */
  private static final class InstanceHolder {
    private static final FcmTokenRepositoryFactory INSTANCE = new FcmTokenRepositoryFactory();
  }
}

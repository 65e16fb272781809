/*
 * Supplies ScreenUnlockForegroundServiceRepository with no dependencies from
 * AppModule.INSTANCE.provideScreenUnlockForegroundServiceRepository, failing with
 * NullPointerException on null. It is one of the four inputs BaseForegroundServiceUtilsFactory
 * takes.
 */
package com.pelsarix.rallatro;

import app.data.repository.ScreenUnlockForegroundServiceRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenUnlockForegroundServiceRepositoryFactory implements Factory<ScreenUnlockForegroundServiceRepository> {
  @Override
  public ScreenUnlockForegroundServiceRepository get() {
    return provide();
  }

  public static ScreenUnlockForegroundServiceRepositoryFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static ScreenUnlockForegroundServiceRepository provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScreenUnlockForegroundServiceRepository());
  }

  private static final class SingletonHolder {
    /**
     * Created on the first create() call through the holder idiom, after which every create()
     * returns this same object.
     */
    private static final ScreenUnlockForegroundServiceRepositoryFactory INSTANCE = new ScreenUnlockForegroundServiceRepositoryFactory();
  }
}

/*
 * Supplies AutoStartPermissionRepository with no dependencies by calling
 * AppModule.INSTANCE.provideAutoStartPermissionScreenRepository and refusing a null result;
 * create() always returns the single holder-owned factory.
 */
package com.pelsarix.rallatro;

import app.data.repository.AutoStartPermissionRepository;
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
public final class NoArgServiceFactory implements Factory<AutoStartPermissionRepository> {
  @Override
  public AutoStartPermissionRepository get() {
    return provide();
  }

  public static NoArgServiceFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static AutoStartPermissionRepository provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAutoStartPermissionScreenRepository());
  }

  private static final class SingletonHolder {
    /**
     * Initialized when SingletonHolder is first touched, which happens only through create(), so
     * the factory is built once and only if needed.
     */
    private static final NoArgServiceFactory INSTANCE = new NoArgServiceFactory();
  }
}

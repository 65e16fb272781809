/*
 * Supplies DisplayAlgorithmRepository from the argument-free
 * AppModule.INSTANCE.provideDisplayAlgorithmRepository. The factory is stateless, so one instance
 * of it is shared through a lazy holder. The repository is not cached here: each get() calls the
 * module again.
 */
package com.pelsarix.rallatro;

import app.data.repository.DisplayAlgorithmRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingletonServiceFactory implements Factory<DisplayAlgorithmRepository> {
  @Override
  public DisplayAlgorithmRepository get() {
    return provideService();
  }

  public static SingletonServiceFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayAlgorithmRepository provideService() {
    // A null from the module method raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDisplayAlgorithmRepository());
  }

  /**
   * Loaded only on the first getInstance call; class initialization creates INSTANCE once, even
   * under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final SingletonServiceFactory INSTANCE = new SingletonServiceFactory();
  }
}

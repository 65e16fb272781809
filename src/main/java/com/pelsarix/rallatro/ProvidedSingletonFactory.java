/*
 * Supplies AllowedTypesRepository from AppModule with no inputs. Because the factory holds no
 * state, one shared instance is handed out through getInstance, and each get() simply asks the
 * module again.
 */
package com.pelsarix.rallatro;

import app.data.repository.AllowedTypesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvidedSingletonFactory implements Factory<AllowedTypesRepository> {
  @Override
  public AllowedTypesRepository get() {
    return provide();
  }

  public static ProvidedSingletonFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static AllowedTypesRepository provide() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAllowedTypesRepository());
  }

  // Lazily creates the single shared factory instance.
  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which happens on the first getInstance call.
     * Class initialization runs only once, so every caller gets this same object without explicit
     * locking.
     */
    private static final ProvidedSingletonFactory INSTANCE = new ProvidedSingletonFactory();
  }
}

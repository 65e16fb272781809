/*
 * Dagger-generated factory with no dependencies for GoogleBannerAdRepository, built by
 * AppModule.provideGoogleBannerAdUtilRepository. A single factory instance comes from a lazily
 * initialized holder, while each get asks the module for a new value.
 */
package com.pelsarix.rallatro;

import app.data.repository.GoogleBannerAdRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleBannerAdRepositoryFactory implements Factory<GoogleBannerAdRepository> {
  public static GoogleBannerAdRepositoryFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleBannerAdRepository provideInstance() {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGoogleBannerAdUtilRepository());
  }

  @Override
  public GoogleBannerAdRepository get() {
    return provideInstance();
  }

  private static final class InstanceHolder {
    private static final GoogleBannerAdRepositoryFactory INSTANCE = new GoogleBannerAdRepositoryFactory();
  }
}

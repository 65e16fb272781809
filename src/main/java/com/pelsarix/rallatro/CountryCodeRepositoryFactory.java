/*
 * Supplies a CountryCodeRepository that needs no inputs, fetched from
 * AppModule.INSTANCE.provideCountryCodeRepository and checked for null; one shared factory
 * instance serves every create() call.
 */
package com.pelsarix.rallatro;

import app.data.repository.CountryCodeRepository;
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
public final class CountryCodeRepositoryFactory implements Factory<CountryCodeRepository> {
  @Override
  public CountryCodeRepository get() {
    return provide();
  }

  public static CountryCodeRepositoryFactory create() {
    // The nested holder defers building that instance until create() is first called, and the JVM
    // runs the holder's initializer only once, even under concurrent calls.
    return SingletonHolder.INSTANCE;
  }

  public static CountryCodeRepository provide() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCountryCodeRepository());
  }

  private static final class SingletonHolder {
    private static final CountryCodeRepositoryFactory INSTANCE = new CountryCodeRepositoryFactory();
  }
}

/*
 * Dagger-generated factory for the Context qualified as the application context. It passes the
 * provided Context through AppModule.provideApplicationContext and throws if the result is null.
 */
package com.pelsarix.rallatro;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  public static Context provideContext(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationContext(context));
  }
}

/*
 * Creates an ImpressionTagsRepository for Dagger by passing a SmartAddApi and a lazily obtained
 * ApiRequestHelper to AppModule.INSTANCE.provideImpressionTagsRepository. The factory holds only
 * the two providers, get() resolves them per call, and provideRepository accepts prepared
 * arguments.
 */
package com.pelsarix.rallatro;

import com.pelsarix.rallatro.utils.data.api.SmartAddApi;
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.ImpressionTagsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryFactory implements Factory<ImpressionTagsRepository> {
  private final Provider<SmartAddApi> apiProvider;

  private final Provider<ApiRequestHelper> clientProvider;

  public RepositoryFactory(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> clientProvider) {
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ImpressionTagsRepository get() {
    // DoubleCheck.lazy defers the helper provider until the repository first asks for it, then
    // keeps that one instance for that Lazy. The SmartAddApi is fetched at once. Each call to
    // get() makes a new module call.
    return provideRepository(apiProvider.get(), DoubleCheck.lazy(clientProvider));
  }

  public static RepositoryFactory create(Provider<SmartAddApi> apiProvider,
      Provider<ApiRequestHelper> clientProvider) {
    return new RepositoryFactory(apiProvider, clientProvider);
  }

  public static ImpressionTagsRepository provideRepository(SmartAddApi api,
      Lazy<ApiRequestHelper> client) {
    // A null from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImpressionTagsRepository(api, client));
  }
}

/*
 * Dagger-generated factory for ApiRequestHelper, built by AppModule.provideApiUtils from a
 * UserRepository and an FcmTokenRepository, with a null result rejected. The field names
 * clientProvider and configProvider do not match their types, so follow the types.
 */
package com.pelsarix.rallatro;

import app.data.repository.FcmTokenRepository;
import app.data.repository.UserRepository;

import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryUtilsFactory implements Factory<ApiRequestHelper> {
  private final Provider<UserRepository> clientProvider;

  private final Provider<FcmTokenRepository> configProvider;

  public RepositoryUtilsFactory(Provider<UserRepository> clientProvider,
      Provider<FcmTokenRepository> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ApiRequestHelper get() {
    // Resolves UserRepository eagerly. ApiUtilsRepositoryFactory builds UserRepository with only a
    // Lazy ApiRequestHelper, so building a UserRepository here does not first require an
    // ApiRequestHelper.
    return provideUtils(clientProvider.get(), configProvider.get());
  }

  public static RepositoryUtilsFactory create(Provider<UserRepository> clientProvider,
      Provider<FcmTokenRepository> configProvider) {
    return new RepositoryUtilsFactory(clientProvider, configProvider);
  }

  public static ApiRequestHelper provideUtils(UserRepository client,
      FcmTokenRepository config) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiUtils(client, config));
  }
}

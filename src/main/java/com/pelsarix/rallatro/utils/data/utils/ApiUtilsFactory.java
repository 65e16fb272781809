/*
 * Supplies ApiRequestHelper objects to Dagger from a UserRepository provider and an
 * FcmTokenRepository provider, which is stored in the field named settingsProvider. Unlike the
 * repository factories, get() resolves both dependencies eagerly and passes them straight to the
 * constructor through newInstance(). Building a helper therefore fetches both repositories at that
 * moment. create() is the static way to obtain the factory from the two providers.
 */
package com.pelsarix.rallatro.utils.data.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.FcmTokenRepository;
import app.data.repository.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiUtilsFactory implements Factory<ApiRequestHelper> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FcmTokenRepository> settingsProvider;

  public ApiUtilsFactory(Provider<UserRepository> userRepositoryProvider,
      Provider<FcmTokenRepository> settingsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ApiRequestHelper get() {
    return newInstance(userRepositoryProvider.get(), settingsProvider.get());
  }

  public static ApiUtilsFactory create(Provider<UserRepository> userRepositoryProvider,
      Provider<FcmTokenRepository> settingsProvider) {
    return new ApiUtilsFactory(userRepositoryProvider, settingsProvider);
  }

  public static ApiRequestHelper newInstance(UserRepository userRepository,
      FcmTokenRepository settings) {
    return new ApiRequestHelper(userRepository, settings);
  }
}

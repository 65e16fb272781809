/*
 * Constructs RegistrationLogic from the internet and download service, the user repository and the
 * rallatro RegistrationEventsRepository. get() resolves the three providers once each, in that
 * order, and passes the values through newInstance to the RegistrationLogic constructor, creating
 * a new object every time. create and newInstance cover provider-based and instance-based
 * construction.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.InternetAndDownloadService;
import app.data.repository.UserRepository;
import app.rallatro.repository.RegistrationEventsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationLogicFactory implements Factory<RegistrationLogic> {
  private final Provider<InternetAndDownloadService> internetAndDownloadServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Typed as app.rallatro.repository.RegistrationEventsRepository, a different type from the
   * app.data.repository.RegistrationEventsRepository injected into TransactionEventsSender. The graph must
   * bind this exact type.
   */
  private final Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider;

  /**
   * Stores the providers unresolved. The third must supply the rallatro-package events repository
   * type imported above.
   */
  public RegistrationLogicFactory(Provider<InternetAndDownloadService> internetAndDownloadServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider) {
    this.internetAndDownloadServiceProvider = internetAndDownloadServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.registrationEventsRepositoryProvider = registrationEventsRepositoryProvider;
  }

  @Override
  public RegistrationLogic get() {
    // A throwing provider stops construction before the later providers are called.
    return newInstance(internetAndDownloadServiceProvider.get(), userRepositoryProvider.get(), registrationEventsRepositoryProvider.get());
  }

  public static RegistrationLogicFactory create(
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider) {
    return new RegistrationLogicFactory(internetAndDownloadServiceProvider, userRepositoryProvider, registrationEventsRepositoryProvider);
  }

  /**
   * The unqualified RegistrationEventsRepository here resolves through the import to the rallatro
   * package. The order must match the RegistrationLogic constructor.
   */
  public static RegistrationLogic newInstance(InternetAndDownloadService internetAndDownloadService,
      UserRepository userRepository, RegistrationEventsRepository registrationEventsRepository) {
    return new RegistrationLogic(internetAndDownloadService, userRepository, registrationEventsRepository);
  }
}

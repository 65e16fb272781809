/*
 * Wires RallaTroConfigFetcher to the configuration repository, the user repository, the rallatro
 * TaskScheduler and the internet and download service. get() resolves the four providers in
 * declaration order and forwards the values through newInstance to the fetcher's constructor.
 * create is a static wrapper around the constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.InternetAndDownloadService;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import app.rallatro.repository.TaskScheduler;

/**
 * Unscoped factory, so every get() returns a new RallaTroConfigFetcher with its own references to
 * the four dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RallaTroConfigFetcherFactory implements Factory<RallaTroConfigFetcher> {
  /**
   * The configuration repository provider is resolved first. The same repository type is also
   * injected by several sibling factories.
   */
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  /**
   * InternetAndDownloadService is last in every parameter list here, so get(), create and
   * newInstance all pass it fourth.
   */
  private final Provider<InternetAndDownloadService> internetAndDownloadServiceProvider;

  /**
   * Providers are stored unresolved and without null checks; a null one throws only when get()
   * runs.
   */
  public RallaTroConfigFetcherFactory(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider,
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider) {
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.internetAndDownloadServiceProvider = internetAndDownloadServiceProvider;
  }

  @Override
  public RallaTroConfigFetcher get() {
    // Left-to-right evaluation resolves configuration, user, scheduler, then the download service.
    // An exception from any of them means no fetcher is built.
    return newInstance(rallaTroConfigurationRepositoryProvider.get(), userRepositoryProvider.get(), taskSchedulerProvider.get(), internetAndDownloadServiceProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order and returns a new factory on each call.
   */
  public static RallaTroConfigFetcherFactory create(
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskScheduler> taskSchedulerProvider,
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider) {
    return new RallaTroConfigFetcherFactory(rallaTroConfigurationRepositoryProvider, userRepositoryProvider, taskSchedulerProvider, internetAndDownloadServiceProvider);
  }

  /**
   * Callers that already hold the instances can construct directly. Parameter order must follow
   * the RallaTroConfigFetcher constructor, and the distinct types make a mismatch a compile error.
   */
  public static RallaTroConfigFetcher newInstance(RallaTroConfigurationRepository rallaTroConfigurationRepository,
      UserRepository userRepository, TaskScheduler taskScheduler,
      InternetAndDownloadService internetAndDownloadService) {
    return new RallaTroConfigFetcher(rallaTroConfigurationRepository, userRepository, taskScheduler, internetAndDownloadService);
  }
}

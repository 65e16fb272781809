/*
 * Creates AdsDownloadLogic from nine dependencies, two of which are both named
 * AdsHistoryRepository but live in different packages. get() pulls one value from each stored
 * provider in declaration order and passes them through newInstance to the AdsDownloadLogic
 * constructor. create and the constructor are interchangeable ways to build the factory, and
 * newInstance serves callers that already hold the instances.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.AdsHistoryRepository;
import app.data.repository.AdsRepository;
import app.data.repository.AllowedTypesRepository;
import app.data.repository.DownloadedAdsRecordsService;
import app.data.repository.InternetAndDownloadService;
import app.data.repository.UserRepository;
import app.rallatro.repository.GoogleAdsProvider;
import app.rallatro.repository.TaskScheduler;

/**
 * Implements Factory<AdsDownloadLogic>. Every get() ends in a new AdsDownloadLogic, because
 * newInstance always uses new and nothing is cached.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsDownloadLogicFactory implements Factory<AdsDownloadLogic> {
  private final Provider<AdsRepository> adsRepositoryProvider;

  /**
   * Two history repositories are injected: this one from the rallatro package and the next from the
   * repository package. They share a simple name but are separate types, so the fully qualified
   * name is needed here.
   */
  private final Provider<app.rallatro.repository.AdsHistoryRepository> rallaTroAdsHistoryRepositoryProvider;

  /**
   * The unqualified AdsHistoryRepository resolves through the import to
   * app.data.repository.AdsHistoryRepository.
   */
  private final Provider<AdsHistoryRepository> adsHistoryRepositoryProvider;

  private final Provider<AllowedTypesRepository> allowedTypesRepositoryProvider;

  /**
   * DownloadedAdsRecordsService and InternetAndDownloadService both come from the data repository
   * package, while GoogleAdsProvider and TaskScheduler come from the rallatro one.
   */
  private final Provider<DownloadedAdsRecordsService> downloadedAdsRecordsServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GoogleAdsProvider> googleAdsProviderProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<InternetAndDownloadService> internetAndDownloadServiceProvider;

  /**
   * The qualified rallatro history provider is the second parameter and the data-package one the
   * third. Providers are stored without null checks, so a null one fails only when get() runs.
   */
  public AdsDownloadLogicFactory(Provider<AdsRepository> adsRepositoryProvider,
      Provider<app.rallatro.repository.AdsHistoryRepository> rallaTroAdsHistoryRepositoryProvider,
      Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AllowedTypesRepository> allowedTypesRepositoryProvider,
      Provider<DownloadedAdsRecordsService> downloadedAdsRecordsServiceProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<GoogleAdsProvider> googleAdsProviderProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.rallaTroAdsHistoryRepositoryProvider = rallaTroAdsHistoryRepositoryProvider;
    this.adsHistoryRepositoryProvider = adsHistoryRepositoryProvider;
    this.allowedTypesRepositoryProvider = allowedTypesRepositoryProvider;
    this.downloadedAdsRecordsServiceProvider = downloadedAdsRecordsServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.googleAdsProviderProvider = googleAdsProviderProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.internetAndDownloadServiceProvider = internetAndDownloadServiceProvider;
  }

  @Override
  public AdsDownloadLogic get() {
    // Calls the nine providers left to right, with the rallatro history resolved before the data
    // history. If one throws, no AdsDownloadLogic is built and the remaining providers are not
    // called.
    return newInstance(adsRepositoryProvider.get(), rallaTroAdsHistoryRepositoryProvider.get(), adsHistoryRepositoryProvider.get(), allowedTypesRepositoryProvider.get(), downloadedAdsRecordsServiceProvider.get(), userRepositoryProvider.get(), googleAdsProviderProvider.get(), taskSchedulerProvider.get(), internetAndDownloadServiceProvider.get());
  }

  /**
   * Static wrapper over the constructor with the same parameter order; no factory is cached
   * between calls.
   */
  public static AdsDownloadLogicFactory create(Provider<AdsRepository> adsRepositoryProvider,
      Provider<app.rallatro.repository.AdsHistoryRepository> rallaTroAdsHistoryRepositoryProvider,
      Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AllowedTypesRepository> allowedTypesRepositoryProvider,
      Provider<DownloadedAdsRecordsService> downloadedAdsRecordsServiceProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<GoogleAdsProvider> googleAdsProviderProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider) {
    return new AdsDownloadLogicFactory(adsRepositoryProvider, rallaTroAdsHistoryRepositoryProvider, adsHistoryRepositoryProvider, allowedTypesRepositoryProvider, downloadedAdsRecordsServiceProvider, userRepositoryProvider, googleAdsProviderProvider, taskSchedulerProvider, internetAndDownloadServiceProvider);
  }

  /**
   * The two history repository parameters sit side by side and differ only by package. Because the
   * types differ, swapping them fails to compile, but the qualified rallatro type must stay
   * qualified.
   */
  public static AdsDownloadLogic newInstance(AdsRepository adsRepository,
      app.rallatro.repository.AdsHistoryRepository rallaTroAdsHistoryRepository, AdsHistoryRepository adsHistoryRepository,
      AllowedTypesRepository allowedTypesRepository, DownloadedAdsRecordsService downloadedAdsRecordsService,
      UserRepository userRepository, GoogleAdsProvider googleAdsProvider, TaskScheduler taskScheduler,
      InternetAndDownloadService internetAndDownloadService) {
    // Passes the arguments through unchanged, in the order the AdsDownloadLogic constructor
    // expects.
    return new AdsDownloadLogic(adsRepository, rallaTroAdsHistoryRepository, adsHistoryRepository, allowedTypesRepository, downloadedAdsRecordsService, userRepository, googleAdsProvider, taskScheduler, internetAndDownloadService);
  }
}

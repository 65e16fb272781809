/*
 * Builds the AdsFileManager for the dependency graph from nine collaborators: ad data, two kinds
 * of ad history, allowed types, downloaded-ad records, user data, the Google ads provider, the
 * task scheduler and the internet/download service. Each one comes in as a provider. get()
 * resolves them all and passes them in a fixed order to AppModule.provideAdsLogic through the
 * static provide method. Two distinct types share the simple name AdsHistoryRepository: the
 * imported one comes from app.data.repository, and the one from app.rallatro.repository is always
 * written with its full package.
 */
package com.pelsarix.rallatro;

import app.data.repository.AdsRepository;
import app.rallatro.repository.AdsFileManager;
import app.rallatro.repository.GoogleAdsProvider;
import app.rallatro.repository.TaskScheduler;
import app.data.repository.AdsHistoryRepository;
import app.data.repository.AllowedTypesRepository;
import app.data.repository.DownloadedAdsRecordsService;
import app.data.repository.UserRepository;
import app.data.repository.InternetAndDownloadService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvidedServiceFactory implements Factory<AdsFileManager> {
  private final Provider<AdsRepository> adsRepositoryProvider;

  /**
   * The name says logic, but the type is the app.rallatro.repository AdsHistoryRepository. Because
   * it differs from the data-layer type in the next field, passing one where the other belongs
   * fails at compile time, not at run time.
   */
  private final Provider<app.rallatro.repository.AdsHistoryRepository> adsHistoryLogicProvider;

  private final Provider<AdsHistoryRepository> adsHistoryRepositoryProvider;

  private final Provider<AllowedTypesRepository> allowedTypesRepositoryProvider;

  private final Provider<DownloadedAdsRecordsService> downloadedAdsRecordsServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GoogleAdsProvider> googleAdsProviderProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<InternetAndDownloadService> internetAndDownloadServiceProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs, so building this factory
   * creates none of the nine dependencies.
   */
  public ProvidedServiceFactory(Provider<AdsRepository> adsRepositoryProvider,
      Provider<app.rallatro.repository.AdsHistoryRepository> adsHistoryLogicProvider,
      Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AllowedTypesRepository> allowedTypesRepositoryProvider,
      Provider<DownloadedAdsRecordsService> downloadedAdsRecordsServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GoogleAdsProvider> googleAdsProviderProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.adsHistoryLogicProvider = adsHistoryLogicProvider;
    this.adsHistoryRepositoryProvider = adsHistoryRepositoryProvider;
    this.allowedTypesRepositoryProvider = allowedTypesRepositoryProvider;
    this.downloadedAdsRecordsServiceProvider = downloadedAdsRecordsServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.googleAdsProviderProvider = googleAdsProviderProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.internetAndDownloadServiceProvider = internetAndDownloadServiceProvider;
  }

  @Override
  public AdsFileManager get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order, and
    // if one throws, the ones after it are never resolved. Nothing is cached here, so each get()
    // asks the module again.
    return provide(adsRepositoryProvider.get(), adsHistoryLogicProvider.get(), adsHistoryRepositoryProvider.get(), allowedTypesRepositoryProvider.get(), downloadedAdsRecordsServiceProvider.get(), userRepositoryProvider.get(), googleAdsProviderProvider.get(), taskSchedulerProvider.get(), internetAndDownloadServiceProvider.get());
  }

  /**
   * The static entry that generated component code uses. It does the same as calling the
   * constructor.
   */
  public static ProvidedServiceFactory create(Provider<AdsRepository> adsRepositoryProvider,
      Provider<app.rallatro.repository.AdsHistoryRepository> adsHistoryLogicProvider,
      Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AllowedTypesRepository> allowedTypesRepositoryProvider,
      Provider<DownloadedAdsRecordsService> downloadedAdsRecordsServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GoogleAdsProvider> googleAdsProviderProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<InternetAndDownloadService> internetAndDownloadServiceProvider) {
    return new ProvidedServiceFactory(adsRepositoryProvider, adsHistoryLogicProvider, adsHistoryRepositoryProvider, allowedTypesRepositoryProvider, downloadedAdsRecordsServiceProvider, userRepositoryProvider, googleAdsProviderProvider, taskSchedulerProvider, internetAndDownloadServiceProvider);
  }

  /**
   * Lets callers that already hold all nine instances skip the providers entirely.
   */
  public static AdsFileManager provide(AdsRepository adsRepository, app.rallatro.repository.AdsHistoryRepository adsHistoryLogic,
      AdsHistoryRepository adsHistoryRepository, AllowedTypesRepository allowedTypesRepository,
      DownloadedAdsRecordsService downloadedAdsRecordsService, UserRepository userRepository,
      GoogleAdsProvider googleAdsProvider, TaskScheduler taskScheduler,
      InternetAndDownloadService internetAndDownloadService) {
    // The argument order must match provideAdsLogic's parameter list. A null from the module
    // becomes a NullPointerException here, so it never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsLogic(adsRepository, adsHistoryLogic, adsHistoryRepository, allowedTypesRepository, downloadedAdsRecordsService, userRepository, googleAdsProvider, taskScheduler, internetAndDownloadService));
  }
}

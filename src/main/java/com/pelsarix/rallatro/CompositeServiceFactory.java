/*
 * Assembles the logic-layer AdsHistoryRepository in app.rallatro.repository from six dependencies:
 * the data-layer AdsHistoryRepository, AdsRepository, AdGroupRepository,
 * RallaTroConfigurationRepository, TaskScheduler and UserRepository. get() resolves each stored
 * provider and forwards the values to AppModule.INSTANCE.provideAdsHistoryLogic, and the static
 * provideAdsHistoryLogic runs that same call on supplied instances.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.rallatro.repository.TaskScheduler;
import app.data.repository.AdsHistoryRepository;
import app.data.repository.AdsRepository;
import app.data.repository.AdGroupRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompositeServiceFactory implements Factory<app.rallatro.repository.AdsHistoryRepository> {
  private final Provider<AdsHistoryRepository> repositoryProvider;

  private final Provider<AdsRepository> cacheProvider;

  private final Provider<AdGroupRepository> networkProvider;

  private final Provider<RallaTroConfigurationRepository> localProvider;

  private final Provider<TaskScheduler> mapperProvider;

  private final Provider<UserRepository> configProvider;

  public CompositeServiceFactory(
      Provider<AdsHistoryRepository> repositoryProvider,
      Provider<AdsRepository> cacheProvider, Provider<AdGroupRepository> networkProvider,
      Provider<RallaTroConfigurationRepository> localProvider,
      Provider<TaskScheduler> mapperProvider, Provider<UserRepository> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public app.rallatro.repository.AdsHistoryRepository get() {
    // The six providers are resolved eagerly, left to right, in exactly the parameter order the
    // module method expects. Reordering these arguments would hand the wrong dependency to a
    // same-typed slot only if the types matched, but here each slot has a distinct type.
    return provideAdsHistoryLogic(repositoryProvider.get(), cacheProvider.get(), networkProvider.get(), localProvider.get(), mapperProvider.get(), configProvider.get());
  }

  public static CompositeServiceFactory create(
      Provider<AdsHistoryRepository> repositoryProvider,
      Provider<AdsRepository> cacheProvider, Provider<AdGroupRepository> networkProvider,
      Provider<RallaTroConfigurationRepository> localProvider,
      Provider<TaskScheduler> mapperProvider, Provider<UserRepository> configProvider) {
    return new CompositeServiceFactory(repositoryProvider, cacheProvider, networkProvider, localProvider, mapperProvider, configProvider);
  }

  /**
   * The return type and the first parameter share a simple name but are different classes, as the
   * qualified name shows.
   */
  public static app.rallatro.repository.AdsHistoryRepository provideAdsHistoryLogic(
      AdsHistoryRepository repository, AdsRepository cache,
      AdGroupRepository network, RallaTroConfigurationRepository local, TaskScheduler mapper,
      UserRepository config) {
    // The module's result is null-checked, so a null return surfaces as a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsHistoryLogic(repository, cache, network, local, mapper, config));
  }
}

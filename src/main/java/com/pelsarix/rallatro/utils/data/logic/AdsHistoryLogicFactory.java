/*
 * Builds AdsHistoryLogic from six dependencies: the data-package ad history, ads, ad group and
 * configuration repositories, the rallatro TaskScheduler and the user repository. get() asks each
 * provider for one value in declaration order and forwards them through newInstance to the
 * AdsHistoryLogic constructor, so each call produces a new object. create mirrors the constructor,
 * and newInstance accepts ready instances.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.AdGroupRepository;
import app.data.repository.AdsHistoryRepository;
import app.data.repository.AdsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import app.rallatro.repository.TaskScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsHistoryLogicFactory implements Factory<AdsHistoryLogic> {
  /**
   * This AdsHistoryRepository is the one in the repository package. AdsDownloadLogicFactory also
   * injects a separate app.rallatro.repository.AdsHistoryRepository.
   */
  private final Provider<AdsHistoryRepository> adsHistoryRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<AdGroupRepository> adGroupRepositoryProvider;

  private final Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider;

  /**
   * TaskScheduler is the only dependency from the rallatro repository package. It sits fifth,
   * before the user repository, whereas AdViewTriggerEventsLogicFactory places the scheduler last.
   */
  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the six providers as given; nothing is resolved or null-checked until get() uses them.
   */
  public AdsHistoryLogicFactory(Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider, Provider<AdGroupRepository> adGroupRepositoryProvider,
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<TaskScheduler> taskSchedulerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.adsHistoryRepositoryProvider = adsHistoryRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.adGroupRepositoryProvider = adGroupRepositoryProvider;
    this.rallaTroConfigurationRepositoryProvider = rallaTroConfigurationRepositoryProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AdsHistoryLogic get() {
    // Left-to-right evaluation resolves history, ads, groups, configuration, scheduler, then user.
    // A throwing provider stops the build before the later ones are called.
    return newInstance(adsHistoryRepositoryProvider.get(), adsRepositoryProvider.get(), adGroupRepositoryProvider.get(), rallaTroConfigurationRepositoryProvider.get(), taskSchedulerProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and it returns a new factory per call.
   */
  public static AdsHistoryLogicFactory create(Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider, Provider<AdGroupRepository> adGroupRepositoryProvider,
      Provider<RallaTroConfigurationRepository> rallaTroConfigurationRepositoryProvider,
      Provider<TaskScheduler> taskSchedulerProvider, Provider<UserRepository> userRepositoryProvider) {
    return new AdsHistoryLogicFactory(adsHistoryRepositoryProvider, adsRepositoryProvider, adGroupRepositoryProvider, rallaTroConfigurationRepositoryProvider, taskSchedulerProvider, userRepositoryProvider);
  }

  /**
   * Parameter order must match the AdsHistoryLogic constructor, with the scheduler before the user
   * repository.
   */
  public static AdsHistoryLogic newInstance(AdsHistoryRepository adsHistoryRepository, AdsRepository adsRepository,
      AdGroupRepository adGroupRepository, RallaTroConfigurationRepository rallaTroConfigurationRepository,
      TaskScheduler taskScheduler, UserRepository userRepository) {
    return new AdsHistoryLogic(adsHistoryRepository, adsRepository, adGroupRepository, rallaTroConfigurationRepository, taskScheduler, userRepository);
  }
}

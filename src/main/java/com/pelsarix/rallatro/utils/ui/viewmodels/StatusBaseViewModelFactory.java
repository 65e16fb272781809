/*
 * Provides StatusBaseViewModel to Dagger. create wraps a RallaTroConfigurationRepository provider
 * and a PermissionsHistoryRepository provider. get reads both and passes them to newInstance,
 * which calls the ViewModel constructor and can also be called directly.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.data.repository.PermissionsHistoryRepository;
import app.data.repository.RallaTroConfigurationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatusBaseViewModelFactory implements Factory<StatusBaseViewModel> {
  private final Provider<RallaTroConfigurationRepository> firstProvider;

  private final Provider<PermissionsHistoryRepository> secondProvider;

  public StatusBaseViewModelFactory(Provider<RallaTroConfigurationRepository> firstProvider,
      Provider<PermissionsHistoryRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public StatusBaseViewModel get() {
    // Reads the first provider, then the second, on every call, and returns a new ViewModel each
    // time. If the first provider throws, the second is not reached.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static StatusBaseViewModelFactory create(
      Provider<RallaTroConfigurationRepository> firstProvider,
      Provider<PermissionsHistoryRepository> secondProvider) {
    // Returns a new factory per call without null checks. A null provider fails only once get
    // calls it.
    return new StatusBaseViewModelFactory(firstProvider, secondProvider);
  }

  public static StatusBaseViewModel newInstance(RallaTroConfigurationRepository configurationRepository,
      PermissionsHistoryRepository permissionHistoryRepository) {
    // Arguments fill the constructor parameters by position. The two types differ, so swapping
    // them fails to compile.
    return new StatusBaseViewModel(configurationRepository, permissionHistoryRepository);
  }
}

package com.pelsarix.rallatro.utils.ui.viewmodels;

import logic.UserLogic;
import app.data.repository.UserRepository;
import app.data.repository.RallaTroConfigurationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() constructs a fresh MenuBaseViewModel and never returns a cached one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MenuBaseViewModelFactory implements Factory<MenuBaseViewModel> {
  private final Provider<UserLogic> userLogicProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RallaTroConfigurationRepository> configurationRepositoryProvider;

  public MenuBaseViewModelFactory(Provider<UserLogic> userLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RallaTroConfigurationRepository> configurationRepositoryProvider) {
    this.userLogicProvider = userLogicProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public MenuBaseViewModel get() {
    // All three providers are resolved per call, so a dependency that is itself unscoped differs
    // between view models. A throwing provider aborts construction here.
    return newInstance(userLogicProvider.get(), userRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static MenuBaseViewModelFactory create(Provider<UserLogic> userLogicProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RallaTroConfigurationRepository> configurationRepositoryProvider) {
    return new MenuBaseViewModelFactory(userLogicProvider, userRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * Direct construction path for callers already holding the dependencies. The parameter order
   * matches the MenuBaseViewModel constructor.
   */
  public static MenuBaseViewModel newInstance(UserLogic userLogic,
      UserRepository userRepository, RallaTroConfigurationRepository configurationRepository) {
    return new MenuBaseViewModel(userLogic, userRepository, configurationRepository);
  }
}

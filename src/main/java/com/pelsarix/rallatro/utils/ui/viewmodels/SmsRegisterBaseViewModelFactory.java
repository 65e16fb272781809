package com.pelsarix.rallatro.utils.ui.viewmodels;

import logic.UserLogic;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() returns a new SmsRegisterBaseViewModel built from a UserRepository and a UserLogic.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsRegisterBaseViewModelFactory implements Factory<SmsRegisterBaseViewModel> {
  private final Provider<UserRepository> firstProvider;

  private final Provider<UserLogic> secondProvider;

  public SmsRegisterBaseViewModelFactory(Provider<UserRepository> firstProvider,
      Provider<UserLogic> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SmsRegisterBaseViewModel get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static SmsRegisterBaseViewModelFactory create(Provider<UserRepository> firstProvider,
      Provider<UserLogic> secondProvider) {
    return new SmsRegisterBaseViewModelFactory(firstProvider, secondProvider);
  }

  /**
   * The repository comes before the logic here. SignupBaseViewModelFactory takes these two with
   * the logic first.
   */
  public static SmsRegisterBaseViewModel newInstance(UserRepository userRepository,
      UserLogic userLogic) {
    return new SmsRegisterBaseViewModel(userRepository, userLogic);
  }
}

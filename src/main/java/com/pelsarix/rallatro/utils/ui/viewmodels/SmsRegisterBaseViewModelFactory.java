/*
 * Provides SmsRegisterBaseViewModel to Dagger. create stores two providers in a factory, get reads
 * them in order and forwards the values to newInstance, and newInstance runs the ViewModel
 * constructor.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() returns a new SmsRegisterBaseViewModel built from a UserRepository and a app.rallatro.repository.UserRepository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsRegisterBaseViewModelFactory implements Factory<SmsRegisterBaseViewModel> {
  private final Provider<UserRepository> firstProvider;

  private final Provider<app.rallatro.repository.UserRepository> secondProvider;

  public SmsRegisterBaseViewModelFactory(Provider<UserRepository> firstProvider,
      Provider<app.rallatro.repository.UserRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SmsRegisterBaseViewModel get() {
    // Reads the first provider, then the second, on every call. Nothing is cached. If the first
    // provider throws, the second is not called.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static SmsRegisterBaseViewModelFactory create(Provider<UserRepository> firstProvider,
      Provider<app.rallatro.repository.UserRepository> secondProvider) {
    // Each call makes a new factory. A null provider is not detected until get uses it.
    return new SmsRegisterBaseViewModelFactory(firstProvider, secondProvider);
  }

  public static SmsRegisterBaseViewModel newInstance(UserRepository userRepository,
      app.rallatro.repository.UserRepository userLogic) {
    // Arguments go in by position. The two types come from different packages, so swapping them
    // fails to compile.
    return new SmsRegisterBaseViewModel(userRepository, userLogic);
  }
}

/*
 * Creates UserEligibilityLogic from a voucher eligibility service and the user repository. get()
 * resolves the service first, then the user repository, and passes both through newInstance to the
 * constructor, so each call gives a new object.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.UserRepository;
import app.data.repository.VoucherEligibilityService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserEligibilityLogicFactory implements Factory<UserEligibilityLogic> {
  private final Provider<VoucherEligibilityService> voucherEligibilityServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores both providers without resolving or null-checking them.
   */
  public UserEligibilityLogicFactory(Provider<VoucherEligibilityService> voucherEligibilityServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.voucherEligibilityServiceProvider = voucherEligibilityServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserEligibilityLogic get() {
    // If the service provider throws, the user repository provider is never called.
    return newInstance(voucherEligibilityServiceProvider.get(), userRepositoryProvider.get());
  }

  public static UserEligibilityLogicFactory create(
      Provider<VoucherEligibilityService> voucherEligibilityServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserEligibilityLogicFactory(voucherEligibilityServiceProvider, userRepositoryProvider);
  }

  /**
   * Lets callers with ready instances skip the providers; the order must match the constructor.
   */
  public static UserEligibilityLogic newInstance(VoucherEligibilityService voucherEligibilityService,
      UserRepository userRepository) {
    return new UserEligibilityLogic(voucherEligibilityService, userRepository);
  }
}

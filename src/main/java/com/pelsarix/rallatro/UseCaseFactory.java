/*
 * Builds the VoucherRepository by feeding a VoucherEligibilityService and an
 * app.data.repository.UserRepository into AppModule.INSTANCE.provideUserEligibilityLogic. Both
 * providers are read on every get(), first before second, and the result is not cached here.
 */
package com.pelsarix.rallatro;

import app.data.repository.UserRepository;
import app.data.repository.VoucherEligibilityService;
import app.rallatro.repository.VoucherRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseFactory implements Factory<VoucherRepository> {
  private final Provider<VoucherEligibilityService> firstProvider;

  private final Provider<UserRepository> secondProvider;

  public UseCaseFactory(Provider<VoucherEligibilityService> firstProvider,
      Provider<UserRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public VoucherRepository get() {
    // Arguments are evaluated left to right, so the eligibility service is obtained before the
    // user repository.
    return provideVoucherRepository(firstProvider.get(), secondProvider.get());
  }

  public static UseCaseFactory create(Provider<VoucherEligibilityService> firstProvider,
      Provider<UserRepository> secondProvider) {
    return new UseCaseFactory(firstProvider, secondProvider);
  }

  public static VoucherRepository provideVoucherRepository(VoucherEligibilityService first,
      UserRepository second) {
    // checkNotNullFromProvides raises NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserEligibilityLogic(first, second));
  }
}

/*
 * Creates ReferralFragmentBaseViewModel instances from four providers. The constructor or create()
 * keeps the providers unresolved. get() calls each one in field order and forwards the results to
 * newInstance(), which invokes the view model constructor. No result is cached, so each get()
 * yields a new view model.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import app.data.repository.CountryCodeRepository;
import app.data.repository.InternetAndDownloadService;
import app.data.repository.ReferralInvitationService;
import app.data.repository.RallaTroConfigurationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferralFragmentBaseViewModelFactory implements Factory<ReferralFragmentBaseViewModel> {
  // The field name does not match the type it holds: genericRepository holds an
  // InternetAndDownloadService provider, and referralRepository holds a ReferralInvitationService
  // provider.
  private final Provider<InternetAndDownloadService> genericRepository;

  private final Provider<RallaTroConfigurationRepository> configurationRepository;

  private final Provider<ReferralInvitationService> referralRepository;

  // Only this factory, of those here, takes a CountryCodeRepository, which is passed last.
  private final Provider<CountryCodeRepository> countryCodeRepository;

  public ReferralFragmentBaseViewModelFactory(
      Provider<InternetAndDownloadService> genericRepository,
      Provider<RallaTroConfigurationRepository> configurationRepository,
      Provider<ReferralInvitationService> referralRepository,
      Provider<CountryCodeRepository> countryCodeRepository) {
    this.genericRepository = genericRepository;
    this.configurationRepository = configurationRepository;
    this.referralRepository = referralRepository;
    this.countryCodeRepository = countryCodeRepository;
  }

  @Override
  public ReferralFragmentBaseViewModel get() {
    // Providers are called left to right on every invocation. A failure in one aborts the rest and
    // no view model is built. Two calls produce eight provider calls.
    return newInstance(genericRepository.get(), configurationRepository.get(), referralRepository.get(), countryCodeRepository.get());
  }

  public static ReferralFragmentBaseViewModelFactory create(
      Provider<InternetAndDownloadService> genericRepository,
      Provider<RallaTroConfigurationRepository> configurationRepository,
      Provider<ReferralInvitationService> referralRepository,
      Provider<CountryCodeRepository> countryCodeRepository) {
    // Same as the public constructor, offered as a static method.
    return new ReferralFragmentBaseViewModelFactory(genericRepository, configurationRepository, referralRepository, countryCodeRepository);
  }

  // Builds directly from resolved instances, so a caller that already holds them needs no
  // providers. The order follows the ReferralFragmentBaseViewModel constructor.
  public static ReferralFragmentBaseViewModel newInstance(
      InternetAndDownloadService genericRepository,
      RallaTroConfigurationRepository configurationRepository,
      ReferralInvitationService referralRepository, CountryCodeRepository countryCodeRepository) {
    return new ReferralFragmentBaseViewModel(genericRepository, configurationRepository, referralRepository, countryCodeRepository);
  }
}

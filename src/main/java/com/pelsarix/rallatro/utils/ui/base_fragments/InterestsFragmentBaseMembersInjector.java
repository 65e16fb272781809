/*
 * Sets the baseForegroundServiceUtils field of a ResultsInterestsFragment. The provider is stored
 * at construction, injectMembers pulls one BaseForegroundServiceUtils from it, and the static
 * injectBaseForegroundServiceUtils writes that value into the field.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InterestsFragmentBaseMembersInjector implements MembersInjector<ResultsInterestsFragment> {
  /**
   * Held from construction; nothing is fetched from it until injectMembers runs.
   */
  private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;

  public InterestsFragmentBaseMembersInjector(
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    this.baseForegroundServiceUtilsProvider = baseForegroundServiceUtilsProvider;
  }

  public static MembersInjector<ResultsInterestsFragment> create(
      Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider) {
    return new InterestsFragmentBaseMembersInjector(baseForegroundServiceUtilsProvider);
  }

  @Override
  public void injectMembers(ResultsInterestsFragment instance) {
    // A new get() per injection means sharing between fragments depends on the provider's binding.
    injectBaseForegroundServiceUtils(instance, baseForegroundServiceUtilsProvider.get());
  }

  /**
   * Static so a ready value can be set without an injector instance; a null argument is written
   * unchanged.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.InterestsFragmentBase.baseForegroundServiceUtils")
  public static void injectBaseForegroundServiceUtils(ResultsInterestsFragment instance,
      BaseForegroundServiceUtils baseForegroundServiceUtils) {
    instance.baseForegroundServiceUtils = baseForegroundServiceUtils;
  }
}

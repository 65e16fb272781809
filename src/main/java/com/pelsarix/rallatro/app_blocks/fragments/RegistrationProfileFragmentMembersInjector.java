package com.pelsarix.rallatro.app_blocks.fragments;

import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the field RegistrationProfileFragment declares itself. Its inherited fields are set through
 * AccountFragmentBaseInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class RegistrationProfileFragmentMembersInjector {
  private RegistrationProfileFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.fragments.RegistrationProfileFragment.smartaddNotificationUtils")
  public static void injectSmartaddNotificationUtils(RegistrationProfileFragment instance,
      SmartaddNotificationUtils smartaddNotificationUtils) {
    // Assigned directly, so the field must stay non-private under this name.
    instance.smartaddNotificationUtils = smartaddNotificationUtils;
  }
}

/*
 * Supplies the Hilt key-set string for ContactUsBaseViewModel by calling the key module's
 * provide() behind a null check, on each get() or provideKey() call.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactUsBaseViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ContactUsBaseViewModelKeyFactory create() {
    // Returns one shared factory. Holder-class initialization happens on first access, so the
    // instance is built lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws if provide() returns null. provide() returns a literal, so
    // the result never varies.
    return Preconditions.checkNotNullFromProvides(ContactUsBaseViewModelModule.ContactUsBaseViewModelKeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContactUsBaseViewModelKeyFactory INSTANCE = new ContactUsBaseViewModelKeyFactory();
  }
}

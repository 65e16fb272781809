/*
 * Dagger factory that builds a new Adapter from an AdSelector each time get() runs, reading the
 * provider again on every call.
 */
package com.pelsarix.rallatro.utils.ui.adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.rallatro.repository.AdSelector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdapterFactory implements Factory<Adapter> {
  private final Provider<AdSelector> inputProvider;

  public AdapterFactory(Provider<AdSelector> inputProvider) {
    this.inputProvider = inputProvider;
  }

  @Override
  public Adapter get() {
    return newInstance(inputProvider.get());
  }

  public static AdapterFactory create(Provider<AdSelector> inputProvider) {
    return new AdapterFactory(inputProvider);
  }

  /**
   * Constructor path for callers that already hold an AdSelector, with no provider involved.
   */
  public static Adapter newInstance(AdSelector input) {
    return new Adapter(input);
  }
}

/*
 * Dagger-generated factory for app.rallatro's ActiveNotificationsRepository. It builds this from
 * app.data's repository of the same simple name, a UserRepository and a TaskScheduler through
 * AppModule.provideActiveNotificationsLogic. The app.data type is written fully qualified because
 * both types share a simple name.
 */
package com.pelsarix.rallatro;

import app.data.repository.UserRepository;

import app.rallatro.repository.ActiveNotificationsRepository;
import app.rallatro.repository.TaskScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripleDepsFactory implements Factory<ActiveNotificationsRepository> {
  /**
   * Provides the app.data repository, which ApiUtilsClientFactory can build. That is a different
   * type from the one this factory returns.
   */
  private final Provider<app.data.repository.ActiveNotificationsRepository> firstProvider;

  private final Provider<UserRepository> secondProvider;

  private final Provider<TaskScheduler> thirdProvider;

  public TripleDepsFactory(
      Provider<app.data.repository.ActiveNotificationsRepository> firstProvider,
      Provider<UserRepository> secondProvider, Provider<TaskScheduler> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ActiveNotificationsRepository get() {
    // Resolves the three providers in order on every call, so each get builds a new repository.
    return provideActiveNotifications(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static TripleDepsFactory create(
      Provider<app.data.repository.ActiveNotificationsRepository> firstProvider,
      Provider<UserRepository> secondProvider, Provider<TaskScheduler> thirdProvider) {
    return new TripleDepsFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static ActiveNotificationsRepository provideActiveNotifications(
      app.data.repository.ActiveNotificationsRepository first, UserRepository second,
      TaskScheduler third) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideActiveNotificationsLogic(first, second, third));
  }
}

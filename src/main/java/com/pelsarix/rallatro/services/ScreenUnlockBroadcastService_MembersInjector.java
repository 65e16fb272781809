/*
 * Sets the service's smartaddNotificationUtils field from a provider. Each injectMembers call
 * pulls a value from the provider and hands it to the static injectSmartaddNotificationUtils,
 * which writes the field directly. Whether that value is new or shared depends on how the provider
 * is bound.
 */
package com.pelsarix.rallatro.services;

import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ScreenUnlockBroadcastService_MembersInjector implements MembersInjector<ScreenUnlockBroadcastService> {
    private final Provider<SmartaddNotificationUtils> smartaddNotificationUtilsProvider;

    public ScreenUnlockBroadcastService_MembersInjector(Provider<SmartaddNotificationUtils> provider) {
        this.smartaddNotificationUtilsProvider = provider;
    }

    public static MembersInjector<ScreenUnlockBroadcastService> create(Provider<SmartaddNotificationUtils> provider) {
        return new ScreenUnlockBroadcastService_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.pelsarix.rallatro.services.ScreenUnlockBroadcastService.smartaddNotificationUtils")
    public static void injectSmartaddNotificationUtils(ScreenUnlockBroadcastService screenUnlockBroadcastService, SmartaddNotificationUtils smartaddNotificationUtils) {
        // The field is written directly from this class, so on the service it must stay
        // non-private and in this package.
        screenUnlockBroadcastService.smartaddNotificationUtils = smartaddNotificationUtils;
    }

    @Override
    public void injectMembers(ScreenUnlockBroadcastService screenUnlockBroadcastService) {
        injectSmartaddNotificationUtils(screenUnlockBroadcastService, this.smartaddNotificationUtilsProvider.get());
    }
}

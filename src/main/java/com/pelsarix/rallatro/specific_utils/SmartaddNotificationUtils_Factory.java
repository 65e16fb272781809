/*
 * Provides SmartaddNotificationUtils by fetching a PermissionsUtils and a
 * RallaTroConfigurationRepository from their providers and passing them to the constructor. Each
 * get builds a new SmartaddNotificationUtils. newInstance is the static path for callers that
 * already hold both dependencies.
 */
package com.pelsarix.rallatro.specific_utils;

import com.pelsarix.rallatro.utils.utilities.PermissionsUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.RallaTroConfigurationRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SmartaddNotificationUtils_Factory implements Factory<SmartaddNotificationUtils> {
    private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider;
    private final Provider<PermissionsUtils> permissionsUtilsProvider;

    /**
     * The permissions provider comes first and the repository provider second, while the fields
     * are declared in the opposite order. The assignments follow the names, not the position.
     */
    public SmartaddNotificationUtils_Factory(Provider<PermissionsUtils> provider, Provider<RallaTroConfigurationRepository> provider2) {
        this.permissionsUtilsProvider = provider;
        this.configurationRallaTroRepositoryProvider = provider2;
    }

    public static SmartaddNotificationUtils_Factory create(Provider<PermissionsUtils> provider, Provider<RallaTroConfigurationRepository> provider2) {
        return new SmartaddNotificationUtils_Factory(provider, provider2);
    }

    public static SmartaddNotificationUtils newInstance(PermissionsUtils permissionsUtils, RallaTroConfigurationRepository rallaTroConfigurationRepository) {
        return new SmartaddNotificationUtils(permissionsUtils, rallaTroConfigurationRepository);
    }

    @Override
    public SmartaddNotificationUtils get() {
        return newInstance(this.permissionsUtilsProvider.get(), this.configurationRallaTroRepositoryProvider.get());
    }
}

/*
 * Builds UnlockReceiverWorker instances from a runtime context and WorkerParameters plus two
 * injected helpers, a SmartaddNotificationUtils and a BaseForegroundServiceUtils. get pulls one
 * value from each provider on every call and hands everything to the worker constructor through
 * newInstance.
 */
package com.pelsarix.rallatro.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils;
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnlockReceiverWorker_Factory {
    private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;
    private final Provider<SmartaddNotificationUtils> smartaddNotificationUtilsProvider;

    /**
     * The notification utils provider comes first and the foreground service utils provider
     * second. Swapping them at a call site fails to compile, because the two Provider types
     * differ.
     */
    public UnlockReceiverWorker_Factory(Provider<SmartaddNotificationUtils> provider, Provider<BaseForegroundServiceUtils> provider2) {
        this.smartaddNotificationUtilsProvider = provider;
        this.baseForegroundServiceUtilsProvider = provider2;
    }

    public static UnlockReceiverWorker_Factory create(Provider<SmartaddNotificationUtils> provider, Provider<BaseForegroundServiceUtils> provider2) {
        return new UnlockReceiverWorker_Factory(provider, provider2);
    }

    public static UnlockReceiverWorker newInstance(Context context, WorkerParameters workerParameters, SmartaddNotificationUtils smartaddNotificationUtils, BaseForegroundServiceUtils baseForegroundServiceUtils) {
        return new UnlockReceiverWorker(context, workerParameters, smartaddNotificationUtils, baseForegroundServiceUtils);
    }

    public UnlockReceiverWorker get(Context context, WorkerParameters workerParameters) {
        // The argument order matches the worker constructor, with notification utils before
        // foreground service utils.
        return newInstance(context, workerParameters, this.smartaddNotificationUtilsProvider.get(), this.baseForegroundServiceUtilsProvider.get());
    }
}

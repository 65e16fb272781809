/*
 * Builds FirebaseWorker instances. get combines the caller's context and WorkerParameters with a
 * BaseForegroundServiceUtils drawn from the provider, and passes all three to the worker
 * constructor through newInstance.
 */
package com.pelsarix.rallatro.services.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirebaseWorker_Factory {
    private final Provider<BaseForegroundServiceUtils> baseForegroundServiceUtilsProvider;

    public FirebaseWorker_Factory(Provider<BaseForegroundServiceUtils> provider) {
        this.baseForegroundServiceUtilsProvider = provider;
    }

    public static FirebaseWorker_Factory create(Provider<BaseForegroundServiceUtils> provider) {
        return new FirebaseWorker_Factory(provider);
    }

    public static FirebaseWorker newInstance(Context context, WorkerParameters workerParameters, BaseForegroundServiceUtils baseForegroundServiceUtils) {
        return new FirebaseWorker(context, workerParameters, baseForegroundServiceUtils);
    }

    public FirebaseWorker get(Context context, WorkerParameters workerParameters) {
        // The provider is queried on every get, so each worker receives whatever the
        // BaseForegroundServiceUtils binding yields at that moment, new or shared depending on its
        // scope.
        return newInstance(context, workerParameters, this.baseForegroundServiceUtilsProvider.get());
    }
}

package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.AppModule
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import dagger.Lazy
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** SmartAddApi from AppModule.provideSmartAddApi; start the server stand-in first. */
fun smartAddApi(): SmartAddApi = AppModule.provideSmartAddApi()

/** The Lazy the repositories take, as the component hands it out: built through AppModule on the first get(). */
fun apiUtils(api: SmartAddApi): Lazy<ApiRequestHelper> = DoubleCheck.lazy(Provider {
    AppModule.provideApiUtils(AppModule.provideUserRepository(api, apiUtils(api)), AppModule.provideFcmTokenRepository())
})

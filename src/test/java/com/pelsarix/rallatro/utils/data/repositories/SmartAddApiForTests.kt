package com.pelsarix.rallatro.utils.data.repositories

import android.text.TextUtils
import app.adconfig.AdConfig
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.BigDecimalNumberAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Lazy
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** SmartAddApi as AppModule.provideSmartAddApi builds it (AppModule needs the whole app). */
fun smartAddApi(): SmartAddApi {
    val tokenInterceptor = Interceptor { chain ->
        var request = chain.request()
        var connectTimeout = chain.connectTimeoutMillis()
        var readTimeout = chain.readTimeoutMillis()
        var writeTimeout = chain.writeTimeoutMillis()
        val connectTimeoutHeader = request.header("CONNECT_TIMEOUT")
        val readTimeoutHeader = request.header("READ_TIMEOUT")
        val writeTimeoutHeader = request.header("WRITE_TIMEOUT")
        if (!TextUtils.isEmpty(connectTimeoutHeader)) {
            connectTimeout = Integer.parseInt(connectTimeoutHeader!!)
        }
        if (!TextUtils.isEmpty(readTimeoutHeader)) {
            readTimeout = Integer.parseInt(readTimeoutHeader!!)
        }
        if (!TextUtils.isEmpty(writeTimeoutHeader)) {
            writeTimeout = Integer.parseInt(writeTimeoutHeader!!)
        }
        chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(request)
    }
    val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .add(BigDecimalNumberAdapter())
        .build()
    val logger = HttpLoggingInterceptor()
    val client = OkHttpClient.Builder()
        .addInterceptor(logger)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(tokenInterceptor)
        .build()
    val retrofit = Retrofit.Builder()
        .baseUrl(AdConfig.getApiBaseUrl())
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
    return retrofit.create(SmartAddApi::class.java)
}

/** As AppModule.provideApiUtils behind the Lazy the repositories take: built on the first get(). */
fun apiUtils(api: SmartAddApi): Lazy<ApiRequestHelper> = object : Lazy<ApiRequestHelper> {
    private val helper by lazy { ApiRequestHelper(DefaultUserRepository(api, this), DefaultFCMTokenRepository()) }
    override fun get() = helper
}

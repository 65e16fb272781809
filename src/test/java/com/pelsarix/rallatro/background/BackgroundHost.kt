package com.pelsarix.rallatro.background

import android.Manifest
import android.content.ComponentName
import android.os.PowerManager
import android.provider.Settings
import android.telecom.TelecomManager
import com.pelsarix.rallatro.AppHost
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.specific_utils.BaseSchedulerTasks
import dagger.hilt.EntryPoints
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The phone around the app's background parts: a registered user (with the app's own objects from
 * its Hilt component), the grants a user gives in the permission steps, and the system's side of
 * binding the foreground service.
 */
abstract class BackgroundHost : AppHost() {
    val component: BaseSchedulerTasks.BaseSchedulerTasksInterface
        get() = EntryPoints.get(app, BaseSchedulerTasks.BaseSchedulerTasksInterface::class.java)

    @Before
    fun deviceId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f")
    }

    /** Registers with the stand-in as the sign-up screens do, stores the user and loads the configuration. */
    fun registerUser(msisdn: String = "923001234567") = runBlocking {
        val users = component.getUserRepository()
        val uuid = AdsStorage.getDeviceId(app)
        val token = users.registerMsisdn(msisdn, uuid, null, null, "en", AdsStorage.getAppVersion())!!.data!!.token
        server.smsCodeFor(msisdn)?.let { users.validateSMSRegistrationCode(msisdn, uuid, it, "en") }
        users.insertUser(User(token, msisdn, Date(0), "M", "SINGLE", null, "Karachi", true, RegistrationStatus.REGISTERED.statusString))
        component.getConfigurationRallaTroLogic().loadConfiguration(app, InitActivity::class.java, true, false)
    }

    /** The ads of the stand-in, downloaded by the app's AdsDownloadLogic. */
    fun downloadAds() = runBlocking { component.getAdsLogic().prepareAdsFiles(true, true) }

    /**
     * What the permission steps leave: runtime permissions, overlay, no battery optimisation, and a
     * known dialer as the default one (the call-end ads are for calls made with another dialer).
     */
    fun grantPermissions() {
        shadowOf(app).grantPermissions(
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS
        )
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage("com.google.android.dialer")
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    /**
     * Android creates a service bound with BIND_AUTO_CREATE and hands its binder to the connection;
     * Robolectric leaves both to the host.
     */
    fun serviceCreatedOnBind(): ScreenUnlockBroadcastService {
        val service = Robolectric.buildService(ScreenUnlockBroadcastService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ScreenUnlockBroadcastService::class.java), service.onBind(null)
        )
        return service
    }

    /** The services started since the last call, by class name. */
    fun startedServices(): List<String> =
        generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()

    /** Runs the main looper until what the app does on its own threads shows. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not done after $seconds s" }
            idle()
            Thread.sleep(50)
        }
        idle()
    }
}

package com.pelsarix.rallatro.background

import android.Manifest
import android.content.ComponentName
import android.os.PowerManager
import android.provider.Settings
import android.telecom.TelecomManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.pelsarix.rallatro.AppHost
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.receivers.NotificationReceiver
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.specific_utils.BaseSchedulerTasks
import dagger.hilt.EntryPoints
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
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

    /**
     * The app's own threads (receivers, workers, uploads) finish before the next test's app
     * starts: they reach the database through a static context that the next app takes over. The
     * test's WorkManager goes with its app, so later tests start without one.
     */
    @After
    fun backgroundWorkDone() {
        waitUntil(30) {
            Thread.getAllStackTraces().none { (thread, stack) ->
                thread != Thread.currentThread() && stack.any { it.className.startsWith("com.pelsarix") }
            }
        }
        if (WorkManagerImpl.getInstance() != null) {
            WorkManagerTestInitHelper.closeWorkDatabase()
            WorkManagerImpl.setDelegate(null)
        }
    }

    /** Registers with the stand-in as the sign-up screens do, stores the user and loads the configuration. */
    fun registerUser() = runBlocking {
        val msisdn = "923001234567"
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
     * Robolectric leaves both to the host. Returns once the service has started up (it registers
     * the unlock receiver last).
     */
    fun serviceCreatedOnBind(): ServiceController<ScreenUnlockBroadcastService> {
        val controller = Robolectric.buildService(ScreenUnlockBroadcastService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ScreenUnlockBroadcastService::class.java), controller.get().onBind(null)
        )
        waitUntil { shadowOf(app).registeredReceivers.any { it.broadcastReceiver is NotificationReceiver } }
        return controller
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

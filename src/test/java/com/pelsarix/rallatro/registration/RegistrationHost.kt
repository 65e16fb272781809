package com.pelsarix.rallatro.registration

import android.Manifest
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.PowerManager
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import com.pelsarix.rallatro.AppHost
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.specific_utils.BaseSchedulerTasks
import dagger.hilt.EntryPoints
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The registration screens as a phone runs them: a device with its id, the permissions the
 * permissions screen leaves granted, and a user stored the way the screen before leaves it.
 */
abstract class RegistrationHost : AppHost() {
    /** The app's own singletons (its Hilt component). */
    val appObjects get() = EntryPoints.get(app, BaseSchedulerTasks.BaseSchedulerTasksInterface::class.java)

    /**
     * The device's id; binding the app's foreground service gives the service's binder (Android
     * creates the service for a BIND_AUTO_CREATE binding, Robolectric leaves that to the host).
     */
    @Before
    fun device() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f")
        val service = Robolectric.buildService(ScreenUnlockBroadcastService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ScreenUnlockBroadcastService::class.java), service.onBind(null))
    }

    /**
     * What the permissions screen leaves: [dialer] is the default dialer (the app itself, holding
     * the role, or a dialer the app knows) and the app holds every permission it asks for.
     */
    fun permissionsGiven(dialer: String = app.packageName) {
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(dialer)
        if (dialer == app.packageName) shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        shadowOf(app).grantPermissions(
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS
        )
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    /**
     * Registers msisdn with the stand-in through the app's repositories and stores the user and
     * the configuration as the sign-up screens leave them; past WAIT_SMS_REGISTRATION the SMS code
     * is confirmed, past WAIT_PROFILE_REGISTRATION the profile is filled in.
     */
    fun storeUser(msisdn: String, status: RegistrationStatus): User = runBlocking {
        val users = appObjects.getUserRepository()
        val uuid = AdsStorage.getDeviceId(app)
        val token = users.registerMsisdn(msisdn, uuid, null, null, "en", "")!!.data!!.token
        if (status != RegistrationStatus.WAIT_SMS_REGISTRATION)
            server.smsCodeFor(msisdn)?.let { users.validateSMSRegistrationCode(msisdn, uuid, it, "en") }
        appObjects.getConfigurationRallaTroLogic().loadConfiguration(null, null, true, true)
        val profiled = status != RegistrationStatus.WAIT_SMS_REGISTRATION && status != RegistrationStatus.WAIT_PROFILE_REGISTRATION
        val user = if (profiled) User(token, msisdn, Date(631152000000), "F", "single", null, "KARACHI", true, status.statusString)
            else User(token, msisdn, null, null, null, null, null, true, status.statusString)
        users.insertUser(user)
        user
    }

    /** Draws [view] (a dialog's or popup's content) into target/screenshots/[name].png. */
    fun screenshot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs the main looper and lets background work (HTTP calls, IO coroutines) go on until condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        idle()
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    fun View.tap() {
        performClick()
        idle()
    }

    /** On the interests screen: ticks the interests shown as [labels] and submits them. */
    fun submitInterests(activity: InitActivity, vararg labels: String) {
        val list = activity.findViewById<ListView>(R.id.interests_list_view)
        waitFor("the interests list") { list.childCount > 0 }
        for (row in list.children) if (row.findViewById<TextView>(R.id.rowTextView).text in labels) row.findViewById<CheckBox>(R.id.CheckBox01).tap()
        screenshot(activity, "registration-6-interests")
        activity.findViewById<Button>(R.id.btnSubmit).tap()
    }

    fun status(): String? = appObjects.getUserRepository().getUser()?.registrationStatus
}

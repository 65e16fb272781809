package com.pelsarix.rallatro.menu

import android.Manifest
import android.app.role.RoleManager
import android.content.ComponentName
import android.os.PowerManager
import android.provider.Settings
import android.telecom.TelecomManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.pelsarix.rallatro.AppHost
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService
import com.pelsarix.rallatro.utils.data.logic.AppGraph
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.specific_utils.BaseSchedulerTasks
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.util.Date

const val MSISDN = "923001234567"

/** The app's own singletons, through the entry point its component implements. */
val AppHost.component: BaseSchedulerTasks.BaseSchedulerTasksInterface
    get() = EntryPointAccessors.fromApplication(app, BaseSchedulerTasks.BaseSchedulerTasksInterface::class.java)

/** Registers [msisdn] on the stand-in, SMS code included, as the logic tests do; gives its token. */
fun AppHost.registerOnServer(msisdn: String): String = runBlocking {
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f")
    val uuid = AdsStorage.getDeviceId(app)
    val registration = AppGraph().registrationLogic()
    val token = registration.registerUser(msisdn, uuid, null, null).data!!.token!!
    AppHost.server.smsCodeFor(msisdn)?.let { registration.verifySmsCode(msisdn, uuid, it) }
    token
}

/** Registers [msisdn] on the stand-in and stores the user as the sign-up screens leave it. */
fun AppHost.storeRegisteredUser(msisdn: String = MSISDN): User {
    val user = User(registerOnServer(msisdn), msisdn, Date(0), "M", "SINGLE", null, "Karachi", true, RegistrationStatus.REGISTERED.statusString)
    component.getUserRepository().insertUser(user)
    return user
}

/**
 * The phone as the permission screens leave it: runtime permissions, overlay, the dialer role and
 * the battery exemption; binding the foreground service gives its binder, as Android does.
 */
fun AppHost.grantEverything() {
    shadowOf(app).grantPermissions(
        Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS
    )
    ShadowSettings.setCanDrawOverlays(true)
    shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
    shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
    shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    val service = Robolectric.setupService(ScreenUnlockBroadcastService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, ScreenUnlockBroadcastService::class.java), service.onBind(null)
    )
}

/** The menu's tests: a registered user on a phone where the app has everything it asks for. */
abstract class MenuHost : AppHost() {
    @Before
    fun registeredUserWithPermissions() {
        storeRegisteredUser()
        grantEverything()
    }
}

/** The fragment of the navigation graph's current destination. */
fun destinationFragment(activity: InitActivity): Fragment =
    (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/** The menu page showing now, as the pager's adapter tags it. */
fun page(activity: InitActivity): Fragment {
    val menu = destinationFragment(activity)
    val pager = menu.requireView().findViewById<ViewPager2>(com.pelsarix.rallatro.utils.R.id.pager)
    return menu.childFragmentManager.findFragmentByTag("f" + pager.currentItem)!!
}

/** Runs the main looper until [value] gives something: work the app left on other threads ends meanwhile. */
fun <T : Any> AppHost.waitFor(seconds: Int = 10, value: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "nothing after $seconds s" }
        Thread.sleep(20)
    }
}

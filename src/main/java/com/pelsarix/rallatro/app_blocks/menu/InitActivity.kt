/*
 * Hosts the app's navigation graph and picks its start screen from the stored user's registration
 * status and whether all required permissions are granted. It also routes incoming intents: a
 * push-supplied URL, call-log views, dial or tel links, and links carrying a tab to open. onCreate
 * loads the user once into the user field, and both start-screen builders read it. setContentView
 * must run before any lookup of the nav host fragment. A destination listener keeps
 * isInMenuFragment current for the back-button handling. Each resume refreshes the messaging token
 * and may rebuild the graph once for a pending tab extra.
 */
package com.pelsarix.rallatro.app_blocks.menu

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.app_blocks.fragments.BonusFragment
import com.pelsarix.rallatro.app_blocks.fragments.ContactUsFragment
import com.pelsarix.rallatro.app_blocks.fragments.FinishIntroInfoFragment
import com.pelsarix.rallatro.app_blocks.fragments.InterestsFragment
import com.pelsarix.rallatro.app_blocks.fragments.MenuFragment
import com.pelsarix.rallatro.app_blocks.fragments.MenuFragment2
import com.pelsarix.rallatro.app_blocks.fragments.NotificationFragment
import com.pelsarix.rallatro.app_blocks.fragments.PermissionsFragment
import com.pelsarix.rallatro.app_blocks.fragments.RegistrationProfileFragment
import com.pelsarix.rallatro.app_blocks.fragments.SettingsFragment
import com.pelsarix.rallatro.app_blocks.fragments.SignupFragment
import com.pelsarix.rallatro.app_blocks.fragments.SmsRegisterFragment
import com.pelsarix.rallatro.app_blocks.fragments.TermsFragment
import com.pelsarix.rallatro.services.WorkManagerService
import com.pelsarix.rallatro.utils.data.models.FCMToken
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import app.ads.AdViewHelpers
import app.rallatro.repository.UserRepository as UserRepository2
import app.data.repository.FcmTokenRepository
import app.data.repository.UserRepository
import javax.inject.Inject

/**
 * Implements listener interfaces for many fragments; only onFragmentInteraction(Uri) has a body
 * here, and it is empty.
 */
@AndroidEntryPoint
class InitActivity : InitActivityBase(),
    ActivityCompat.OnRequestPermissionsResultCallback,
    MenuFragment.OnFragmentInteractionListener,
    PermissionsFragment.OnFragmentInteractionListener,
    SignupFragment.OnFragmentInteractionListener,
    SmsRegisterFragment.OnFragmentInteractionListener,
    RegistrationProfileFragment.OnFragmentInteractionListener,
    SettingsFragment.OnFragmentInteractionListener,
    MenuFragment2.OnFragmentInteractionListener,
    InterestsFragment.InterestsFragmentListener,
    NotificationFragment.OnFragmentInteractionListener,
    TermsFragment.OnFragmentInteractionListener,
    FinishIntroInfoFragment.FinishIntroInfoFragmentListener,
    BonusFragment.BonusFragmentListener,
    ContactUsFragment.ContactUsFragmentListener {

    @Inject lateinit var fcmTokenRepository: FcmTokenRepository
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var userLogic: UserRepository2
    @Inject lateinit var permissionsUtils: PermissionsUtils

    /**
     * True only while the nav controller's current destination is menuFragment; the destination
     * listener set in onCreate updates it and onBackPressed reads it.
     */
    private var isInMenuFragment: Boolean = false

    /**
     * Loaded in onCreate only when the launch action is not DIAL, and stays null otherwise. A null
     * user sends the graph builders to signupFragment or termsFragment.
     */
    var user: User? = null

    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        private const val LOG_TAG = "InitActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked only on a fresh creation, so a recreated activity with a saved state does not
        // reopen the same URL. If no app can handle the URL, the exception is swallowed and
        // startup goes on.
        if (savedInstanceState == null && intent.hasExtra("fcm-url")) {
            var fcmURL = intent.getStringExtra("fcm-url")

            if (null != fcmURL && fcmURL.isNotEmpty()) {

                val notificationIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fcmURL))
                notificationIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                try {
                    startActivity(notificationIntent)
                } catch (e: Exception) {
                }
            }
        }

        // A DIAL launch skips the user load, the analytics setup, the layout and the graph setup;
        // only handleIntent below runs for it.
        if (intent?.action != Intent.ACTION_DIAL) {

            // Uses userLogic for this check, while the later checks go through userRepository. The
            // toast only warns and does not stop startup.
            if (!userLogic.isUserRegistered()) {
                applicationContext?.let {
                    Toast.makeText(
                        it.applicationContext,
                        getString(R.string.registration_problem),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            user = userRepository.getUser()

            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            // The crash-report user id and the background tasks from WorkManagerService are set up
            // only for users that userRepository reports as registered.
            if (userRepository.isUserRegistered()) {
                try {
                    var crash = FirebaseCrashlytics.getInstance()
                    AdsStorage.getUserId(this)
                    crash.setUserId(AdsStorage.getUserId(this))
                } catch (t: Throwable) {
                }

                val wm = WorkManagerService()
                wm.initBackgroundTasks()
            }

            try {
                firebaseAnalytics.setUserProperty(
                    "smartaduser",
                    AdsStorage.getUserId(applicationContext)
                )
            } catch (e: Exception) {
            }

            // Must come before the findFragmentById calls; without this layout the lookup returns
            // null and the non-null cast to NavHostFragment throws.
            setContentView(R.layout.activity_main_new)

            // The two builders differ in their fallback screen and in tab handling. With
            // permissions granted, an unmatched status keeps menuFragment and a "tab" extra is
            // forwarded. Without permissions, an unmatched status falls through to
            // permissionsFragment.
            if (permissionsUtils.hasAllRequiredPermissions(applicationContext)) {
                handleUserAlreadyRegistered()
            } else {
                handleUserNotPermitted()
            }

            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

            // Registered after the graph is assigned, so the flag tracks every later destination
            // change.
            navHostFragment.navController
                .addOnDestinationChangedListener { _, destination, _ ->
                    isInMenuFragment = destination.id == R.id.menuFragment
                }
        }
        // Runs for every launch, including the DIAL launches that skipped the setup above.
        handleIntent(intent)
    }

    /**
     * The new intent goes straight to handleIntent. setIntent is not called, so onResume and
     * handleUserAlreadyRegistered still read the intent the activity was started with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Builds a fresh graph with menuFragment as the default start and adds the launch intent's
     * "tab" extra as a graph argument when present. It then overrides the start by registration
     * status. For example, WAIT_SMS_REGISTRATION leads to smsRegisterFragment with
     * autoReadSMS=false, and WAIT_PROFILE_REGISTRATION leads to registrationProfileFragment with
     * new_user=true. A null user or WAIT_MSISDN_REGISTRATION leads to signupFragment. Any other
     * status keeps menuFragment.
     */
    private fun handleUserAlreadyRegistered() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        var navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph)

        graph.setStartDestination(R.id.menuFragment)

        var tabToOpen = intent?.getStringExtra("tab")

        if (null != tabToOpen) {
            graph.addArgument("tab", NavArgument.Builder().setDefaultValue(tabToOpen).build())
        }

        if (null != user && user?.registrationStatus != RegistrationStatus.WAIT_MSISDN_REGISTRATION.statusString) {
            val userStatus = user?.registrationStatus
            if (userStatus == RegistrationStatus.REGISTERED.statusString) {
                graph.setStartDestination(R.id.menuFragment)
            } else if (userStatus == RegistrationStatus.WAIT_SMS_REGISTRATION.statusString) {
                graph.setStartDestination(R.id.smsRegisterFragment)
                graph.addArgument(
                    "autoReadSMS",
                    NavArgument.Builder().setDefaultValue(false).build()
                )
            } else if (userStatus == RegistrationStatus.WAIT_INTERESTS_REGISTRATION.statusString) {
                graph.setStartDestination(R.id.interestsFragment)
            } else if (userStatus == RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString) {
                graph.setStartDestination(R.id.registrationProfileFragment)
                graph.addArgument(
                    "new_user",
                    NavArgument.Builder().setDefaultValue(true).build()
                )
            }
        } else {
            graph.setStartDestination(R.id.signupFragment)
        }

        // Assigning the graph replaces the current back stack and shows the chosen start
        // destination.
        navController.graph = graph
    }

    /**
     * Used when a required permission is missing. Registered users still start at menuFragment, a
     * null user starts at termsFragment, and the waiting states map to their screens as in
     * handleUserAlreadyRegistered. Any other status, WAIT_MSISDN_REGISTRATION included, goes to
     * permissionsFragment with new_user=true. No "tab" argument is added on this path.
     */
    private fun handleUserNotPermitted() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        var navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph)

        if (null != user && user?.registrationStatus == RegistrationStatus.REGISTERED.statusString) {
            graph.setStartDestination(R.id.menuFragment)
        }
        else if (null == user) {
            graph.setStartDestination(R.id.termsFragment)
        }
        else if (user?.registrationStatus == RegistrationStatus.WAIT_SMS_REGISTRATION.statusString) {
            graph.setStartDestination(R.id.smsRegisterFragment)
            graph.addArgument(
                "autoReadSMS",
                NavArgument.Builder().setDefaultValue(false).build()
            )
        }
        else if (user?.registrationStatus == RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString) {
            graph.setStartDestination(R.id.registrationProfileFragment)
            graph.addArgument(
                "new_user",
                NavArgument.Builder().setDefaultValue(true).build()
            )
        }
        else if (user?.registrationStatus == RegistrationStatus.WAIT_INTERESTS_REGISTRATION.statusString) {
            graph.setStartDestination(R.id.interestsFragment)
        }
        else {
            graph.setStartDestination(R.id.permissionsFragment)
            graph.addArgument(
                "new_user",
                NavArgument.Builder().setDefaultValue(true).build()
            )
        }

        navController.graph = graph
    }

    private fun handleIntent(intent: Intent?) {
        if (null != intent) {
            "onNewIntent - Full Intent: $intent"
            "onNewIntent - Intent.action: ${intent.action}"
            "onNewIntent - Intent.type: ${intent.type}"
            "onNewIntent - Intent.data: ${intent.data}"
        }

        // A call-log view without the missedCalls flag is re-sent through a chooser with
        // missedCalls=true, and this activity finishes. If this app is chosen again, the flag
        // makes the next branch match, so the user gets a toast and the chooser again instead of
        // repeating this branch.
        if (
            (null != intent && intent.action == Intent.ACTION_VIEW &&
                    intent.data == Uri.parse("content://call_log/calls")) && (!intent.getBooleanExtra(
                "missedCalls"
                , false))
        ) {
            val openCallActivity = Intent()
            openCallActivity.action = Intent.ACTION_VIEW;
            openCallActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
            openCallActivity.putExtra("missedCalls", true)
            openCallActivity.data = Uri.parse("content://call_log/calls")

            startActivity(
                Intent.createChooser(
                    openCallActivity,
                    "Choose app to view call history."
                )
            );

            // Closes this activity once the chooser is started, leaving the task to the chosen
            // app.
            finish()
        } else if (
            intent != null &&
            intent.action == Intent.ACTION_VIEW &&
            intent.data == Uri.parse("content://call_log/calls") &&
            intent.getBooleanExtra("missedCalls", false)
        ) {
            // Same call-log intent as the first branch, rebuilt so the chooser is offered again
            // after the toast.
            val openCallActivity = Intent()
            openCallActivity.action = Intent.ACTION_VIEW;
            openCallActivity.putExtra("missedCalls", true)
            openCallActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
            openCallActivity.data = Uri.parse("content://call_log/calls")

            Toast.makeText(this,"SmartAdd can not show call history.", Toast.LENGTH_LONG).show()

            startActivity(
                Intent.createChooser(
                    openCallActivity,
                    "Choose app to view call history."
                )
            );

            finish()
        } else if (
            intent?.action == Intent.ACTION_DIAL
            || (
        intent?.action == Intent.ACTION_VIEW
        && intent?.hasCategory(Intent.CATEGORY_BROWSABLE) == true
        )
        || intent?.action == Intent.ACTION_VIEW
            &&
            intent?.data?.scheme == "tel"
        ) {
            // Reached for a DIAL action, for any VIEW action carrying the BROWSABLE category, or
            // for a VIEW whose data has the tel scheme, because && binds before ||. An intent
            // already flagged missedCalls is not forwarded.
            if (
                intent != null
                && !intent.getBooleanExtra("missedCalls", false)
            ) {
                try {
                    val originalDialerIntent = Intent(Intent.ACTION_DIAL)

                    // Lists every activity that resolves a plain DIAL intent;
                    // AdViewHelpers.findDefaultResolveInfo then picks one. When it returns null,
                    // nothing is forwarded and this activity stays open.
                    val originalDialers =
                        packageManager.queryIntentActivities(originalDialerIntent, 0)

                    val defaultDialer = AdViewHelpers.findDefaultResolveInfo(originalDialers)

                    if (null != defaultDialer) {
                        // Sends the incoming data, such as a tel: number, to the chosen dialer
                        // through an explicit component, and marks it with phoneCallFromSms. Any
                        // failure in the lookup or launch is swallowed.
                        val newDialer = Intent()
                        newDialer.component =
                            ComponentName(
                                defaultDialer.activityInfo.packageName,
                                defaultDialer.activityInfo.name
                            )
                        newDialer.action = Intent.ACTION_VIEW
                        newDialer.action = Intent.ACTION_DIAL
                        newDialer.data = intent.data
                        newDialer.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        newDialer.putExtra("phoneCallFromSms", true)
                        startActivity(newDialer)
                        finish()
                    }
                } catch (e: Exception) {
                }
            }
        }

        // Runs after the branches above, even when one of them has already called finish. It
        // reacts only to this link host when the link has a "tab" query parameter.
        try {
            if (intent?.data?.host == "links.example") {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                var tabToOpen = intent?.data?.getQueryParameter("tab")
                if (null != tabToOpen) {
                    var navController = navHostFragment.navController
                    val inflater = navController.navInflater
                    val graph = inflater.inflate(R.navigation.nav_graph)
                    // A finished registration flow opens menuFragment with the query's tab.
                    // Otherwise handleUserAlreadyRegistered rebuilds by status, and that path
                    // reads the launch intent's "tab" extra, not this query parameter.
                    if (userRepository.hasUserCompletedRegistrationFlow()) {
                        graph.setStartDestination(R.id.menuFragment)
                        graph.addArgument("tab", NavArgument.Builder().setDefaultValue(tabToOpen).build())
                        navController.graph = graph
                    } else {
                        handleUserAlreadyRegistered()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Requests the current messaging token and stores it with id 1 through fcmTokenRepository. A
     * failed task returns without storing anything.
     */
    override fun onResume() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val newToken = FCMToken(task.result)
                newToken.id = 1
                val token = task.result
                fcmTokenRepository.updateFCMToken(newToken)
            })

        // Subscribes to the "wake_up_notification" topic on each resume; the completion result is
        // not acted on.
        FirebaseMessaging.getInstance().subscribeToTopic("wake_up_notification")
            .addOnCompleteListener { task ->
                task.isSuccessful
            }
        try {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The "tab" extra is removed right after it is read, so only the first resume after a
            // launch rebuilds the graph. For example, with tab="x", the first resume opens
            // menuFragment with tab "x", and later resumes find null and leave the graph alone.
            var tabToOpen = intent?.getStringExtra("tab")
            intent?.removeExtra("tab")
            if (null != tabToOpen) {
                var navController = navHostFragment.navController
                val inflater = navController.navInflater
                val graph = inflater.inflate(R.navigation.nav_graph)
                if (userRepository.hasUserCompletedRegistrationFlow()) {
                    graph.setStartDestination(R.id.menuFragment)
                    graph.addArgument("tab", NavArgument.Builder().setDefaultValue(tabToOpen).build())
                    navController.graph = graph
                } else {
                    handleUserAlreadyRegistered()
                }
            }
        } catch (e: Exception) {
        }
        // Called only after the token request and any graph rebuild have been started.
        super.onResume()
    }

    /**
     * Back works normally only from menuFragment. From any other screen, such as a registration
     * step, the task goes to the background and the current screen is kept.
     */
    override fun onBackPressed() {
        if (isInMenuFragment) {
            super.onBackPressed()
        } else {
            moveTaskToBack(true)
        }
    }

    override fun onFragmentInteraction(uri: Uri) {
    }

}

package com.pelsarix.rallatro

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.orm.SugarContext
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.io.File

/**
 * The host's part for tests that start the app as a phone would: the server stand-in runs before
 * the app builds its HTTP client, the manifest's content provider is created (Android does that
 * before the app runs; Robolectric leaves it to the host), and the app is launched from intents.
 */
abstract class AppHost {
    companion object {
        lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun startServer() {
            // Android's runtime has a default handler for uncaught exceptions; crash reporting
            // hands over to it, and exits the process where there is none.
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread: $e") }
            server = StandInServer.start()
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun createProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    @After
    fun clearStatics() {
        SugarContext.terminate()
        FirebaseApp.clearInstancesForTest()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts InitActivity the way the launcher (or another app, with [intent]) does. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): InitActivity =
        Robolectric.buildActivity(InitActivity::class.java, intent).setup().get().also { idle() }

    fun destination(activity: FragmentActivity): Int =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination!!.id

    /** Draws the activity's window into target/screenshots/[name].png (needs native graphics). */
    fun screenshot(activity: Activity, name: String): File {
        val root: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

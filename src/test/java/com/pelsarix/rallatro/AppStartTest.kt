package com.pelsarix.rallatro

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppHost() {
    @Test
    fun freshInstallOpensTerms() {

        val activity = launch()
        println("screen: " + activity.resources.getResourceEntryName(destination(activity)))
        screenshot(activity, "start")
        assertEquals(R.id.termsFragment, destination(activity))
    }
}

package com.pelsarix.rallatro.utils

import android.app.Application
import android.content.Context
import com.google.android.gms.analytics.Tracker

/**
 * The running Application, for code that has no Context of its own, and the in-memory ad
 * orderings that the demo and display logic sort by. The Application sets it in onCreate.
 */
object AppContextHolder {
    private lateinit var application: Application

    /** Rank of each ad id for the display order; an ad with no entry ranks 0. */
    val adRanks: MutableMap<String, Int> = mutableMapOf()

    /** Position of each demo ad id; an ad with no entry sorts as 0. */
    val adSortOrder: MutableMap<String, Int> = mutableMapOf()

    fun set(application: Application) {
        this.application = application
    }

    fun get(): Application = application

    /** The analytics tracker; none is configured in this build. */
    fun getTracker(): Tracker? = null

    fun getInstance(): Application = application

    @get:JvmName("instanceApplication")
    val instance: Application get() = application

    val appContext: Context get() = application.applicationContext
}

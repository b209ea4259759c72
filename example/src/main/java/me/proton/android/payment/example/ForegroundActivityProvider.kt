/*
 * The app's ActivityProvider: the purchase flow is shown on the activity in front, which the
 * activity lifecycle callbacks keep track of.
 */
package me.proton.android.payment.example

import android.app.Activity
import android.app.Application
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import me.proton.android.payment.billing.capability.ActivityProvider

/**
 * One instance, so the one ExampleApp registers for lifecycle callbacks is the one the library
 * receives as ActivityProvider.
 */
@Singleton
class ForegroundActivityProvider @Inject constructor() :
    ActivityProvider, Application.ActivityLifecycleCallbacks {

    private var frontActivity: Activity? = null

    /**
     * Read when called: with no activity resumed yet, or the front one destroyed, checkNotNull
     * throws IllegalStateException before block runs.
     */
    override suspend fun <T> withActivity(block: suspend (Activity) -> T): T =
        block(checkNotNull(frontActivity) { "No activity is in front" })

    /**
     * A paused activity stays in front until another resumes or it is destroyed.
     */
    override fun onActivityResumed(activity: Activity) {
        frontActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity, so an older activity destroyed after a newer one resumed leaves
        // the newer one in front.
        if (frontActivity === activity) frontActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

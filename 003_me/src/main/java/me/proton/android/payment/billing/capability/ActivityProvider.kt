/*
 * Gives the store the activity that a purchase flow is shown on. The app that uses the library
 * implements it.
 */
package me.proton.android.payment.billing.capability

import android.app.Activity

interface ActivityProvider {
    /**
     * Runs [block] with the current activity and returns its result.
     */
    suspend fun <T> withActivity(block: suspend (Activity) -> T): T
}

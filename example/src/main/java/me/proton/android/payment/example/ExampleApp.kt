/*
 * The example app's Application and Hilt's root: the payment library's modules meet the app's
 * here. It tells the activity provider which activity is in front.
 */
package me.proton.android.payment.example

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class ExampleApp : Hilt_ExampleApp() {

    @Inject
    lateinit var foregroundActivityProvider: ForegroundActivityProvider

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(foregroundActivityProvider)
    }
}

/*
 * The example app's one screen: the subscription management screen, with its view model from
 * Hilt; navigating up finishes the activity.
 */
package me.proton.android.payment.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.subscriptionmanagement.SubscriptionManagementScreen
import me.proton.android.payment.ui.subscriptionmanagement.SubscriptionManagementViewModel

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val viewModel: SubscriptionManagementViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ProtonTheme {
                SubscriptionManagementScreen(viewModel = viewModel, onNavigateUpClick = ::finish)
            }
        }
    }
}

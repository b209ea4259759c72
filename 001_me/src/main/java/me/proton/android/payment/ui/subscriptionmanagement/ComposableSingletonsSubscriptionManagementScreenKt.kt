/*
 * Holds composable lambdas that are each created once and then reused. One draws the subscription
 * management title in the theme's medium title style. The other renders the whole screen with
 * sample subscriptions and products already in the Success state. Because they are vals in an
 * object, every use shares the same lambda instance.
 */
package me.proton.android.payment.ui.subscriptionmanagement

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import me.proton.android.core.designsystem.component.snackbar.rememberSnackbarHostState
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.R
import me.proton.android.payment.ui.common.state.Resource
import me.proton.android.payment.ui.product.sampledata.ProductUiModelSampleData
import me.proton.android.payment.ui.subscription.sampledata.SubscriptionUiModelSampleData

/**
 * The suppression lets names with backticks, dollar signs and digits pass the lint property-naming
 * rule. The preview lambda passes no-op click callbacks and transacting set to false.
 */
@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$SubscriptionManagementScreenKt` {
    // Screen title
    internal val `lambda$24774395`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.subscription_management_screen_title),
            style = ProtonTheme.typography.titleMedium
        )
    }

    // Screen filled with sample data
    internal val `lambda$877307539`: @Composable () -> Unit = {
        SubscriptionManagementScreen(
            snackbarHostState = rememberSnackbarHostState(),
            subscriptionsResource = Resource.Success(SubscriptionUiModelSampleData.many),
            productsResource = Resource.Success(ProductUiModelSampleData.many),
            onNavigateUpClick = {},
            onPurchaseClick = { _, _ -> },
            transacting = false
        )
    }
}

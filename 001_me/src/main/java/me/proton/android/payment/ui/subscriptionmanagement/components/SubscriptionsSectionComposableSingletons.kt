/*
 * Holds three fixed composable lambdas that render SubscriptionsSection once for each Resource
 * state: success with the many-item subscription sample list, error, and loading. Unlike the
 * product section lambdas, these pass only the state, with no click handler or enabled flag.
 */
package me.proton.android.payment.ui.subscriptionmanagement.components

import androidx.compose.runtime.Composable
import me.proton.android.payment.ui.common.state.Resource
import me.proton.android.payment.ui.subscription.sampledata.SubscriptionUiModelSampleData

public object `ComposableSingletons$SubscriptionsSectionKt` {
    internal val `lambda$2086925352`: @Composable () -> Unit = {
        SubscriptionsSection(
            subscriptionsResource = Resource.Success(
                data = SubscriptionUiModelSampleData.many
            )
        )
    }

    /**
     * The error case pairs a fixed IllegalStateException with a message id.
     */
    internal val `lambda$_933651197`: @Composable () -> Unit = {
        SubscriptionsSection(
            subscriptionsResource = Resource.Error(
                cause = IllegalStateException("Something went seriously wrong"),
                displayMessageStringRes = android.R.string.httpErrorBadUrl
            )
        )
    }

    internal val `lambda$1290388367`: @Composable () -> Unit = {
        SubscriptionsSection(
            subscriptionsResource = Resource.Loading
        )
    }
}

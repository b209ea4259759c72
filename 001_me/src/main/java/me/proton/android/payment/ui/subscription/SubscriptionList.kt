/*
 * Lists the subscriptions as subscription cards, one under the other. Its preview uses the
 * committed Java singleton, so this file holds no capture-free composable lambda of its own.
 */
package me.proton.android.payment.ui.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.subscription.model.SubscriptionUiModel

@Composable
fun SubscriptionList(
    subscriptions: List<SubscriptionUiModel>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(ProtonTheme.dimens.spacing.large)
    ) {
        subscriptions.forEach { subscription ->
            SubscriptionCard(subscription = subscription)
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Preview
@Composable
private fun SubscriptionListPreview() {
    ProtonTheme(
        content = `ComposableSingletons$SubscriptionListKt`.INSTANCE.`lambda$_387963946$payment_ui_release`
            as @Composable () -> Unit
    )
}

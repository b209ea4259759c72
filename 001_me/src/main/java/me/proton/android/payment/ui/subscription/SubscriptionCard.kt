/*
 * Shows one subscription as an expandable card: its name in the header, its entitlements in the
 * body. The card is tagged by SubscriptionCardTestTags. Its preview uses the committed Java
 * singleton, so this file holds no capture-free composable lambda of its own.
 */
package me.proton.android.payment.ui.subscription

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.common.components.EntitlementList
import me.proton.android.payment.ui.common.components.ExpandableCard
import me.proton.android.payment.ui.common.components.ExpandableCardHeader
import me.proton.android.payment.ui.subscription.model.SubscriptionUiModel

@Composable
fun SubscriptionCard(
    subscription: SubscriptionUiModel,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = false
) {
    ExpandableCard(
        headerContent = { state ->
            ExpandableCardHeader(state = state) {
                Text(
                    text = subscription.name,
                    color = ProtonTheme.colors.textNorm,
                    style = ProtonTheme.typography.bodyMedium
                )
            }
        },
        bodyContent = {
            EntitlementList(
                entitlements = subscription.entitlements,
                modifier = with(ProtonTheme.dimens.spacing) {
                    Modifier.padding(start = large, end = large, bottom = large)
                }
            )
        },
        modifier = modifier.testTag(SubscriptionCardTestTags.cardTagFor(subscription.id)),
        initiallyExpanded = initiallyExpanded
    )
}

@Suppress("UNCHECKED_CAST")
@Preview
@Composable
private fun SubscriptionCardPreview() {
    ProtonTheme(
        content = `ComposableSingletons$SubscriptionCardKt`.INSTANCE.`lambda$1362590102$payment_ui_release`
            as @Composable () -> Unit
    )
}

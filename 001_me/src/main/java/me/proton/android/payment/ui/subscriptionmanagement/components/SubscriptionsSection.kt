/*
 * Shows a section of subscriptions whose content depends on the state of a Resource: nothing while
 * idle, a loading indicator, the list once loaded, or an error message. The caller owns the state
 * and passes in a new Resource to switch what is drawn. Three previews render the loading, success
 * and error states inside ProtonTheme, through the committed singletons.
 */
package me.proton.android.payment.ui.subscriptionmanagement.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.common.state.Resource
import me.proton.android.payment.ui.subscription.SubscriptionList
import me.proton.android.payment.ui.subscription.model.SubscriptionUiModel
import me.proton.android.payment.ui.subscriptionmanagement.SubscriptionManagementTestTags

@Composable
fun SubscriptionsSection(
    subscriptionsResource: Resource<List<SubscriptionUiModel>>,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so its constraints apply before the test
    // tag, the full width and the horizontal-only padding added here.
    Box(
        modifier = modifier
            .testTag(SubscriptionManagementTestTags.SUBSCRIPTIONS_SECTION)
            .fillMaxWidth()
            .padding(
                horizontal = ProtonTheme.dimens.spacing.large,
                vertical = 0.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Exactly one child is drawn per state, and each is pinned to the top-start corner of the
        // Box.
        when (subscriptionsResource) {
            is Resource.Idle -> {
                // Nothing is shown before loading starts.
            }

            is Resource.Loading -> {
                ResourceLoadingIndicator()
            }

            is Resource.Success -> {
                // The list is passed on unchanged, so an empty list still reaches SubscriptionList
                // rather than showing a separate empty message.
                SubscriptionList(
                    subscriptions = subscriptionsResource.data
                )
            }

            is Resource.Error -> {
                // Only the message string resource is shown; the error's cause is never rendered.
                Text(
                    text = stringResource(subscriptionsResource.displayMessageStringRes),
                    color = ProtonTheme.colors.notificationErrorIndicator,
                    style = ProtonTheme.typography.bodyMedium
                )
            }
        }
    }
}

@Preview
@Composable
private fun SubscriptionsSectionLoadingPreview() {
    ProtonTheme(content = `ComposableSingletons$SubscriptionsSectionKt`.`lambda$1290388367`)
}

@Preview
@Composable
private fun SubscriptionsSectionSuccessPreview() {
    ProtonTheme(content = `ComposableSingletons$SubscriptionsSectionKt`.`lambda$2086925352`)
}

@Preview
@Composable
private fun SubscriptionsSectionErrorPreview() {
    ProtonTheme(content = `ComposableSingletons$SubscriptionsSectionKt`.`lambda$_933651197`)
}

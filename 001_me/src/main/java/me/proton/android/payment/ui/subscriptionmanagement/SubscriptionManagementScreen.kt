/*
 * Shows the subscription management screen. A stateful entry point collects the view model's state
 * and its one-off effects, then passes plain values and callbacks to a stateless overload that
 * builds the layout. The layout is one vertically scrolling column: current subscriptions, then an
 * upgrade heading, then the purchasable products. A failed transaction shows up as a long error
 * snackbar, through a host state that the effect collector and the scaffold share.
 */
package me.proton.android.payment.ui.subscriptionmanagement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import me.proton.android.core.designsystem.component.snackbar.ProtonSnackbarHost
import me.proton.android.core.designsystem.component.snackbar.SnackBarType
import me.proton.android.core.designsystem.component.snackbar.rememberSnackbarHostState
import me.proton.android.core.designsystem.component.snackbar.showSnackbar
import me.proton.android.core.designsystem.component.topbar.ProtonNavigationBackButton
import me.proton.android.core.designsystem.component.topbar.ProtonTopAppBar
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.R
import me.proton.android.payment.ui.common.extension.toDisplayMessageStringRes
import me.proton.android.payment.ui.common.state.Resource
import me.proton.android.payment.ui.product.model.ProductUiModel
import me.proton.android.payment.ui.subscription.model.SubscriptionUiModel
import me.proton.android.payment.ui.subscriptionmanagement.components.ProductsSection
import me.proton.android.payment.ui.subscriptionmanagement.components.SubscriptionsSection

@Composable
fun SubscriptionManagementScreen(
    viewModel: SubscriptionManagementViewModel,
    onNavigateUpClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collection is lifecycle-aware, so updates stop while the screen is below the started state,
    // and each new state recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Resources are read here because the effect's coroutine block is not composable and cannot
    // read composition locals itself.
    val resources = LocalResources.current
    // The remembered host survives recomposition, so the collector below and the scaffold's
    // snackbar host use the same instance.
    val snackbarHostState = rememberSnackbarHostState()

    // Keying on Unit starts the collector once, when the screen enters composition, and cancels it
    // when the screen leaves. Recomposition never restarts it, so effects are not collected twice.
    LaunchedEffect(key1 = Unit) {
        // Each failed transaction's exception becomes a string resource, which is resolved to text
        // before it is shown.
        viewModel.effects.collect { effect ->
            when (effect) {
                is SubscriptionManagementEffect.TransactionFailed ->
                    snackbarHostState.showSnackbar(
                        type = SnackBarType.ERROR,
                        message = resources.getString(
                            effect.exception.toDisplayMessageStringRes()
                        ),
                        duration = SnackbarDuration.Long
                    )
            }
        }
    }

    // The purchase callback is a bound reference, so the productId and offerToken from the
    // products section go directly to the view model.
    SubscriptionManagementScreen(
        modifier = modifier,
        snackbarHostState = snackbarHostState,
        subscriptionsResource = state.subscriptions,
        productsResource = state.products,
        onNavigateUpClick = onNavigateUpClick,
        onPurchaseClick = viewModel::onPurchaseClick,
        transacting = state.transacting
    )
}

/**
 * Takes only plain values and callbacks, so it can be driven without a view model.
 */
@Composable
@Suppress("LongParameterList")
internal fun SubscriptionManagementScreen(
    snackbarHostState: SnackbarHostState,
    subscriptionsResource: Resource<List<SubscriptionUiModel>>,
    productsResource: Resource<List<ProductUiModel>>,
    onNavigateUpClick: () -> Unit,
    onPurchaseClick: (productId: String, offerToken: String) -> Unit,
    transacting: Boolean,
    modifier: Modifier = Modifier
) {
    // The root test tag lets UI tests find the screen; the top bar has the screen's title and a
    // back button.
    Scaffold(
        modifier = modifier
            .testTag(SubscriptionManagementTestTags.SCREEN_ROOT),
        topBar = {
            ProtonTopAppBar(
                title = `ComposableSingletons$SubscriptionManagementScreenKt`.`lambda$24774395`,
                navigationIcon = {
                    ProtonNavigationBackButton(
                        onClick = onNavigateUpClick
                    )
                },
            )
        },
        snackbarHost = {
            ProtonSnackbarHost(snackbarHostState)
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues = innerPadding)
        ) {
            // Spacing tokens come from the theme's dimension scope; the sections sit inside the
            // scaffold's inner padding so they never go under the top bar.
            SubscriptionsSection(
                subscriptionsResource = subscriptionsResource,
                modifier = with(ProtonTheme.dimens.spacing) {
                    Modifier.padding(top = extraLarge)
                }
            )

            Text(
                text = stringResource(id = R.string.subscription_management_screen_heading_upgrade),
                modifier = with(ProtonTheme.dimens.spacing) {
                    Modifier.padding(
                        start = large,
                        top = huge,
                        end = large,
                        bottom = extraLarge
                    )
                },
                style = ProtonTheme.typography.titleMedium
            )

            // The transacting flag and the purchase callback go to this section only; the
            // subscriptions section above receives just its resource.
            ProductsSection(
                productsResource = productsResource,
                onPurchaseClick = onPurchaseClick,
                transacting = transacting
            )
        }
    }
}

@Preview
@Composable
private fun SubscriptionManagementScreenPreview() {
    ProtonTheme(content = `ComposableSingletons$SubscriptionManagementScreenKt`.`lambda$877307539`)
}

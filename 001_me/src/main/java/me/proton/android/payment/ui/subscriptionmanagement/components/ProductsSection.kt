/*
 * Renders the product area of subscription management from a Resource holding product UI models,
 * choosing one view per state: nothing while idle, a loading indicator, the product list, or an
 * error message. Purchase clicks and the transacting flag pass straight through to ProductList, so
 * this component holds no state of its own. Three previews show the loading, success and error
 * states inside ProtonTheme, through the committed singletons.
 */
package me.proton.android.payment.ui.subscriptionmanagement.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.common.state.Resource
import me.proton.android.payment.ui.product.ProductList
import me.proton.android.payment.ui.product.model.ProductUiModel

/**
 * The transacting flag only matters in the Success state, because only ProductList receives it.
 */
@Composable
public fun ProductsSection(
    productsResource: Resource<List<ProductUiModel>>,
    onPurchaseClick: (productId: String, offerToken: String) -> Unit,
    transacting: Boolean,
    modifier: Modifier = Modifier
) {
    // The box always spans the full width, even when idle and empty, and keeps the loading
    // indicator and error text at the top-left.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ProtonTheme.dimens.spacing.large),
        contentAlignment = Alignment.TopStart
    ) {
        // In the Error state only the string resource is shown to the user, and the exception
        // cause is never displayed.
        when (productsResource) {
            is Resource.Idle -> Unit
            is Resource.Loading -> ResourceLoadingIndicator()
            is Resource.Success -> ProductList(
                productList = productsResource.data,
                onPurchaseClick = onPurchaseClick,
                transacting = transacting
            )
            is Resource.Error -> Text(
                text = stringResource(id = productsResource.displayMessageStringRes),
                color = ProtonTheme.colors.notificationErrorIndicator,
                style = ProtonTheme.typography.bodyMedium,
            )
        }
    }
}

@Preview
@Composable
private fun ProductsSectionLoadingPreview() {
    ProtonTheme(content = `ComposableSingletons$ProductsSectionKt`.`lambda$_1807054923`)
}

@Preview
@Composable
private fun ProductsSectionSuccessPreview() {
    ProtonTheme(content = `ComposableSingletons$ProductsSectionKt`.`lambda$154704764`)
}

@Preview
@Composable
private fun ProductsSectionErrorPreview() {
    ProtonTheme(content = `ComposableSingletons$ProductsSectionKt`.`lambda$_33245375`)
}

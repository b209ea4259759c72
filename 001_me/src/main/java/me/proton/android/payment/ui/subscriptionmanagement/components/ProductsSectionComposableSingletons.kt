/*
 * Holds three fixed composable lambdas that each render ProductsSection in one Resource state:
 * success with the many-item product sample list, error with an IllegalStateException and a
 * message id, and loading. All three pass a click handler that ignores both of its arguments and
 * set transacting to true, so the section is shown with clicks doing nothing.
 */
package me.proton.android.payment.ui.subscriptionmanagement.components

import androidx.compose.runtime.Composable
import me.proton.android.payment.ui.common.state.Resource
import me.proton.android.payment.ui.product.sampledata.ProductUiModelSampleData

public object `ComposableSingletons$ProductsSectionKt` {
    internal val `lambda$154704764`: @Composable () -> Unit = {
        ProductsSection(
            productsResource = Resource.Success(
                data = ProductUiModelSampleData.many
            ),
            onPurchaseClick = { _, _ ->
                // no - op
            },
            transacting = true
        )
    }

    internal val `lambda$_33245375`: @Composable () -> Unit = {
        ProductsSection(
            productsResource = Resource.Error(
                cause = IllegalStateException("Something went seriously wrong"),
                displayMessageStringRes = android.R.string.httpErrorBadUrl
            ),
            onPurchaseClick = { _, _ ->
                // no - op
            },
            transacting = true
        )
    }

    /**
     * Resource.Loading is a single object with no data, so only the state changes here while the
     * disabled, no-op setup stays the same.
     */
    internal val `lambda$_1807054923`: @Composable () -> Unit = {
        ProductsSection(
            productsResource = Resource.Loading,
            onPurchaseClick = { _, _ ->
                // no - op
            },
            transacting = true
        )
    }
}

/*
 * Lists the products as product cards, one under the other. The purchase callback and the
 * transacting flag go to every card.
 */
package me.proton.android.payment.ui.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.product.model.ProductUiModel
import me.proton.android.payment.ui.product.sampledata.ProductUiModelSampleData

/**
 * Every card gets the same onPurchaseClick and the same transacting flag. While one purchase is
 * running, every card's purchase button is disabled, not just the one that was clicked. The
 * callback receives a product id and an offer token.
 */
@Composable
fun ProductList(
    productList: List<ProductUiModel>,
    onPurchaseClick: (productId: String, offerToken: String) -> Unit,
    transacting: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(ProtonTheme.dimens.spacing.large)
    ) {
        // Cards have no keys and follow productList order. An empty list shows nothing.
        productList.forEach { product ->
            ProductCard(product = product, onPurchaseClick = onPurchaseClick, transacting = transacting)
        }
    }
}

/**
 * Preview with the sample products, no purchase running, and a callback that ignores clicks.
 */
@Preview
@Composable
private fun ProductListPreview() {
    ProtonTheme {
        ProductList(productList = ProductUiModelSampleData.many, onPurchaseClick = { _, _ -> }, transacting = false)
    }
}

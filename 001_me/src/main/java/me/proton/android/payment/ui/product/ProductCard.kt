/*
 * Renders one product as an expandable card. The header shows the price and period of the
 * product's non-discounted offer, along with the product's name and description. The expanded body
 * lists the product's entitlements above a purchase button. Pressing the button passes the product
 * id and that offer's token to the caller's callback. While transacting is true, the button is
 * disabled and shows loading, so it cannot be pressed again. The card and button tags come from
 * ProductCardTestTags.
 */
package me.proton.android.payment.ui.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import me.proton.android.core.designsystem.component.button.ProtonButton
import me.proton.android.core.designsystem.component.button.ProtonButtonStyle
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.R
import me.proton.android.payment.ui.common.components.EntitlementList
import me.proton.android.payment.ui.common.components.ExpandableCard
import me.proton.android.payment.ui.product.extension.defaultPricingPhase
import me.proton.android.payment.ui.product.extension.getNonDiscountedOffer
import me.proton.android.payment.ui.product.model.ProductUiModel
import me.proton.android.payment.ui.product.sampledata.ProductUiModelSampleData

@Composable
fun ProductCard(
    product: ProductUiModel,
    onPurchaseClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    transacting: Boolean = false,
    initiallyExpanded: Boolean = false
) {
    // The card always uses the non-discounted offer, so the price shown and the token sent on
    // click both come from the same offer.
    val baseOffer = product.offers.getNonDiscountedOffer()
    val pricingPhase = baseOffer.defaultPricingPhase()
    ExpandableCard(
        headerContent = { state ->
            ProductCardHeader(
                price = pricingPhase.price.formattedAmount,
                period = pricingPhase.period?.let { stringResource(it.stringRes) },
                product = product.name,
                description = product.description,
                state = state
            )
        },
        bodyContent = {
            Column(
                modifier = Modifier.padding(
                    start = ProtonTheme.dimens.spacing.large,
                    end = ProtonTheme.dimens.spacing.large,
                    bottom = ProtonTheme.dimens.spacing.large
                ),
                verticalArrangement = Arrangement.spacedBy(ProtonTheme.dimens.spacing.large)
            ) {
                EntitlementList(entitlements = product.entitlements)
                // Keyed on the callback, product and offer, so the lambda is rebuilt only when one
                // of these changes rather than on every recomposition.
                val onClick = remember(onPurchaseClick, product, baseOffer) {
                    { onPurchaseClick(product.id, baseOffer.token) }
                }
                ProtonButton(
                    true,
                    modifier = Modifier.testTag(ProductCardTestTags.PURCHASE_BUTTON),
                    onClick = onClick,
                    enabled = !transacting,
                    loading = transacting,
                    style = ProtonButtonStyle.Primary
                ) {
                    // The product name is formatted into the label string resource, so each card's
                    // button names its own product.
                    Text(text = stringResource(id = R.string.product_card_get_button_label, product.name))
                }
            }
        },
        modifier = modifier.testTag(ProductCardTestTags.cardTagFor(product.id)),
        toggleable = true,
        initiallyExpanded = initiallyExpanded
    )
}

@Preview
@Composable
private fun ProductCardPreview() {
    ProtonTheme {
        ProductCard(product = ProductUiModelSampleData.single, onPurchaseClick = { _, _ -> }, initiallyExpanded = true)
    }
}

/*
 * Draws the header row of an expandable product card. The product name and description sit on the
 * left, and the price with an optional billing period sits on the right. All of it is placed
 * inside ExpandableCardHeader, which is driven by the state the caller passes in. The preview
 * builds one header from sample product and pricing-phase data.
 */
package me.proton.android.payment.ui.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.common.components.ExpandableCardHeader
import me.proton.android.payment.ui.common.components.ExpandableCardState
import me.proton.android.payment.ui.common.components.rememberExpandableCardState
import me.proton.android.payment.ui.product.sampledata.PricingPhaseUiModelSampleData
import me.proton.android.payment.ui.product.sampledata.ProductUiModelSampleData

/**
 * All text arrives already formatted. State is passed straight to ExpandableCardHeader, and this
 * composable holds none of its own.
 */
@Composable
internal fun ProductCardHeader(
    price: String,
    period: String?,
    product: String,
    description: String,
    state: ExpandableCardState,
    modifier: Modifier = Modifier
) {
    ExpandableCardHeader(
        state = state,
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(ProtonTheme.dimens.spacing.extraLarge),
            verticalAlignment = Alignment.Top
        ) {
            // The weight makes this column take only the width left after the unweighted price
            // column is measured, so a long product name wraps instead of pushing the price off
            // the row.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.spacedBy(ProtonTheme.dimens.spacing.standard),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = product,
                    color = ProtonTheme.colors.textNorm,
                    style = ProtonTheme.typography.bodyMedium
                )
                Text(
                    text = description,
                    color = ProtonTheme.colors.textWeak,
                    style = ProtonTheme.typography.bodySmall
                )
            }
            // End alignment keeps price and period flush right even when their lengths differ.
            Column(
                verticalArrangement = Arrangement.spacedBy(ProtonTheme.dimens.spacing.small),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = price,
                    color = ProtonTheme.colors.textNorm,
                    style = ProtonTheme.typography.titleMedium
                )
                // The run block serves only as a null check: with a null period, the price stands
                // alone in the column.
                period?.run {
                    Text(
                        text = period,
                        color = ProtonTheme.colors.textWeak,
                        style = ProtonTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun ProductCardHeaderPreview() {
    val product = ProductUiModelSampleData.single
    val phase = PricingPhaseUiModelSampleData.single
    ProtonTheme {
        Surface {
            ProductCardHeader(
                price = phase.price.formattedAmount,
                period = phase.period?.run { stringResource(stringRes) },
                product = product.name,
                description = product.description,
                state = rememberExpandableCardState()
            )
        }
    }
}

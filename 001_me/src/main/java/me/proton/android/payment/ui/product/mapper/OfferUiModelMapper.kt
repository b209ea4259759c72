/*
 * Converts domain offers into UI offers, keeping the discounted or non-discounted variant, the
 * tags and the token, and mapping every pricing phase in order.
 */
package me.proton.android.payment.ui.product.mapper

import me.proton.android.payment.product.model.Offer
import me.proton.android.payment.ui.product.model.OfferUiModel

/**
 * No else branch is used, so a new Offer variant stops this from compiling.
 */
fun Offer.toOfferUiModel(): OfferUiModel = when (this) {
    is Offer.NonDiscounted -> OfferUiModel.NonDiscounted(
        pricingPhases = pricingPhases.toPricingPhaseUiModels(),
        tags = tags,
        token = token
    )

    is Offer.Discounted -> OfferUiModel.Discounted(
        pricingPhases = pricingPhases.toPricingPhaseUiModels(),
        tags = tags,
        token = token
    )
}

fun List<Offer>.toOfferUiModel(): List<OfferUiModel> = map { it.toOfferUiModel() }

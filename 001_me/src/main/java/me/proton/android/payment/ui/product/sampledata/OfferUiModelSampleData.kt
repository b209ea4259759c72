/*
 * Builds sample OfferUiModel values and picks the Discounted or NonDiscounted subtype by a flag.
 * Each offer defaults to the three shared pricing-phase samples.
 */
package me.proton.android.payment.ui.product.sampledata

import me.proton.android.payment.ui.product.model.OfferUiModel
import me.proton.android.payment.ui.product.model.PricingPhaseUiModel

object OfferUiModelSampleData {
    /**
     * Two discounted offers and one non-discounted offer, each with its own token.
     */
    val many = listOf(
        create(token = "offer-token-1"),
        create(token = "offer-token-2"),
        create(token = "offer-token-3", discounted = false)
    )

    /**
     * A discounted value of true gives Discounted and false gives NonDiscounted, while every other
     * argument passes through unchanged.
     */
    fun create(
        discounted: Boolean = true,
        pricingPhases: List<PricingPhaseUiModel> = PricingPhaseUiModelSampleData.many,
        tags: List<String> = listOf("tag-1", "tag-2", "tag-3"),
        token: String = "offer-token"
    ): OfferUiModel = if (discounted) OfferUiModel.Discounted(
        pricingPhases = pricingPhases,
        tags = tags,
        token = token
    ) else OfferUiModel.NonDiscounted(
        pricingPhases = pricingPhases,
        tags = tags,
        token = token
    )
}

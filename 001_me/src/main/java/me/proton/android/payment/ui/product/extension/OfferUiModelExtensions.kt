/*
 * Picks, from a product's offers, its base (non-discounted) offer, and from an offer, the pricing
 * phase that a card shows.
 */
package me.proton.android.payment.ui.product.extension

import me.proton.android.payment.ui.product.model.OfferUiModel
import me.proton.android.payment.ui.product.model.PricingPhaseUiModel

/**
 * A product is offered with one base offer; throws NoSuchElementException when there is none.
 */
fun List<OfferUiModel>.getNonDiscountedOffer(): OfferUiModel.NonDiscounted =
    filterIsInstance<OfferUiModel.NonDiscounted>().first()

/**
 * The recurring phase, which is the last: the phases before it are introductory ones.
 */
fun OfferUiModel.defaultPricingPhase(): PricingPhaseUiModel = pricingPhases.last()

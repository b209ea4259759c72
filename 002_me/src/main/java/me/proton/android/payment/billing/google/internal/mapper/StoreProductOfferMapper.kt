/*
 * Maps each Play subscription offer to a StoreOffer variant, choosing Discounted or NonDiscounted
 * by whether offerId is set. Both variants carry the same tags, token and mapped pricing periods.
 */
package me.proton.android.payment.billing.google.internal.mapper

import com.android.billingclient.api.ProductDetails
import me.proton.android.payment.billing.model.StoreOffer

// An offer without an offer id is treated as the non-discounted one.
internal fun ProductDetails.SubscriptionOfferDetails.toStoreProductOffer() =
    if (offerId == null) {
        StoreOffer.NonDiscounted(
            offerTags = this.offerTags,
            offerToken = this.offerToken,
            pricingPeriods = this.pricingPhases.toStorePricingPeriods()
        )
    } else {
        StoreOffer.Discounted(
            offerTags = this.offerTags,
            offerToken = this.offerToken,
            pricingPeriods = this.pricingPhases.toStorePricingPeriods()
        )
    }

/**
 * map yields exactly one StoreOffer per input offer, so an empty input gives an empty list, which
 * the product mapper then rejects.
 */
internal fun List<ProductDetails.SubscriptionOfferDetails>.toStoreProductOffers() =
    map { it.toStoreProductOffer() }

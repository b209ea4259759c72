/*
 * Turns Play ProductDetails into a StoreProduct by first mapping all of its subscription offers.
 */
package me.proton.android.payment.billing.google.internal.mapper

import com.android.billingclient.api.ProductDetails
import me.proton.android.payment.billing.model.StoreOffer
import me.proton.android.payment.billing.model.StoreProduct

internal fun ProductDetails.toStoreProduct(): StoreProduct? {
    // Null offer details return null at once, so such products never reach the non-discounted
    // check below.
    val offers = this.subscriptionOfferDetails?.toStoreProductOffers() ?: return null

    // Products without a non-discounted offer are skipped.
    return if (offers.any { it is StoreOffer.NonDiscounted }) {
        StoreProduct(
            productId = this.productId,
            productName = this.name,
            productDescription = this.description,
            offers = offers
        )
    } else {
        null
    }
}

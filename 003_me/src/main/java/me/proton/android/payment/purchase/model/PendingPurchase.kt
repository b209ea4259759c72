/*
 * A purchase about to start: the product and the token of the offer it is bought with.
 */
package me.proton.android.payment.purchase.model

data class PendingPurchase(
    val productId: String,
    val offerToken: String
)

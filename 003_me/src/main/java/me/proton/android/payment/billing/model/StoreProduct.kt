/*
 * A subscription product as the store sells it: its id, its name and description, and the offers
 * under which it can be bought.
 */
package me.proton.android.payment.billing.model

/**
 * A store product always holds at least one [StoreOffer.NonDiscounted] offer, its base plan.
 */
data class StoreProduct(
    val productId: String,
    val productName: String,
    val productDescription: String,
    val offers: List<StoreOffer>
)

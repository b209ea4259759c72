/*
 * A product on offer: its id in the store, its title and description, the offers it can be bought
 * with and what its plan includes.
 */
package me.proton.android.payment.product.model

import me.proton.android.payment.common.model.Entitlement

data class Product(
    val id: String,
    val title: String,
    val description: String,
    val offers: List<Offer>,
    val entitlements: List<Entitlement>
)

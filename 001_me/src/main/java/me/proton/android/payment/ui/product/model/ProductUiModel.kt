/*
 * Holds a product ready for display: name carries the domain title, and offers and entitlements
 * are already mapped.
 */
package me.proton.android.payment.ui.product.model

import me.proton.android.payment.ui.common.model.EntitlementUiModel

data class ProductUiModel(
    val id: String,
    val name: String,
    val description: String,
    val offers: List<OfferUiModel>,
    val entitlements: List<EntitlementUiModel>
)

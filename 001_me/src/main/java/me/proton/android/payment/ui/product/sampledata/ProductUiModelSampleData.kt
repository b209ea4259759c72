/*
 * Builds sample ProductUiModel values by wrapping the offer and entitlement samples in fixed ids
 * and text. Through its offers, each product reaches the pricing-phase and money samples.
 */
package me.proton.android.payment.ui.product.sampledata

import me.proton.android.payment.ui.common.model.EntitlementUiModel
import me.proton.android.payment.ui.common.sampledata.EntitlementUiModelSampleData
import me.proton.android.payment.ui.product.model.OfferUiModel
import me.proton.android.payment.ui.product.model.ProductUiModel

object ProductUiModelSampleData {
    val single = create()

    /**
     * Three products that differ only in id and name and share the same offers and entitlements
     * lists.
     */
    val many = listOf(
        create(id = "product-id-1", name = "Product One"),
        create(id = "product-id-2", name = "Product Two"),
        create(id = "product-id-3", name = "Product Three")
    )

    /**
     * Called with no arguments, it gives the same field values as single.
     */
    fun create(
        id: String = "product-id",
        name: String = "Product One",
        description: String = "Product description",
        offers: List<OfferUiModel> = OfferUiModelSampleData.many,
        entitlements: List<EntitlementUiModel> = EntitlementUiModelSampleData.many
    ) = ProductUiModel(
        id = id,
        name = name,
        description = description,
        offers = offers,
        entitlements = entitlements
    )
}

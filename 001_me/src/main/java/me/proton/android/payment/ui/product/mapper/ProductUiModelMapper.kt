/*
 * Turns domain products into UI products, putting the title into name and mapping nested offers
 * and entitlements through their list mappers, with list order kept.
 */
package me.proton.android.payment.ui.product.mapper

import me.proton.android.payment.product.model.Product
import me.proton.android.payment.ui.common.mapper.toEntitlementUiModel
import me.proton.android.payment.ui.product.model.ProductUiModel

fun Product.toProductUiModel(): ProductUiModel = ProductUiModel(
    id = id,
    name = title,
    description = description,
    offers = offers.toOfferUiModel(),
    entitlements = entitlements.toEntitlementUiModel()

)

fun List<Product>.toProductUiModel(): List<ProductUiModel> = map { it.toProductUiModel() }

/*
 * Gives the store products of the plans on offer, in the plans' order, each with its plan's
 * entitlements. A plan whose product the store does not know is left out.
 */
package me.proton.android.payment.product.usecase

import javax.inject.Inject
import me.proton.android.payment.billing.usecase.GetStoreProducts
import me.proton.android.payment.plan.PlanProvider
import me.proton.android.payment.product.mapper.toProduct
import me.proton.android.payment.product.model.Product

internal class GetProductsImpl @Inject constructor(
    private val planProvider: PlanProvider,
    private val getStoreProducts: GetStoreProducts
) : GetProducts {

    override suspend fun invoke(): Result<List<Product>> {
        val plans = planProvider.plans
        return getStoreProducts(plans.map { it.productId }).map { storeProducts ->
            plans.mapNotNull { plan ->
                storeProducts.firstOrNull { it.productId == plan.productId }?.toProduct(plan.entitlements)
            }
        }
    }
}

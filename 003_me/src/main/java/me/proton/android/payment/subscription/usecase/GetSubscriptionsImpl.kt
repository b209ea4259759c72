/*
 * Gives the purchased store purchases as subscriptions: the order id as id, the title of the store
 * product bought (its id when the store no longer has it), and the entitlements of its plan (none
 * when no plan sells it). Pending purchases are not subscriptions yet.
 */
package me.proton.android.payment.subscription.usecase

import javax.inject.Inject
import me.proton.android.payment.billing.model.StorePurchaseState
import me.proton.android.payment.billing.usecase.GetActivePurchases
import me.proton.android.payment.billing.usecase.GetStoreProducts
import me.proton.android.payment.plan.PlanProvider
import me.proton.android.payment.subscription.model.Subscription

internal class GetSubscriptionsImpl @Inject constructor(
    private val planProvider: PlanProvider,
    private val getActivePurchases: GetActivePurchases,
    private val getStoreProducts: GetStoreProducts
) : GetSubscriptions {

    override suspend fun invoke(): Result<List<Subscription>> {
        val purchases = getActivePurchases()
            .getOrElse { return Result.failure(it) }
            .filter { it.state == StorePurchaseState.PURCHASED }
        // The store fails a lookup of no ids, so none is made when nothing is purchased.
        if (purchases.isEmpty()) return Result.success(emptyList())
        // A lookup that fails, as when the store sells none of them, leaves every title its id.
        val storeProducts = getStoreProducts(purchases.map { it.productId }.distinct()).getOrDefault(emptyList())
        return Result.success(
            purchases.map { purchase ->
                Subscription(
                    id = purchase.orderId,
                    title = storeProducts.firstOrNull { it.productId == purchase.productId }?.productName
                        ?: purchase.productId,
                    entitlements = planProvider.plans.firstOrNull { it.productId == purchase.productId }
                        ?.entitlements.orEmpty()
                )
            }
        )
    }
}

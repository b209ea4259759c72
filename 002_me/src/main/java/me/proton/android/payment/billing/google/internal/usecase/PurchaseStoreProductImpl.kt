/*
 * Starts a store purchase for one product offer by passing the activity obtained through the
 * activity provider to the billing repository's purchase call. The result reports only success or
 * failure.
 */
package me.proton.android.payment.billing.google.internal.usecase

import me.proton.android.payment.billing.capability.ActivityProvider
import me.proton.android.payment.billing.google.internal.repository.BillingRepository
import me.proton.android.payment.billing.usecase.PurchaseStoreProduct
import javax.inject.Inject

internal class PurchaseStoreProductImpl @Inject constructor(
    private val activityProvider: ActivityProvider,
    private val billingRepository: BillingRepository
) : PurchaseStoreProduct {

    /**
     * userId may be null and is passed to the repository unchanged.
     */
    override suspend fun invoke(productId: String, offerToken: String, userId: String?): Result<Unit> =
        activityProvider.withActivity { activity ->
            billingRepository.purchaseProduct(activity, productId, offerToken, userId)
        }
}

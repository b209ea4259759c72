/*
 * Implements the AcknowledgePurchase use case for Google Play by handing the order id to
 * BillingRepository.acknowledgePurchase.
 */
package me.proton.android.payment.billing.google.internal.usecase

import javax.inject.Inject
import me.proton.android.payment.billing.google.internal.repository.BillingRepository
import me.proton.android.payment.billing.usecase.AcknowledgePurchase

/**
 * Google Play Billing adapter — purchase acknowledgement.
 * Delegates to the repository and returns its `Result`.
 */
internal class AcknowledgePurchaseImpl @Inject constructor(
    private val billingRepository: BillingRepository
) : AcknowledgePurchase {

    /**
     * There is no retry or error mapping here, so a failed acknowledgement reaches the caller as
     * it is.
     */
    override suspend fun invoke(orderId: String): Result<Unit> =
        billingRepository.acknowledgePurchase(orderId)
}

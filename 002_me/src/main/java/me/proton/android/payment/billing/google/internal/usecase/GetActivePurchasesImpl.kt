/*
 * Implements GetActivePurchases by passing straight through to BillingRepository, which already
 * returns StorePurchase domain models, so no mapping step is needed here.
 */
package me.proton.android.payment.billing.google.internal.usecase

import javax.inject.Inject
import me.proton.android.payment.billing.google.internal.repository.BillingRepository
import me.proton.android.payment.billing.model.StorePurchase
import me.proton.android.payment.billing.usecase.GetActivePurchases

/**
 * Google Play Billing adapter — active purchases query.
 *
 * Returns the repository's `Result` with the currently active purchases
 * as domain models (`StorePurchase`).
 */
internal class GetActivePurchasesImpl @Inject constructor(
    private val billingRepository: BillingRepository
) : GetActivePurchases {

    /**
     * Whatever the repository reports is returned unchanged, including an empty list or a failure.
     */
    override suspend fun invoke(): Result<List<StorePurchase>> =
        billingRepository.getActivePurchases()
}

/*
 * Exposes the repository's stream of raw purchase-flow results as domain StorePurchaseUpdate
 * values, converting each one with toStorePurchaseUpdate.
 */
package me.proton.android.payment.billing.google.internal.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import me.proton.android.payment.billing.google.internal.mapper.toStorePurchaseUpdate
import me.proton.android.payment.billing.google.internal.repository.BillingRepository
import me.proton.android.payment.billing.model.StorePurchaseUpdate
import me.proton.android.payment.billing.usecase.ObserveStorePurchaseUpdates

/**
 * Google Play Billing adapter — observation of purchase-flow results (hot stream).
 *
 * Translates the raw signals of the `PurchasesUpdatedListener` into
 * domain models ([StorePurchaseUpdate]).
 */
internal class ObserveStorePurchaseUpdatesImpl @Inject constructor(
    private val billingRepository: BillingRepository
) : ObserveStorePurchaseUpdates {

    /**
     * Calling this only builds the flow: Flow.map is lazy, so nothing is converted until
     * collection starts, and each collector gets exactly one mapped update per raw update.
     */
    override suspend fun invoke(): Flow<StorePurchaseUpdate> =
        billingRepository.purchaseUpdates.map { it.toStorePurchaseUpdate() }
}

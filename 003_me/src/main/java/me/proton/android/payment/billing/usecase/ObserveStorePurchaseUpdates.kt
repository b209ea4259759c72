/*
 * The ends of the store's purchase flows, as they come.
 */
package me.proton.android.payment.billing.usecase

import kotlinx.coroutines.flow.Flow
import me.proton.android.payment.billing.model.StorePurchaseUpdate

interface ObserveStorePurchaseUpdates {
    suspend operator fun invoke(): Flow<StorePurchaseUpdate>
}

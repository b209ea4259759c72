/*
 * Starts the purchase of a product's offer. The result tells only whether the purchase started;
 * how it goes on and ends is told by the session state (ObserveSessionState).
 */
package me.proton.android.payment.purchase.usecase

import me.proton.android.payment.purchase.model.PendingPurchase

interface PurchaseProduct {
    suspend operator fun invoke(pendingPurchase: PendingPurchase): Result<Unit>
}

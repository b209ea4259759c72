/*
 * Acknowledges the store purchase with the given order id, so that the store keeps it.
 */
package me.proton.android.payment.billing.usecase

interface AcknowledgePurchase {
    suspend operator fun invoke(orderId: String): Result<Unit>
}

/*
 * Starts the store's purchase flow for one offer of a product, tagged with the user's id when
 * there is one. Its outcome arrives through ObserveStorePurchaseUpdates.
 */
package me.proton.android.payment.billing.usecase

interface PurchaseStoreProduct {
    suspend operator fun invoke(productId: String, offerToken: String, userId: String?): Result<Unit>
}

/*
 * Declares what the Google Play adapter's use cases need from the billing layer: product lookup,
 * launching a purchase, acknowledging one, listing active purchases, and a stream of purchase-flow
 * results. Each one-shot operation reports its outcome as a Result, so callers branch on success
 * or failure.
 */
package me.proton.android.payment.billing.google.internal.repository

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.SharedFlow
import me.proton.android.payment.billing.google.internal.model.GooglePlayPurchaseUpdate
import me.proton.android.payment.billing.model.StorePurchase

/**
 * Internal contract of the Google Play Billing adapter.
 *
 * It is the bridge between the concrete types of the Google Play Billing SDK ([ProductDetails], [Activity])
 * and the domain. No consumer outside of the adapter should depend on it.
 *
 * [purchaseUpdates] is exposed as a `SharedFlow` (hot stream) of purchase-flow results.
 */
internal interface BillingRepository {
    val purchaseUpdates: SharedFlow<GooglePlayPurchaseUpdate>
    suspend fun getProducts(productIds: List<String>): Result<List<ProductDetails>>
    /**
     * The Result<Unit> carries no purchase data; purchases produced by the flow are delivered
     * separately on purchaseUpdates.
     */
    suspend fun purchaseProduct(
        activity: Activity,
        productId: String,
        offerToken: String,
        userId: String?
    ): Result<Unit>
    suspend fun acknowledgePurchase(orderId: String): Result<Unit>
    suspend fun getActivePurchases(): Result<List<StorePurchase>>
}

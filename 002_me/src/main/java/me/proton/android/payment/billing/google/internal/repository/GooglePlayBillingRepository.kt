/*
 * Wraps a connected Google Play billing client so that each product, subscription, purchase and
 * acknowledgement operation runs inside useWithRetry and returns a Result. Nothing is cached
 * between calls, so every operation queries the store again. Both purchaseProduct and
 * acknowledgePurchase re-read the current purchases before acting. Purchase updates arrive
 * separately through the listener's shared flow.
 */
package me.proton.android.payment.billing.google.internal.repository

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.flow.SharedFlow
import me.proton.android.payment.billing.google.internal.extension.toAcknowledgePurchaseParams
import me.proton.android.payment.billing.google.internal.extension.querySubscriptionPurchases
import me.proton.android.payment.billing.google.internal.extension.queryStoreProducts
import me.proton.android.payment.billing.google.internal.extension.findByOrderIdOrNull
import me.proton.android.payment.billing.google.internal.extension.findPurchasingProduct
import me.proton.android.payment.billing.google.internal.extension.requireOk
import me.proton.android.payment.billing.google.internal.mapper.toStorePurchases
import me.proton.android.payment.billing.google.internal.model.GooglePlayPurchaseUpdate
import me.proton.android.payment.billing.google.internal.util.ConnectedBillingClient
import me.proton.android.payment.billing.google.internal.util.buildBillingFlowParams
import me.proton.android.payment.billing.model.StorePurchase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives every injector the same instance, and so the same purchaseUpdates flow.
 */
@Singleton
internal class GooglePlayBillingRepository @Inject constructor(
    private val billingClient: ConnectedBillingClient,
    purchaseUpdateListener: GooglePlayPurchaseUpdateListener
): BillingRepository {
    /**
     * purchaseProduct returns only Unit, so this flow is where the outcome of a launched purchase
     * has to be observed.
     */
    override val purchaseUpdates: SharedFlow<GooglePlayPurchaseUpdate> =
        purchaseUpdateListener.updates

    override suspend fun getProducts(productIds: List<String>): Result<List<ProductDetails>> =
        billingClient.useWithRetry { client ->
            client.queryStoreProducts(productIds).ifEmpty {
                // An empty match is treated as an error, not an empty success. For example, ids
                // ["a","b"] with no matching products throw, and the message names both ids.
                throw IllegalArgumentException("No matching products found for ids: $productIds")
            }
        }

    override suspend fun getActivePurchases(): Result<List<StorePurchase>> =
        billingClient.useWithRetry { client ->
            client.querySubscriptionPurchases().toStorePurchases()
        }

    /**
     * The product is looked up again inside the retry block, so a missing productId throws before
     * any billing flow starts.
     */
    override suspend fun purchaseProduct(
        activity: Activity,
        productId: String,
        offerToken: String,
        userId: String?
    ): Result<Unit> = billingClient.useWithRetry { client ->
        val productToPurchase = client.queryStoreProducts(listOf(productId))
            .findPurchasingProduct(productId)
            ?: throw IllegalArgumentException("No matching product found for productId: $productId")

        // Only the first returned purchase is passed on as existingSubscription. It is null
        // when the query returns nothing.
        val existingSubscription =
            client.querySubscriptionPurchases().firstOrNull()

        val billingParameters = buildBillingFlowParams(
            product = productToPurchase,
            offerToken = offerToken,
            userId = userId,
            existingSubscription = existingSubscription
        )

        // This must come after both lookups, because the billing flow is built from their results
        // and shown on the given activity.
        client.launchBillingFlow(activity, billingParameters).requireOk()
    }

    /**
     * An orderId that is not among the current purchases throws instead of being acknowledged.
     */
    override suspend fun acknowledgePurchase(orderId: String): Result<Unit> =
        billingClient.useWithRetry { client ->
            val existingPurchase = client.querySubscriptionPurchases()
                .findByOrderIdOrNull(orderId)
                ?: throw IllegalArgumentException("No matching purchase found for orderId: $orderId")

            // Skipping purchases that are already acknowledged lets repeated calls with the same
            // orderId succeed without sending another acknowledge request.
            if (!existingPurchase.isAcknowledged) {
                val acknowledgePurchaseParams = existingPurchase.toAcknowledgePurchaseParams()
                client.acknowledgePurchase(acknowledgePurchaseParams).requireOk()
            }
        }
}

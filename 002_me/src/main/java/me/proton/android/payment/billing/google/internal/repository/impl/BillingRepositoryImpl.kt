/*
 * Wraps a connected Play Billing client for subscription queries, purchase launch and
 * acknowledgement. Each operation runs its client calls inside billingClient.useWithRetry, and
 * that call supplies the Result returned to callers. A missing product or purchase is thrown as
 * IllegalArgumentException inside the block. Launching a purchase only opens the billing flow.
 * Purchase outcomes are observed through purchaseUpdates, which comes from the injected listener.
 */
package me.proton.android.payment.billing.google.internal.repository.impl

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.acknowledgePurchase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.SharedFlow
import me.proton.android.payment.billing.google.internal.extension.findByOrderIdOrNull
import me.proton.android.payment.billing.google.internal.extension.findPurchasingProduct
import me.proton.android.payment.billing.google.internal.extension.queryStoreProducts
import me.proton.android.payment.billing.google.internal.extension.querySubscriptionPurchases
import me.proton.android.payment.billing.google.internal.extension.requireOk
import me.proton.android.payment.billing.google.internal.extension.toAcknowledgePurchaseParams
import me.proton.android.payment.billing.google.internal.mapper.toStorePurchases
import me.proton.android.payment.billing.google.internal.model.BillingPurchaseUpdate
import me.proton.android.payment.billing.google.internal.repository.BillingPurchasesUpdatedListener
import me.proton.android.payment.billing.google.internal.repository.BillingRepository
import me.proton.android.payment.billing.google.internal.util.ConnectedBillingClient
import me.proton.android.payment.billing.google.internal.util.buildBillingFlowParams
import me.proton.android.payment.billing.model.StorePurchase

/**
 * A single instance means every caller shares one client and one update stream.
 */
@Singleton
internal class BillingRepositoryImpl @Inject constructor(
    private val billingClient: ConnectedBillingClient,
    purchasesUpdatedListener: BillingPurchasesUpdatedListener,
) : BillingRepository {

    /**
     * The listener's flow is re-exposed as is, so this class keeps no purchase state of its own.
     */
    override val purchaseUpdates: SharedFlow<BillingPurchaseUpdate> = purchasesUpdatedListener.updates

    override suspend fun getProducts(productIds: List<String>): Result<List<ProductDetails>> =
        billingClient.useWithRetry { client ->
            val products = client.queryStoreProducts(productIds)
            // An empty query result is thrown instead of returned, so a bad id list does not look
            // like a successful empty answer.
            if (products.isEmpty()) {
                throw IllegalArgumentException("No matching products found for ids: $productIds")
            }
            products
        }

    override suspend fun getActivePurchases(): Result<List<StorePurchase>> =
        billingClient.useWithRetry { client ->
            client.querySubscriptionPurchases().toStorePurchases()
        }

    override suspend fun purchaseProduct(
        activity: Activity,
        productId: String,
        offerToken: String,
        userId: String?
    ): Result<Unit> = billingClient.useWithRetry { client ->
        val productToPurchase = client.queryStoreProducts(listOf(productId))
            .findPurchasingProduct(productId = productId)
            ?: throw IllegalArgumentException("No matching product found for productId: $productId")

        // Only the first subscription purchase is passed on, or null when there is none.
        val existingSubscription = client.querySubscriptionPurchases().firstOrNull()

        val billingParameters = buildBillingFlowParams(
            product = productToPurchase,
            offerToken = offerToken,
            userId = userId,
            existingSubscription = existingSubscription,
        )

        client.launchBillingFlow(activity, billingParameters).requireOk()
        // A flow that Play does not launch fails above; the block ends with Unit to match
        // Result<Unit>.
        Unit
    }

    override suspend fun acknowledgePurchase(orderId: String): Result<Unit> =
        billingClient.useWithRetry { client ->
            val purchase = client.querySubscriptionPurchases()
                .findByOrderIdOrNull(orderId)
                ?: throw IllegalArgumentException("No matching purchase found for orderId: $orderId")

            // An already-acknowledged purchase is left alone, so a second call with the same
            // orderId makes no client call.
            if (!purchase.isAcknowledged) {
                val params = purchase.toAcknowledgePurchaseParams()
                client.acknowledgePurchase(params).requireOk()
            }
        }
}

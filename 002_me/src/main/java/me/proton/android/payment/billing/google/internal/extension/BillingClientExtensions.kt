/*
 * The Play queries for subscription products and purchases, the finders over their answers, and
 * the parameters that acknowledge a purchase. A query that Play answers with anything but OK fails
 * with a BillingConnectionException.
 */
package me.proton.android.payment.billing.google.internal.extension

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

/**
 * The subscription products among [productIds] that Play knows; unknown ids are left out.
 */
internal suspend fun BillingClient.queryStoreProducts(productIds: List<String>): List<ProductDetails> {
    val params = QueryProductDetailsParams.newBuilder()
        .setProductList(
            productIds.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
        )
        .build()
    val result = queryProductDetails(params)
    result.billingResult.requireOk()
    return result.productDetailsList.orEmpty()
}

internal suspend fun BillingClient.querySubscriptionPurchases(): List<Purchase> {
    val params = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.SUBS)
        .build()
    val result = queryPurchasesAsync(params)
    result.billingResult.requireOk()
    return result.purchasesList
}

internal fun List<ProductDetails>.findPurchasingProduct(productId: String): ProductDetails? =
    firstOrNull { it.productId == productId }

internal fun List<Purchase>.findByOrderIdOrNull(orderId: String): Purchase? =
    firstOrNull { it.orderId == orderId }

internal fun Purchase.toAcknowledgePurchaseParams(): AcknowledgePurchaseParams =
    AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken(purchaseToken)
        .build()

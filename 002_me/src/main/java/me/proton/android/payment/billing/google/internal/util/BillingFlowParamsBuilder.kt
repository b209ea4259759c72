/*
 * Builds the launch parameters for a Play Billing purchase flow from one product offer. It can
 * also make the purchase a replacement of an existing subscription and tag it with an account id.
 * The public builder chains private extension helpers on the Billing Library builders. Each helper
 * adds its setting only when its nullable input is present, so with no existing subscription and
 * no user id the result is a plain new purchase.
 */
package me.proton.android.payment.billing.google.internal.util

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.SubscriptionProductReplacementParams.ReplacementMode
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * subscriptionReplacementMode defaults to WITH_TIME_PRORATION and is used only when the existing
 * purchase lists a product. Only the first product of that purchase becomes the old product id.
 */
@Suppress("LongParameterList")
internal fun buildBillingFlowParams(
    product: ProductDetails,
    offerToken: String,
    userId: String?,
    existingSubscription: Purchase?,
    subscriptionReplacementMode: Int = ReplacementMode.WITH_TIME_PRORATION
): BillingFlowParams =
    BillingFlowParams.newBuilder()
        .applyProductDetailsParams(
            product = product,
            offerToken = offerToken,
            existingSubscriptionProduct = existingSubscription?.products?.firstOrNull(),
            subscriptionReplacementMode = subscriptionReplacementMode
        )
        .optionallyApplyOldPurchaseToken(existingSubscription?.purchaseToken)
        .optionallyApplyObfuscatedAccountId(userId)
        .build()

/**
 * The product details list always holds exactly this one entry, so a flow never covers more than
 * one product.
 */
private fun BillingFlowParams.Builder.applyProductDetailsParams(
    product: ProductDetails,
    offerToken: String,
    existingSubscriptionProduct: String?,
    subscriptionReplacementMode: Int
): BillingFlowParams.Builder =
    setProductDetailsParamsList(
        listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .setOfferToken(offerToken)
                .optionallyApplySubscriptionProductReplacementParams(
                    productId = existingSubscriptionProduct,
                    replacementMode = subscriptionReplacementMode
                )
                .build()
        )
    )

private fun BillingFlowParams.Builder.optionallyApplyOldPurchaseToken(
    purchaseToken: String?
): BillingFlowParams.Builder = apply {
    // With no old purchase token, the subscription update params stay unset.
    purchaseToken?.let {
        setSubscriptionUpdateParams(
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(it)
                .build()
        )
    }
}

private fun BillingFlowParams.ProductDetailsParams.Builder.optionallyApplySubscriptionProductReplacementParams(
    productId: String?,
    replacementMode: Int
): BillingFlowParams.ProductDetailsParams.Builder = apply {
    productId?.let {
        setSubscriptionProductReplacementParams(
            BillingFlowParams.ProductDetailsParams.SubscriptionProductReplacementParams.newBuilder()
                .setOldProductId(it)
                .setReplacementMode(replacementMode)
                .build()
        )
    }
}

private fun BillingFlowParams.Builder.optionallyApplyObfuscatedAccountId(
    userId: String?
): BillingFlowParams.Builder = apply {
    userId?.let {
        setObfuscatedAccountId(it)
    }
}

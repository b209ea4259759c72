/*
 * Converts Play Purchase objects into StorePurchase models and collapses the purchase state into
 * PURCHASED, PENDING or UNKNOWN.
 */
package me.proton.android.payment.billing.google.internal.mapper

import com.android.billingclient.api.Purchase
import me.proton.android.payment.billing.model.StorePurchase
import me.proton.android.payment.billing.model.StorePurchaseState

internal fun Purchase.toStorePurchase(): StorePurchase =
    StorePurchase(
        productId = requireNotNull(products.firstOrNull()),
        packageName = packageName,
        state = when (purchaseState) {
            Purchase.PurchaseState.PURCHASED -> StorePurchaseState.PURCHASED
            Purchase.PurchaseState.PENDING -> StorePurchaseState.PENDING
            else -> StorePurchaseState.UNKNOWN
        },
        orderId = orderId,
        obfuscatedAccountId = accountIdentifiers?.obfuscatedAccountId?.ifEmpty { null },
        isAcknowledged = isAcknowledged
    )

/**
 * A single purchase with no products makes this whole conversion throw.
 */
internal fun List<Purchase>.toStorePurchases(): List<StorePurchase> = map { it.toStorePurchase() }

/*
 * A store purchase: the product bought, the app package it was bought for, its state, the store's
 * order id (none while it is pending), the account id given when it was bought, and whether it has
 * been acknowledged.
 */
package me.proton.android.payment.billing.model

data class StorePurchase(
    val productId: String,
    val packageName: String,
    val state: StorePurchaseState,
    val orderId: String?,
    val obfuscatedAccountId: String?,
    val isAcknowledged: Boolean
)

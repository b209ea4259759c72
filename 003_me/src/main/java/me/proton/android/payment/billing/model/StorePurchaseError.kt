/*
 * The store's error for a purchase flow that failed.
 */
package me.proton.android.payment.billing.model

/**
 * [code] is the store's response code, [description] its debug message.
 */
data class StorePurchaseError(
    val code: Int,
    val description: String
)

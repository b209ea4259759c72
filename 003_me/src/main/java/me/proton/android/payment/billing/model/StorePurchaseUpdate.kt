/*
 * The end of a store purchase flow: Success with the purchases it made, Cancellation when the
 * buyer left it, or Failure with the store's error.
 */
package me.proton.android.payment.billing.model

sealed interface StorePurchaseUpdate {
    data class Success(val purchases: List<StorePurchase>) : StorePurchaseUpdate
    data object Cancellation : StorePurchaseUpdate
    data class Failure(val error: StorePurchaseError) : StorePurchaseUpdate
}

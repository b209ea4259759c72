/*
 * The state of the purchase session. A purchase runs Purchasing (the store's billing flow), then,
 * once paid, Reconciling (the purchase is acknowledged); each ends in a Terminal success or failure,
 * a failure carrying its PaymentException. Idle is before any purchase and after one the user
 * cancelled.
 */
package me.proton.android.payment.purchase.model

import me.proton.android.payment.common.exception.PaymentException

sealed interface SessionState {

    data object Idle : SessionState

    sealed interface Purchasing : SessionState {

        data object InProgress : Purchasing

        sealed interface Terminal : Purchasing {
            data object Success : Terminal
            data class Failure(val exception: PaymentException) : Terminal
        }
    }

    sealed interface Reconciling : SessionState {

        data object InProgress : Reconciling

        sealed interface Terminal : Reconciling {
            data object Success : Terminal
            data class Failure(val exception: PaymentException) : Terminal
        }
    }
}

/*
 * Tells whether a purchase is under way. A paid purchase is still under way: its reconciliation
 * follows.
 */
package me.proton.android.payment.purchase.extension

import me.proton.android.payment.purchase.model.SessionState

fun SessionState.transacting(): Boolean = when (this) {
    is SessionState.Idle,
    is SessionState.Purchasing.Terminal.Failure,
    is SessionState.Reconciling.Terminal -> false

    is SessionState.Purchasing.InProgress,
    is SessionState.Purchasing.Terminal.Success,
    is SessionState.Reconciling.InProgress -> true
}

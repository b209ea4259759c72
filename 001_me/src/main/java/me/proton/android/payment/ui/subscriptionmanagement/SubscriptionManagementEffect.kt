package me.proton.android.payment.ui.subscriptionmanagement

import me.proton.android.payment.common.exception.PaymentException

/**
 * One-off events from subscription management; a failed transaction carries its PaymentException.
 */
sealed interface SubscriptionManagementEffect {
    data class TransactionFailed(val exception: PaymentException) : SubscriptionManagementEffect
}

/*
 * Turns the store's errors and other failures into PaymentExceptions: the store's network and
 * service errors are NetworkErrors, its other errors StoreErrors, and any other failure an
 * InternalError.
 */
package me.proton.android.payment.common.exception

import me.proton.android.payment.billing.model.StorePurchaseError

/**
 * Play's response codes for a service or network that could not be reached (the domain does not
 * depend on the Play library, so they are named here).
 */
internal object PlayResponseCode {
    const val SERVICE_TIMEOUT = -3
    const val SERVICE_DISCONNECTED = -1
    const val SERVICE_UNAVAILABLE = 2
    const val NETWORK_ERROR = 12
}

private val NETWORK_ERROR_CODES = setOf(
    PlayResponseCode.SERVICE_TIMEOUT,
    PlayResponseCode.SERVICE_DISCONNECTED,
    PlayResponseCode.SERVICE_UNAVAILABLE,
    PlayResponseCode.NETWORK_ERROR
)

internal fun StorePurchaseError.toPaymentException(): PaymentException =
    if (code in NETWORK_ERROR_CODES) {
        PaymentException.NetworkError(description)
    } else {
        PaymentException.StoreError(description)
    }

/**
 * A PaymentException stays as it is.
 */
internal fun Throwable.toPaymentException(): PaymentException =
    this as? PaymentException ?: PaymentException.InternalError(message, this)

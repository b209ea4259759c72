/*
 * The failures of a payment: the store refused or failed the request, the network or the store's
 * service could not be reached, or something went wrong inside the library.
 */
package me.proton.android.payment.common.exception

sealed class PaymentException(message: String?, cause: Throwable?) : Exception(message, cause) {

    class InternalError(message: String? = null, cause: Throwable? = null) : PaymentException(message, cause)

    class StoreError(message: String? = null, cause: Throwable? = null) : PaymentException(message, cause)

    class NetworkError(message: String? = null, cause: Throwable? = null) : PaymentException(message, cause)
}

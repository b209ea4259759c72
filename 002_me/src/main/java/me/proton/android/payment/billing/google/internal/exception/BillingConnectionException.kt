/*
 * The ways a Play Billing call can fail for want of a working store connection, each with Play's
 * response code: a permanent failure is not tried again, a transient one may be.
 */
package me.proton.android.payment.billing.google.internal.exception

internal sealed class BillingConnectionException(
    val code: Int
) : Exception("Billing connection failed with response code $code") {

    class PermanentFailure(code: Int) : BillingConnectionException(code)

    /**
     * SERVICE_DISCONNECTED also stands for a client that is not ready after its setup.
     */
    class TransientFailure(code: Int) : BillingConnectionException(code)
}

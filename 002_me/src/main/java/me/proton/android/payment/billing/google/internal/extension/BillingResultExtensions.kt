/*
 * Reads Play's response codes: which failures are permanent, and the code of a result as a
 * purchase error carries it.
 */
package me.proton.android.payment.billing.google.internal.extension

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import me.proton.android.payment.billing.google.internal.exception.BillingConnectionException

/**
 * Codes that another try with the same store and the same request would answer the same way.
 * Other failures (a lost or busy service, the network, a general error) may pass.
 */
private val PERMANENT_FAILURE_CODES = setOf(
    BillingResponseCode.FEATURE_NOT_SUPPORTED,
    BillingResponseCode.USER_CANCELED,
    BillingResponseCode.BILLING_UNAVAILABLE,
    BillingResponseCode.ITEM_UNAVAILABLE,
    BillingResponseCode.DEVELOPER_ERROR,
    BillingResponseCode.ITEM_ALREADY_OWNED,
    BillingResponseCode.ITEM_NOT_OWNED
)

internal fun BillingResult.isPermanentFailure(): Boolean = responseCode in PERMANENT_FAILURE_CODES

internal fun BillingResult.responseCode(): Int = responseCode

/**
 * Throws, for a result that is not OK, the connection failure that its code stands for.
 */
internal fun BillingResult.requireOk() {
    if (responseCode == BillingResponseCode.OK) return
    throw if (isPermanentFailure()) {
        BillingConnectionException.PermanentFailure(code = responseCode)
    } else {
        BillingConnectionException.TransientFailure(code = responseCode)
    }
}

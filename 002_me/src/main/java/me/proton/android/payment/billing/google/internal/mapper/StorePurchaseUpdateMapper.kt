/*
 * Translates a GooglePlayPurchaseUpdate into a StorePurchaseUpdate by branching on the billing
 * response code. OK becomes Success, USER_CANCELED becomes Cancellation, and every other code
 * becomes Failure carrying the code and the debug message.
 */
package me.proton.android.payment.billing.google.internal.mapper

import com.android.billingclient.api.BillingClient
import me.proton.android.payment.billing.google.internal.extension.responseCode
import me.proton.android.payment.billing.google.internal.model.GooglePlayPurchaseUpdate
import me.proton.android.payment.billing.model.StorePurchaseError
import me.proton.android.payment.billing.model.StorePurchaseUpdate

internal fun GooglePlayPurchaseUpdate.toStorePurchaseUpdate(): StorePurchaseUpdate =
    when (result.responseCode) {
        // An OK result whose purchases are null still counts as Success, but with an empty list.
        BillingClient.BillingResponseCode.OK ->
            StorePurchaseUpdate.Success(purchases = purchases?.toStorePurchases() ?: emptyList())
        BillingClient.BillingResponseCode.USER_CANCELED -> StorePurchaseUpdate.Cancellation
        else -> StorePurchaseUpdate.Failure(
            error = StorePurchaseError(
                code = result.responseCode(),
                description = result.debugMessage
            )
        )
    }

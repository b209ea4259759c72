/*
 * Maps each PaymentException subtype to a user-facing string resource. The when has no else
 * branch, so adding a subtype means adding a branch here before this compiles.
 */
package me.proton.android.payment.ui.common.extension

import androidx.annotation.StringRes

import me.proton.android.payment.common.exception.PaymentException
import me.proton.android.payment.ui.R

@StringRes
public fun PaymentException.toDisplayMessageStringRes(): Int =
    when (this) {
        is PaymentException.InternalError -> R.string.payment_exception_internal_display
        is PaymentException.StoreError -> R.string.payment_exception_store_display
        is PaymentException.NetworkError -> R.string.payment_exception_network_display
    }

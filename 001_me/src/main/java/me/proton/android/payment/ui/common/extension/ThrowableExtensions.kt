/*
 * Chooses a display message resource for any throwable and falls back to a generic message for
 * errors that are not payment errors.
 */
package me.proton.android.payment.ui.common.extension

import androidx.annotation.StringRes

import me.proton.android.payment.common.exception.PaymentException
import me.proton.android.payment.ui.R

@StringRes
public fun Throwable.toDisplayMessageStringRes(): Int =
    when (this) {
        is PaymentException -> toDisplayMessageStringRes()
        else -> R.string.payment_exception_generic_display
    }

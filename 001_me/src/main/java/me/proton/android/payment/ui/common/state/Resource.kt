/*
 * The state of data that loads: not asked for yet, loading, loaded with its data, or failed with
 * its cause and the string resource of the message to show.
 */
package me.proton.android.payment.ui.common.state

import androidx.annotation.StringRes

sealed interface Resource<out T> {

    data object Idle : Resource<Nothing>

    data object Loading : Resource<Nothing>

    data class Success<out T>(val data: T) : Resource<T>

    data class Error<out T>(
        val cause: Throwable,
        @get:StringRes val displayMessageStringRes: Int
    ) : Resource<T>
}

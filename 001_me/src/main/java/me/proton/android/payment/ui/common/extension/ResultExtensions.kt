/*
 * Converts a Result into a UI Resource. Success values pass through transform, and failures keep
 * the throwable along with a display message resource.
 */
package me.proton.android.payment.ui.common.extension

import me.proton.android.payment.ui.common.state.Resource

public fun <T, R> Result<T>.unwrapResource(transform: (T) -> R): Resource<R> =
    this.fold(
        onSuccess = { Resource.Success(transform(it)) },
        onFailure = { Resource.Error<R>(cause = it, displayMessageStringRes = it.toDisplayMessageStringRes()) }
    )

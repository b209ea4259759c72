/*
 * Gives a suspending billing call up to three tries, 500 ms apart, when its connection fails
 * transiently, and hands every outcome back as a Result.
 */
package me.proton.android.payment.billing.google.internal.util

import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import me.proton.android.payment.billing.google.internal.exception.BillingConnectionException

/**
 * Counts the first call too, so at most two retries follow it.
 */
private const val MAX_ATTEMPTS = 3
private const val DELAY_DURATION = 500L

/**
 * Runs [block], retrying it with a short delay only while it fails with a transient billing
 * connection failure. Cancellation is rethrown; any other failure is returned immediately.
 */
suspend fun <T> retryOnTransientFailure(
    block: suspend () -> T
): Result<T> {
    var lastResult: Result<T>? = null

    repeat(MAX_ATTEMPTS) { attempt ->
        val result = runCatching { block() }
        lastResult = result

        if (result.isSuccess) return result

        when (val exception = result.exceptionOrNull()) {
            is CancellationException -> throw exception

            is BillingConnectionException.PermanentFailure -> return result

            is BillingConnectionException.TransientFailure -> {
                // Skips the wait after the final attempt, so with three attempts the waits follow
                // attempts 0 and 1 only, about 1000 ms in total.
                if (attempt < MAX_ATTEMPTS - 1) {
                    delay(DELAY_DURATION.milliseconds)
                }
            }

            else -> return result
        }
    }

    // Reached only when every attempt failed transiently, so lastResult holds the third failure.
    return requireNotNull(lastResult)
}

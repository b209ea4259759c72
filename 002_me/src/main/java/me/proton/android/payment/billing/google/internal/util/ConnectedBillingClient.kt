/*
 * Shares one Play Billing client and lets callers run work on it only after connection setup has
 * finished. The first use starts the connection, and every call awaits the same setup result. A
 * permanent setup failure or an unready client becomes a connection exception before the block
 * runs.
 */
package me.proton.android.payment.billing.google.internal.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred
import me.proton.android.payment.billing.google.internal.exception.BillingConnectionException
import me.proton.android.payment.billing.google.internal.extension.isPermanentFailure
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ConnectedBillingClient @Inject constructor(
    private val billingClient: BillingClient
) : BillingClientStateListener {

    /**
     * Completed only by the first setup callback, since later complete calls are ignored, so that
     * result stands for the life of this singleton.
     */
    private val clientSetup = CompletableDeferred<BillingResult>()
    private val clientConnectionStarted = AtomicBoolean(false)

    private fun ensureConnected() {
        // compareAndSet makes startConnection run once, even when several callers arrive together.
        if (clientConnectionStarted.compareAndSet(false, true)) {
            billingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        clientSetup.complete(result)
    }

    override fun onBillingServiceDisconnected() {}

    suspend fun <T> use(block: suspend (BillingClient) -> T): T {
        ensureConnected()
        val result = clientSetup.await()
        if (result.isPermanentFailure()) {
            throw BillingConnectionException.PermanentFailure(code = result.responseCode)
        }
        // The client may still be unready after a non-permanent setup result, and this is reported
        // as a transient failure with code SERVICE_DISCONNECTED.
        if (!billingClient.isReady) {
            throw BillingConnectionException.TransientFailure(BillingResponseCode.SERVICE_DISCONNECTED)
        }
        return block(billingClient)
    }

    suspend fun <T> useWithRetry(block: suspend (BillingClient) -> T): Result<T> =
        retryOnTransientFailure {
            use(block)
        }
}

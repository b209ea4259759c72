/*
 * A Robolectric shadow of Play Billing's BillingClient.Builder, not part of the Billing Library: it
 * keeps the listener set on the builder and builds a PlayStoreStandIn for it in place of the real
 * client, so that the code which builds the client still runs while the stand-in answers. Tests
 * and the example launcher enable it with @Config(shadows = [ShadowBillingClientBuilder::class]);
 * the builder's other methods run as they are.
 */
package me.proton.android.payment.stubs.play

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

@Implements(BillingClient.Builder::class, isInAndroidSdk = false)
class ShadowBillingClientBuilder {

    @RealObject
    private lateinit var builder: BillingClient.Builder

    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder {
        this.listener = listener
        return builder
    }

    /** Fails when no listener was set: the stand-in answers every billing flow through it. */
    @Implementation
    fun build(): BillingClient = PlayStoreStandIn(requireNotNull(listener) { "No purchases listener set" })
}

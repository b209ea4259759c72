/*
 * Turns Google Play's purchase callback into a hot flow: each onPurchasesUpdated call is wrapped
 * with its BillingResult and nullable purchase list and emitted to collectors of updates.
 */
package me.proton.android.payment.billing.google.internal.repository

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import me.proton.android.payment.billing.google.internal.model.GooglePlayPurchaseUpdate

/**
 * Singleton implementation of the Google Play `PurchasesUpdatedListener` acting as a callback bridge.
 *
 * Google sends us a callback -> we wrap it in a [me.proton.android.payment.billing.google.internal.model.GooglePlayPurchaseUpdate]
 * and emit it on a `MutableSharedFlow` without replay and with `extraBufferCapacity = 4`.
 */
@Singleton
internal class GooglePlayPurchaseUpdateListener @Inject constructor() : PurchasesUpdatedListener {

    /**
     * With replay 0, an update emitted while nobody collects is dropped, and late subscribers
     * never see earlier results.
     */
    private val _updates = MutableSharedFlow<GooglePlayPurchaseUpdate>(
        replay = 0,
        extraBufferCapacity = UPDATES_BUFFER_CAPACITY
    )
    /**
     * Read-only view, so only this listener can emit.
     */
    val updates: SharedFlow<GooglePlayPurchaseUpdate> = _updates.asSharedFlow()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // tryEmit never suspends the callback; if the 4 extra buffer slots are full because
        // collectors are slow, it returns false and this update is lost, since the return value is
        // ignored.
        _updates.tryEmit(GooglePlayPurchaseUpdate(billingResult, purchases))
    }
}

private const val UPDATES_BUFFER_CAPACITY = 4

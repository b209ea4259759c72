/*
 * Republishes each billing-client purchase callback as a BillingPurchaseUpdate on a shared flow;
 * the singleton lets every collector see the same stream.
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
import me.proton.android.payment.billing.google.internal.model.BillingPurchaseUpdate

@Singleton
internal class BillingPurchasesUpdatedListener @Inject constructor() : PurchasesUpdatedListener {

    /**
     * Without replay, updates emitted while nobody collects are lost; four extra slots buffer
     * bursts for slow collectors.
     */
    private val _updates = MutableSharedFlow<BillingPurchaseUpdate>(
        extraBufferCapacity = UPDATES_BUFFER_CAPACITY
    )

    val updates: SharedFlow<BillingPurchaseUpdate> = _updates.asSharedFlow()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

        // tryEmit never suspends the callback; when the buffer is full it returns false and this
        // update is dropped.
        _updates.tryEmit(
            BillingPurchaseUpdate(
                result = billingResult,
                purchases = purchases
            )
        )
    }
}

private const val UPDATES_BUFFER_CAPACITY = 4

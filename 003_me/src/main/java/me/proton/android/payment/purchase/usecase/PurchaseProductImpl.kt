/*
 * Runs a purchase session: Purchasing while the store's billing flow runs (with no user id), then,
 * once the store reports it paid, Reconciling while the purchase is acknowledged. Each ends in its
 * Terminal success or failure; a flow that the buyer cancels ends the session with no error (Idle).
 * The result tells whether the store's flow started; the session state tells the rest.
 */
package me.proton.android.payment.purchase.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import me.proton.android.payment.billing.model.StorePurchase
import me.proton.android.payment.billing.model.StorePurchaseUpdate
import me.proton.android.payment.billing.usecase.AcknowledgePurchase
import me.proton.android.payment.billing.usecase.ObserveStorePurchaseUpdates
import me.proton.android.payment.billing.usecase.PurchaseStoreProduct
import me.proton.android.payment.common.exception.PaymentException
import me.proton.android.payment.common.exception.toPaymentException
import me.proton.android.payment.purchase.model.PendingPurchase
import me.proton.android.payment.purchase.model.SessionState
import me.proton.android.payment.purchase.session.PurchaseSession

internal class PurchaseProductImpl @Inject constructor(
    private val session: PurchaseSession,
    private val purchaseStoreProduct: PurchaseStoreProduct,
    private val observeStorePurchaseUpdates: ObserveStorePurchaseUpdates,
    private val acknowledgePurchase: AcknowledgePurchase
) : PurchaseProduct {

    override suspend fun invoke(pendingPurchase: PendingPurchase): Result<Unit> = coroutineScope {
        session.state.value = SessionState.Purchasing.InProgress
        // The store's updates are not replayed: collecting starts before the flow is launched, so
        // that its answer is not missed.
        val update = async(start = CoroutineStart.UNDISPATCHED) { observeStorePurchaseUpdates().first() }
        val started = purchaseStoreProduct(pendingPurchase.productId, pendingPurchase.offerToken, null)
        started.exceptionOrNull()?.let { cause ->
            update.cancel()
            session.state.value = SessionState.Purchasing.Terminal.Failure(cause.toPaymentException())
            return@coroutineScope started
        }
        session.state.value = when (val storeUpdate = update.await()) {
            is StorePurchaseUpdate.Cancellation -> SessionState.Idle
            is StorePurchaseUpdate.Failure ->
                SessionState.Purchasing.Terminal.Failure(storeUpdate.error.toPaymentException())
            is StorePurchaseUpdate.Success -> {
                session.state.value = SessionState.Purchasing.Terminal.Success
                reconcile(storeUpdate.purchases, pendingPurchase.productId)
            }
        }
        started
    }

    /**
     * Acknowledges the paid purchase of [productId] by its order id and gives Reconciling's end.
     */
    private suspend fun reconcile(purchases: List<StorePurchase>, productId: String): SessionState {
        session.state.value = SessionState.Reconciling.InProgress
        val orderId = purchases.firstOrNull { it.productId == productId }?.orderId
            ?: return SessionState.Reconciling.Terminal.Failure(
                PaymentException.InternalError("The store gave no order for $productId")
            )
        return acknowledgePurchase(orderId).fold(
            onSuccess = { SessionState.Reconciling.Terminal.Success },
            onFailure = { SessionState.Reconciling.Terminal.Failure(it.toPaymentException()) }
        )
    }
}

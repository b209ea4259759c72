/*
 * The payment domain's rules that the Hilt test of the screen does not reach: the pricing phases
 * that the store's periods become, the title of a subscription whose product the store no longer
 * sells, and how a purchase session ends when the buyer cancels, when the store fails the flow or
 * the acknowledgement, and when the flow does not start.
 */
package me.proton.android.payment

import java.io.IOException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import me.proton.android.payment.billing.model.StorePricingPeriod
import me.proton.android.payment.billing.model.StorePricingPeriod.DurationUnit
import me.proton.android.payment.billing.model.StoreProduct
import me.proton.android.payment.billing.model.StorePurchase
import me.proton.android.payment.billing.model.StorePurchaseError
import me.proton.android.payment.billing.model.StorePurchaseState
import me.proton.android.payment.billing.model.StorePurchaseUpdate
import me.proton.android.payment.billing.usecase.AcknowledgePurchase
import me.proton.android.payment.billing.usecase.GetActivePurchases
import me.proton.android.payment.billing.usecase.GetStoreProducts
import me.proton.android.payment.billing.usecase.ObserveStorePurchaseUpdates
import me.proton.android.payment.billing.usecase.PurchaseStoreProduct
import me.proton.android.payment.common.exception.PaymentException
import me.proton.android.payment.common.model.Entitlement
import me.proton.android.payment.common.model.Money
import me.proton.android.payment.plan.Plan
import me.proton.android.payment.plan.PlanProvider
import me.proton.android.payment.product.mapper.toPricingPhase
import me.proton.android.payment.product.model.PricingPhase
import me.proton.android.payment.purchase.model.PendingPurchase
import me.proton.android.payment.purchase.model.SessionState
import me.proton.android.payment.purchase.session.PurchaseSession
import me.proton.android.payment.purchase.usecase.ObserveSessionStateImpl
import me.proton.android.payment.purchase.usecase.PurchaseProductImpl
import me.proton.android.payment.subscription.model.Subscription
import me.proton.android.payment.subscription.usecase.GetSubscriptionsImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class PaymentDomainTest {

    /**
     * Each started store flow as "productId offerToken userId"; JUnit builds a new instance for
     * each test, so this list starts empty in each.
     */
    private val launches = mutableListOf<String>()
    /**
     * Order ids handed to the acknowledgement, recorded whether it succeeds or fails.
     */
    private val acknowledgements = mutableListOf<String>()

    @Test
    fun storePeriodsBecomePricesInCentsCyclesInMonthsAndIsoPeriods() {
        // The price 4,990,000 becomes 499 in Money, a division by 10,000; one month gives cycle 1,
        // one year 12 and two years 24, while a week, not a whole month, gives cycle 0 but keeps
        // its code P1W.
        val phases = listOf(DurationUnit.MONTH to 1, DurationUnit.YEAR to 1, DurationUnit.YEAR to 2, DurationUnit.WEEK to 1)
            .map { (unit, count) -> StorePricingPeriod(4_990_000, "CHF", "CHF 4.99", 0, unit, count).toPricingPhase() }

        val price = Money(499, "CHF 4.99", "CHF")
        assertEquals(
            listOf(PricingPhase(price, 1, "P1M"), PricingPhase(price, 12, "P1Y"), PricingPhase(price, 24, "P2Y"), PricingPhase(price, 0, "P1W")),
            phases
        )
    }

    @Test
    fun cancelledFlowEndsTheSessionWithNoError() {
        // The first Idle is the state the collector finds on subscribing; the last is where
        // Cancellation leaves the session, with no Terminal state between.
        val states = session(StorePurchaseUpdate.Cancellation)

        assertEquals(listOf(SessionState.Idle, SessionState.Purchasing.InProgress, SessionState.Idle), states)
        // The flow is started once, with the pending purchase's product and offer token and a null
        // user id.
        assertEquals(listOf("plus token null"), launches)
    }

    @Test
    fun failuresEndPurchasingWithNetworkStoreOrInternalErrors() {
        // The cast throws, failing the test, when the session ends in any state other than a
        // Purchasing failure.
        fun failure(states: List<SessionState>) = (states.last() as SessionState.Purchasing.Terminal.Failure).exception

        // Each code here must become a NetworkError and each in the next loop a StoreError; the
        // message stays empty as only the type is checked.
        for (code in listOf(-3, -1, 2, 12)) {
            assertTrue(failure(session(StorePurchaseUpdate.Failure(StorePurchaseError(code, "")))) is PaymentException.NetworkError)
        }
        for (code in listOf(3, 6, 7)) {
            assertTrue(failure(session(StorePurchaseUpdate.Failure(StorePurchaseError(code, "")))) is PaymentException.StoreError)
        }
        val cause = IllegalArgumentException("No matching product")
        // With no answer nothing is emitted, so the call returns only because PurchaseProductImpl
        // cancels its wait for the update when the flow fails to start.
        val notStarted = failure(session(answer = null, started = Result.failure(cause)))
        assertTrue(notStarted is PaymentException.InternalError)
        // assertSame checks identity: the store's own exception object is kept as the cause.
        assertSame(cause, notStarted.cause)
    }

    @Test
    fun failedAcknowledgementEndsReconcilingWithItsFailure() {
        // Its product id "plus" matches the pending purchase's, so reconcile finds order id GPA.1.
        val paid = StorePurchase("plus", "app", StorePurchaseState.PURCHASED, "GPA.1", null, false)

        val states = session(StorePurchaseUpdate.Success(listOf(paid)), acknowledged = Result.failure(IOException()))

        // The last state is left out here and checked by type below, as it carries the mapped
        // exception.
        assertEquals(
            listOf(
                SessionState.Idle,
                SessionState.Purchasing.InProgress,
                SessionState.Purchasing.Terminal.Success,
                SessionState.Reconciling.InProgress
            ),
            states.dropLast(1)
        )
        val failure = states.last() as SessionState.Reconciling.Terminal.Failure
        assertTrue(failure.exception is PaymentException.InternalError)
        // The acknowledgement is asked once, with the paid purchase's order id.
        assertEquals(listOf("GPA.1"), acknowledgements)
    }

    @Test
    fun subscriptionWhoseProductTheStoreNoLongerSellsIsTitledByItsId() = runTest {
        val storage = Entitlement.Description("500 GB", null)
        val getSubscriptions = GetSubscriptionsImpl(
            object : PlanProvider {
                // The plan's product id matches the purchase's, so the subscription takes this
                // plan's entitlements.
                override val plans = listOf(Plan("old", listOf(storage)))
            },
            object : GetActivePurchases {
                override suspend fun invoke() =
                    Result.success(listOf(StorePurchase("old", "app", StorePurchaseState.PURCHASED, "GPA.2", null, true)))
            },
            object : GetStoreProducts {
                // A failed lookup leaves GetSubscriptionsImpl no store products, so no title is
                // found and the product id "old" is used.
                override suspend fun invoke(ids: List<String>) =
                    Result.failure<List<StoreProduct>>(IllegalArgumentException("No products found: $ids"))
            }
        )

        assertEquals(listOf(Subscription("GPA.2", "old", listOf(storage))), getSubscriptions().getOrThrow())
    }

    /**
     * Runs one purchase against a store that, once the flow has [started], answers it at once with
     * [answer] (none is replayed, as with the store), and gives every session state seen.
     */
    private fun session(
        answer: StorePurchaseUpdate?,
        started: Result<Unit> = Result.success(Unit),
        acknowledged: Result<Unit> = Result.success(Unit)
    ): List<SessionState> {
        // With no replay, a value emitted while no one collects is lost; the one buffer slot lets
        // tryEmit hand the answer to the waiting collector without suspending.
        val updates = MutableSharedFlow<StorePurchaseUpdate>(extraBufferCapacity = 1)
        val session = PurchaseSession()
        val purchaseProduct = PurchaseProductImpl(
            session,
            object : PurchaseStoreProduct {
                // The answer is emitted inside this call, reaching the collector that
                // PurchaseProductImpl started before calling it; a null answer emits nothing.
                override suspend fun invoke(productId: String, offerToken: String, userId: String?) =
                    started.onSuccess {
                        launches += "$productId $offerToken $userId"
                        answer?.let(updates::tryEmit)
                    }
            },
            object : ObserveStorePurchaseUpdates {
                override suspend fun invoke(): Flow<StorePurchaseUpdate> = updates
            },
            object : AcknowledgePurchase {
                // The order id is recorded before the result is given back, success or failure.
                override suspend fun invoke(orderId: String) = acknowledged.also { acknowledgements += orderId }
            }
        )
        val states = mutableListOf<SessionState>()
        runTest {
            // backgroundScope is cancelled when runTest ends, so this endless collection does not
            // keep it from finishing; the unconfined dispatcher starts it at once, recording Idle
            // before the purchase begins.
            backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { ObserveSessionStateImpl(session)().toList(states) }
            purchaseProduct(PendingPurchase("plus", "token"))
        }
        return states
    }
}

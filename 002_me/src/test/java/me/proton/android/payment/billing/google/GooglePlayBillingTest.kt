/*
 * Runs the Google Play adapter as the program joins it: the use-case implementations over
 * GooglePlayBillingRepository over ConnectedBillingClient over the Play stand-in.
 */
package me.proton.android.payment.billing.google

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import me.proton.android.payment.billing.capability.ActivityProvider
import me.proton.android.payment.billing.google.internal.exception.BillingConnectionException
import me.proton.android.payment.billing.google.internal.repository.GooglePlayBillingRepository
import me.proton.android.payment.billing.google.internal.repository.GooglePlayPurchaseUpdateListener
import me.proton.android.payment.billing.google.internal.usecase.AcknowledgePurchaseImpl
import me.proton.android.payment.billing.google.internal.usecase.GetActivePurchasesImpl
import me.proton.android.payment.billing.google.internal.usecase.GetStoreProductsImpl
import me.proton.android.payment.billing.google.internal.usecase.ObserveStorePurchaseUpdatesImpl
import me.proton.android.payment.billing.google.internal.usecase.PurchaseStoreProductImpl
import me.proton.android.payment.billing.google.internal.util.ConnectedBillingClient
import me.proton.android.payment.billing.model.StoreOffer
import me.proton.android.payment.billing.model.StorePricingPeriod
import me.proton.android.payment.billing.model.StorePricingPeriod.DurationUnit
import me.proton.android.payment.billing.model.StoreProduct
import me.proton.android.payment.billing.model.StorePurchase
import me.proton.android.payment.billing.model.StorePurchaseState
import me.proton.android.payment.billing.model.StorePurchaseUpdate
import me.proton.android.payment.stubs.play.PlayStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies the Activity and the main Looper that purchase flows need, and the opt-in
 * covers UnconfinedTestDispatcher.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class GooglePlayBillingTest {

    /**
     * One listener is handed both to play and to the repository, as the app's modules do, so the
     * answers play reports reach the repository's update flow.
     */
    private val listener = GooglePlayPurchaseUpdateListener()
    private val play = PlayStoreStandIn(listener, packageName = PACKAGE)
    private val repository = GooglePlayBillingRepository(ConnectedBillingClient(play), listener)
    /**
     * Builds a fresh Activity on each call; the flow is only launched on it, never shown.
     */
    private val activityProvider = object : ActivityProvider {
        override suspend fun <T> withActivity(block: suspend (Activity) -> T): T =
            block(Robolectric.buildActivity(Activity::class.java).get())
    }
    private val purchaseStoreProduct = PurchaseStoreProductImpl(activityProvider, repository)

    @Test
    fun productsAreMappedAndOneWithoutBaseOfferIsLeftOut() = runTest {
        // plus_1m has a base offer with no offerId and an "intro" offer over P2Y. promo_only has
        // only an offer with an offerId, so it has no base plan.
        play.addProduct(product("plus_1m", offer("base-1m", "P1M"), offer("promo-1m", "P2Y", "intro")))
        play.addProduct(product("promo_only", offer("promo-only", "P1M", "intro")))

        val products = GetStoreProductsImpl(repository)(listOf("plus_1m", "promo_only")).getOrThrow()

        // The expected value shows the mapping: "name" becomes productName (not "title"), an offer
        // without offerId becomes NonDiscounted and one with offerId Discounted, and "P2Y" becomes
        // YEAR with count 2.
        assertEquals(
            listOf(
                StoreProduct(
                    productId = "plus_1m",
                    productName = "plus_1m name",
                    productDescription = "plus_1m description",
                    offers = listOf(
                        StoreOffer.NonDiscounted(listOf("tag"), "base-1m", listOf(period(DurationUnit.MONTH, 1))),
                        StoreOffer.Discounted(listOf("tag"), "promo-1m", listOf(period(DurationUnit.YEAR, 2)))
                    )
                )
            ),
            products
        )
    }

    /**
     * Play knows no product "unknown", and the expected result is an IllegalArgumentException, not
     * an empty list.
     */
    @Test
    fun unknownProductIdsAreAnError() = runTest {
        play.addProduct(product("plus_1m", offer("base-1m", "P1M")))

        val result = GetStoreProductsImpl(repository)(listOf("unknown"))

        assertTrue(result.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun purchaseLaunchesTheOfferReplacingTheExistingSubscription() = runTest {
        play.addProduct(product("plus_1y", offer("base-1y", "P1Y")))
        // The user already owns plus_1m, so buying plus_1y is expected to launch a flow that names
        // plus_1m as the subscription it replaces.
        play.addPurchase(purchase("GPA.1", "plus_1m"))

        val result = purchaseStoreProduct("plus_1y", "base-1y", "user-1")

        assertTrue(result.isSuccess)
        // Each LaunchedFlow holds the product, the offer token and the product being replaced.
        assertEquals(listOf(PlayStoreStandIn.LaunchedFlow("plus_1y", "base-1y", "plus_1m")), play.launchedFlows)
    }

    @Test
    fun purchaseOfAnUnknownProductFailsWithoutLaunching() = runTest {
        // No product is added, so the lookup fails before any flow is launched.
        val result = purchaseStoreProduct("unknown", "token", null)

        assertTrue(result.exceptionOrNull() is IllegalArgumentException)
        assertEquals(emptyList<PlayStoreStandIn.LaunchedFlow>(), play.launchedFlows)
    }

    @Test
    fun purchaseUpdatesAreMapped() = runTest {
        play.addProduct(product("plus_1m", offer("base-1m", "P1M")))
        val updates = mutableListOf<StorePurchaseUpdate>()
        // backgroundScope cancels this collector when the test ends. The unconfined dispatcher
        // starts the collection at once, so it is subscribed before the first purchase runs.
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) {
            ObserveStorePurchaseUpdatesImpl(repository)().toList(updates)
        }

        // Idling the main Looper runs whatever play posted to it, so each answer reaches the
        // listener before the next step.
        suspend fun purchaseAnswered() {
            purchaseStoreProduct("plus_1m", "base-1m", null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // With play's default billingFlowResponseCode, this test expects the answer to end as
        // Cancellation.
        purchaseAnswered()
        play.billingFlowResponseCode = BillingResponseCode.OK
        // OK is expected to give Success with one PURCHASED, unacknowledged purchase carrying the
        // order id that play assigns.
        purchaseAnswered()
        play.billingFlowResponseCode = BillingResponseCode.ITEM_UNAVAILABLE
        // ITEM_UNAVAILABLE is expected as a Failure that carries the same code.
        purchaseAnswered()

        assertEquals(StorePurchaseUpdate.Cancellation, updates[0])
        assertEquals(
            StorePurchaseUpdate.Success(
                listOf(StorePurchase("plus_1m", PACKAGE, StorePurchaseState.PURCHASED, "GPA.STAND-IN.2", null, false))
            ),
            updates[1]
        )
        assertEquals(BillingResponseCode.ITEM_UNAVAILABLE, (updates[2] as StorePurchaseUpdate.Failure).error.code)
        // Exactly one update per launched flow, in launch order.
        assertEquals(3, updates.size)
    }

    @Test
    fun purchaseIsAcknowledgedOnce() = runTest {
        play.addPurchase(purchase("GPA.1", "plus_1m", acknowledged = false))
        val acknowledge = AcknowledgePurchaseImpl(repository)

        // The second call still succeeds, but acknowledgedTokens shows that only one
        // acknowledgement reached play.
        assertTrue(acknowledge("GPA.1").isSuccess)
        assertTrue(acknowledge("GPA.1").isSuccess)

        // "token-GPA.1" is the token that the purchase helper derives from the order id.
        assertEquals(listOf("token-GPA.1"), play.acknowledgedTokens)
        assertTrue(play.currentPurchases.single().isAcknowledged)
    }

    @Test
    fun acknowledgementThatPlayAnswersWithAnErrorIsAnError() = runTest {
        play.addPurchase(purchase("GPA.1", "plus_1m", acknowledged = false))
        // SERVICE_UNAVAILABLE is not in PERMANENT_FAILURE_CODES, so requireOk raises a
        // TransientFailure.
        play.acknowledgeResponseCode = BillingResponseCode.SERVICE_UNAVAILABLE

        val result = AcknowledgePurchaseImpl(repository)("GPA.1")

        assertTrue(result.exceptionOrNull() is BillingConnectionException.TransientFailure)
        assertEquals(false, play.currentPurchases.single().isAcknowledged)
    }

    @Test
    fun acknowledgingAnUnknownOrderIsAnError() = runTest {
        play.addPurchase(purchase("GPA.1", "plus_1m", acknowledged = false))

        // No purchase has order id GPA.9, so the call fails with IllegalArgumentException and no
        // token is sent.
        val result = AcknowledgePurchaseImpl(repository)("GPA.9")

        assertTrue(result.exceptionOrNull() is IllegalArgumentException)
        assertEquals(emptyList<String>(), play.acknowledgedTokens)
    }

    @Test
    fun activePurchasesAreMapped() = runTest {
        play.addPurchase(purchase("GPA.1", "plus_1m", accountId = "user-1"))
        // PENDING_STATE maps to PENDING, with no accountId and no acknowledgement, while the
        // default state 0 maps to PURCHASED.
        play.addPurchase(purchase("GPA.2", "plus_1y", acknowledged = false, state = PENDING_STATE))

        val purchases = GetActivePurchasesImpl(repository)().getOrThrow()

        assertEquals(
            listOf(
                StorePurchase("plus_1m", PACKAGE, StorePurchaseState.PURCHASED, "GPA.1", "user-1", true),
                StorePurchase("plus_1y", PACKAGE, StorePurchaseState.PENDING, "GPA.2", null, false)
            ),
            purchases
        )
    }

    @Test
    fun transientConnectionFailureIsTriedThreeTimesAndPermanentOnce() = runTest {
        // RetryUtils waits 500 ms after each failed try but the last: 1000 ms of waits mean three.
        suspend fun activePurchasesWithSetup(setupCode: Int): Pair<Throwable?, Long> {
            // A fresh play whose setup answers with setupCode; it shares the listener only because
            // the repository's constructor needs one.
            val failingPlay = PlayStoreStandIn(listener).apply { setupResponseCode = setupCode }
            val client = ConnectedBillingClient(failingPlay)
            // testScheduler keeps virtual time, so the retry delays advance currentTime without
            // any real waiting.
            val start = testScheduler.currentTime
            val result = GetActivePurchasesImpl(GooglePlayBillingRepository(client, listener))()
            return result.exceptionOrNull() to testScheduler.currentTime - start
        }

        val (transient, transientWait) = activePurchasesWithSetup(BillingResponseCode.SERVICE_UNAVAILABLE)
        assertTrue(transient is BillingConnectionException.TransientFailure)
        assertEquals(1000L, transientWait)

        // BILLING_UNAVAILABLE is in PERMANENT_FAILURE_CODES, so there is a single try, no wait,
        // and the code is kept on the exception.
        val (permanent, permanentWait) = activePurchasesWithSetup(BillingResponseCode.BILLING_UNAVAILABLE)
        assertEquals(
            BillingResponseCode.BILLING_UNAVAILABLE,
            (permanent as BillingConnectionException.PermanentFailure).code
        )
        assertEquals(0L, permanentWait)
    }

    /**
     * The price values match the pricing phase that the offer helper writes. The recurrenceCount
     * of 0 is what the tests expect for that phase, whose recurrenceMode is 1 and which has no
     * cycle count.
     */
    private fun period(unit: DurationUnit, count: Int) =
        StorePricingPeriod(4_990_000, "CHF", "CHF 4.99", 0, unit, count)

    /**
     * Builds the product JSON that play is given, with the offer JSONs joined into
     * subscriptionOfferDetails.
     */
    private fun product(id: String, vararg offers: String) =
        """{"productId":"$id","type":"subs","title":"$id title","name":"$id name",
        "description":"$id description","skuDetailsToken":"details-$id",
        "subscriptionOfferDetails":[${offers.joinToString(",")}]}"""

    /**
     * offerId is written only when given; its presence is what the tests expect to make an offer
     * Discounted.
     */
    private fun offer(token: String, period: String, offerId: String? = null) =
        """{"offerIdToken":"$token","basePlanId":"base",${offerId?.let { "\"offerId\":\"$it\"," } ?: ""}
        "offerTags":["tag"],"pricingPhases":[{"priceAmountMicros":4990000,"priceCurrencyCode":"CHF",
        "formattedPrice":"CHF 4.99","billingPeriod":"$period","recurrenceMode":1}]}"""

    private fun purchase(
        orderId: String,
        productId: String,
        acknowledged: Boolean = true,
        state: Int = 0,
        accountId: String? = null
    ) = """{"orderId":"$orderId","packageName":"$PACKAGE","productId":"$productId",
        "purchaseToken":"token-$orderId","purchaseState":$state,"acknowledged":$acknowledged
        ${accountId?.let { ",\"obfuscatedAccountId\":\"$it\"" } ?: ""}}"""

    private companion object {
        /**
         * Also written as every purchase's packageName and expected back in each StorePurchase.
         */
        const val PACKAGE = "me.proton.android.payment.test"
        const val PENDING_STATE = 4
    }
}

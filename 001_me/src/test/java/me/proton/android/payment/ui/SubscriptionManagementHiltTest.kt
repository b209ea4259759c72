/*
 * The subscription management view model as the app gets it from Hilt: the payment domain's use
 * cases over the Google Play adapter, whose BillingClientModule builds the Play stand-in in place of
 * the real client (ShadowBillingClientBuilder). The plans and the ActivityProvider are the test's.
 */
package me.proton.android.payment.ui

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.testing.BindValue
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.proton.android.payment.billing.capability.ActivityProvider
import me.proton.android.payment.common.exception.PaymentException
import me.proton.android.payment.common.model.Entitlement
import me.proton.android.payment.plan.Plan
import me.proton.android.payment.plan.PlanProvider
import me.proton.android.payment.stubs.play.PlayStoreStandIn
import me.proton.android.payment.stubs.play.ShadowBillingClientBuilder
import me.proton.android.payment.ui.common.model.EntitlementUiModel
import me.proton.android.payment.ui.common.model.MoneyUiModel
import me.proton.android.payment.ui.common.state.Resource
import me.proton.android.payment.ui.product.model.PeriodUiModel
import me.proton.android.payment.ui.product.model.PricingPhaseUiModel
import me.proton.android.payment.ui.product.model.ProductUiModel
import me.proton.android.payment.ui.subscription.model.SubscriptionUiModel
import me.proton.android.payment.ui.subscriptionmanagement.SubscriptionManagementEffect
import me.proton.android.payment.ui.subscriptionmanagement.SubscriptionManagementViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A Hilt entry point, so the view model taken from this activity gets its dependencies from the
 * test's component.
 */
@AndroidEntryPoint(ComponentActivity::class)
class HostActivity : Hilt_HostActivity()

/**
 * Runs on HiltTestApplication with ShadowBillingClientBuilder. Because of it, the injected
 * BillingClient is the PlayStoreStandIn that setUp casts it to.
 */
@HiltAndroidTest
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class, shadows = [ShadowBillingClientBuilder::class])
class SubscriptionManagementHiltTest {

    @get:Rule
    val hiltRule = HiltAndroidRule(this)

    private lateinit var activity: HostActivity

    /**
     * Replaces the app's PlanProvider. The plan order plus_1m, plus_1y, plus_2y sets the product
     * order, and each plan's only entitlement is a description whose text is its id.
     */
    @BindValue
    @JvmField
    val planProvider: PlanProvider = object : PlanProvider {
        override val plans = listOf("plus_1m", "plus_1y", "plus_2y").map { Plan(it, listOf(Entitlement.Description(it, null))) }
    }

    @BindValue
    @JvmField
    val activityProvider: ActivityProvider = object : ActivityProvider {
        override suspend fun <T> withActivity(block: suspend (Activity) -> T): T = block(activity)
    }

    @Inject
    lateinit var billingClient: BillingClient

    private lateinit var play: PlayStoreStandIn
    private lateinit var viewModel: SubscriptionManagementViewModel
    /**
     * Effects in the order the view model emits them.
     */
    private val effects = mutableListOf<SubscriptionManagementEffect>()

    /**
     * The order matters: injection first to get the client, then the store contents, then the
     * activity and view model. The first test reads loaded lists with no further call, so the
     * store must be filled before the view model exists.
     */
    @Before
    fun setUp() {
        hiltRule.inject()
        play = billingClient as PlayStoreStandIn
        // Added out of plan order, so the tests can show that the plans' order wins over the
        // store's.
        play.addProduct(product("plus_1y", "P1Y", 47_880_000, "CHF 47.88"))
        play.addProduct(product("plus_1m", "P1M", 4_990_000, "CHF 4.99"))
        // GPA.1 is in state 0 and GPA.2 is pending. Only GPA.1 appears as a subscription.
        play.addPurchase(purchase("GPA.1", "plus_1m", state = 0))
        play.addPurchase(purchase("GPA.2", "plus_1y", state = PENDING_STATE))
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        viewModel = ViewModelProvider(activity)[SubscriptionManagementViewModel::class.java]
        // Collects on the main looper, so effects only arrive when idle runs queued work.
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        idle()
    }

    /**
     * plus_2y is a plan but not in the store, so it is left out. 47_880_000 micros becomes 4788
     * (micros / 10_000), with the store's formatted text kept. Entitlements come from the plan,
     * not the store.
     */
    @Test
    fun bothListsLoadFromTheStoreInThePlansOrder() {
        assertEquals(Resource.Success(listOf(subscription("GPA.1", "plus_1m"))), viewModel.state.value.subscriptions)
        val products = (viewModel.state.value.products as Resource.Success).data
        assertEquals(listOf("plus_1m", "plus_1y"), products.map { it.id })
        assertEquals(
            PricingPhaseUiModel(MoneyUiModel(4788, "CHF 47.88", "CHF"), 12, PeriodUiModel.YEARLY),
            products[1].offers.single().pricingPhases.single()
        )
        assertEquals(entitlements("plus_1y"), products[1].entitlements)
    }

    /**
     * transacting turns true synchronously, before any queued work runs. The flow is launched with
     * the product, its base offer token and plus_1m, the product of the active purchase GPA.1.
     * Without a paid result it ends with no effect.
     */
    @Test
    fun unpaidPurchaseEndsNotTransacting() {
        viewModel.onPurchaseClick("plus_1y", "base-plus_1y")
        assertTrue(viewModel.state.value.transacting)

        idle()

        assertEquals(listOf(PlayStoreStandIn.LaunchedFlow("plus_1y", "base-plus_1y", "plus_1m")), play.launchedFlows)
        assertFalse(viewModel.state.value.transacting)
        assertEquals(emptyList<SubscriptionManagementEffect>(), effects)
    }

    /**
     * ITEM_UNAVAILABLE from the billing flow yields exactly one TransactionFailed carrying a
     * StoreError, and clears transacting.
     */
    @Test
    fun storeErrorGivesOneTransactionFailed() {
        play.billingFlowResponseCode = BillingResponseCode.ITEM_UNAVAILABLE

        viewModel.onPurchaseClick("plus_1y", "base-plus_1y")
        idle()

        assertTrue((effects.single() as SubscriptionManagementEffect.TransactionFailed).exception is PaymentException.StoreError)
        assertFalse(viewModel.state.value.transacting)
    }

    /**
     * plus_2y is added after the first load, so it appears only because products are loaded again.
     * The new purchase's token is acknowledged, and it replaces GPA.1 in the reloaded
     * subscriptions.
     */
    @Test
    fun paidPurchaseIsAcknowledgedAndBothListsLoadAgain() {
        play.billingFlowResponseCode = BillingResponseCode.OK
        play.addProduct(product("plus_2y", "P2Y", 79_920_000, "CHF 79.92"))

        viewModel.onPurchaseClick("plus_1y", "base-plus_1y")
        idle()

        assertEquals(listOf("stand-in-purchase-token-1"), play.acknowledgedTokens)
        assertEquals(
            Resource.Success(listOf(subscription("GPA.STAND-IN.1", "plus_1y"))),
            viewModel.state.value.subscriptions
        )
        val products = (viewModel.state.value.products as Resource.Success<List<ProductUiModel>>).data
        assertEquals(listOf("plus_1m", "plus_1y", "plus_2y"), products.map { it.id })
        assertFalse(viewModel.state.value.transacting)
        assertEquals(emptyList<SubscriptionManagementEffect>(), effects)
    }

    /**
     * Runs all work queued on the main looper, including view model coroutines and store
     * callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Mirrors the plan entitlements set up in planProvider.
     */
    private fun entitlements(productId: String) = listOf(EntitlementUiModel.DescriptionUiModel(productId, null))

    private fun subscription(orderId: String, productId: String) =
        SubscriptionUiModel(orderId, "$productId name", entitlements(productId))

    /**
     * Product details JSON with one base offer and one phase. offerIdToken is "base-$id", the
     * token the purchase tests pass in.
     */
    private fun product(id: String, period: String, micros: Long, price: String) =
        """{"productId":"$id","type":"subs","title":"$id title","name":"$id name","description":"$id",
        "subscriptionOfferDetails":[{"offerIdToken":"base-$id","basePlanId":"base","offerTags":[],
        "pricingPhases":[{"priceAmountMicros":$micros,"priceCurrencyCode":"CHF","formattedPrice":"$price",
        "billingPeriod":"$period","recurrenceMode":1}]}]}"""

    /**
     * Purchase JSON with token "token-$orderId", already marked acknowledged. In the paid test
     * only the new purchase's token shows up in acknowledgedTokens.
     */
    private fun purchase(orderId: String, productId: String, state: Int) =
        """{"orderId":"$orderId","packageName":"me.proton.android.payment","productId":"$productId",
        "purchaseToken":"token-$orderId","purchaseState":$state,"acknowledged":true}"""

    private companion object {
        /**
         * The purchaseState that GPA.2 uses; that purchase is left out of the subscription list.
         */
        const val PENDING_STATE = 4
    }
}

/*
 * A stand-in for the Google Play host, not the real store: a BillingClient that never talks to
 * the Play Store app. It connects at once, keeps the products (Play's own ProductDetails JSON,
 * parsed by the real Billing Library) and the purchases given to it, answers product and purchase
 * queries from them and acknowledges purchases. Each billing flow ends UNPAID: the buyer closes
 * Play's sheet, so the flow is answered USER_CANCELED. Only a test may set billingFlowResponseCode
 * to OK (paid: a purchase of the product is recorded and reported) or to an error code,
 * setupResponseCode to make the connection fail, and acknowledgeResponseCode to refuse
 * acknowledgements. As on Play, a flow's answer reaches the PurchasesUpdatedListener on the main
 * looper after launchBillingFlow has returned.
 */
@file:Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")

package me.proton.android.payment.stubs.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingProgramAvailabilityListener
import com.android.billingclient.api.BillingProgramReportingDetailsListener
import com.android.billingclient.api.BillingProgramReportingDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.LaunchExternalLinkParams
import com.android.billingclient.api.LaunchExternalLinkResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * [purchasesUpdatedListener] is the listener that the real client would be built with;
 * [packageName] is written into the purchases that paid flows record.
 */
class PlayStoreStandIn(
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
    private val packageName: String = "me.proton.android.payment"
) : BillingClient() {

    /** Play's answer to the connection setup; with anything but OK the client stays not ready. */
    var setupResponseCode: Int = BillingResponseCode.OK

    /** How each billing flow ends: USER_CANCELED (unpaid) unless a test sets OK or an error. */
    var billingFlowResponseCode: Int = BillingResponseCode.USER_CANCELED

    /** Play's answer to acknowledging a held purchase; with anything but OK it stays unacknowledged. */
    var acknowledgeResponseCode: Int = BillingResponseCode.OK

    private val products = CopyOnWriteArrayList<ProductDetails>()
    private val purchases = CopyOnWriteArrayList<Purchase>()
    private val launches = CopyOnWriteArrayList<LaunchedFlow>()
    private val acknowledgements = CopyOnWriteArrayList<String>()
    private var ready = false

    /** The purchases as Play holds them now. */
    val currentPurchases: List<Purchase> get() = purchases.toList()

    /** Every billing flow launched, in order. */
    val launchedFlows: List<LaunchedFlow> get() = launches.toList()

    /** The purchase token of every acknowledge request received, in order. */
    val acknowledgedTokens: List<String> get() = acknowledgements.toList()

    /** Adds a product from the JSON that Play gives for its ProductDetails. */
    fun addProduct(productDetailsJson: String) {
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        products += constructor.newInstance(productDetailsJson)
    }

    /** Adds a purchase from Play's purchase JSON (its "acknowledged" defaults to true). */
    fun addPurchase(purchaseJson: String, signature: String = "") {
        purchases += Purchase(purchaseJson, signature)
    }

    override fun startConnection(listener: BillingClientStateListener) {
        ready = setupResponseCode == BillingResponseCode.OK
        listener.onBillingSetupFinished(result(setupResponseCode))
    }

    override fun endConnection() {
        ready = false
    }

    override fun isReady(): Boolean = ready

    override fun getConnectionState(): Int =
        if (ready) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    // The Billing Library 8.3.0 reads its params through these obfuscated accessors:
    // QueryProductDetailsParams.zza() is the product list, Product.zza() a product's id.
    override fun queryProductDetailsAsync(
        params: QueryProductDetailsParams,
        listener: ProductDetailsResponseListener
    ) {
        val ids = params.zza().map { (it as QueryProductDetailsParams.Product).zza() }
        val found = products.filter { it.productId in ids }
        listener.onProductDetailsResponse(
            result(BillingResponseCode.OK),
            QueryProductDetailsResult.create(found, emptyList())
        )
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases.toList())
    }

    override fun acknowledgePurchase(
        params: AcknowledgePurchaseParams,
        listener: AcknowledgePurchaseResponseListener
    ) {
        acknowledgements += params.purchaseToken
        val purchase = purchases.firstOrNull { it.purchaseToken == params.purchaseToken }
        if (purchase == null) {
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED))
            return
        }
        if (acknowledgeResponseCode != BillingResponseCode.OK) {
            listener.onAcknowledgePurchaseResponse(result(acknowledgeResponseCode))
            return
        }
        val json = JSONObject(purchase.originalJson).put("acknowledged", true)
        purchases[purchases.indexOf(purchase)] = Purchase(json.toString(), purchase.signature)
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK))
    }

    // BillingFlowParams.zzk() is the product list; ProductDetailsParams.zza() its product and
    // zzb() its offer token.
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val productParams = params.zzk().first() as BillingFlowParams.ProductDetailsParams
        val launch = LaunchedFlow(
            productId = productParams.zza().productId,
            offerToken = productParams.zzb(),
            oldProductId = productParams.subscriptionProductReplacementParams?.oldProductId
        )
        launches += launch
        val code = billingFlowResponseCode
        val paid = if (code == BillingResponseCode.OK) listOf(pay(launch)) else null
        Handler(Looper.getMainLooper()).post {
            purchasesUpdatedListener.onPurchasesUpdated(result(code), paid)
        }
        return result(BillingResponseCode.OK)
    }

    /**
     * Records a new, unacknowledged purchase of the launched product; a replaced product's
     * purchases end.
     */
    private fun pay(launch: LaunchedFlow): Purchase {
        launch.oldProductId?.let { old -> purchases.removeAll { old in it.products } }
        val number = launches.size
        val json = JSONObject()
            .put("orderId", "GPA.STAND-IN.$number")
            .put("packageName", packageName)
            .put("productId", launch.productId)
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", "stand-in-purchase-token-$number")
            .put("autoRenewing", true)
            .put("acknowledged", false)
        return Purchase(json.toString(), "").also { purchases += it }
    }

    private fun result(code: Int): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage("Play stand-in: $code").build()

    private fun unsupported(): Nothing =
        throw UnsupportedOperationException("Not supported by the Play stand-in")

    override fun isFeatureSupported(feature: String): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = unsupported()

    override fun showInAppMessages(
        activity: Activity,
        params: InAppMessageParams,
        listener: InAppMessageResponseListener
    ): BillingResult = unsupported()

    override fun showAlternativeBillingOnlyInformationDialog(
        activity: Activity,
        listener: AlternativeBillingOnlyInformationDialogListener
    ): BillingResult = unsupported()

    override fun showExternalOfferInformationDialog(
        activity: Activity,
        listener: ExternalOfferInformationDialogListener
    ): BillingResult = unsupported()

    override fun createAlternativeBillingOnlyReportingDetailsAsync(
        listener: AlternativeBillingOnlyReportingDetailsListener
    ) = unsupported()

    override fun createBillingProgramReportingDetailsAsync(
        params: BillingProgramReportingDetailsParams,
        listener: BillingProgramReportingDetailsListener
    ) = unsupported()

    override fun createExternalOfferReportingDetailsAsync(
        listener: ExternalOfferReportingDetailsListener
    ) = unsupported()

    override fun getBillingConfigAsync(
        params: GetBillingConfigParams,
        listener: BillingConfigResponseListener
    ) = unsupported()

    override fun isAlternativeBillingOnlyAvailableAsync(
        listener: AlternativeBillingOnlyAvailabilityListener
    ) = unsupported()

    override fun isBillingProgramAvailableAsync(
        billingProgram: Int,
        listener: BillingProgramAvailabilityListener
    ) = unsupported()

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        unsupported()

    override fun launchExternalLink(
        activity: Activity,
        params: LaunchExternalLinkParams,
        listener: LaunchExternalLinkResponseListener
    ) = unsupported()

    /** One launched billing flow: the product, the offer token, and the product it replaces. */
    data class LaunchedFlow(val productId: String, val offerToken: String?, val oldProductId: String?)
}

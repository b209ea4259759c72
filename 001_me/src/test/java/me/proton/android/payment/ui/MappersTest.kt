/*
 * The mappers from the payment domain to the UI models, and the display messages that failures
 * get on their way into a Resource.
 */
package me.proton.android.payment.ui

import me.proton.android.payment.common.exception.PaymentException
import me.proton.android.payment.common.model.Entitlement
import me.proton.android.payment.common.model.Money
import me.proton.android.payment.product.model.Offer
import me.proton.android.payment.product.model.PricingPhase
import me.proton.android.payment.product.model.Product
import me.proton.android.payment.subscription.model.Subscription
import me.proton.android.payment.ui.common.extension.unwrapResource
import me.proton.android.payment.ui.common.model.EntitlementUiModel
import me.proton.android.payment.ui.common.model.MoneyUiModel
import me.proton.android.payment.ui.common.state.Resource
import me.proton.android.payment.ui.product.mapper.toProductUiModel
import me.proton.android.payment.ui.product.model.OfferUiModel
import me.proton.android.payment.ui.product.model.PeriodUiModel
import me.proton.android.payment.ui.product.model.PricingPhaseUiModel
import me.proton.android.payment.ui.product.model.ProductUiModel
import me.proton.android.payment.ui.subscription.mapper.toSubscriptionUiModel
import me.proton.android.payment.ui.subscription.model.SubscriptionUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Pure JVM tests of the mappers and unwrapResource; no Android runtime is needed.
 */
class MappersTest {

    /**
     * The domain and UI entitlements match field for field and in the same order. Both mapping
     * tests reuse them as input and as expected output.
     */
    private val entitlements = listOf(
        Entitlement.Progress("1 GB of 2 GB", "drive", "Drive storage", 0f, 2f, 1f),
        Entitlement.Description("VPN", null, "10 devices")
    )
    private val entitlementUiModels = listOf(
        EntitlementUiModel.ProgressUiModel("1 GB of 2 GB", "drive", "Drive storage", 0f, 2f, 1f),
        EntitlementUiModel.DescriptionUiModel("VPN", null, "10 devices")
    )

    /**
     * title becomes name, and offer order, tags and tokens carry over. Periods map as "P1M" to
     * MONTHLY, "P1Y" to YEARLY and "P2Y" to BIENNIALLY. "P3M" maps to null rather than failing, so
     * an unrecognised period still yields a phase.
     */
    @Test
    fun productMapsWithItsOffersPhasesPeriodsAndEntitlements() {
        val money = Money(999, "9.99 CHF", "CHF")
        val product = Product(
            id = "plus",
            title = "Plus",
            description = "More of everything",
            offers = listOf(
                Offer.Discounted(listOf(PricingPhase(money, 1, "P1M")), listOf("intro"), "promo-token"),
                Offer.NonDiscounted(
                    listOf(PricingPhase(money, 12, "P1Y"), PricingPhase(money, 24, "P2Y"), PricingPhase(money, 3, "P3M")),
                    emptyList(),
                    "base-token"
                )
            ),
            entitlements = entitlements
        )
        // The amount, formatted text and currency are carried over unchanged: 999 stays 999.
        val price = MoneyUiModel(999, "9.99 CHF", "CHF")
        val expected = ProductUiModel(
            id = "plus",
            name = "Plus",
            description = "More of everything",
            offers = listOf(
                OfferUiModel.Discounted(listOf(PricingPhaseUiModel(price, 1, PeriodUiModel.MONTHLY)), listOf("intro"), "promo-token"),
                OfferUiModel.NonDiscounted(
                    listOf(
                        PricingPhaseUiModel(price, 12, PeriodUiModel.YEARLY),
                        PricingPhaseUiModel(price, 24, PeriodUiModel.BIENNIALLY),
                        PricingPhaseUiModel(price, 3, null)
                    ),
                    emptyList(),
                    "base-token"
                )
            ),
            entitlements = entitlementUiModels
        )

        // Mapping a one-element list checks that the list form maps each element.
        assertEquals(listOf(expected), listOf(product).toProductUiModel())
    }

    /**
     * A null id becomes the empty string, and an empty entitlement list stays empty.
     */
    @Test
    fun subscriptionMapsWithItsTitleAndAnEmptyIdForNone() {
        val subscriptions = listOf(Subscription("order-1", "Plus", entitlements), Subscription(null, "Mail", emptyList()))

        assertEquals(
            listOf(SubscriptionUiModel("order-1", "Plus", entitlementUiModels), SubscriptionUiModel("", "Mail", emptyList())),
            subscriptions.toSubscriptionUiModel()
        )
    }

    @Test
    fun unwrapResourceGivesTheTransformedDataOrTheFailureWithItsMessage() {
        // On success the transform runs on the value: 2 becomes "2".
        assertEquals(Resource.Success("2"), Result.success(2).unwrapResource { it.toString() })

        // Each PaymentException subtype gets its own message, and any other Throwable gets the
        // generic one. Throwable does not override equals, so Error equality here also proves the
        // very same cause object is kept.
        mapOf(
            PaymentException.InternalError() to R.string.payment_exception_internal_display,
            PaymentException.StoreError() to R.string.payment_exception_store_display,
            PaymentException.NetworkError() to R.string.payment_exception_network_display,
            IllegalStateException() to R.string.payment_exception_generic_display
        ).forEach { (failure, message) ->
            assertEquals(Resource.Error<String>(failure, message), Result.failure<Int>(failure).unwrapResource { it.toString() })
        }
    }
}

/*
 * The public composables and the stateless screen, rendered under Robolectric: product and
 * subscription cards, the two sections, the expandable card, the async icon and the top bar.
 */
package me.proton.android.payment.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.common.components.ExpandableCard
import me.proton.android.payment.ui.common.components.ExpandableCardHeader
import me.proton.android.payment.ui.common.components.PaymentAsyncIcon
import me.proton.android.payment.ui.common.model.EntitlementUiModel
import me.proton.android.payment.ui.common.model.MoneyUiModel
import me.proton.android.payment.ui.common.state.Resource
import me.proton.android.payment.ui.product.ProductCard
import me.proton.android.payment.ui.product.ProductCardTestTags
import me.proton.android.payment.ui.product.model.OfferUiModel
import me.proton.android.payment.ui.product.model.PeriodUiModel
import me.proton.android.payment.ui.product.model.PricingPhaseUiModel
import me.proton.android.payment.ui.product.model.ProductUiModel
import me.proton.android.payment.ui.subscription.SubscriptionCard
import me.proton.android.payment.ui.subscription.SubscriptionCardTestTags
import me.proton.android.payment.ui.subscription.model.SubscriptionUiModel
import me.proton.android.payment.ui.subscriptionmanagement.SubscriptionManagementScreen
import me.proton.android.payment.ui.subscriptionmanagement.components.ProductsSection
import me.proton.android.payment.ui.subscriptionmanagement.components.SubscriptionsSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics makes View.draw produce real pixels, which drawnAt reads. Without it the bitmap
 * comparisons would not reflect what was drawn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComponentsTest {

    /**
     * Launches a ComponentActivity. Each test calls setContent on it once, through show.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * The cards only show the formatted text and the period label. The numeric amount 0 and the
     * count 12 are fixed values that no test reads.
     */
    private fun phase(amount: String, period: PeriodUiModel) =
        PricingPhaseUiModel(MoneyUiModel(0, amount, "CHF"), 12, period)

    /**
     * The Discounted offer comes first, and the NonDiscounted offer has two phases. The card must
     * therefore pick the base offer and its last phase, showing 9.99 CHF yearly, not 1.00 CHF or
     * 0.50 CHF.
     */
    private val product = ProductUiModel(
        id = "plus",
        name = "Plus",
        description = "More of everything",
        offers = listOf(
            OfferUiModel.Discounted(listOf(phase("1.00 CHF", PeriodUiModel.MONTHLY)), emptyList(), "promo-token"),
            OfferUiModel.NonDiscounted(
                listOf(phase("0.50 CHF", PeriodUiModel.MONTHLY), phase("9.99 CHF", PeriodUiModel.YEARLY)),
                emptyList(),
                "base-token"
            )
        ),
        entitlements = listOf(EntitlementUiModel.DescriptionUiModel("10 GB storage", null))
    )

    /**
     * The progress entitlement puts current 10 on a 5 to 15 range. The description entitlement has
     * a hint, so both row kinds and the hint line get checked.
     */
    private val subscription = SubscriptionUiModel(
        id = "order-1",
        name = "Mail Plus",
        entitlements = listOf(
            EntitlementUiModel.ProgressUiModel("10 GB of 15 GB", null, "Storage", min = 5f, max = 15f, current = 10f),
            EntitlementUiModel.DescriptionUiModel("VPN", null, hint = "10 devices")
        )
    )

    /**
     * Wraps content in the theme, because the components read spacing, colours and typography from
     * it.
     */
    private fun show(content: @Composable () -> Unit) = rule.setContent { ProtonTheme(content = content) }

    /**
     * Resolves strings through the activity, so assertions compare against the same text the
     * composables render.
     */
    private fun string(id: Int) = rule.activity.getString(id)

    /**
     * An indeterminate CircularProgressIndicator exposes this range info. This is how the
     * sections' loading indicators are counted.
     */
    private val indeterminateProgress = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)

    /** Whether the node's image covers the point at (x, y), as fractions of its bounds. */
    private fun SemanticsNodeInteraction.drawnAt(x: Float, y: Float): Boolean {
        // Bounds are in window coordinates, so they index straight into a bitmap of the decor
        // view.
        val bounds = fetchSemanticsNode().boundsInWindow
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Drawing must happen on the UI thread. The whole window is drawn, and the node is located
        // inside it by its bounds.
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        fun pixel(fx: Float, fy: Float) =
            bitmap.getPixel((bounds.left + fx * bounds.width).toInt(), (bounds.top + fy * bounds.height).toInt())
        // The pixel 4% in from the node's top left corner is taken as the background. Any other
        // colour at (x, y) counts as drawn, so a shape that also covers that corner would give
        // false.
        return pixel(x, y) != pixel(0.04f, 0.04f)
    }

    /**
     * A collapsed card shows the base offer's last phase but no entitlements. Clicking the card
     * expands it, and "Get Plus" must report the product id with the base offer's token, not the
     * promo token.
     */
    @Test
    fun productCardShowsTheBaseOfferAndItsGetButtonGivesProductAndOfferToken() {
        var purchase: Pair<String, String>? = null
        show { ProductCard(product = product, onPurchaseClick = { id, token -> purchase = id to token }) }

        rule.onNodeWithText("9.99 CHF").assertIsDisplayed()
        rule.onNodeWithText(string(R.string.pricing_phase_period_yearly)).assertIsDisplayed()
        rule.onNodeWithText("10 GB storage").assertDoesNotExist()

        rule.onNodeWithTag(ProductCardTestTags.cardTagFor("plus")).performClick()
        rule.onNodeWithText("10 GB storage").assertIsDisplayed()
        rule.onNodeWithText("Get Plus").performClick()

        assertEquals("plus" to "base-token", purchase)
    }

    /**
     * transacting alone disables the button, even on a card that starts expanded.
     */
    @Test
    fun productCardButtonIsDisabledWhileTransacting() {
        show {
            ProductCard(product = product, onPurchaseClick = { _, _ -> }, transacting = true, initiallyExpanded = true)
        }

        rule.onNodeWithTag(ProductCardTestTags.PURCHASE_BUTTON).assertIsNotEnabled()
    }

    /**
     * Both resources live in snapshot state, so reassigning them recomposes the sections in place
     * between the steps.
     */
    @Test
    fun sectionsShowTheLoadingIndicatorTheirListOrTheirErrorText() {
        var subscriptions by mutableStateOf<Resource<List<SubscriptionUiModel>>>(Resource.Loading)
        var products by mutableStateOf<Resource<List<ProductUiModel>>>(Resource.Loading)
        show {
            Column {
                SubscriptionsSection(subscriptionsResource = subscriptions)
                ProductsSection(productsResource = products, onPurchaseClick = { _, _ -> }, transacting = false)
            }
        }
        // One indicator per section while both are Loading.
        assertEquals(2, rule.onAllNodes(indeterminateProgress).fetchSemanticsNodes().size)

        // An Error shows the text of its own message resource, while Success shows the product
        // card. Once neither section is Loading, no indicator is left.
        subscriptions = Resource.Error(IllegalStateException(), R.string.payment_exception_store_display)
        products = Resource.Success(listOf(product))
        rule.onNodeWithText(string(R.string.payment_exception_store_display)).assertIsDisplayed()
        rule.onNodeWithTag(ProductCardTestTags.cardTagFor("plus")).assertIsDisplayed()
        rule.onNode(indeterminateProgress).assertDoesNotExist()

        // The states are swapped, to check each section handles both outcomes.
        subscriptions = Resource.Success(listOf(subscription))
        products = Resource.Error(IllegalStateException(), R.string.payment_exception_network_display)
        rule.onNodeWithTag(SubscriptionCardTestTags.cardTagFor("order-1")).assertIsDisplayed()
        rule.onNodeWithText(string(R.string.payment_exception_network_display)).assertIsDisplayed()
    }

    /**
     * Cards start collapsed, so the entitlements appear only after the click.
     */
    @Test
    fun subscriptionCardExpandsToItsEntitlements() {
        show { SubscriptionCard(subscription = subscription) }
        rule.onNodeWithText("Mail Plus").assertIsDisplayed()
        rule.onNodeWithText("VPN").assertDoesNotExist()

        rule.onNodeWithTag(SubscriptionCardTestTags.cardTagFor("order-1")).performClick()

        rule.onNodeWithText("VPN").assertIsDisplayed()
        rule.onNodeWithText("10 devices").assertIsDisplayed()
        rule.onNodeWithText("10 GB of 15 GB").assertIsDisplayed()
        // Current 10 is half way from min 5 to max 15.
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.5f, 0f..1f)), useUnmergedTree = true).assertExists()
    }

    /**
     * Two cards, identical except for enabled. The chevron is checked by pixel, because it has no
     * semantic state of its own.
     */
    @Test
    fun expandableCardTogglesOnlyWhenEnabledAndItsChevronFollows() {
        show {
            Column {
                listOf("on" to true, "off" to false).forEach { (tag, enabled) ->
                    ExpandableCard(
                        headerContent = { ExpandableCardHeader(state = it) { Text("$tag header") } },
                        bodyContent = { Text("$tag body") },
                        modifier = Modifier.testTag(tag),
                        enabled = enabled
                    )
                }
            }
        }
        // The down chevron covers this point of the icon; the up one leaves it empty.
        fun chevronDown(tag: String) = rule.onNode(
            SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image) and hasAnyAncestor(hasTestTag(tag)),
            useUnmergedTree = true
        ).drawnAt(0.25f, 0.33f)
        // Collapsed: the down chevron is drawn.
        assertTrue(chevronDown("on"))

        // Both cards are clicked. Only the enabled one opens and flips its chevron, while the
        // disabled one stays collapsed with its down chevron.
        rule.onNodeWithTag("on").performClick()
        rule.onNodeWithTag("off").performClick()
        rule.onNodeWithText("on body").assertIsDisplayed()
        assertFalse(chevronDown("on"))
        rule.onNodeWithText("off body").assertDoesNotExist()
        assertTrue(chevronDown("off"))

        // A second click on the enabled card collapses it again.
        rule.onNodeWithTag("on").performClick()
        rule.onNodeWithText("on body").assertDoesNotExist()
        assertTrue(chevronDown("on"))
    }

    /**
     * An icon name that resolves to nothing must still draw something: the checkmark, checked at
     * the icon's centre.
     */
    @Test
    fun asyncIconShowsTheCheckmarkWhenTheIconCannotLoad() {
        show { PaymentAsyncIcon(resourceName = "no-such-icon", contentDescription = "icon") }
        // Lets the failed load settle before the pixels are read.
        rule.waitForIdle()

        assertTrue(rule.onNodeWithContentDescription("icon").drawnAt(0.5f, 0.5f))
    }

    /**
     * With both resources Idle the screen still shows its title. Back must call onNavigateUpClick
     * exactly once per click.
     */
    @Test
    fun screenShowsItsTitleAndItsBackButtonNavigatesUp() {
        var navigatedUp = 0
        show {
            SubscriptionManagementScreen(
                snackbarHostState = SnackbarHostState(),
                subscriptionsResource = Resource.Idle,
                productsResource = Resource.Idle,
                onNavigateUpClick = { navigatedUp++ },
                onPurchaseClick = { _, _ -> },
                transacting = false
            )
        }
        rule.onNodeWithText(string(R.string.subscription_management_screen_title)).assertIsDisplayed()

        rule.onNodeWithContentDescription("Navigate up").performClick()

        assertEquals(1, navigatedUp)
    }
}

/*
 * Starts the example app under Robolectric, which stands in for the device here, with the Google
 * Play stand-in in place of the billing client that BillingClientModule builds. The stand-in's
 * catalogue (Play's ProductDetails and purchase JSON) comes from the file named by the system
 * property "catalogue", relative to the folder that Maven was started in. The launcher prints the
 * text that the screen shows and writes a PNG of the screen to the path in "screenshot".
 */
package me.proton.android.payment.example

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import me.proton.android.payment.stubs.play.PlayStoreStandIn
import me.proton.android.payment.stubs.play.ShadowBillingClientBuilder
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

private const val LOADING_TIMEOUT_MILLIS = 20_000L

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowBillingClientBuilder::class],
    qualifiers = "w400dp-h900dp-mdpi"
)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleLauncher {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BillingClientEntryPoint {
        fun billingClient(): BillingClient
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<ExampleApp>()
        val playStore = EntryPoints.get(app, BillingClientEntryPoint::class.java).billingClient() as PlayStoreStandIn
        val catalogue = JSONObject(inputFile(System.getProperty("catalogue")).readText())
        catalogue.optJSONArray("products").objects().forEach(playStore::addProduct)
        catalogue.optJSONArray("purchases").objects().forEach { playStore.addPurchase(it) }

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val loading = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)
            composeRule.waitUntil(LOADING_TIMEOUT_MILLIS) {
                composeRule.onAllNodes(loading).fetchSemanticsNodes().isEmpty()
            }
            composeRule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes()
                .flatMap { node -> node.config[SemanticsProperties.Text] }
                .forEach { println(it.text) }
            scenario.onActivity { activity ->
                val screen = activity.window.decorView
                val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
                screen.draw(Canvas(bitmap))
                val png = File(System.getProperty("screenshot")).apply { parentFile?.mkdirs() }
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: ${png.absolutePath}")
            }
        }
    }

    private fun inputFile(path: String): File =
        File(path).takeIf { it.isAbsolute } ?: File(System.getProperty("invocationDir"), path)

    private fun JSONArray?.objects(): List<String> =
        if (this == null) emptyList() else List(length()) { getJSONObject(it).toString() }
}

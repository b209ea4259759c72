/*
 * Holds one remembered composable lambda that renders the sample subscription card, so callers
 * reuse a single lambda instance instead of building new ones. The lambda is created once in a
 * static field by composableLambdaInstance and exposed through the getter. Each time it is
 * invoked, it runs sampleCard with the caller's Composer and change flags.
 */
package me.proton.android.payment.ui.subscription;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.proton.android.payment.ui.subscription.sampledata.SubscriptionUiModelSampleData;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$SubscriptionCardKt {
    @NotNull
    public static final ComposableSingletons$SubscriptionCardKt INSTANCE = new ComposableSingletons$SubscriptionCardKt();
    /**
     * The same key number is passed to traceEventStart in sampleCard, which ties the trace events
     * to this lambda.
     */
    @NotNull
    private static Function2<Composer, Integer, Unit> lambda$1362590102 = (Function2) ComposableLambdaKt.composableLambdaInstance(1362590102,
            false, (Function2<Composer, Integer, Unit>) (composer, changed) -> sampleCard(composer, changed));

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$1362590102$payment_ui_release() {
        return lambda$1362590102;
    }

    // Renders a sample subscription card with renewal information shown
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit sampleCard(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C72@2772L130:SubscriptionCard.kt#ewsjni");
        // shouldExecute uses the change flags to decide whether to run the body. When it declines,
        // the group is skipped and the card emitted earlier stays in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1362590102, changed, -1,
                        "me.proton.android.payment.ui.subscription.ComposableSingletons$SubscriptionCardKt.lambda$1362590102.<anonymous> (SubscriptionCard.kt:72)");
            }
            // Draws the card from SubscriptionUiModelSampleData.single, the one fixed sample
            // subscription.
            SubscriptionCardKt.SubscriptionCard(SubscriptionUiModelSampleData.INSTANCE.getSingle(), null, true,
                    composer, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

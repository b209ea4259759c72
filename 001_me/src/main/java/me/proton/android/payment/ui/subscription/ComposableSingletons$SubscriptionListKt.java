/*
 * Holds one remembered composable lambda that renders the sample subscription list.
 * composableLambdaInstance builds the lambda once into a static field, and the getter returns it.
 * Each invocation passes the caller's Composer and change flags to sampleList, which draws
 * SubscriptionList from the many sample subscriptions.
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

public final class ComposableSingletons$SubscriptionListKt {
    @NotNull
    public static final ComposableSingletons$SubscriptionListKt INSTANCE = new ComposableSingletons$SubscriptionListKt();
    /**
     * Its key matches the number given to traceEventStart in sampleList, so traces name this
     * lambda.
     */
    @NotNull
    private static Function2<Composer, Integer, Unit> lambda$_387963946 = (Function2) ComposableLambdaKt.composableLambdaInstance(-387963946,
            false, (Function2<Composer, Integer, Unit>) (composer, changed) -> sampleList(composer, changed));

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$_387963946$payment_ui_release() {
        return lambda$_387963946;
    }

    // Renders the sample subscription list
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit sampleList(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C59@2186L91:SubscriptionList.kt#ewsjni");
        // When shouldExecute declines because of the change flags, the body is bypassed and
        // skipToGroupEnd keeps the list already emitted.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-387963946, changed, -1,
                        "me.proton.android.payment.ui.subscription.ComposableSingletons$SubscriptionListKt.lambda$-387963946.<anonymous> (SubscriptionList.kt:59)");
            }
            // Renders every subscription in the many sample list and passes null as the second
            // argument.
            SubscriptionListKt.SubscriptionList(SubscriptionUiModelSampleData.INSTANCE.getMany(), null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

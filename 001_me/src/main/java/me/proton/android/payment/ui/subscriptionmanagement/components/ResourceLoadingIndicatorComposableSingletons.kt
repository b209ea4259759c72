/*
 * Holds one fixed composable lambda that calls ResourceLoadingIndicator with no arguments.
 */
package me.proton.android.payment.ui.subscriptionmanagement.components

import androidx.compose.runtime.Composable

public object `ComposableSingletons$ResourceLoadingIndicatorKt` {
    internal val `lambda$_553630895`: @Composable () -> Unit = {
        ResourceLoadingIndicator()
    }
}

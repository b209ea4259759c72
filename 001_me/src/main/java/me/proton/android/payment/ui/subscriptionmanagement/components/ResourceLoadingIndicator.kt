/*
 * Shows that a section's data is loading: a progress indicator centred in the section's width.
 * Its preview uses the committed singleton, so this file holds no capture-free composable lambda
 * of its own.
 */
package me.proton.android.payment.ui.subscriptionmanagement.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.proton.android.core.designsystem.theme.ProtonTheme

@Composable
fun ResourceLoadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(ProtonTheme.dimens.spacing.large),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = ProtonTheme.colors.interactionPrimaryNorm)
    }
}

@Preview
@Composable
private fun ResourceLoadingIndicatorPreview() {
    ProtonTheme(content = `ComposableSingletons$ResourceLoadingIndicatorKt`.`lambda$_553630895`)
}

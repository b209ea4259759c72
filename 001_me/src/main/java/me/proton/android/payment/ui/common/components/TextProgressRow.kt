/*
 * Shows a line of text above a progress bar filled to the given fraction (0 to 1).
 */
package me.proton.android.payment.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.proton.android.core.designsystem.theme.ProtonTheme

/**
 * progress is handed to the indicator unchanged, so callers must already scale it to a fraction.
 * For example, usage of 10 on a 5 to 15 range must arrive as 0.5.
 */
@Composable
fun TextProgressRow(
    text: String,
    progress: Float,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(ProtonTheme.dimens.spacing.small)
    ) {
        Text(text = text, color = ProtonTheme.colors.textNorm, style = ProtonTheme.typography.bodyMedium)
        // Material3 takes progress as a lambda. Here it only returns the value captured at this
        // composition, so a new fraction needs a recomposition with the new argument.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth(),
            color = ProtonTheme.colors.interactionPrimaryNorm
        )
    }
}

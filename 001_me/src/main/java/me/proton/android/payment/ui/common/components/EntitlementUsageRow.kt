/*
 * Shows an entitlement's usage as a text row with a progress indicator, computing the fill from
 * the model's current, min and max values and passing it to TextProgressRow.
 */
package me.proton.android.payment.ui.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.common.model.EntitlementUiModel

/**
 * Displays progress for [EntitlementUiModel.ProgressUiModel]
 */
@Composable
public fun EntitlementUsageRow(
    entitlement: EntitlementUiModel.ProgressUiModel,
    modifier: Modifier = Modifier
) {
    // Divides current by the span max minus min; the result goes straight to TextProgressRow
    // unchanged.
    val progress = entitlement.current / (entitlement.max - entitlement.min)
    TextProgressRow(
        text = entitlement.text,
        progress = progress,
        modifier = modifier
    )
}

@Preview
@Composable
private fun EntitlementUsageRowPreview() {
    // Wraps the stub model in the theme so the preview renders styled.
    ProtonTheme {
        EntitlementUsageRow(
            StubProgressEntitlementUiModel(),
            modifier = Modifier
        )
    }
}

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
import me.proton.android.payment.ui.common.sampledata.EntitlementUiModelSampleData

/**
 * Displays progress for [EntitlementUiModel.ProgressUiModel]
 */
@Composable
public fun EntitlementUsageRow(
    entitlement: EntitlementUiModel.ProgressUiModel,
    modifier: Modifier = Modifier
) {
    // The fraction of the span from min to max that current has reached.
    val progress = (entitlement.current - entitlement.min) / (entitlement.max - entitlement.min)
    TextProgressRow(
        text = entitlement.text,
        progress = progress,
        modifier = modifier
    )
}

@Preview
@Composable
private fun EntitlementUsageRowPreview() {
    // Wraps the sample model in the theme so the preview renders styled.
    ProtonTheme {
        EntitlementUsageRow(
            EntitlementUiModelSampleData.singleProgress,
            modifier = Modifier
        )
    }
}

/*
 * Lists a plan's entitlements, each as its row: a progress one as its usage row, a description one
 * as its icon beside its text and, when it has one, its hint.
 */
package me.proton.android.payment.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.common.model.EntitlementUiModel
import me.proton.android.payment.ui.common.sampledata.EntitlementUiModelSampleData

/**
 * Column with large spacing between rows, in list order; an empty list gives an empty Column. Rows
 * have no keys, so they are matched to entitlements by position when the list changes.
 */
@Composable
fun EntitlementList(
    entitlements: List<EntitlementUiModel>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(ProtonTheme.dimens.spacing.large)
    ) {
        // Each entitlement's subtype picks its row: a ProgressUiModel gets the usage row, a
        // DescriptionUiModel gets the icon and text row built below.
        entitlements.forEach { entitlement ->
            when (entitlement) {
                is EntitlementUiModel.ProgressUiModel -> EntitlementUsageRow(entitlement = entitlement)
                is EntitlementUiModel.DescriptionUiModel -> EntitlementDescriptionRow(entitlement)
            }
        }
    }
}

@Composable
private fun EntitlementDescriptionRow(entitlement: EntitlementUiModel.DescriptionUiModel) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(ProtonTheme.dimens.spacing.standard),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is only drawn when iconName is set. spacedBy puts space only between children,
        // so without an icon the text starts at the row's start with no leading gap.
        entitlement.iconName?.let { PaymentAsyncIcon(resourceName = it) }
        Column {
            Text(text = entitlement.text, color = ProtonTheme.colors.textNorm, style = ProtonTheme.typography.bodyMedium)
            // A null hint leaves a single line of normal text. A hint adds a second, smaller line
            // in the weak text colour.
            entitlement.hint?.let {
                Text(text = it, color = ProtonTheme.colors.textWeak, style = ProtonTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Preview over the shared sample list, wrapped in the theme because the rows read spacing, colours
 * and type from it.
 */
@Preview
@Composable
private fun EntitlementListPreview() {
    ProtonTheme {
        EntitlementList(entitlements = EntitlementUiModelSampleData.many)
    }
}

/*
 * Converts domain entitlements into UI models field by field and dispatches on the two entitlement
 * subtypes. The list overload maps each element in order, keeps the list's size and order, and
 * returns an empty list for empty input.
 */
package me.proton.android.payment.ui.common.mapper

import me.proton.android.payment.common.model.Entitlement
import me.proton.android.payment.ui.common.model.EntitlementUiModel

/**
 * Copies min, max and current unchanged, with no clamping or range check.
 */
private fun Entitlement.Progress.toProgressUiModel() =
    EntitlementUiModel.ProgressUiModel(
        text = text,
        iconName = iconName,
        title = title,
        min = min,
        max = max,
        current = current
    )

private fun Entitlement.Description.toDescriptionUiModel() =
    EntitlementUiModel.DescriptionUiModel(
        text = text,
        iconName = iconName,
        hint = hint
    )

public fun Entitlement.toEntitlementUiModel(): EntitlementUiModel =
    when (this) {
        is Entitlement.Progress -> this.toProgressUiModel()
        is Entitlement.Description -> this.toDescriptionUiModel()
    }

public fun List<Entitlement>.toEntitlementUiModel(): List<EntitlementUiModel> = map { entitlement ->
    entitlement.toEntitlementUiModel()
}

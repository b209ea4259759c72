/*
 * Provides fixed entitlement values: one of each variant on its own, and a mixed list with the
 * progress entries first.
 */
package me.proton.android.payment.ui.common.sampledata

import me.proton.android.payment.ui.common.model.EntitlementUiModel

object EntitlementUiModelSampleData {

    /**
     * A description with an icon and no hint, so hint keeps its null default.
     */
    val singleDescription = EntitlementUiModel.DescriptionUiModel(
        text = "20 personal calendars",
        iconName = "mail",
    )

    /**
     * A progress entry without an icon, with current at 4 in the 0 to 15 range.
     */
    val singleProgress = EntitlementUiModel.ProgressUiModel(
        text = "8 GB of 15 GB",
        iconName = null,
        title = "Mail storage",
        min = 0f,
        max = 15f,
        current = 4f,
    )

    /**
     * Two progress entries come first, then two descriptions built positionally, so their hints
     * stay null.
     */
    val many: List<EntitlementUiModel> = listOf(
        EntitlementUiModel.ProgressUiModel(
            text = "8 GB of 15 GB",
            iconName = null,
            title = "Mail storage",
            min = 0f,
            max = 15f,
            current = 4f,
        ),
        EntitlementUiModel.ProgressUiModel(
            text = "1 GB of 2 GB",
            iconName = null,
            title = "Drive storage",
            min = 0f,
            max = 2f,
            current = 1.25f,
        ),
        EntitlementUiModel.DescriptionUiModel("Encrypted password manager", "mail"),
        EntitlementUiModel.DescriptionUiModel("Advanced account protection", "mail"),
    )
}

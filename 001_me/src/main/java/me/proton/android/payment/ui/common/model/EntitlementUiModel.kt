/*
 * Models one entitlement row for display. Every variant has text and an optional icon name. A row
 * is either a description with an optional hint or a progress value with a min-to-max range.
 */
package me.proton.android.payment.ui.common.model

sealed interface EntitlementUiModel {

    val text: String
    val iconName: String?

    data class DescriptionUiModel(
        override val text: String,
        override val iconName: String?,
        val hint: String? = null,
    ) : EntitlementUiModel

    data class ProgressUiModel(
        override val text: String,
        override val iconName: String?,
        val title: String,
        val min: Float,
        val max: Float,
        val current: Float,
    ) : EntitlementUiModel
}

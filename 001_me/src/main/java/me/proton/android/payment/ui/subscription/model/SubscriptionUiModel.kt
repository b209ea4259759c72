/*
 * Holds what the UI shows for one subscription: id, name and entitlements.
 */
package me.proton.android.payment.ui.subscription.model

import me.proton.android.payment.ui.common.model.EntitlementUiModel

data class SubscriptionUiModel(
    val id: String,
    val name: String,
    val entitlements: List<EntitlementUiModel>
)

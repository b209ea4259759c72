/*
 * Turns domain subscriptions into UI models for the subscription screens, one at a time or as a
 * whole list.
 */
package me.proton.android.payment.ui.subscription.mapper

import me.proton.android.payment.subscription.model.Subscription
import me.proton.android.payment.ui.common.mapper.toEntitlementUiModel
import me.proton.android.payment.ui.subscription.model.SubscriptionUiModel

/**
 * A null id becomes an empty string, so the UI model always has a non-null id.
 */
fun Subscription.toSubscriptionUiModel() = SubscriptionUiModel(
    id = this.id ?: "",
    name = this.title,
    entitlements = this.entitlements.toEntitlementUiModel()
)

fun List<Subscription>.toSubscriptionUiModel() = map(Subscription::toSubscriptionUiModel)

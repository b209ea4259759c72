/*
 * An active subscription: its id (null when the store gives none), its title and what its plan
 * includes.
 */
package me.proton.android.payment.subscription.model

import me.proton.android.payment.common.model.Entitlement

data class Subscription(
    val id: String?,
    val title: String,
    val entitlements: List<Entitlement>
)

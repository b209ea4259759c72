/*
 * A plan on offer: the store product that sells it and what it includes. The app that uses the
 * library hands in its plans through PlanProvider.
 */
package me.proton.android.payment.plan

import me.proton.android.payment.common.model.Entitlement

data class Plan(
    val productId: String,
    val entitlements: List<Entitlement>
)

/*
 * Gives the plans on offer, in the order they are shown. The app that uses the library implements
 * it and binds it with Hilt.
 */
package me.proton.android.payment.plan

interface PlanProvider {
    val plans: List<Plan>
}

/*
 * The plans that the example app offers: which store products are on sale, in this order, and
 * what each includes.
 */
package me.proton.android.payment.example

import javax.inject.Inject
import me.proton.android.payment.common.model.Entitlement
import me.proton.android.payment.plan.Plan
import me.proton.android.payment.plan.PlanProvider

/**
 * Its constructor takes nothing, so Hilt can build it for ExampleModule's PlanProvider binding.
 */
class ExamplePlans @Inject constructor() : PlanProvider {

    /**
     * GetProductsImpl keeps this order and drops a plan whose product id the store lacks, and
     * GetSubscriptionsImpl gives a purchase of an unlisted id no entitlements; the Progress texts
     * are fixed strings, so "5 GB of 15 GB" must be kept in step with current and max by hand.
     */
    override val plans: List<Plan> = listOf(
        Plan(
            productId = "example_plus_1m",
            entitlements = listOf(
                Entitlement.Progress("5 GB of 15 GB", null, "Storage", min = 0f, max = 15f, current = 5f),
                Entitlement.Description("10 email addresses", "envelope"),
            )
        ),
        Plan(
            productId = "example_plus_12m",
            entitlements = listOf(
                Entitlement.Progress("5 GB of 15 GB", null, "Storage", min = 0f, max = 15f, current = 5f),
                Entitlement.Description("10 email addresses", "envelope", hint = "Two months free"),
            )
        ),
        Plan(
            productId = "example_unlimited_24m",
            entitlements = listOf(
                Entitlement.Progress("5 GB of 500 GB", null, "Storage", min = 0f, max = 500f, current = 5f),
                Entitlement.Description("Unlimited email addresses", "envelope"),
                Entitlement.Description("Password manager", "lock"),
            )
        ),
    )
}

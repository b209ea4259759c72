/*
 * Builds the test tag for a subscription card, so "abc" gives "subscription_card_abc".
 */
package me.proton.android.payment.ui.subscription

object SubscriptionCardTestTags {
    fun cardTagFor(subscriptionId: String) = "subscription_card_$subscriptionId"
}

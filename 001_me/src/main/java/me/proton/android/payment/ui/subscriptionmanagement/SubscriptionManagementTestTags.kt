/*
 * Fixed tag strings that tests use to find the screen root and the subscriptions section.
 */
package me.proton.android.payment.ui.subscriptionmanagement

object SubscriptionManagementTestTags {
    const val SCREEN_ROOT = "subscription_management_screen_root"
    const val SUBSCRIPTIONS_SECTION = "subscription_management_subscriptions_section"
}

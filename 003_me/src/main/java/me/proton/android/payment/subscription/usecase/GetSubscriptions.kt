/*
 * Gives the user's active subscriptions, or the failure that kept them from loading.
 */
package me.proton.android.payment.subscription.usecase

import me.proton.android.payment.subscription.model.Subscription

interface GetSubscriptions {
    suspend operator fun invoke(): Result<List<Subscription>>
}

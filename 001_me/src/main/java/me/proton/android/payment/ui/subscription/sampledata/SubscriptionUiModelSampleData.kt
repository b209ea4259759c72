/*
 * Fixed subscription UI models for previews: a single model and a two-item list, all sharing the
 * same sample entitlements.
 */
package me.proton.android.payment.ui.subscription.sampledata

import me.proton.android.payment.ui.common.sampledata.EntitlementUiModelSampleData
import me.proton.android.payment.ui.subscription.model.SubscriptionUiModel

object SubscriptionUiModelSampleData {

    val single = SubscriptionUiModel(
        id = "subscription-id",
        name = "Subscription Product One",
        entitlements = EntitlementUiModelSampleData.many
    )

    /**
     * Each entry has its own id, so ids stay distinct across the list.
     */
    val many = listOf(
        SubscriptionUiModel(
            id = "subscription-id-1",
            name = "Subscription Product One",
            entitlements = EntitlementUiModelSampleData.many
        ),
        SubscriptionUiModel(
            id = "subscription-id-2",
            name = "Subscription Product Two",
            entitlements = EntitlementUiModelSampleData.many
        )
    )
}

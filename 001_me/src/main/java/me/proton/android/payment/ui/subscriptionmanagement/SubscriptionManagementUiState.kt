/*
 * Screen state for subscription management. Both lists start as Idle until they are loaded, and
 * transacting starts false; it marks whether a transaction is in progress.
 */
package me.proton.android.payment.ui.subscriptionmanagement

import me.proton.android.payment.ui.common.state.Resource
import me.proton.android.payment.ui.product.model.ProductUiModel
import me.proton.android.payment.ui.subscription.model.SubscriptionUiModel

data class SubscriptionManagementUiState(
    val subscriptions: Resource<List<SubscriptionUiModel>> = Resource.Idle,
    val products: Resource<List<ProductUiModel>> = Resource.Idle,
    val transacting: Boolean = false
)

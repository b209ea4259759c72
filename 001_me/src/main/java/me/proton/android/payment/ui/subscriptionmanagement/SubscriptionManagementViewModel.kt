/*
 * Drives a subscription management screen by loading the user's subscriptions and purchasable
 * products into one UI state flow and reacting to purchase session changes. At construction it
 * starts collecting session state, then fetches both lists, each in its own coroutine. A purchase
 * click only starts the purchase. Progress and outcome come back through the session state stream,
 * which toggles the transacting flag, refreshes both lists after a successful reconciliation and
 * emits a one-shot failure effect when purchasing or reconciling fails.
 */
package me.proton.android.payment.ui.subscriptionmanagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.proton.android.payment.product.usecase.GetProducts
import me.proton.android.payment.purchase.extension.transacting
import me.proton.android.payment.purchase.model.PendingPurchase
import me.proton.android.payment.purchase.model.SessionState
import me.proton.android.payment.purchase.usecase.ObserveSessionState
import me.proton.android.payment.purchase.usecase.PurchaseProduct
import me.proton.android.payment.subscription.usecase.GetSubscriptions
import me.proton.android.payment.ui.common.extension.unwrapResource
import me.proton.android.payment.ui.common.state.Resource
import me.proton.android.payment.ui.product.mapper.toProductUiModel
import me.proton.android.payment.ui.subscription.mapper.toSubscriptionUiModel

/** Extra buffer capacity for the one-shot effects flow. */
private const val EFFECTS_BUFFER_CAPACITY = 1

@HiltViewModel
class SubscriptionManagementViewModel @Inject constructor(
    private val getProducts: GetProducts,
    private val getSubscriptions: GetSubscriptions,
    private val observeSessionState: ObserveSessionState,
    private val purchaseProduct: PurchaseProduct
) : ViewModel() {

    private val _state = MutableStateFlow(SubscriptionManagementUiState())
    val state: StateFlow<SubscriptionManagementUiState> = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is never delivered to a later
     * collector; one buffer slot with DROP_OLDEST makes tryEmit always succeed, so an unconsumed
     * older effect is replaced by the newer one.
     */
    private val _effects = MutableSharedFlow<SubscriptionManagementEffect>(
        replay = 0,
        extraBufferCapacity = EFFECTS_BUFFER_CAPACITY,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val effects: SharedFlow<SubscriptionManagementEffect> = _effects.asSharedFlow()

    init {
        collectSessionState()
        refreshData()
    }

    private fun collectSessionState() {
        viewModelScope.launch {
            observeSessionState().collect { sessionState ->
                val transacting = sessionState.transacting()
                // Skips the state update when the transacting flag is unchanged, so repeated
                // session states carrying the same flag leave the state untouched.
                if (transacting != _state.value.transacting) {
                    _state.update { it.copy(transacting = sessionState.transacting()) }
                }
                when (sessionState) {
                    is SessionState.Reconciling.Terminal.Success -> refreshData()

                    is SessionState.Purchasing.Terminal.Failure ->
                        _effects.tryEmit(SubscriptionManagementEffect.TransactionFailed(sessionState.exception))

                    is SessionState.Reconciling.Terminal.Failure ->
                        _effects.tryEmit(SubscriptionManagementEffect.TransactionFailed(sessionState.exception))

                    else -> {}
                }
            }
        }
    }

    private fun refreshData() {
        fetchSubscriptions()
        fetchProducts()
    }

    private fun fetchSubscriptions() {
        viewModelScope.launch {
            // Setting Loading first lets the UI show progress; overlapping refreshes each write
            // their own result, and the one that finishes last wins.
            _state.update { it.copy(subscriptions = Resource.Loading) }
            val result = getSubscriptions().unwrapResource { it.toSubscriptionUiModel() }
            _state.update { it.copy(subscriptions = result) }
        }
    }

    private fun fetchProducts() {
        viewModelScope.launch {
            _state.update { it.copy(products = Resource.Loading) }
            val result = getProducts().unwrapResource { it.toProductUiModel() }
            _state.update { it.copy(products = result) }
        }
    }

    /**
     * The launched call's result is not used here; the outcome is reported only through the
     * session state collected in collectSessionState.
     */
    internal fun onPurchaseClick(productId: String, offerToken: String) {
        viewModelScope.launch {
            purchaseProduct(PendingPurchase(productId, offerToken))
        }
    }
}

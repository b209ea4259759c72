/*
 * Holds the state of the one purchase session of the app, shared by PurchaseProduct, which moves
 * it on, and ObserveSessionState, which gives it. It starts Idle.
 */
package me.proton.android.payment.purchase.session

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import me.proton.android.payment.purchase.model.SessionState

@Singleton
internal class PurchaseSession @Inject constructor() {
    val state = MutableStateFlow<SessionState>(SessionState.Idle)
}

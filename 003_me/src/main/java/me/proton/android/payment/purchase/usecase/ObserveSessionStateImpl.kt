/*
 * Gives the purchase session's state from the shared session holder.
 */
package me.proton.android.payment.purchase.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import me.proton.android.payment.purchase.model.SessionState
import me.proton.android.payment.purchase.session.PurchaseSession

internal class ObserveSessionStateImpl @Inject constructor(
    private val session: PurchaseSession
) : ObserveSessionState {

    /**
     * A read-only view of the shared MutableStateFlow: a collector gets the current state at once,
     * cannot set it, and, as a StateFlow conflates, may miss states set in quick succession.
     */
    override fun invoke(): Flow<SessionState> = session.state.asStateFlow()
}

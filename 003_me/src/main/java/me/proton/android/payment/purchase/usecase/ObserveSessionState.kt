/*
 * Gives the purchase session's state: the current one first, then each change.
 */
package me.proton.android.payment.purchase.usecase

import kotlinx.coroutines.flow.Flow
import me.proton.android.payment.purchase.model.SessionState

interface ObserveSessionState {
    operator fun invoke(): Flow<SessionState>
}

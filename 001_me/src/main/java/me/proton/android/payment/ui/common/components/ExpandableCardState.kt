/*
 * Holds a card's expanded flag as Compose snapshot state, so readers recompose when toggle flips
 * it, while a fixed enabled flag can lock the card collapsed.
 */
package me.proton.android.payment.ui.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Stable
class ExpandableCardState(
    initiallyExpanded: Boolean,
    private val enabled: Boolean
) : ExpandableCardStateReadOnly {

    private var _expanded by mutableStateOf(initiallyExpanded)
    /**
     * When disabled this reads false even if initiallyExpanded was true.
     */
    override val expanded
        get() = when {
            enabled -> _expanded
            else -> false
        }

    override fun toggle() {
        when {
            // A disabled state ignores toggle.
            enabled -> _expanded = !_expanded
        }
    }
}

@Composable
fun rememberExpandableCardState(
    initiallyExpanded: Boolean = false,
    enabled: Boolean = false
) = remember {
    ExpandableCardState(initiallyExpanded = initiallyExpanded, enabled = enabled)
}

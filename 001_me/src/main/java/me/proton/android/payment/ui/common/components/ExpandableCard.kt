/*
 * Renders a full-width clickable Material card with an expandable section, keeping its expanded
 * flag in a remembered ExpandableCardState. Any click on the card calls toggle on that state. The
 * toggleable flag only changes the border: a collapsed toggleable card has none, and an expanded
 * one gets a primary-coloured border.
 */
package me.proton.android.payment.ui.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import me.proton.android.core.designsystem.component.section.ProtonExpandableSection
import me.proton.android.core.designsystem.theme.ProtonTheme

/**
 * Border thickness in dp, shared by both border colours.
 */
private const val BORDER_WIDTH = 2

@Suppress("MagicNumber")
@Composable
fun ExpandableCard(
    headerContent: @Composable (state: ExpandableCardState) -> Unit,
    bodyContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    toggleable: Boolean = false,
    initiallyExpanded: Boolean = false
) {
    // The enabled flag is fixed when the state is first created, so with enabled false expanded
    // always reads false and clicks change nothing.
    val state = rememberExpandableCardState(initiallyExpanded, enabled)

    val containerColor = if (!state.expanded && toggleable) {
        ProtonTheme.colors.surfaceForeground
    } else {
        ProtonTheme.colors.surfaceForeground
    }

    // Example: a toggleable, expanded card gets interactionPrimaryNorm, while a non-toggleable
    // card always uses borderNorm whether expanded or not.
    val borderColor = if (state.expanded && toggleable) {
        ProtonTheme.colors.interactionPrimaryNorm
    } else {
        ProtonTheme.colors.borderNorm
    }

    // Keyed on state so recompositions reuse one lambda instance while the state object is
    // unchanged.
    val onClick = remember(state) { { state.toggle() } }

    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        ),
        // A collapsed toggleable card has no border.
        border = if (toggleable && !state.expanded) {
            null
        } else {
            BorderStroke(BORDER_WIDTH.dp, borderColor)
        }
    ) {
        // headerContent receives the state, so a header can read expanded or call toggle itself.
        ProtonExpandableSection(
            headerContent = { headerContent.invoke(state) },
            bodyContent = { bodyContent.invoke() },
            expandedState = state.expanded
        )
    }
}

@PreviewLightDark
@Composable
private fun ExpandableCardPreview() {
    ProtonTheme {
        ExpandableCard(
            headerContent = { ExpandableCardHeader(state = it) { Text("Header") } },
            bodyContent = { Text("Body") },
            initiallyExpanded = true
        )
    }
}

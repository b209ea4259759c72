/*
 * A small stand-in for the design system's expandable section, not the real one: a header always
 * shown, and a body shown, animated, while the section is expanded.
 */
package me.proton.android.core.designsystem.component.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
fun ProtonExpandableSection(
    headerContent: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit,
    expandedState: Boolean
) {
    Column {
        headerContent()
        AnimatedVisibility(visible = expandedState) {
            bodyContent()
        }
    }
}

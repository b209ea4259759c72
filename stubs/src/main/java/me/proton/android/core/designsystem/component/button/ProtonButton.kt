/*
 * A small stand-in for the design system's button, not the real one: a Material 3 button that
 * can fill the width and shows a progress indicator before its label while loading.
 */
package me.proton.android.core.designsystem.component.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.proton.android.core.designsystem.theme.ProtonTheme

enum class ProtonButtonStyle { Primary }

@Composable
fun ProtonButton(
    fillMaxWidth: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    style: ProtonButtonStyle = ProtonButtonStyle.Primary,
    content: @Composable RowScope.() -> Unit
) {
    val containerColor = when (style) {
        ProtonButtonStyle.Primary -> ProtonTheme.colors.interactionPrimaryNorm
    }
    Button(
        onClick = onClick,
        modifier = if (fillMaxWidth) modifier.fillMaxWidth() else modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor)
    ) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(end = ProtonTheme.dimens.spacing.standard)
                    .size(ProtonTheme.dimens.spacing.large),
                strokeWidth = 2.dp
            )
        }
        content()
    }
}

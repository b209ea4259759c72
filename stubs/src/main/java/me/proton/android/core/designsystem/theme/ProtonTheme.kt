/*
 * A small stand-in for the design system's theme, not the real one: the colors, typography and
 * dimensions that the payment UI reads, over Material 3, with a light and a dark palette.
 */
package me.proton.android.core.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

data class ProtonColors(
    val textNorm: Color,
    val textWeak: Color,
    val surfaceForeground: Color,
    val interactionPrimaryNorm: Color,
    val borderNorm: Color,
    val iconAccent: Color,
    val notificationErrorIndicator: Color
)

private val LightColors = ProtonColors(
    textNorm = Color(0xFF0C0C14),
    textWeak = Color(0xFF706D6B),
    surfaceForeground = Color(0xFFF5F4F2),
    interactionPrimaryNorm = Color(0xFF6D4AFF),
    borderNorm = Color(0xFFD1CFCD),
    iconAccent = Color(0xFF6D4AFF),
    notificationErrorIndicator = Color(0xFFDC3251)
)

private val DarkColors = ProtonColors(
    textNorm = Color(0xFFFFFFFF),
    textWeak = Color(0xFFA7A4B5),
    surfaceForeground = Color(0xFF292733),
    interactionPrimaryNorm = Color(0xFF8A6EFF),
    borderNorm = Color(0xFF4A4658),
    iconAccent = Color(0xFF8A6EFF),
    notificationErrorIndicator = Color(0xFFF5385A)
)

private val LocalProtonColors = staticCompositionLocalOf { LightColors }

object ProtonSpacing {
    val small = 4.dp
    val standard = 8.dp
    val large = 16.dp
    val extraLarge = 24.dp
    val huge = 32.dp
}

object ProtonIconSize {
    val default = 24.dp
}

object ProtonDimens {
    val spacing = ProtonSpacing
    val iconSize = ProtonIconSize
}

object ProtonTheme {
    val colors: ProtonColors
        @Composable @ReadOnlyComposable get() = LocalProtonColors.current
    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography
    val dimens = ProtonDimens
}

/**
 * Follows the system's dark setting; Material 3 components take their primary, surface and error
 * colors from the same palette.
 */
@Composable
fun ProtonTheme(content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme()
    val colors = if (dark) DarkColors else LightColors
    val scheme = if (dark) darkColorScheme() else lightColorScheme()
    CompositionLocalProvider(LocalProtonColors provides colors) {
        MaterialTheme(
            colorScheme = scheme.copy(
                primary = colors.interactionPrimaryNorm,
                onSurface = colors.textNorm,
                error = colors.notificationErrorIndicator
            ),
            content = content
        )
    }
}

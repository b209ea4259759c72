/*
 * Renders a payment icon that Coil loads asynchronously from a remote icons endpoint, where the
 * resource name is the last path segment. The size comes from the theme's default icon size unless
 * the caller passes another. A local drawable is shown while the image loads, and the same
 * drawable is shown if loading fails.
 */
package me.proton.android.payment.ui.common.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import coil.compose.AsyncImage

import me.proton.android.core.designsystem.R as DesignSystem
import me.proton.android.core.designsystem.theme.ProtonTheme
import me.proton.android.payment.ui.common.remote.Config

@Composable
public fun PaymentAsyncIcon(
    resourceName: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    size: Dp = ProtonTheme.dimens.iconSize.default
) {
    // A single color filter covers whatever painter is drawn, so the icon always appears in the
    // theme's primary interaction color.
    AsyncImage(
        modifier = modifier.size(size = size),
        model = Config.ICON_CDN_URL + resourceName,
        placeholder = loadingIcon(),
        error = fallbackIcon(),
        colorFilter = ColorFilter.tint(color = ProtonTheme.colors.interactionPrimaryNorm),
        contentDescription = contentDescription
    )
}

/**
 * The loading and fallback painters resolve to the same drawable, so a user cannot tell a pending
 * load from a failed one.
 */
@Composable
private fun loadingIcon(): Painter =
    painterResource(id = DesignSystem.drawable.ic_proton_checkmark)

@Composable
private fun fallbackIcon(): Painter {
    return painterResource(id = DesignSystem.drawable.ic_proton_checkmark)
}

@Preview
@Composable
private fun PaymentAsyncIconPreview() {
    ProtonTheme {
        PaymentAsyncIcon(resourceName = "display_name")
    }
}

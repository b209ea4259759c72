/*
 * Lays out the header of an expandable card: caller content stacked above a right-aligned chevron
 * row, all full width with large padding. The chevron comes from the state's expanded flag, so
 * recomposing with a changed ExpandableCardState flips the icon. The header only displays state
 * and never toggles it.
 */
package me.proton.android.payment.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import me.proton.android.core.designsystem.R
import me.proton.android.core.designsystem.theme.ProtonTheme

/**
 * Card header that indicates its expansion state
 * Displays the content provided + a trailing chevron icon that indicates expansion state
 * [state] indicates the expansion status of the card it pertains to.
 * [content] the header content
 */
@Composable
public fun ExpandableCardHeader(
    state: ExpandableCardState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Expanded shows the up chevron and collapsed shows the down chevron.
    val expansionStateIcon = if (state.expanded) {
        R.drawable.ic_proton_chevron_up
    } else {
        R.drawable.ic_proton_chevron_down
    }
    // Padding comes after fillMaxWidth, so it insets both the caller content and the chevron row
    // inside the full width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(ProtonTheme.dimens.spacing.large)
    ) {
        // The caller content runs in the ColumnScope first, so the chevron always sits below it
        // rather than beside it.
        content()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The drawables come from the designsystem R, while the description string comes from
            // the payment UI module's R, hence the fully qualified reference.
            Icon(
                painter = painterResource(expansionStateIcon),
                contentDescription = stringResource(id = me.proton.android.payment.ui.R.string.empty_content_description),
                modifier = Modifier.size(ProtonTheme.dimens.iconSize.default),
                tint = ProtonTheme.colors.iconAccent
            )
        }
    }
}

@Composable
@PreviewLightDark
private fun ExpandableCardHeaderPreview() {
    // The committed singleton draws a sample plan's header, rendered in light and dark themes.
    ProtonTheme(content = `ComposableSingletons$ExpandableCardHeaderKt`.`lambda$-251197508`)
}

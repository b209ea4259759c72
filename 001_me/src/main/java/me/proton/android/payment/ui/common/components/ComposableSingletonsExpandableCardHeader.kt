/*
 * Builds a fixed sample of an expandable card header for one plan, using three composable lambdas
 * that nest into each other. The outermost wraps everything in a Surface. The middle one gets a
 * state from rememberExpandableCardState and passes it, together with the innermost lambda as
 * content, to ExpandableCardHeader. The innermost lays out the plan name and description on the
 * left and the price and billing period on the right, with hard-coded text.
 */
package me.proton.android.payment.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import me.proton.android.core.designsystem.theme.ProtonTheme

internal object `ComposableSingletons$ExpandableCardHeaderKt` {

    internal val `lambda$82488177`: @Composable ColumnScope.() -> Unit = {
        Row(horizontalArrangement = Arrangement.spacedBy(space = ProtonTheme.dimens.spacing.extraLarge), verticalAlignment = Alignment.Top) {
            // Weight 1 with fill false lets this column take only the width left over, so a long
            // description wraps instead of pushing the price column aside.
            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top, modifier = Modifier.weight(weight = 1F, fill = false)) {
                Text(text = "Proton Unlimited", color = ProtonTheme.colors.textNorm, style = ProtonTheme.typography.bodyMedium)
                Spacer(modifier = Modifier.height(height = ProtonTheme.dimens.spacing.standard))
                Text(text = "The ultimate privacy pack with access to all premium Proton services.", color = ProtonTheme.colors.textWeak, style = ProtonTheme.typography.bodySmall)
            }
            // Having no weight, this column keeps its natural width and is measured before the
            // weighted column.
            Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Top) {
                Text(text = "119,88 €", color = ProtonTheme.colors.textNorm, style = ProtonTheme.typography.titleMedium)
                Spacer(modifier = Modifier.height(height = ProtonTheme.dimens.spacing.small))
                Text(text = "Per 12-months", color = ProtonTheme.colors.textWeak, style = ProtonTheme.typography.bodySmall)
            }
        }
    }

    internal val `lambda$1968416001`: @Composable () -> Unit = {
        val state = rememberExpandableCardState()
        ExpandableCardHeader(state = state, content = `lambda$82488177`)
    }

    /**
     * Surface gives the header its background and content colours.
     */
    internal val `lambda$-251197508`: @Composable () -> Unit = { Surface(content = `lambda$1968416001`) }
}

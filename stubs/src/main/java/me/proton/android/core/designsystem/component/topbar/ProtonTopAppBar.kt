/*
 * A small stand-in for the design system's top bar, not the real one: a Material 3 top app bar,
 * and a back button that shows the chevron placeholder turned to point left.
 */
package me.proton.android.core.designsystem.component.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import me.proton.android.core.designsystem.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProtonTopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit
) {
    TopAppBar(title = title, navigationIcon = navigationIcon)
}

@Composable
fun ProtonNavigationBackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(R.drawable.ic_proton_chevron_down),
            contentDescription = "Navigate up",
            modifier = Modifier.rotate(90f)
        )
    }
}

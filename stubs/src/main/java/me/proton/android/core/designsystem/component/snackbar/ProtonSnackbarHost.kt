/*
 * A small stand-in for the design system's snackbars, not the real ones: a Material 3 snackbar
 * host whose snackbars are colored by their type, which showSnackbar carries with the message.
 */
package me.proton.android.core.designsystem.component.snackbar

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import me.proton.android.core.designsystem.theme.ProtonTheme

enum class SnackBarType { ERROR }

private class TypedSnackbarVisuals(
    val type: SnackBarType,
    override val message: String,
    override val duration: SnackbarDuration
) : SnackbarVisuals {
    override val actionLabel: String? = null
    override val withDismissAction: Boolean = false
}

@Composable
fun rememberSnackbarHostState(): SnackbarHostState = remember { SnackbarHostState() }

suspend fun SnackbarHostState.showSnackbar(
    type: SnackBarType,
    message: String,
    duration: SnackbarDuration
): SnackbarResult = showSnackbar(TypedSnackbarVisuals(type, message, duration))

@Composable
fun ProtonSnackbarHost(hostState: SnackbarHostState) {
    SnackbarHost(hostState = hostState) { data ->
        when ((data.visuals as? TypedSnackbarVisuals)?.type) {
            SnackBarType.ERROR -> Snackbar(data, containerColor = ProtonTheme.colors.notificationErrorIndicator)
            null -> Snackbar(data)
        }
    }
}

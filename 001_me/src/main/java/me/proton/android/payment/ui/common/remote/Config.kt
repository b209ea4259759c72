/*
 * Holds a fixed remote setting: the base location for payment icons.
 */
package me.proton.android.payment.ui.common.remote

object Config {
    const val ICON_CDN_URL = "https://cdn.example/api/payments/v5/resources/icons/"
}

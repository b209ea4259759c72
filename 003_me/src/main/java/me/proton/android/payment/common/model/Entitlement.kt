/*
 * What a plan includes: a usage with its range (such as storage), or a plain description with an
 * optional hint. Both have text and an optional icon name.
 */
package me.proton.android.payment.common.model

sealed interface Entitlement {

    val text: String
    val iconName: String?

    data class Description(
        override val text: String,
        override val iconName: String?,
        val hint: String? = null
    ) : Entitlement

    data class Progress(
        override val text: String,
        override val iconName: String?,
        val title: String,
        val min: Float,
        val max: Float,
        val current: Float
    ) : Entitlement
}

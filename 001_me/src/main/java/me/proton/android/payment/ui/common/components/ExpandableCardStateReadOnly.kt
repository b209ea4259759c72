/*
 * Read access to a card's expanded flag, plus a toggle action.
 */
package me.proton.android.payment.ui.common.components

interface ExpandableCardStateReadOnly {

    val expanded: Boolean

    fun toggle()
}

/*
 * Supplies the tags that ProductCard attaches to each card and its purchase button.
 */
package me.proton.android.payment.ui.product

object ProductCardTestTags {

    fun cardTagFor(productId: String) = "product_card_$productId"

    const val PURCHASE_BUTTON = "product_card_get_button"
}

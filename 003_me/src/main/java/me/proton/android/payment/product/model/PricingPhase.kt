/*
 * One price step of an offer: the price per billing period, the cycle in months and the period
 * as its ISO-8601 code ("P1M", "P1Y", "P2Y").
 */
package me.proton.android.payment.product.model

import me.proton.android.payment.common.model.Money

data class PricingPhase(
    val price: Money,
    val cycle: Int,
    val period: String
)

/*
 * The user's current store purchases.
 */
package me.proton.android.payment.billing.usecase

import me.proton.android.payment.billing.model.StorePurchase

interface GetActivePurchases {
    suspend operator fun invoke(): Result<List<StorePurchase>>
}

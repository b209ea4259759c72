/*
 * Looks up the store products with the given ids.
 */
package me.proton.android.payment.billing.usecase

import me.proton.android.payment.billing.model.StoreProduct

interface GetStoreProducts {
    suspend operator fun invoke(ids: List<String>): Result<List<StoreProduct>>
}

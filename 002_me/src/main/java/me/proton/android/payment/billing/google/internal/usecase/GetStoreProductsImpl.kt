/*
 * Looks up Google Play products by id and converts each ProductDetails into a StoreProduct through
 * the toStoreProduct mapper.
 */
package me.proton.android.payment.billing.google.internal.usecase

import javax.inject.Inject
import me.proton.android.payment.billing.google.internal.mapper.toStoreProduct
import me.proton.android.payment.billing.google.internal.repository.BillingRepository
import me.proton.android.payment.billing.model.StoreProduct
import me.proton.android.payment.billing.usecase.GetStoreProducts

/**
 * Google Play Billing adapter — product discovery.
 *
 * Translates the raw data of the Google SDK into domain models ([StoreProduct])
 * and propagates repository errors through the `Result`.
 * Products that the mapper cannot convert are omitted.
 */
internal class GetStoreProductsImpl @Inject constructor(
    private val billingRepository: BillingRepository
) : GetStoreProducts {

    /**
     * Result.map only runs on success, so a repository failure passes through untouched; on
     * success, any product the mapper turns into null is skipped, so three requested ids can yield
     * two products or an empty list.
     */
    override suspend fun invoke(ids: List<String>): Result<List<StoreProduct>> =
        billingRepository.getProducts(ids).map { googleProducts ->
            googleProducts.mapNotNull { it.toStoreProduct() }
        }
}

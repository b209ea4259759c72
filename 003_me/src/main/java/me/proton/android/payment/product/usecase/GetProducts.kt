/*
 * Gives the products on offer, or the failure that kept them from loading.
 */
package me.proton.android.payment.product.usecase

import me.proton.android.payment.product.model.Product

interface GetProducts {
    suspend operator fun invoke(): Result<List<Product>>
}

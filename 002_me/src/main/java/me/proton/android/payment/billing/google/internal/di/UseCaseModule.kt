/*
 * Binds each billing use case of the payment domain to its Google Play implementation.
 */
package me.proton.android.payment.billing.google.internal.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import me.proton.android.payment.billing.google.internal.usecase.AcknowledgePurchaseImpl
import me.proton.android.payment.billing.google.internal.usecase.GetActivePurchasesImpl
import me.proton.android.payment.billing.google.internal.usecase.GetStoreProductsImpl
import me.proton.android.payment.billing.google.internal.usecase.ObserveStorePurchaseUpdatesImpl
import me.proton.android.payment.billing.google.internal.usecase.PurchaseStoreProductImpl
import me.proton.android.payment.billing.usecase.AcknowledgePurchase
import me.proton.android.payment.billing.usecase.GetActivePurchases
import me.proton.android.payment.billing.usecase.GetStoreProducts
import me.proton.android.payment.billing.usecase.ObserveStorePurchaseUpdates
import me.proton.android.payment.billing.usecase.PurchaseStoreProduct

@Module
@InstallIn(SingletonComponent::class)
internal abstract class UseCaseModule {

    /**
     * Callers asking for GetStoreProducts receive GetStoreProductsImpl, and changing the
     * implementation means changing only this parameter type.
     */
    @Binds
    abstract fun bindGetStoreProducts(useCase: GetStoreProductsImpl): GetStoreProducts

    /**
     * This binding only launches the purchase flow. Its outcome reaches callers through
     * ObserveStorePurchaseUpdates below, so the two bindings are used together.
     */
    @Binds
    abstract fun bindPurchaseStoreProduct(useCase: PurchaseStoreProductImpl): PurchaseStoreProduct

    @Binds
    abstract fun bindObserveStorePurchaseUpdates(
        useCase: ObserveStorePurchaseUpdatesImpl
    ): ObserveStorePurchaseUpdates

    /**
     * Acknowledgement is looked up by order id among the current purchases.
     */
    @Binds
    abstract fun bindAcknowledgePurchase(useCase: AcknowledgePurchaseImpl): AcknowledgePurchase

    /**
     * Backed by the same repository as the other bindings here.
     */
    @Binds
    abstract fun bindGetActivePurchases(useCase: GetActivePurchasesImpl): GetActivePurchases
}

/*
 * Binds the payment domain's use cases that the UI reads to their implementations over the store's
 * use cases. The app binds PlanProvider and ActivityProvider.
 */
package me.proton.android.payment.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import me.proton.android.payment.product.usecase.GetProducts
import me.proton.android.payment.product.usecase.GetProductsImpl
import me.proton.android.payment.purchase.usecase.ObserveSessionState
import me.proton.android.payment.purchase.usecase.ObserveSessionStateImpl
import me.proton.android.payment.purchase.usecase.PurchaseProduct
import me.proton.android.payment.purchase.usecase.PurchaseProductImpl
import me.proton.android.payment.subscription.usecase.GetSubscriptions
import me.proton.android.payment.subscription.usecase.GetSubscriptionsImpl

/**
 * Contains only bindings. PlanProvider and ActivityProvider must come from a module of the app, or
 * Hilt cannot build any implementation that needs them.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class PaymentDomainModule {

    /**
     * GetProducts callers receive GetProductsImpl, which builds its products from the store's use
     * cases.
     */
    @Binds
    abstract fun bindGetProducts(useCase: GetProductsImpl): GetProducts

    /**
     * Lets the UI ask for GetSubscriptions without depending on GetSubscriptionsImpl.
     */
    @Binds
    abstract fun bindGetSubscriptions(useCase: GetSubscriptionsImpl): GetSubscriptions

    /**
     * Binds ObserveSessionState to its implementation in the singleton scope.
     */
    @Binds
    abstract fun bindObserveSessionState(useCase: ObserveSessionStateImpl): ObserveSessionState

    /**
     * PurchaseProduct callers receive PurchaseProductImpl; changing the implementation means
     * changing only this parameter type.
     */
    @Binds
    abstract fun bindPurchaseProduct(useCase: PurchaseProductImpl): PurchaseProduct
}

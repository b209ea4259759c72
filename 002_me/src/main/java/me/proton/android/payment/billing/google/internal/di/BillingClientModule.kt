/*
 * Provides the one Play Billing client of the app: built on the application context, it hands
 * every purchase update to GooglePlayPurchaseUpdateListener and accepts pending purchases.
 */
package me.proton.android.payment.billing.google.internal.di

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import me.proton.android.payment.billing.google.internal.repository.GooglePlayPurchaseUpdateListener

@Module
@InstallIn(SingletonComponent::class)
internal object BillingClientModule {

    @Provides
    @Singleton
    fun provideBillingClient(
        @ApplicationContext applicationContext: Context,
        purchaseUpdateListener: GooglePlayPurchaseUpdateListener
    ): BillingClient =
        BillingClient.newBuilder(applicationContext)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
}

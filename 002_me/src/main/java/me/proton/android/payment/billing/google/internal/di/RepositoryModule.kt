/*
 * Binds the billing repository that the use cases read to GooglePlayBillingRepository, which
 * shares its purchase-update listener with the billing client.
 */
package me.proton.android.payment.billing.google.internal.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import me.proton.android.payment.billing.google.internal.repository.BillingRepository
import me.proton.android.payment.billing.google.internal.repository.GooglePlayBillingRepository

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule {

    @Binds
    abstract fun bindBillingRepository(repository: GooglePlayBillingRepository): BillingRepository
}

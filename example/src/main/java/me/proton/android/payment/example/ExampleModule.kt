/*
 * Hands the payment library what the app must give it: its plans and the activity provider.
 */
package me.proton.android.payment.example

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import me.proton.android.payment.billing.capability.ActivityProvider
import me.proton.android.payment.plan.PlanProvider

@Module
@InstallIn(SingletonComponent::class)
abstract class ExampleModule {

    @Binds
    abstract fun bindActivityProvider(provider: ForegroundActivityProvider): ActivityProvider

    @Binds
    abstract fun bindPlanProvider(plans: ExamplePlans): PlanProvider
}

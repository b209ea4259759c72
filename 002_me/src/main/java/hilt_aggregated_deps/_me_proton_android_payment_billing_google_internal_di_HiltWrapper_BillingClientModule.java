/*
 * Carries no code: its annotation tells Hilt's aggregation step to install the billing-client
 * wrapper module into the singleton component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "me.proton.android.payment.billing.google.internal.di.HiltWrapper_BillingClientModule"
)
public class _me_proton_android_payment_billing_google_internal_di_HiltWrapper_BillingClientModule {
}

/*
 * Registers the key module with the activity-retained component, so this view model's class
 * appears in the key set Hilt checks before creating view models.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "me.proton.android.payment.ui.subscriptionmanagement.SubscriptionManagementViewModel_HiltModules.KeyModule"
)
public class _me_proton_android_payment_ui_subscriptionmanagement_SubscriptionManagementViewModel_HiltModules_KeyModule {
}

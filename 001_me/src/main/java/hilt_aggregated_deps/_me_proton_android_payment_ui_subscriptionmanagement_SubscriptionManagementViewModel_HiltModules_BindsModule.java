/*
 * Registers the binding module below with Hilt's view-model component, so this view model's map
 * entry is installed when that component is assembled.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "me.proton.android.payment.ui.subscriptionmanagement.SubscriptionManagementViewModel_HiltModules.BindsModule"
)
public class _me_proton_android_payment_ui_subscriptionmanagement_SubscriptionManagementViewModel_HiltModules_BindsModule {
}

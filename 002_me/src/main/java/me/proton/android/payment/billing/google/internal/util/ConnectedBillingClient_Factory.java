/*
 * Builds ConnectedBillingClient objects for dependency injection: create stores a BillingClient
 * provider, and each get call takes a BillingClient from it and passes it to newInstance, which
 * runs the constructor.
 */
package me.proton.android.payment.billing.google.internal.util;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This class keeps no cached instance, so every get call builds a new ConnectedBillingClient.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConnectedBillingClient_Factory implements Factory<ConnectedBillingClient> {
    private final Provider<BillingClient> billingClientProvider;

    private ConnectedBillingClient_Factory(Provider<BillingClient> billingClientProvider) {
        this.billingClientProvider = billingClientProvider;
    }

    @Override
    public ConnectedBillingClient get() {
        // The provider is asked again on each call.
        return newInstance(billingClientProvider.get());
    }

    public static ConnectedBillingClient_Factory create(
            Provider<BillingClient> billingClientProvider) {
        return new ConnectedBillingClient_Factory(billingClientProvider);
    }

    /**
     * Lets callers that already hold a BillingClient skip the provider.
     */
    public static ConnectedBillingClient newInstance(BillingClient billingClient) {
        return new ConnectedBillingClient(billingClient);
    }
}

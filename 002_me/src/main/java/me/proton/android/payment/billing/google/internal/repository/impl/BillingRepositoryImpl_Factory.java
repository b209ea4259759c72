/*
 * Builds BillingRepositoryImpl from two providers, one for the connected billing client and one
 * for the purchases-updated listener; create() stores them, and each get() pulls one value from
 * each and hands both to newInstance().
 */
package me.proton.android.payment.billing.google.internal.repository.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import me.proton.android.payment.billing.google.internal.repository.BillingPurchasesUpdatedListener;
import me.proton.android.payment.billing.google.internal.util.ConnectedBillingClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  // Kept unresolved; a client is requested only when get() builds a repository.
  private final Provider<ConnectedBillingClient> billingClientProvider;

  private final Provider<BillingPurchasesUpdatedListener> purchasesUpdatedListenerProvider;

  // Private, so instances come only through create(), which returns a new factory on every call.
  private BillingRepositoryImpl_Factory(Provider<ConnectedBillingClient> billingClientProvider,
      Provider<BillingPurchasesUpdatedListener> purchasesUpdatedListenerProvider) {
    this.billingClientProvider = billingClientProvider;
    this.purchasesUpdatedListenerProvider = purchasesUpdatedListenerProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    // The client is fetched before the listener, matching the constructor's argument order; each
    // call yields a new repository.
    return newInstance(billingClientProvider.get(), purchasesUpdatedListenerProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(
      Provider<ConnectedBillingClient> billingClientProvider,
      Provider<BillingPurchasesUpdatedListener> purchasesUpdatedListenerProvider) {
    return new BillingRepositoryImpl_Factory(billingClientProvider, purchasesUpdatedListenerProvider);
  }

  // Takes already-resolved dependencies, so a caller holding both objects can bypass the
  // providers.
  public static BillingRepositoryImpl newInstance(ConnectedBillingClient billingClient,
      BillingPurchasesUpdatedListener purchasesUpdatedListener) {
    return new BillingRepositoryImpl(billingClient, purchasesUpdatedListener);
  }
}

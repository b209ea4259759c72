/*
 * Creates GooglePlayBillingRepository from a ConnectedBillingClient and the purchase-update
 * listener, taking both from providers when get() runs. The BillingClient factory injects the same
 * listener type, and because that listener is Singleton-scoped, the repository and the billing
 * client share one listener instance in the singleton component. newInstance skips the providers
 * for callers that already hold both objects.
 */
package me.proton.android.payment.billing.google.internal.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import me.proton.android.payment.billing.google.internal.util.ConnectedBillingClient;

/**
 * Each get() on this factory builds a new repository, so the single repository the Singleton scope
 * asks for comes from the component caching around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GooglePlayBillingRepository_Factory implements Factory<GooglePlayBillingRepository> {
  private final Provider<ConnectedBillingClient> billingClientProvider;

  private final Provider<GooglePlayPurchaseUpdateListener> purchaseUpdateListenerProvider;

  private GooglePlayBillingRepository_Factory(
      Provider<ConnectedBillingClient> billingClientProvider,
      Provider<GooglePlayPurchaseUpdateListener> purchaseUpdateListenerProvider) {
    this.billingClientProvider = billingClientProvider;
    this.purchaseUpdateListenerProvider = purchaseUpdateListenerProvider;
  }

  @Override
  public GooglePlayBillingRepository get() {
    // Arguments are read in constructor order: the connected client first, then the shared
    // listener.
    return newInstance(billingClientProvider.get(), purchaseUpdateListenerProvider.get());
  }

  public static GooglePlayBillingRepository_Factory create(
      Provider<ConnectedBillingClient> billingClientProvider,
      Provider<GooglePlayPurchaseUpdateListener> purchaseUpdateListenerProvider) {
    return new GooglePlayBillingRepository_Factory(billingClientProvider, purchaseUpdateListenerProvider);
  }

  public static GooglePlayBillingRepository newInstance(ConnectedBillingClient billingClient,
      GooglePlayPurchaseUpdateListener purchaseUpdateListener) {
    return new GooglePlayBillingRepository(billingClient, purchaseUpdateListener);
  }
}

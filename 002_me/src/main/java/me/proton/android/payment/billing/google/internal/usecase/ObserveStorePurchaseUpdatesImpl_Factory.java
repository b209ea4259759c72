/*
 * Builds ObserveStorePurchaseUpdatesImpl around a BillingRepository taken from its provider.
 * Observers created on separate injections are distinct objects, but they reach whatever
 * repository instance the provider returns, which may be a shared singleton.
 */
package me.proton.android.payment.billing.google.internal.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import me.proton.android.payment.billing.google.internal.repository.BillingRepository;

/**
 * Unscoped, unlike the Singleton-scoped repository and listener factories, so holding a use case
 * does not keep any extra shared state alive.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveStorePurchaseUpdatesImpl_Factory implements Factory<ObserveStorePurchaseUpdatesImpl> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private ObserveStorePurchaseUpdatesImpl_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public ObserveStorePurchaseUpdatesImpl get() {
    // Resolves the repository once per use-case instance, when that instance is built.
    return newInstance(billingRepositoryProvider.get());
  }

  public static ObserveStorePurchaseUpdatesImpl_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new ObserveStorePurchaseUpdatesImpl_Factory(billingRepositoryProvider);
  }

  public static ObserveStorePurchaseUpdatesImpl newInstance(BillingRepository billingRepository) {
    return new ObserveStorePurchaseUpdatesImpl(billingRepository);
  }
}

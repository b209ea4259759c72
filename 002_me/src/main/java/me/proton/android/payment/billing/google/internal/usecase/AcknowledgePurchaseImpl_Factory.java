/*
 * Builds AcknowledgePurchaseImpl around a BillingRepository taken from its provider. The
 * dependency is the repository interface, so the component's binding decides which implementation
 * the use case receives.
 */
package me.proton.android.payment.billing.google.internal.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import me.proton.android.payment.billing.google.internal.repository.BillingRepository;

/**
 * Empty scope metadata marks the use case as unscoped, so every injection gets a fresh
 * AcknowledgePurchaseImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcknowledgePurchaseImpl_Factory implements Factory<AcknowledgePurchaseImpl> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private AcknowledgePurchaseImpl_Factory(
      Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public AcknowledgePurchaseImpl get() {
    return newInstance(billingRepositoryProvider.get());
  }

  public static AcknowledgePurchaseImpl_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new AcknowledgePurchaseImpl_Factory(billingRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold a repository, bypassing the provider.
   */
  public static AcknowledgePurchaseImpl newInstance(BillingRepository billingRepository) {
    return new AcknowledgePurchaseImpl(billingRepository);
  }
}

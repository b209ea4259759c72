/*
 * Builds GetActivePurchasesImpl around a BillingRepository taken from its provider. It depends
 * only on the repository interface, so whatever binding the component holds for that interface is
 * what the use case queries.
 */
package me.proton.android.payment.billing.google.internal.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import me.proton.android.payment.billing.google.internal.repository.BillingRepository;

/**
 * Unscoped: each injection runs get() and produces a new use case, although the repository behind
 * it may be shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetActivePurchasesImpl_Factory implements Factory<GetActivePurchasesImpl> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private GetActivePurchasesImpl_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public GetActivePurchasesImpl get() {
    return newInstance(billingRepositoryProvider.get());
  }

  public static GetActivePurchasesImpl_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new GetActivePurchasesImpl_Factory(billingRepositoryProvider);
  }

  /**
   * Used when the repository is already at hand; it makes no provider call.
   */
  public static GetActivePurchasesImpl newInstance(BillingRepository billingRepository) {
    return new GetActivePurchasesImpl(billingRepository);
  }
}

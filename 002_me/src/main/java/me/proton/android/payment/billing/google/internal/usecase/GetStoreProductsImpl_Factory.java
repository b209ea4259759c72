/*
 * Builds GetStoreProductsImpl around a BillingRepository taken from its provider. The use case
 * sees only the repository interface, so the implementation it receives depends on the component's
 * binding.
 */
package me.proton.android.payment.billing.google.internal.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import me.proton.android.payment.billing.google.internal.repository.BillingRepository;

/**
 * No scope is recorded, so the component does not cache this use case and every request builds a
 * new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStoreProductsImpl_Factory implements Factory<GetStoreProductsImpl> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private GetStoreProductsImpl_Factory(Provider<BillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public GetStoreProductsImpl get() {
    return newInstance(billingRepositoryProvider.get());
  }

  public static GetStoreProductsImpl_Factory create(
      Provider<BillingRepository> billingRepositoryProvider) {
    return new GetStoreProductsImpl_Factory(billingRepositoryProvider);
  }

  /**
   * Constructs directly from a supplied repository, with no provider involved.
   */
  public static GetStoreProductsImpl newInstance(BillingRepository billingRepository) {
    return new GetStoreProductsImpl(billingRepository);
  }
}

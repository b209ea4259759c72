/*
 * Builds PurchaseStoreProductImpl from an ActivityProvider and a BillingRepository, each taken
 * from its own Dagger provider when get() runs. It is the only use case here that needs more than
 * the repository. The ActivityProvider object is obtained when the use case is built, and what
 * that object later yields is determined by its own code, not by this factory.
 */
package me.proton.android.payment.billing.google.internal.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import me.proton.android.payment.billing.capability.ActivityProvider;
import me.proton.android.payment.billing.google.internal.repository.BillingRepository;

/**
 * Unscoped: each injection builds a new use case with a fresh read of both providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseStoreProductImpl_Factory implements Factory<PurchaseStoreProductImpl> {
  /**
   * Despite its name, this is a Dagger Provider that yields ActivityProvider objects, not an
   * ActivityProvider itself.
   */
  private final Provider<ActivityProvider> activityProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private PurchaseStoreProductImpl_Factory(Provider<ActivityProvider> activityProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PurchaseStoreProductImpl get() {
    // Arguments follow constructor order, with the activity source first and the repository
    // second.
    return newInstance(activityProvider.get(), billingRepositoryProvider.get());
  }

  public static PurchaseStoreProductImpl_Factory create(
      Provider<ActivityProvider> activityProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new PurchaseStoreProductImpl_Factory(activityProvider, billingRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies, skipping the providers.
   */
  public static PurchaseStoreProductImpl newInstance(ActivityProvider activityProvider,
      BillingRepository billingRepository) {
    return new PurchaseStoreProductImpl(activityProvider, billingRepository);
  }
}

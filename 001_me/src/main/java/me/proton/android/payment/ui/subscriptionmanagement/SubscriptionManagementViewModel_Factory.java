/*
 * Builds SubscriptionManagementViewModel instances for the dependency graph. create() captures one
 * provider per dependency. Each get() call pulls a value from every provider and passes them to
 * newInstance, which calls the view model constructor directly. The providers are held unchanged
 * for the factory's lifetime, and no instance is cached here, so every get() call constructs a new
 * view model.
 */
package me.proton.android.payment.ui.subscriptionmanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import me.proton.android.payment.product.usecase.GetProducts;
import me.proton.android.payment.purchase.usecase.ObserveSessionState;
import me.proton.android.payment.purchase.usecase.PurchaseProduct;
import me.proton.android.payment.subscription.usecase.GetSubscriptions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionManagementViewModel_Factory implements Factory<SubscriptionManagementViewModel> {
  private final Provider<GetProducts> getProductsProvider;

  private final Provider<GetSubscriptions> getSubscriptionsProvider;

  private final Provider<ObserveSessionState> observeSessionStateProvider;

  private final Provider<PurchaseProduct> purchaseProductProvider;

  private SubscriptionManagementViewModel_Factory(
      Provider<GetProducts> getProductsProvider,
      Provider<GetSubscriptions> getSubscriptionsProvider,
      Provider<ObserveSessionState> observeSessionStateProvider,
      Provider<PurchaseProduct> purchaseProductProvider) {
    this.getProductsProvider = getProductsProvider;
    this.getSubscriptionsProvider = getSubscriptionsProvider;
    this.observeSessionStateProvider = observeSessionStateProvider;
    this.purchaseProductProvider = purchaseProductProvider;
  }

  @Override
  public SubscriptionManagementViewModel get() {
    // Providers are resolved in constructor parameter order, and a fresh set of values is
    // requested on each call. Whether dependencies are shared between view models therefore
    // depends on how each provider is bound.
    return newInstance(getProductsProvider.get(), getSubscriptionsProvider.get(), observeSessionStateProvider.get(), purchaseProductProvider.get());
  }

  public static SubscriptionManagementViewModel_Factory create(
      Provider<GetProducts> getProductsProvider,
      Provider<GetSubscriptions> getSubscriptionsProvider,
      Provider<ObserveSessionState> observeSessionStateProvider,
      Provider<PurchaseProduct> purchaseProductProvider) {
    return new SubscriptionManagementViewModel_Factory(getProductsProvider, getSubscriptionsProvider, observeSessionStateProvider, purchaseProductProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build the view model without
   * providers. The argument order must match the view model constructor.
   */
  public static SubscriptionManagementViewModel newInstance(GetProducts getProducts,
      GetSubscriptions getSubscriptions, ObserveSessionState observeSessionState,
      PurchaseProduct purchaseProduct) {
    return new SubscriptionManagementViewModel(getProducts, getSubscriptions, observeSessionState, purchaseProduct);
  }
}

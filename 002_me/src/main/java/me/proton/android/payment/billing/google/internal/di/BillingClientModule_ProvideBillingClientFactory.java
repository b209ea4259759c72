/*
 * Builds a BillingClient by taking an application Context and a purchase-update listener from
 * their providers and passing both to BillingClientModule.INSTANCE.provideBillingClient. The
 * component calls get(), while create() wires the two providers once. The static
 * provideBillingClient serves callers that already hold both objects. Each get() builds a new
 * client, so the single instance implied by the Singleton scope metadata must come from whoever
 * holds this factory.
 */
package me.proton.android.payment.billing.google.internal.di;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import me.proton.android.payment.billing.google.internal.repository.GooglePlayPurchaseUpdateListener;

/**
 * The ApplicationContext qualifier means the injected Context is the application's, so the client
 * does not hold on to a shorter-lived context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BillingClientModule_ProvideBillingClientFactory implements Factory<BillingClient> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GooglePlayPurchaseUpdateListener> purchaseUpdateListenerProvider;

  private BillingClientModule_ProvideBillingClientFactory(
      Provider<Context> applicationContextProvider,
      Provider<GooglePlayPurchaseUpdateListener> purchaseUpdateListenerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.purchaseUpdateListenerProvider = purchaseUpdateListenerProvider;
  }

  @Override
  public BillingClient get() {
    // Both providers are read on every call. Because the listener's factory is Singleton-scoped,
    // this client and GooglePlayBillingRepository receive the same listener instance.
    return provideBillingClient(applicationContextProvider.get(), purchaseUpdateListenerProvider.get());
  }

  public static BillingClientModule_ProvideBillingClientFactory create(
      Provider<Context> applicationContextProvider,
      Provider<GooglePlayPurchaseUpdateListener> purchaseUpdateListenerProvider) {
    return new BillingClientModule_ProvideBillingClientFactory(applicationContextProvider, purchaseUpdateListenerProvider);
  }

  public static BillingClient provideBillingClient(Context applicationContext,
      GooglePlayPurchaseUpdateListener purchaseUpdateListener) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing client fails
    // here at provision time instead of at first use.
    return Preconditions.checkNotNullFromProvides(BillingClientModule.INSTANCE.provideBillingClient(applicationContext, purchaseUpdateListener));
  }
}

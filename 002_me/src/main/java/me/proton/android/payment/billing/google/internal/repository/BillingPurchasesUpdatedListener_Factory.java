/*
 * Supplies BillingPurchasesUpdatedListener objects to the dependency-injection graph; the listener
 * takes no dependencies, so one shared, stateless factory serves every request.
 */
package me.proton.android.payment.billing.google.internal.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingPurchasesUpdatedListener_Factory implements Factory<BillingPurchasesUpdatedListener> {
  @Override
  public BillingPurchasesUpdatedListener get() {
    // Builds a new listener on each call; the factory itself keeps no instance.
    return newInstance();
  }

  public static BillingPurchasesUpdatedListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingPurchasesUpdatedListener newInstance() {
    return new BillingPurchasesUpdatedListener();
  }

  // The JVM initializes this holder once, on first access from create(), so every caller gets the
  // same factory without locking.
  private static final class InstanceHolder {
    static final BillingPurchasesUpdatedListener_Factory INSTANCE = new BillingPurchasesUpdatedListener_Factory();
  }
}

/*
 * Supplies GooglePlayPurchaseUpdateListener, which needs no dependencies, so the factory holds no
 * providers and one shared factory instance serves every caller.
 */
package me.proton.android.payment.billing.google.internal.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GooglePlayPurchaseUpdateListener_Factory implements Factory<GooglePlayPurchaseUpdateListener> {
  @Override
  public GooglePlayPurchaseUpdateListener get() {
    // Returns a new listener on every call; one instance per component comes only from the
    // Singleton scope applied outside.
    return newInstance();
  }

  public static GooglePlayPurchaseUpdateListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePlayPurchaseUpdateListener newInstance() {
    return new GooglePlayPurchaseUpdateListener();
  }

  /**
   * The holder defers building the shared factory until create() first runs, and JVM class
   * initialization builds it exactly once.
   */
  private static final class InstanceHolder {
    static final GooglePlayPurchaseUpdateListener_Factory INSTANCE = new GooglePlayPurchaseUpdateListener_Factory();
  }
}

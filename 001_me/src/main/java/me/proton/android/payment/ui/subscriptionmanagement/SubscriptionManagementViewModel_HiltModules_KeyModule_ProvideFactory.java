/*
 * Supplies the key set's Boolean entry for this view model by delegating to KeyModule.provide(),
 * which always returns true.
 */
package me.proton.android.payment.ui.subscriptionmanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SubscriptionManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created once, when the JVM first initialises the holder class on the first
   * create() call. Every later call returns the same stateless instance.
   */
  private static final class InstanceHolder {
    static final SubscriptionManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

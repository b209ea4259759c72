/*
 * Holds the view model's class name as a string map key, so the class need not be loaded just to
 * key its binding.
 */
package me.proton.android.payment.ui.subscriptionmanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SubscriptionManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "me.proton.android.payment.ui.subscriptionmanagement.SubscriptionManagementViewModel";

  @KeepFieldType
  static SubscriptionManagementViewModel keepFieldType;
}

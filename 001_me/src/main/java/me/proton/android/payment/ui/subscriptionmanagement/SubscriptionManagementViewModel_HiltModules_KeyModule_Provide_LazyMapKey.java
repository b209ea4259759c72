/*
 * Holds the view model's class name as the key of its key-set entry, the same string used by the
 * binding's map key.
 */
package me.proton.android.payment.ui.subscriptionmanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SubscriptionManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "me.proton.android.payment.ui.subscriptionmanagement.SubscriptionManagementViewModel";

  @KeepFieldType
  static SubscriptionManagementViewModel keepFieldType;
}

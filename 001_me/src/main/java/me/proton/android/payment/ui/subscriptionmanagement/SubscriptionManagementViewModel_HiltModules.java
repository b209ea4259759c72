/*
 * Declares the two Hilt modules for this view model. BindsModule adds it to the view-model-scoped
 * map from class to ViewModel, from which instances are built. KeyModule adds a true entry under
 * the same class key to the activity-retained key set, which marks the class as one Hilt should
 * create.
 */
package me.proton.android.payment.ui.subscriptionmanagement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = SubscriptionManagementViewModel.class
)
public final class SubscriptionManagementViewModel_HiltModules {
  private SubscriptionManagementViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubscriptionManagementViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

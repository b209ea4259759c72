package me.proton.android.payment.billing.google.internal.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * A generated wrapper for {@link BillingClientModule} that allows Hilt to install the original
 * module in a contextual component.
 */
@OriginatingElement(
    topLevelClass = BillingClientModule.class
)
@dagger.Module(
    includes = {BillingClientModule.class}
)
@InstallIn({SingletonComponent.class})
public final class HiltWrapper_BillingClientModule {
}

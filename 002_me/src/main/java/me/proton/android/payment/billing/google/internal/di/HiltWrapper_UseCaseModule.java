package me.proton.android.payment.billing.google.internal.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * A generated wrapper for {@link UseCaseModule} that allows Hilt to install the original
 * module in a contextual component.
 */
@OriginatingElement(
    topLevelClass = UseCaseModule.class
)
@dagger.Module(
    includes = {UseCaseModule.class}
)
@InstallIn({SingletonComponent.class})
public final class HiltWrapper_UseCaseModule {
}

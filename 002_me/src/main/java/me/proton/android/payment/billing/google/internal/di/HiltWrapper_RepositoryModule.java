package me.proton.android.payment.billing.google.internal.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * A generated wrapper for {@link RepositoryModule} that allows Hilt to install the original
 * module in a contextual component.
 */
@OriginatingElement(
    topLevelClass = RepositoryModule.class
)
@dagger.Module(
    includes = {RepositoryModule.class}
)
@InstallIn({SingletonComponent.class})
public final class HiltWrapper_RepositoryModule {
}

/*
 * Gives out ListModule's adapter and rejects a null result with a NullPointerException.
 */
package id.co.sm.smcamera.p2close;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModuleAdapterFactory implements Factory<ListAdapter> {
    private final ListModule module;

    public ListModuleAdapterFactory(ListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ListAdapter get() {
        // Each call makes a new adapter; the component wraps this factory in DoubleCheck so that
        // only one is used.
        return Preconditions.checkNotNull(
                module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ListAdapter> create(ListModule module)
    {
        return new ListModuleAdapterFactory(module);
    }
}

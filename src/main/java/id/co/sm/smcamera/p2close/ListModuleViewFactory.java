/*
 * Gives out the view held by ListModule and throws a NullPointerException if it is null.
 */
package id.co.sm.smcamera.p2close;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModuleViewFactory
        implements Factory<ListContract.ListView> {
    private final ListModule module;

    public ListModuleViewFactory(ListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ListContract.ListView get() {
        // A ListModule built with a null view fails here on the first get(), not when the module
        // is built.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ListContract.ListView> create(ListModule module)
    {
        return new ListModuleViewFactory(module);
    }
}

/*
 * Turns ListModule.adapter into a provider and rejects a null adapter with a NullPointerException;
 * ListComponent wraps it in DoubleCheck so module.adapter runs only once.
 */
package id.co.sm.smcamera.b;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAdapterFactory implements Factory<OutletAdapter>
{
    private final ListModule module;

    public ProvideAdapterFactory (ListModule module)
    {
        assert module != null;
        this.module = module;
    }

    @Override
    public OutletAdapter get ()
    {
        return provideAdapter();
    }

    public OutletAdapter provideAdapter ()
    {
        // Without that cache, every get would build a new adapter.
        return Preconditions.checkNotNull(
            module.adapter(),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<OutletAdapter> create (ListModule module)
    {
        return new ProvideAdapterFactory(module);
    }

}

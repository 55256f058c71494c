/*
 * Turns ListModule.listView into a provider of the fragment as view and throws a
 * NullPointerException if the module holds no view; ListComponent caches it with DoubleCheck and
 * passes it to PresenterFactory.
 */
package id.co.sm.smcamera.b;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<Contracts.ListView>
{
    private final ListModule module;

    public ProvideViewFactory (ListModule module)
    {
        assert module != null;
        this.module = module;
    }

    @Override
    public Contracts.ListView get ()
    {
        return provideView();
    }

    public Contracts.ListView provideView ()
    {
        return Preconditions.checkNotNull(
            module.listView(),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<Contracts.ListView> create (ListModule module)
    {
        return new ProvideViewFactory(module);
    }
}

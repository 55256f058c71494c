package id.co.sm.smcamera.b;

/**
 * Supplies the adapter built by ListModule.adapter(). The message states that the module may not
 * return null here.
 */
public final class ProvideAdapterFactory implements b.a.b_2<OutletAdapter>
{
    private final ListModule module;

    public ProvideAdapterFactory (ListModule module)
    {
        assert module != null;
        this.module = module;
    }

    @Override
    public OutletAdapter a ()
    {
        return provideAdapter();
    }

    public OutletAdapter provideAdapter ()
    {
        return b.a.d.a(
            module.adapter(),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static b.a.b_2<OutletAdapter> create (ListModule module)
    {
        return new ProvideAdapterFactory(module);
    }

}

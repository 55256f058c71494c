package id.co.sm.smcamera.b;

/**
 * Supplies the view stored in ListModule. The message states that listView() may not return null
 * here.
 */
public final class ProvideViewFactory implements b.a.b_2<Contracts.ListView>
{
    private final ListModule module;

    public ProvideViewFactory (ListModule module)
    {
        assert module != null;
        this.module = module;
    }

    @Override
    public Contracts.ListView a ()
    {
        return provideView();
    }

    public Contracts.ListView provideView ()
    {
        return b.a.d.a(
            module.listView(),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static b.a.b_2<Contracts.ListView> create (ListModule module)
    {
        return new ProvideViewFactory(module);
    }
}

package id.co.sm.smcamera.b;

/**
 * Each call builds a new OutletPresenter around the view provider's value. interactor and
 * remoteSource are left to membersInjector.
 */
public final class PresenterFactory implements b.a.b_2<OutletPresenter>
{
    private final b.a_2<OutletPresenter> membersInjector;
    private final c.a.a_2<Contracts.ListView> view;

    public PresenterFactory (b.a_2<OutletPresenter> membersInjector,
                             c.a.a_2<Contracts.ListView> view)
    {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert view != null;
        this.view = view;
    }

    @Override
    public OutletPresenter a ()
    {
        return provide();
    }

    public OutletPresenter provide ()
    {
        return b.a.c_2.a(
            membersInjector, new OutletPresenter(view.a())
        );
    }

    public static b.a.b_2<OutletPresenter> create (b.a_2<OutletPresenter> membersInjector,
                                                   c.a.a_2<Contracts.ListView> view)
    {
        return new PresenterFactory(membersInjector, view);
    }
}

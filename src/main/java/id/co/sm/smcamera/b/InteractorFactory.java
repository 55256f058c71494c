package id.co.sm.smcamera.b;

/**
 * Each call makes a new OutletInteractor together with membersInjector. No instance is kept
 * between calls.
 */
public final class InteractorFactory implements b.a.b_2<OutletInteractor>
{
    private final b.a_2<OutletInteractor> membersInjector;

    public InteractorFactory (b.a_2<OutletInteractor> membersInjector)
    {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public OutletInteractor a ()
    {
        return create();
    }

    public OutletInteractor create ()
    {
        return b.a.c_2.a(membersInjector, new OutletInteractor());
    }

    public static b.a.b_2<OutletInteractor> create (b.a_2<OutletInteractor> membersInjector)
    {
        return new InteractorFactory(membersInjector);
    }
}

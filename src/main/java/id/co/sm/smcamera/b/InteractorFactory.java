/*
 * Supplies a new OutletInteractor on every call, built with its no-argument constructor and then
 * handed to the members injector, which fills its context, preferences and database fields.
 */
package id.co.sm.smcamera.b;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InteractorFactory implements Factory<OutletInteractor>
{
    private final MembersInjector<OutletInteractor> membersInjector;

    public InteractorFactory (MembersInjector<OutletInteractor> membersInjector)
    {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public OutletInteractor get ()
    {
        return create();
    }

    public OutletInteractor create ()
    {
        // The interactor's fields stay null until injectMembers sets them, so the object is only
        // usable once this call returns it.
        return MembersInjectors.injectMembers(membersInjector, new OutletInteractor());
    }

    public static Factory<OutletInteractor> create (MembersInjector<OutletInteractor> membersInjector)
    {
        return new InteractorFactory(membersInjector);
    }
}

/*
 * Creates OutletInteractorImpl instances for the component. Every get constructs a new interactor
 * and runs the members injector on it before returning it, so callers receive it with its context,
 * database and preferences set.
 */
package id.co.sm.smcamera.outletCRUD;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OutletInteractorImpl_Factory implements Factory {

    private final MembersInjector<OutletInteractorImpl> membersInjector;

    @Override
    public Object get() {
        return provideInteractor();
    }

    public OutletInteractorImpl_Factory(MembersInjector<OutletInteractorImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public OutletInteractorImpl provideInteractor() {
        // MembersInjectors.injectMembers injects the new instance and returns that same instance.
        return MembersInjectors.injectMembers(membersInjector, new OutletInteractorImpl());
    }

    public static Factory<OutletInteractorImpl> create(
            MembersInjector<OutletInteractorImpl> membersInjector) {
        return new OutletInteractorImpl_Factory(membersInjector);
    }
}

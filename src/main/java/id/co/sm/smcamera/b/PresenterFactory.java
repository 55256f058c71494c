/*
 * Builds list presenters for ListComponent: the view comes from a provider at construction, and
 * the members injector then supplies the interactor and folder manager.
 */
package id.co.sm.smcamera.b;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each call builds a new OutletPresenter around the view provider's value. interactor and
 * folderManager are left to membersInjector.
 */
public final class PresenterFactory implements Factory<OutletPresenter>
{
    private final MembersInjector<OutletPresenter> membersInjector;
    private final Provider<Contracts.ListView> view;

    public PresenterFactory (MembersInjector<OutletPresenter> membersInjector,
                             Provider<Contracts.ListView> view)
    {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert view != null;
        this.view = view;
    }

    @Override
    public OutletPresenter get ()
    {
        return provide();
    }

    public OutletPresenter provide ()
    {
        // injectMembers returns the same presenter it was given, so the caller gets it with all
        // fields set; in ListComponent the view provider is cached, so every presenter it builds
        // gets the same fragment.
        return MembersInjectors.injectMembers(
            membersInjector, new OutletPresenter(view.get())
        );
    }

    public static Factory<OutletPresenter> create (MembersInjector<OutletPresenter> membersInjector,
                                                   Provider<Contracts.ListView> view)
    {
        return new PresenterFactory(membersInjector, view);
    }
}

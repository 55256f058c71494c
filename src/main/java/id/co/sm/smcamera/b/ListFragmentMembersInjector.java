/*
 * Sets the fragment's repository, presenter and adapter fields from three providers when
 * ListComponent.injectFragment runs. In that component the presenter provider builds a new
 * presenter per call while the adapter provider returns one cached adapter, so a second fragment
 * injected by the same component would get its own presenter but share the adapter.
 */
package id.co.sm.smcamera.b;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.settings.AppPreferences;

public final class ListFragmentMembersInjector implements MembersInjector<ListFragment>
{
    private final Provider<AppPreferences> repositoryProvider;
    private final Provider<OutletPresenter> presenterProvider;
    private final Provider<OutletAdapter> adapterProvider;

    public ListFragmentMembersInjector (Provider<AppPreferences> repositoryProvider,
                                        Provider<OutletPresenter> presenterProvider,
                                        Provider<OutletAdapter> adapterProvider)
    {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ListFragment> create (Provider<AppPreferences> repositoryProvider,
                                              Provider<OutletPresenter> presenterProvider,
                                              Provider<OutletAdapter> adapterProvider)
    {
        return new ListFragmentMembersInjector(repositoryProvider, presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers (ListFragment instance)
    {
        // A null fragment throws at once instead of being skipped.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            // The fields are package-private so this injector, in the same package, can assign
            // them directly.
            instance.repository = this.repositoryProvider.get();
            instance.presenter = this.presenterProvider.get();
            instance.adapter = this.adapterProvider.get();
        }
    }
}

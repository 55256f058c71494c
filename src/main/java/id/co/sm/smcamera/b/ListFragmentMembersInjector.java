package id.co.sm.smcamera.b;

import id.co.sm.smcamera.settings.AppPreferences;

/**
 * Sets the fragment's repository, presenter and adapter from the providers. Every call asks each
 * provider again.
 */
public final class ListFragmentMembersInjector implements b.a_2<ListFragment>
{
    private final c.a.a_2<AppPreferences> repositoryProvider;
    private final c.a.a_2<OutletPresenter> presenterProvider;
    private final c.a.a_2<OutletAdapter> adapterProvider;

    public ListFragmentMembersInjector (c.a.a_2<AppPreferences> repositoryProvider,
                                        c.a.a_2<OutletPresenter> presenterProvider,
                                        c.a.a_2<OutletAdapter> adapterProvider)
    {
        // These null checks run only when assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static b.a_2<ListFragment> create (c.a.a_2<AppPreferences> repositoryProvider,
                                              c.a.a_2<OutletPresenter> presenterProvider,
                                              c.a.a_2<OutletAdapter> adapterProvider)
    {
        return new ListFragmentMembersInjector(repositoryProvider, presenterProvider, adapterProvider);
    }

    @Override
    public void a (ListFragment instance)
    {
        // A null fragment throws NullPointerException before any provider is asked for a value.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            instance.repository = this.repositoryProvider.a();
            instance.presenter = this.presenterProvider.a();
            instance.adapter = this.adapterProvider.a();
        }
    }
}

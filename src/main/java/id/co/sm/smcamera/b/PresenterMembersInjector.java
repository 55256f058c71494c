package id.co.sm.smcamera.b;

import id.co.sm.smcamera.folder.FolderManager;

/**
 * Sets the presenter's interactor and remoteSource. The interactor provider builds a new
 * OutletInteractor on each call, so each presenter gets its own.
 */
public final class PresenterMembersInjector implements b.a_2<OutletPresenter>
{
    private final c.a.a_2<OutletInteractor> interactorProvider;
    private final c.a.a_2<FolderManager> remoteSourceProvider;

    public PresenterMembersInjector (c.a.a_2<OutletInteractor> interactorProvider,
                                     c.a.a_2<FolderManager> remoteSourceProvider)
    {
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert remoteSourceProvider != null;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static b.a_2<OutletPresenter> create (c.a.a_2<OutletInteractor> interactorProvider,
                                                 c.a.a_2<FolderManager> remoteSourceProvider)
    {
        return new PresenterMembersInjector(interactorProvider, remoteSourceProvider);
    }

    @Override
    public void a (OutletPresenter instance)
    {
        // A null presenter throws NullPointerException before any provider is called.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            instance.interactor = this.interactorProvider.a();
            instance.remoteSource = this.remoteSourceProvider.a();
        }
    }
}

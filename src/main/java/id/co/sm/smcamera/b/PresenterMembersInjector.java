/*
 * Completes a presenter built by PresenterFactory by setting the two fields its constructor leaves
 * null; ListComponent supplies the interactor factory and a folder manager provider backed by the
 * app component.
 */
package id.co.sm.smcamera.b;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.folder.FolderManager;

/**
 * Sets the presenter's interactor and folderManager. The interactor provider builds a new
 * OutletInteractor on each call, so each presenter gets its own.
 */
public final class PresenterMembersInjector implements MembersInjector<OutletPresenter>
{
    private final Provider<OutletInteractor> interactorProvider;
    private final Provider<FolderManager> folderManagerProvider;

    public PresenterMembersInjector (Provider<OutletInteractor> interactorProvider,
                                     Provider<FolderManager> folderManagerProvider)
    {
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert folderManagerProvider != null;
        this.folderManagerProvider = folderManagerProvider;
    }

    public static MembersInjector<OutletPresenter> create (Provider<OutletInteractor> interactorProvider,
                                                 Provider<FolderManager> folderManagerProvider)
    {
        return new PresenterMembersInjector(interactorProvider, folderManagerProvider);
    }

    @Override
    public void injectMembers (OutletPresenter instance)
    {
        // A null presenter throws at once rather than being returned with its fields unset.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            // Both fields must be set before loadPrograms or saveOutlet, which call the
            // interactor, and before a load result reaches folderManager.
            instance.interactor = this.interactorProvider.get();
            instance.folderManager = this.folderManagerProvider.get();
        }
    }
}

/*
 * Fills a ListPresenter's interactor and folderManager by calling each provider once per
 * injection. ListPresenterFactory calls it right after the constructor, so these fields are null
 * while the constructor runs. With this component, each injection gives the presenter a new
 * ListLoader and asks the AppComponent for the folder manager.
 */
package id.co.sm.smcamera.p2close;

import dagger.MembersInjector;
import id.co.sm.smcamera.folder.FolderManager;

import javax.inject.Provider;

/**
 * Sets ListPresenter's package-private interactor and folderManager after construction, so those
 * fields cannot become private.
 */
public final class ListPresenterMembersInjector
        implements MembersInjector<ListPresenter> {
    private final Provider<ListLoader> interactorProvider;

    private final Provider<FolderManager> folderManagerProvider;

    public ListPresenterMembersInjector(
            Provider<ListLoader> interactorProvider,
            Provider<FolderManager> folderManagerProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider fails in
        // injectMembers.
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert folderManagerProvider != null;
        this.folderManagerProvider = folderManagerProvider;
    }

    public static MembersInjector<ListPresenter> create(
            Provider<ListLoader> interactorProvider,
            Provider<FolderManager> folderManagerProvider) {
        return new ListPresenterMembersInjector(interactorProvider, folderManagerProvider);
    }

    @Override
    public void injectMembers(ListPresenter instance) {
        // Rejects a null target before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Each presenter gets a ListLoader that was just built and injected by ListLoaderFactory.
        instance.interactor = interactorProvider.get();

        instance.folderManager = folderManagerProvider.get();
    }
}

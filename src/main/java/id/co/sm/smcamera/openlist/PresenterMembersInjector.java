/*
 * Fills the repository and folderManager fields of an OpenListPresenter. Each injectMembers call
 * takes one object from each of its two providers and writes them in that order.
 */
package id.co.sm.smcamera.openlist;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.folder.FolderManager;

/**
 * Sets the repository and folder manager on a presenter that already exists. Construction
 * happens in PresenterFactory.
 */
public final class PresenterMembersInjector implements MembersInjector<OpenListPresenter> {
    private final Provider<OpenListRepository> repositoryProvider;
    private final Provider<FolderManager> folderManagerProvider;

    public PresenterMembersInjector(Provider<OpenListRepository> repositoryProvider,
            Provider<FolderManager> folderManagerProvider) {
        // These asserts only run when Java assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert folderManagerProvider != null;
        this.folderManagerProvider = folderManagerProvider;
    }

    public static MembersInjector<OpenListPresenter> create(Provider<OpenListRepository> repositoryProvider,
            Provider<FolderManager> folderManagerProvider) {
        return new PresenterMembersInjector(repositoryProvider, folderManagerProvider);
    }

    @Override
    public void injectMembers(OpenListPresenter openListPresenter) {
        if (openListPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        openListPresenter.repository = this.repositoryProvider.get();
        openListPresenter.folderManager = this.folderManagerProvider.get();
    }
}

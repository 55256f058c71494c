package id.co.sm.smcamera.openlist;

import id.co.sm.smcamera.folder.FolderManager;

/**
 * Sets the repository and database fields on a presenter that already exists. Construction happens
 * in PresenterFactory.
 */
public final class PresenterMembersInjector implements b.a_2<OpenListPresenter> {
    private final c.a.a_2<OpenListRepository> repositoryProvider;
    private final c.a.a_2<FolderManager> folderManagerProvider;

    public PresenterMembersInjector(c.a.a_2<OpenListRepository> repositoryProvider,
            c.a.a_2<FolderManager> folderManagerProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert folderManagerProvider != null;
        this.folderManagerProvider = folderManagerProvider;
    }

    public static b.a_2<OpenListPresenter> create(c.a.a_2<OpenListRepository> repositoryProvider,
            c.a.a_2<FolderManager> folderManagerProvider) {
        return new PresenterMembersInjector(repositoryProvider, folderManagerProvider);
    }

    @Override
    public void a(OpenListPresenter openListPresenter) {
        // A null target fails here with a clear message rather than at the first field write.
        if (openListPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        openListPresenter.repository = this.repositoryProvider.a();
        // The field named database receives the FolderManager from the folder manager provider.
        openListPresenter.database = this.folderManagerProvider.a();
    }
}

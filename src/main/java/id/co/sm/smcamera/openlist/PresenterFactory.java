package id.co.sm.smcamera.openlist;

import id.co.sm.smcamera.folder.FolderManager;

/**
 * Builds an OpenListPresenter around a FolderManager taken from the provider. The new instance and
 * the members injector then go to b.a.c_2.a, whose result is returned.
 */
public final class PresenterFactory implements b.a.b_2<OpenListPresenter> {
    private final b.a_2<OpenListPresenter> membersInjector;
    private final c.a.a_2<FolderManager> folderManagerProvider;

    public PresenterFactory(b.a_2<OpenListPresenter> membersInjector, c.a.a_2<FolderManager> folderManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert folderManagerProvider != null;
        this.folderManagerProvider = folderManagerProvider;
    }

    public static b.a.b_2<OpenListPresenter> create(b.a_2<OpenListPresenter> membersInjector,
            c.a.a_2<FolderManager> folderManagerProvider) {
        return new PresenterFactory(membersInjector, folderManagerProvider);
    }

    @Override
    public OpenListPresenter a() {
        return createPresenter();
    }

    /**
     * Every call constructs a new presenter and a new FolderManager lookup. Nothing is cached in
     * this factory.
     */
    public OpenListPresenter createPresenter() {
        return b.a.c_2.a(this.membersInjector, new OpenListPresenter(this.folderManagerProvider.a()));
    }
}

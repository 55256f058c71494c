package id.co.sm.smcamera.navP2CRUD;

import android.content.Context;

import id.co.sm.smcamera.folder.FolderManager;

/**
 * Fills the three fields that CrudPresenter's constructor leaves unset. Without this, every
 * presenter action fails on a null field.
 */
public final class CrudPresenter_MembersInjector implements b.a_2<CrudPresenter> {
    private final c.a.a_2<Context> contextProvider;
    private final c.a.a_2<P2CRUDInteractorImpl> modelProvider;
    private final c.a.a_2<FolderManager> repositoryProvider;

    public CrudPresenter_MembersInjector(c.a.a_2<Context> contextProvider, c.a.a_2<P2CRUDInteractorImpl> modelProvider, c.a.a_2<FolderManager> repositoryProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static b.a_2<CrudPresenter> create(c.a.a_2<Context> contextProvider, c.a.a_2<P2CRUDInteractorImpl> modelProvider, c.a.a_2<FolderManager> repositoryProvider) {
        return new CrudPresenter_MembersInjector(contextProvider, modelProvider, repositoryProvider);
    }

    /**
     * A null instance is rejected before any field is touched. Each call asks the providers again,
     * so instances injected at different times may not share objects.
     */
    @Override
    public void a(CrudPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.a();
        instance.model = modelProvider.a();
        instance.repository = repositoryProvider.a();
    }
}

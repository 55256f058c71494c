/*
 * Fills CrudPresenter's context, model and folderManager fields from three providers, after the
 * presenter has been constructed.
 */
package id.co.sm.smcamera.navP2CRUD;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import id.co.sm.smcamera.folder.FolderManager;

public final class CrudPresenter_MembersInjector implements MembersInjector<CrudPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<P2CRUDInteractorImpl> modelProvider;
    private final Provider<FolderManager> folderManagerProvider;

    public CrudPresenter_MembersInjector(Provider<Context> contextProvider, Provider<P2CRUDInteractorImpl> modelProvider, Provider<FolderManager> folderManagerProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert folderManagerProvider != null;
        this.folderManagerProvider = folderManagerProvider;
    }

    public static MembersInjector<CrudPresenter> create(Provider<Context> contextProvider, Provider<P2CRUDInteractorImpl> modelProvider, Provider<FolderManager> folderManagerProvider) {
        return new CrudPresenter_MembersInjector(contextProvider, modelProvider, folderManagerProvider);
    }

    /**
     * Each call asks every provider again, so whether presenters share a model or FolderManager
     * depends on how those providers are scoped. A null target throws at once, before any field is
     * written.
     */
    @Override
    public void injectMembers(CrudPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These fields are written directly, so they must stay visible within this package. Making
        // them private would break this class.
        instance.context = contextProvider.get();
        instance.model = modelProvider.get();
        instance.folderManager = folderManagerProvider.get();
    }
}

/*
 * Builds CrudPresenter instances for the dependency graph. Each get() makes a fresh presenter from
 * the current view and then fills its remaining fields.
 */
package id.co.sm.smcamera.navP2CRUD;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CrudPresenter_Factory implements Factory<CrudPresenter> {
    private final MembersInjector<CrudPresenter> membersInjector;
    private final Provider<P2CRUDContract.P2CRUDView> viewProvider;

    /**
     * The asserts run only when Java assertions are enabled. Otherwise a null argument is stored
     * and fails later, inside get().
     */
    public CrudPresenter_Factory(MembersInjector<CrudPresenter> crudPresenterMembersInjector, Provider<P2CRUDContract.P2CRUDView> viewProvider) {
        assert crudPresenterMembersInjector != null;
        this.membersInjector = crudPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    /**
     * Construction and injection happen together here. A presenter obtained this way therefore has
     * context, model and folderManager set before any add, update or delete call.
     */
    public CrudPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new CrudPresenter(viewProvider.get()));
    }

    public static Factory<CrudPresenter> create(MembersInjector<CrudPresenter> crudPresenterMembersInjector, Provider<P2CRUDContract.P2CRUDView> viewProvider) {
        return new CrudPresenter_Factory(crudPresenterMembersInjector, viewProvider);
    }
}

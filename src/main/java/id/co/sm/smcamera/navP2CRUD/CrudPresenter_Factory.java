package id.co.sm.smcamera.navP2CRUD;

/**
 * Builds a CrudPresenter in two steps: the constructor takes the view, and membersInjector
 * supplies the remaining fields.
 */
public final class CrudPresenter_Factory implements b.a.b_2<CrudPresenter> {
    private final b.a_2<CrudPresenter> membersInjector;
    private final c.a.a_2<P2CRUDContract.P2CRUDView> viewProvider;

    @Override
    public CrudPresenter a() {
        return get();
    }

    /**
     * These checks run only when assertions are enabled. Otherwise a null provider is stored and
     * fails later, at get().
     */
    public CrudPresenter_Factory(b.a_2<CrudPresenter> crudPresenterMembersInjector, c.a.a_2<P2CRUDContract.P2CRUDView> viewProvider) {
        assert crudPresenterMembersInjector != null;
        this.membersInjector = crudPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public CrudPresenter get() {
        // Every call builds a new presenter and asks viewProvider for a view again.
        return b.a.c_2.a(membersInjector, new CrudPresenter(viewProvider.a()));
    }

    public static b.a.b_2<CrudPresenter> create(b.a_2<CrudPresenter> crudPresenterMembersInjector, c.a.a_2<P2CRUDContract.P2CRUDView> viewProvider) {
        return new CrudPresenter_Factory(crudPresenterMembersInjector, viewProvider);
    }
}

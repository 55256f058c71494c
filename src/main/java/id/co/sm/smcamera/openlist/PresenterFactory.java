package id.co.sm.smcamera.openlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds an OpenListPresenter around the view taken from the provider. The new instance and
 * the members injector then go to MembersInjectors.injectMembers, whose result is returned.
 */
public final class PresenterFactory implements Factory<OpenListPresenter> {
    private final MembersInjector<OpenListPresenter> membersInjector;
    private final Provider<OpenListContract.OpenListView> viewProvider;

    public PresenterFactory(MembersInjector<OpenListPresenter> membersInjector, Provider<OpenListContract.OpenListView> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public static Factory<OpenListPresenter> create(MembersInjector<OpenListPresenter> membersInjector,
            Provider<OpenListContract.OpenListView> viewProvider) {
        return new PresenterFactory(membersInjector, viewProvider);
    }

    @Override
    public OpenListPresenter get() {
        return createPresenter();
    }

    /**
     * Every call constructs a new presenter and a new view lookup. Nothing is cached in
     * this factory.
     */
    public OpenListPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new OpenListPresenter(this.viewProvider.get()));
    }
}

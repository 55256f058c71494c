package id.co.sm.smcamera.p2close;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter with the view, then fills interactor and folderManager.
 */
public final class ListPresenterFactory implements Factory<ListPresenter> {
    private final MembersInjector<ListPresenter> listPresenterMembersInjector;

    private final Provider<ListContract.ListView> viewProvider;

    public ListPresenterFactory(
            MembersInjector<ListPresenter> listPresenterMembersInjector,
            Provider<ListContract.ListView> viewProvider) {
        assert listPresenterMembersInjector != null;
        this.listPresenterMembersInjector = listPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public ListPresenter get() {
        // The fields are injected after the constructor, so the constructor cannot use interactor
        // or folderManager.
        return MembersInjectors.injectMembers(
                listPresenterMembersInjector, new ListPresenter(viewProvider.get()));
    }

    public static Factory<ListPresenter> create(
            MembersInjector<ListPresenter> listPresenterMembersInjector,
            Provider<ListContract.ListView> viewProvider) {
        return new ListPresenterFactory(listPresenterMembersInjector, viewProvider);
    }
}

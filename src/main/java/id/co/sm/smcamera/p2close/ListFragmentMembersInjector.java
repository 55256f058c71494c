/*
 * Sets ListFragment's presenter and adapter from the two providers, asking each provider once per
 * injection.
 */
package id.co.sm.smcamera.p2close;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListFragmentMembersInjector
        implements MembersInjector<ListFragment> {
    private final Provider<ListPresenter> presenterProvider;

    private final Provider<ListAdapter> adapterProvider;

    public ListFragmentMembersInjector(
            Provider<ListPresenter> presenterProvider, Provider<ListAdapter> adapterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ListFragment> create(
            Provider<ListPresenter> presenterProvider, Provider<ListAdapter> adapterProvider) {
        return new ListFragmentMembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(ListFragment instance) {
        // Guards the null case explicitly, since the field writes below would fail on a null
        // instance anyway.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is requested before the adapter; with the component's providers, this
        // builds a new presenter and returns the cached adapter.
        instance.presenter = presenterProvider.get();
        instance.adapter = adapterProvider.get();
    }
}

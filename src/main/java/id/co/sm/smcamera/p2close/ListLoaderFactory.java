/*
 * Makes a new ListLoader on each get() and fills its context, repository and preferences through
 * the members injector.
 */
package id.co.sm.smcamera.p2close;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ListLoaderFactory implements Factory<ListLoader> {
    private final MembersInjector<ListLoader> listLoaderMembersInjector;

    public ListLoaderFactory(MembersInjector<ListLoader> listLoaderMembersInjector) {
        assert listLoaderMembersInjector != null;
        this.listLoaderMembersInjector = listLoaderMembersInjector;
    }

    @Override
    public ListLoader get() {
        // The loader is constructed empty and gets its fields only after construction, so
        // ListLoader's constructor cannot use them.
        return MembersInjectors.injectMembers(
                listLoaderMembersInjector, new ListLoader());
    }

    public static Factory<ListLoader> create(
            MembersInjector<ListLoader> listLoaderMembersInjector) {
        return new ListLoaderFactory(listLoaderMembersInjector);
    }
}

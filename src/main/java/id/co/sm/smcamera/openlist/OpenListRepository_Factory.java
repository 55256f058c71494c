package id.co.sm.smcamera.openlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new OpenListRepository on every get() and injects its fields before returning it.
 */
public final class OpenListRepository_Factory implements Factory<OpenListRepository> {
  private final MembersInjector<OpenListRepository> repositoryProvider;

  public OpenListRepository_Factory(MembersInjector<OpenListRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OpenListRepository get() {
    return MembersInjectors.injectMembers(repositoryProvider, new OpenListRepository());
  }

  public static Factory<OpenListRepository> create(
      MembersInjector<OpenListRepository> repositoryProvider) {
    return new OpenListRepository_Factory(repositoryProvider);
  }
}

/*
 * Creates a new OpenListRepository on every get() and runs the members injector on it, so the
 * repository comes back with its fields already set.
 */
package id.co.sm.smcamera.openlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OpenListRepository_Factory implements Factory<OpenListRepository> {
  private final MembersInjector<OpenListRepository> membersInjector;

  public OpenListRepository_Factory(MembersInjector<OpenListRepository> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OpenListRepository get() {
    // Injection happens before the repository is returned, so callers receive it with context,
    // database handler and preferences set.
    return MembersInjectors.injectMembers(membersInjector, new OpenListRepository());
  }

  public static Factory<OpenListRepository> create(
      MembersInjector<OpenListRepository> membersInjector) {
    return new OpenListRepository_Factory(membersInjector);
  }
}

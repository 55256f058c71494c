package id.co.sm.smcamera.galeryoutlet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;

/**
 * Builds a GaleryFileManager from the user and outlet providers, then hands it with
 * membersInjector to MembersInjectors.injectMembers.
 */
public final class GaleryFileManagerFactory implements Factory<GaleryFileManager> {
  private final MembersInjector<GaleryFileManager> membersInjector;

  private final Provider<P2Model> userInfoProvider;

  private final Provider<Outlet> eventInfoProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise null providers are stored as
   * given.
   */
  public GaleryFileManagerFactory(
      MembersInjector<GaleryFileManager> membersInjector,
      Provider<P2Model> userInfoProvider,
      Provider<Outlet> eventInfoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert eventInfoProvider != null;
    this.eventInfoProvider = eventInfoProvider;
  }

  @Override
  public GaleryFileManager get() {
    return newInstance();
  }

  public GaleryFileManager newInstance() {
    // Argument order follows the constructor: user first, then outlet.
    return MembersInjectors.injectMembers(
        membersInjector, new GaleryFileManager(userInfoProvider.get(), eventInfoProvider.get()));
  }

  public static Factory<GaleryFileManager> create(
      MembersInjector<GaleryFileManager> membersInjector,
      Provider<P2Model> userInfoProvider,
      Provider<Outlet> eventInfoProvider) {
    return new GaleryFileManagerFactory(membersInjector, userInfoProvider, eventInfoProvider);
  }
}

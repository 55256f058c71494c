package id.co.sm.smcamera.galeryoutlet;

import id.co.sm.smcamera.data.model.Outlet;
import id.co.sm.smcamera.data.model.P2Model;

/**
 * Builds a GaleryFileManager from the user and outlet providers, then hands it with
 * membersInjector to b.a.c_2.a.
 */
public final class GaleryFileManagerFactory implements b.a.b_2<GaleryFileManager> {
  private final b.a_2<GaleryFileManager> membersInjector;

  private final c.a.a_2<P2Model> userInfoProvider;

  private final c.a.a_2<Outlet> eventInfoProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise null providers are stored as
   * given.
   */
  public GaleryFileManagerFactory(
      b.a_2<GaleryFileManager> membersInjector,
      c.a.a_2<P2Model> userInfoProvider,
      c.a.a_2<Outlet> eventInfoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert eventInfoProvider != null;
    this.eventInfoProvider = eventInfoProvider;
  }

  @Override
  public GaleryFileManager a() {
    return newInstance();
  }

  public GaleryFileManager newInstance() {
    // Argument order follows the constructor: user first, then outlet.
    return b.a.c_2.a(
        membersInjector, new GaleryFileManager(userInfoProvider.a(), eventInfoProvider.a()));
  }

  public static b.a.b_2<GaleryFileManager> create(
      b.a_2<GaleryFileManager> membersInjector,
      c.a.a_2<P2Model> userInfoProvider,
      c.a.a_2<Outlet> eventInfoProvider) {
    return new GaleryFileManagerFactory(membersInjector, userInfoProvider, eventInfoProvider);
  }
}

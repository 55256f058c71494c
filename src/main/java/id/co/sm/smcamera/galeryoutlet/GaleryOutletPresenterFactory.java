package id.co.sm.smcamera.galeryoutlet;

import id.co.sm.smcamera.data.model.Outlet;
import id.co.sm.smcamera.data.model.P2Model;

/**
 * Builds a presenter from the view, outlet and user providers, then hands it with membersInjector
 * to b.a.c_2.a.
 */
public final class GaleryOutletPresenterFactory implements b.a.b_2<GaleryOutletPresenter> {
  private final b.a_2<GaleryOutletPresenter> membersInjector;

  private final c.a.a_2<GaleryOutletContract.GaleryView> viewProvider;

  private final c.a.a_2<Outlet> eventInfoProvider;

  private final c.a.a_2<P2Model> userInfoProvider;

  public GaleryOutletPresenterFactory(
      b.a_2<GaleryOutletPresenter> membersInjector,
      c.a.a_2<GaleryOutletContract.GaleryView> viewProvider,
      c.a.a_2<Outlet> eventInfoProvider,
      c.a.a_2<P2Model> userInfoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert eventInfoProvider != null;
    this.eventInfoProvider = eventInfoProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public GaleryOutletPresenter a() {
    return newInstance();
  }

  public GaleryOutletPresenter newInstance() {
    // Argument order follows the constructor: view, outlet, user. GaleryFileManager instead takes
    // the user first.
    return b.a.c_2.a(
        membersInjector,
        new GaleryOutletPresenter(viewProvider.a(), eventInfoProvider.a(), userInfoProvider.a()));
  }

  public static b.a.b_2<GaleryOutletPresenter> create(
      b.a_2<GaleryOutletPresenter> membersInjector,
      c.a.a_2<GaleryOutletContract.GaleryView> viewProvider,
      c.a.a_2<Outlet> eventInfoProvider,
      c.a.a_2<P2Model> userInfoProvider) {
    return new GaleryOutletPresenterFactory(
        membersInjector, viewProvider, eventInfoProvider, userInfoProvider);
  }
}

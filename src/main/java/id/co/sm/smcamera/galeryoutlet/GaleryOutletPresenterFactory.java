/*
 * Dagger factory that builds a GaleryOutletPresenter and fills its injected fields in one step.
 * Each get reads the view, outlet and program providers again and returns a new presenter.
 */
package id.co.sm.smcamera.galeryoutlet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;

/**
 * Builds a presenter from the view, outlet and user providers, then hands it with membersInjector
 * to MembersInjectors.injectMembers.
 */
public final class GaleryOutletPresenterFactory implements Factory<GaleryOutletPresenter> {
  private final MembersInjector<GaleryOutletPresenter> membersInjector;

  /**
   * The view reaches the constructor directly; later, detachView is the only place this presenter
   * sets it to null.
   */
  private final Provider<GaleryOutletContract.GaleryView> viewProvider;

  private final Provider<Outlet> outletProvider;

  private final Provider<P2Model> programProvider;

  public GaleryOutletPresenterFactory(
      MembersInjector<GaleryOutletPresenter> membersInjector,
      Provider<GaleryOutletContract.GaleryView> viewProvider,
      Provider<Outlet> outletProvider,
      Provider<P2Model> programProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert outletProvider != null;
    this.outletProvider = outletProvider;
    assert programProvider != null;
    this.programProvider = programProvider;
  }

  @Override
  public GaleryOutletPresenter get() {
    return newInstance();
  }

  public GaleryOutletPresenter newInstance() {
    // The constructor takes its arguments in view, outlet, program order. injectMembers then sets
    // databaseHandler, fileManager and folderManager, which the presenter's load methods need, and
    // returns the same presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GaleryOutletPresenter(viewProvider.get(), outletProvider.get(), programProvider.get()));
  }

  /**
   * Static factory equivalent to the constructor, taking its arguments in the same order.
   */
  public static Factory<GaleryOutletPresenter> create(
      MembersInjector<GaleryOutletPresenter> membersInjector,
      Provider<GaleryOutletContract.GaleryView> viewProvider,
      Provider<Outlet> outletProvider,
      Provider<P2Model> programProvider) {
    return new GaleryOutletPresenterFactory(
        membersInjector, viewProvider, outletProvider, programProvider);
  }
}

/*
 * Dagger factory that constructs a GaleryFileManager and fills its injected fields, so get returns
 * a ready instance. Every get builds a new manager; nothing is cached.
 */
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

  private final Provider<P2Model> programProvider;

  private final Provider<Outlet> outletProvider;

  public GaleryFileManagerFactory(
      MembersInjector<GaleryFileManager> membersInjector,
      Provider<P2Model> programProvider,
      Provider<Outlet> outletProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert programProvider != null;
    this.programProvider = programProvider;
    assert outletProvider != null;
    this.outletProvider = outletProvider;
  }

  @Override
  public GaleryFileManager get() {
    return newInstance();
  }

  /**
   * Reads the program provider before the outlet provider, in the constructor's (program, outlet)
   * order. MembersInjectors.injectMembers then runs the members injector on the new object and
   * returns that same object.
   */
  public GaleryFileManager newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new GaleryFileManager(programProvider.get(), outletProvider.get()));
  }

  public static Factory<GaleryFileManager> create(
      MembersInjector<GaleryFileManager> membersInjector,
      Provider<P2Model> programProvider,
      Provider<Outlet> outletProvider) {
    return new GaleryFileManagerFactory(membersInjector, programProvider, outletProvider);
  }
}

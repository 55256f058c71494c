/*
 * Supplies P2CRUDInteractorImpl instances to the component. Each get builds a new object with the
 * no-argument constructor, then has the member injector fill its context, preferences and database
 * fields before returning it.
 */
package id.co.sm.smcamera.navP2CRUD;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class P2CRUDInteractorImpl_Factory implements Factory<P2CRUDInteractorImpl> {
  private final MembersInjector<P2CRUDInteractorImpl> interactorMembersInjector;

  public P2CRUDInteractorImpl_Factory(
      MembersInjector<P2CRUDInteractorImpl> interactorMembersInjector) {
    assert interactorMembersInjector != null;
    this.interactorMembersInjector = interactorMembersInjector;
  }

  @Override
  public P2CRUDInteractorImpl get() {
    // Returns the same instance it just injected, so callers never see an interactor with unset
    // fields.
    return MembersInjectors.injectMembers(
        interactorMembersInjector, new P2CRUDInteractorImpl());
  }

  public static Factory<P2CRUDInteractorImpl> create(
      MembersInjector<P2CRUDInteractorImpl> interactorMembersInjector) {
    return new P2CRUDInteractorImpl_Factory(interactorMembersInjector);
  }
}

/*
 * Creates a new OutletListModel on every get() and runs the members injector on it before
 * returning, so its fields are set by then; nothing is cached between calls.
 */
package id.co.sm.smcamera.outletList;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OutletListModelFactory implements Factory<OutletListModel> {
  private final MembersInjector<OutletListModel> membersInjector;

  public OutletListModelFactory(
      MembersInjector<OutletListModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OutletListModel get() {
    return MembersInjectors.injectMembers(
        membersInjector, new OutletListModel());
  }

  public static Factory<OutletListModel> create(
      MembersInjector<OutletListModel> membersInjector) {
    return new OutletListModelFactory(membersInjector);
  }
}

package id.co.sm.smcamera.outletList;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() creates a new OutletListModel and fills its fields before returning it.
 */
public final class OutletListModelFactory implements Factory<OutletListModel> {
  private final MembersInjector<OutletListModel> modelProvider;

  public OutletListModelFactory(
      MembersInjector<OutletListModel> modelProvider) {
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public OutletListModel get() {
    return MembersInjectors.injectMembers(
        modelProvider, new OutletListModel());
  }

  public static Factory<OutletListModel> create(
      MembersInjector<OutletListModel> modelProvider) {
    return new OutletListModelFactory(modelProvider);
  }
}

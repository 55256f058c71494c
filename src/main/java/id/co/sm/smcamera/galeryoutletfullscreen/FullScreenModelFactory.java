/*
 * Supplies FullScreenModel instances, each created with its no-argument constructor and then given
 * its database through the members injector.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FullScreenModelFactory implements Factory<FullScreenModel> {
  private final MembersInjector<FullScreenModel> modelMembersInjector;

  @Override
  public FullScreenModel get() {
    return newModel();
  }

  public FullScreenModelFactory(MembersInjector<FullScreenModel> modelMembersInjector) {
    assert modelMembersInjector != null;
    this.modelMembersInjector = modelMembersInjector;
  }

  public FullScreenModel newModel() {
    // Builds a new model on every call, and FullScreenPresenterMembersInjector calls get once per
    // presenter, so each presenter has its own model.
    return MembersInjectors.injectMembers(modelMembersInjector, new FullScreenModel());
  }

  public static Factory<FullScreenModel> create(
      MembersInjector<FullScreenModel> modelMembersInjector) {
    return new FullScreenModelFactory(modelMembersInjector);
  }
}

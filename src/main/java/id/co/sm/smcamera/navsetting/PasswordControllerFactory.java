/*
 * Implements Dagger's Factory for PasswordController. It constructs the controller with the view
 * from viewProvider, then runs the members injector to set passwordChecker. Each get() returns a
 * new controller.
 */
package id.co.sm.smcamera.navsetting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PasswordControllerFactory
    implements Factory<PasswordController> {
  private final MembersInjector<PasswordController>
      membersInjector;

  private final Provider<PasswordContract.PasswordView> viewProvider;

  public PasswordControllerFactory(
      MembersInjector<PasswordController> membersInjector,
      Provider<PasswordContract.PasswordView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

   /**
    * The constructor receives only the view. The checker field is filled in afterwards by
    * injectMembers, which is why both steps are needed.
    */
   public PasswordController get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PasswordController(viewProvider.get()));
  }

  public static Factory<PasswordController> create(
      MembersInjector<PasswordController> membersInjector,
      Provider<PasswordContract.PasswordView> viewProvider) {
    return new PasswordControllerFactory(membersInjector, viewProvider);
  }
}

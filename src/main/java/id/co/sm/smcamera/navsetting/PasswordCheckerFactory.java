/*
 * Implements Dagger's Factory for PasswordChecker. It calls the no-argument constructor, then runs
 * the members injector to fill context and preferences, so every get() returns a new, fully
 * injected checker.
 */
package id.co.sm.smcamera.navsetting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PasswordCheckerFactory implements Factory<PasswordChecker> {
  private final MembersInjector<PasswordChecker> membersInjector;

  @Override
  public PasswordChecker get() {
    return createPasswordChecker();
  }

  public PasswordCheckerFactory(MembersInjector<PasswordChecker> membersInjector) {
  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

   /**
    * The injection happens here, so a checker made any other way would have null fields.
    */
   public PasswordChecker createPasswordChecker() {
    return MembersInjectors.injectMembers(
        membersInjector, new PasswordChecker());
  }

  public static Factory<PasswordChecker> create(MembersInjector<PasswordChecker> membersInjector) {
    return new PasswordCheckerFactory(membersInjector);
  }
}

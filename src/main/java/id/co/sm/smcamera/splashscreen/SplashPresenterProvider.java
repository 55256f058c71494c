/*
 * Dagger factory that creates a new SplashPresenter for each get and sets its preferences field
 * through the members injector before returning it. checkAccess reads that field.
 */
package id.co.sm.smcamera.splashscreen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashPresenterProvider implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  public SplashPresenterProvider(MembersInjector<SplashPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SplashPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SplashPresenter());
  }

  public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector) {
    return new SplashPresenterProvider(membersInjector);
  }
}

/*
 * Fills P2CRUDActivity's presenter and sessionRepository fields from two providers.
 * DaggerP2CRUDComponent creates this injector and calls injectMembers from inject.
 */
package id.co.sm.smcamera.navP2CRUD;

import dagger.MembersInjector;
import id.co.sm.smcamera.settings.AppPreferences;
import javax.inject.Provider;

public final class P2CRUDActivity_MembersInjector implements MembersInjector<P2CRUDActivity> {
  private final Provider<CrudPresenter> presenterProvider;

  private final Provider<AppPreferences> sessionRepositoryProvider;

  public P2CRUDActivity_MembersInjector(
      Provider<CrudPresenter> presenterProvider,
      Provider<AppPreferences> sessionRepositoryProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionRepositoryProvider != null;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<P2CRUDActivity> create(
      Provider<CrudPresenter> presenterProvider,
      Provider<AppPreferences> sessionRepositoryProvider) {
    return new P2CRUDActivity_MembersInjector(presenterProvider, sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(P2CRUDActivity instance) {
    if (instance == null) {
      // A null activity fails here with a clear message instead of failing at the first field
      // write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls a new value from the presenter provider, so injecting the same activity
    // twice would replace its presenter.
    instance.presenter = presenterProvider.get();
    instance.sessionRepository = sessionRepositoryProvider.get();
  }
}

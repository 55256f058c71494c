/*
 * Fills P2CRUDInteractorImpl's context, sessionRepository and dao fields from three providers.
 * P2CRUDInteractorImpl_Factory runs it on each new interactor, and DaggerP2CRUDComponent supplies
 * providers backed by the app component.
 */
package id.co.sm.smcamera.navP2CRUD;

import android.content.Context;

import dagger.MembersInjector;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import javax.inject.Provider;

public final class P2CRUDInteractorImpl_MembersInjector
    implements MembersInjector<P2CRUDInteractorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> sessionRepositoryProvider;

  private final Provider<DatabaseHandler> daoProvider;

  public P2CRUDInteractorImpl_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AppPreferences> sessionRepositoryProvider,
      Provider<DatabaseHandler> daoProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionRepositoryProvider != null;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  public static MembersInjector<P2CRUDInteractorImpl> create(
      Provider<Context> contextProvider,
      Provider<AppPreferences> sessionRepositoryProvider,
      Provider<DatabaseHandler> daoProvider) {
      return new P2CRUDInteractorImpl_MembersInjector(contextProvider, sessionRepositoryProvider, daoProvider);
  }

  @Override
  public void injectMembers(P2CRUDInteractorImpl instance) {
    if (instance == null) {
      // A null instance fails with an explicit NullPointerException before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks each provider again. The providers backed by the app component throw if
    // it returns null.
    instance.context = contextProvider.get();
    instance.sessionRepository = sessionRepositoryProvider.get();
    instance.dao = daoProvider.get();
  }
}

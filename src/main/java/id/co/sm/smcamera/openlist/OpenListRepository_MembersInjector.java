/*
 * Fills an OpenListRepository's context, database handler and preferences fields from three
 * providers given at creation. The component builds one injector, and the repository factory runs
 * it on each new repository.
 */
package id.co.sm.smcamera.openlist;

import android.content.Context;

import dagger.MembersInjector;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;

import javax.inject.Provider;

/**
 * Fills OpenListRepository's fields from the component's providers. The databaseHandler takes no
 * constructor arguments, so this is its only source of dependencies.
 */
public final class OpenListRepository_MembersInjector implements MembersInjector<OpenListRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseHandler> databaseHandlerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public OpenListRepository_MembersInjector(
      Provider<Context> contextProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<AppPreferences> preferencesProvider) {
    // These asserts only check when assertions are enabled; with them off, a null provider is
    // stored and fails at injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<OpenListRepository> create(
      Provider<Context> contextProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new OpenListRepository_MembersInjector(
        contextProvider, databaseHandlerProvider, preferencesProvider);
  }

  /**
   * Each provider is asked once per injection. A null databaseHandler throws NullPointerException.
   */
  @Override
  public void injectMembers(OpenListRepository instance) {
    // A null instance is rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order context, databaseHandler, preferences, so if a provider throws,
    // the fields after it stay unset.
    instance.context = contextProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}

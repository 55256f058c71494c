package id.co.sm.smcamera.openlist;

import android.content.Context;

import dagger.MembersInjector;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;

import javax.inject.Provider;

/**
 * Fills OpenListRepository's fields from the component's providers. The repository takes no
 * constructor arguments, so this is its only source of dependencies.
 */
public final class OpenListRepository_MembersInjector implements MembersInjector<OpenListRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseHandler> repositoryProvider;

  private final Provider<AppPreferences> serviceProvider;

  public OpenListRepository_MembersInjector(
      Provider<Context> contextProvider,
      Provider<DatabaseHandler> repositoryProvider,
      Provider<AppPreferences> serviceProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<OpenListRepository> create(
      Provider<Context> contextProvider,
      Provider<DatabaseHandler> repositoryProvider,
      Provider<AppPreferences> serviceProvider) {
    return new OpenListRepository_MembersInjector(
        contextProvider, repositoryProvider, serviceProvider);
  }

  /**
   * Each provider is asked once per injection. A null repository throws NullPointerException.
   */
  @Override
  public void injectMembers(OpenListRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.repository = repositoryProvider.get();
    instance.service = serviceProvider.get();
  }
}

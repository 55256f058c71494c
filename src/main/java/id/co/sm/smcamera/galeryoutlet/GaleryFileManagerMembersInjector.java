/*
 * Fills a constructed GaleryFileManager's context, image filter, preferences and database handler
 * from four providers. It writes the fields directly, so they must stay visible within this
 * package. Each injectMembers call asks every provider again, so whether two managers share these
 * objects depends on the providers alone.
 */
package id.co.sm.smcamera.galeryoutlet;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.ImageFileFilter;

public final class GaleryFileManagerMembersInjector
    implements MembersInjector<GaleryFileManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageFileFilter> imageFileFilterProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Supplies the DatabaseHandler that ends up in databaseHandler.
   */
  private final Provider<DatabaseHandler> databaseHandlerProvider;

  public GaleryFileManagerMembersInjector(
      Provider<Context> contextProvider,
      Provider<ImageFileFilter> imageFileFilterProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<DatabaseHandler> databaseHandlerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert imageFileFilterProvider != null;
    this.imageFileFilterProvider = imageFileFilterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
  }

  /**
   * Static factory equivalent to the constructor, so callers can obtain the injector without
   * naming this class.
   */
  public static MembersInjector<GaleryFileManager> create(
      Provider<Context> contextProvider,
      Provider<ImageFileFilter> imageFileFilterProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<DatabaseHandler> databaseHandlerProvider) {
    return new GaleryFileManagerMembersInjector(
        contextProvider, imageFileFilterProvider, preferencesProvider, databaseHandlerProvider);
  }

  @Override
  public void injectMembers(GaleryFileManager instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field is set before the method returns. The manager needs all four: preferences for
    // every path, context for messages and clearCache, the filter in loadImages, and the database
    // for week numbers and addDocumentation.
    instance.context = contextProvider.get();
    instance.imageFileFilter = imageFileFilterProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
  }
}

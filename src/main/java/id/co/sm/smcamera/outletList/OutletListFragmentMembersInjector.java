/*
 * Fills the context and database fields of an existing OutletListModel from two providers. The
 * create method and the constructor only store the providers, and no field is touched until
 * injectMembers runs.
 */
package id.co.sm.smcamera.outletList;

import android.content.Context;

import dagger.MembersInjector;
import id.co.sm.smcamera.database.DatabaseHandler;
import javax.inject.Provider;

public final class OutletListFragmentMembersInjector implements MembersInjector<OutletListModel> {
  private final Provider<Context> contextProvider;
  private final Provider<DatabaseHandler> databaseProvider;

  public OutletListFragmentMembersInjector(
      Provider<Context> contextProvider, Provider<DatabaseHandler> databaseProvider) {

    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<OutletListModel> create(
      Provider<Context> contextProvider, Provider<DatabaseHandler> databaseProvider) {
    return new OutletListFragmentMembersInjector(contextProvider, databaseProvider);
  }

  @Override
  public void injectMembers(OutletListModel instance) {
    // A null target fails at once with a NullPointerException, before either provider is asked.
    // Otherwise each call pulls a value from each provider again.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.database = databaseProvider.get();
  }
}

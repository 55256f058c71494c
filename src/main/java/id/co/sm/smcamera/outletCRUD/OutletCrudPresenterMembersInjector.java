/*
 * Fills the package-private context, interactor and repository fields of an OutletCrudPresenter,
 * taking one value from each provider per injection. It has to run before any presenter action or
 * callback, since those use these fields without null checks; OutletCrudPresenterFactory calls it
 * right after construction.
 */
package id.co.sm.smcamera.outletCRUD;

import android.content.Context;

import dagger.MembersInjector;
import id.co.sm.smcamera.folder.FolderManager;
import javax.inject.Provider;

public final class OutletCrudPresenterMembersInjector implements MembersInjector<OutletCrudPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<OutletInteractorImpl> interactorProvider;
  private final Provider<FolderManager> repositoryProvider;

  public OutletCrudPresenterMembersInjector(
      Provider<Context> contextProvider,
      Provider<OutletInteractorImpl> interactorProvider,
      Provider<FolderManager> repositoryProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OutletCrudPresenter> create(
      Provider<Context> contextProvider,
      Provider<OutletInteractorImpl> interactorProvider,
      Provider<FolderManager> repositoryProvider) {
    return new OutletCrudPresenterMembersInjector(
        contextProvider, interactorProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(OutletCrudPresenter instance) {
    // A null instance is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter holds whatever instance each provider yields at this moment, shared or new
    // depending on how that provider is scoped.
    instance.context = contextProvider.get();
    instance.interactor = interactorProvider.get();
    instance.repository = repositoryProvider.get();
  }
}

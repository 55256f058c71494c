package id.co.sm.smcamera.galeryoutletfullscreen;

import id.co.sm.smcamera.folder.FolderManager;

/**
 * Sets model and repository, the two fields the presenter's constructor leaves null. delete uses
 * both.
 */
public final class FullScreenPresenterMembersInjector
    implements b.a_2<FullScreenPresenter> {
  private final c.a.a_2<FullScreenModel> modelProvider;
  private final c.a.a_2<FolderManager> repositoryProvider;

  public FullScreenPresenterMembersInjector(
      c.a.a_2<FullScreenModel> modelProvider, c.a.a_2<FolderManager> repositoryProvider) {
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static b.a_2<FullScreenPresenter> create(
      c.a.a_2<FullScreenModel> modelProvider, c.a.a_2<FolderManager> repositoryProvider) {
    return new FullScreenPresenterMembersInjector(modelProvider, repositoryProvider);
  }

  @Override
  public void a(FullScreenPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In DaggerFullScreenComponent the model provider builds a new FullScreenModel per call, so
    // each presenter gets its own.
    instance.model = this.modelProvider.a();
    instance.repository = this.repositoryProvider.a();
  }
}

package id.co.sm.smcamera.galeryoutletfullscreen;

public final class FullScreenModuleProvideViewFactory implements b.a.b_2<FullScreenContract.View> {
  private final FullScreenModule module;

  @Override
  public FullScreenContract.View a() {
    return provideView();
  }

  public FullScreenModuleProvideViewFactory(FullScreenModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The view comes from the module given to the builder, which FullScreenActivity sets to itself.
   */
  public FullScreenContract.View provideView() {
    return b.a.d.a(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<FullScreenContract.View> create(FullScreenModule module) {
    return new FullScreenModuleProvideViewFactory(module);
  }
}

package id.co.sm.smcamera.move;

/**
 * Returns the view held by MoveModule, which is the MoveActivity that created it. The string
 * passed alongside states that it must not be null.
 */
public final class MoveModuleProvideViewFactory implements b.a.b_2<MoveContract.MoveView> {
  private final MoveModule module;

  public MoveModuleProvideViewFactory(MoveModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MoveContract.MoveView a() {
    return b.a.d.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<MoveContract.MoveView> create(MoveModule module) {
    return new MoveModuleProvideViewFactory(module);
  }
}

package id.co.sm.smcamera.galeryoutletfullscreen;

public final class FullScreenModelFactory implements b.a.b_2<FullScreenModel> {
  private final b.a_2<FullScreenModel> modelMembersInjector;

  @Override
  public FullScreenModel a() {
    return newModel();
  }

  public FullScreenModelFactory(b.a_2<FullScreenModel> modelMembersInjector) {
    assert modelMembersInjector != null;
    this.modelMembersInjector = modelMembersInjector;
  }

  /**
   * Each call constructs a new FullScreenModel. Its no-arg constructor leaves database unset, so
   * modelMembersInjector is passed along with it.
   */
  public FullScreenModel newModel() {
    return b.a.c_2.a(modelMembersInjector, new FullScreenModel());
  }

  public static b.a.b_2<FullScreenModel> create(
      b.a_2<FullScreenModel> modelMembersInjector) {
    return new FullScreenModelFactory(modelMembersInjector);
  }
}

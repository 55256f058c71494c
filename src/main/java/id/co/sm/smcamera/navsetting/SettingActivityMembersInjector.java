package id.co.sm.smcamera.navsetting;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.settings.AppPreferences;

public final class SettingActivityMembersInjector implements b.a_2<SettingActivity> {
  private final c.a.a_2<App> appProvider;

  private final c.a.a_2<AppPreferences> settingsProvider;

  private final c.a.a_2<PasswordController> passwordControllerProvider;

  private final c.a.a_2<SettingAdapter> adapterProvider;

  private final c.a.a_2<LanguageDialog> languageDialogProvider;

  private final c.a.a_2<ImageQualityDialog> dialogProvider;

  private final c.a.a_2<InternalStorageDialog> internalStorageDialogProvider;

  private final c.a.a_2<AboutDialog> settingsViewProvider;

  private final c.a.a_2<AutoLockDialog> auxDialogProvider;

  public SettingActivityMembersInjector(
      c.a.a_2<App> appProvider,
      c.a.a_2<AppPreferences> settingsProvider,
      c.a.a_2<PasswordController> passwordControllerProvider,
      c.a.a_2<SettingAdapter> adapterProvider,
      c.a.a_2<LanguageDialog> languageDialogProvider,
      c.a.a_2<ImageQualityDialog> dialogProvider,
      c.a.a_2<InternalStorageDialog> internalStorageDialogProvider,
      c.a.a_2<AboutDialog> settingsViewProvider,
      c.a.a_2<AutoLockDialog> auxDialogProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert passwordControllerProvider != null;
    this.passwordControllerProvider = passwordControllerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert languageDialogProvider != null;
    this.languageDialogProvider = languageDialogProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert internalStorageDialogProvider != null;
    this.internalStorageDialogProvider = internalStorageDialogProvider;
    assert settingsViewProvider != null;
    this.settingsViewProvider = settingsViewProvider;
    assert auxDialogProvider != null;
    this.auxDialogProvider = auxDialogProvider;
  }

  public static b.a_2<SettingActivity> create(
      c.a.a_2<App> appProvider,
      c.a.a_2<AppPreferences> settingsProvider,
      c.a.a_2<PasswordController> passwordControllerProvider,
      c.a.a_2<SettingAdapter> adapterProvider,
      c.a.a_2<LanguageDialog> languageDialogProvider,
      c.a.a_2<ImageQualityDialog> dialogProvider,
      c.a.a_2<InternalStorageDialog> internalStorageDialogProvider,
      c.a.a_2<AboutDialog> settingsViewProvider,
      c.a.a_2<AutoLockDialog> auxDialogProvider) {
    return new SettingActivityMembersInjector(
        appProvider,
        settingsProvider,
        passwordControllerProvider,
        adapterProvider,
        languageDialogProvider,
        dialogProvider,
        internalStorageDialogProvider,
        settingsViewProvider,
        auxDialogProvider);
  }

  @Override
  public void a(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appProvider.a();
    instance.settings = settingsProvider.a();
    instance.passwordChecker = passwordControllerProvider.a();
    instance.settingsAdapter = adapterProvider.a();
    instance.languageDialog = languageDialogProvider.a();
    instance.imageQualityDialog = dialogProvider.a();
    instance.storageDialog = internalStorageDialogProvider.a();
    instance.aboutDialog = settingsViewProvider.a();
    instance.autoLockDialog = auxDialogProvider.a();
  }
}

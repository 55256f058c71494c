package id.co.sm.smcamera.navsetting;

import dagger.MembersInjector;
import javax.inject.Provider;
import id.co.sm.smcamera.App;
import id.co.sm.smcamera.settings.AppPreferences;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<App> appProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<PasswordController> passwordControllerProvider;

  private final Provider<SettingAdapter> adapterProvider;

  private final Provider<LanguageDialog> languageDialogProvider;

  private final Provider<ImageQualityDialog> dialogProvider;

  private final Provider<InternalStorageDialog> internalStorageDialogProvider;

  private final Provider<AboutDialog> settingsViewProvider;

  private final Provider<AutoLockDialog> auxDialogProvider;

  public SettingActivityMembersInjector(
      Provider<App> appProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<PasswordController> passwordControllerProvider,
      Provider<SettingAdapter> adapterProvider,
      Provider<LanguageDialog> languageDialogProvider,
      Provider<ImageQualityDialog> dialogProvider,
      Provider<InternalStorageDialog> internalStorageDialogProvider,
      Provider<AboutDialog> settingsViewProvider,
      Provider<AutoLockDialog> auxDialogProvider) {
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

  public static MembersInjector<SettingActivity> create(
      Provider<App> appProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<PasswordController> passwordControllerProvider,
      Provider<SettingAdapter> adapterProvider,
      Provider<LanguageDialog> languageDialogProvider,
      Provider<ImageQualityDialog> dialogProvider,
      Provider<InternalStorageDialog> internalStorageDialogProvider,
      Provider<AboutDialog> settingsViewProvider,
      Provider<AutoLockDialog> auxDialogProvider) {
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
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appProvider.get();
    instance.settings = settingsProvider.get();
    instance.passwordChecker = passwordControllerProvider.get();
    instance.settingsAdapter = adapterProvider.get();
    instance.languageDialog = languageDialogProvider.get();
    instance.imageQualityDialog = dialogProvider.get();
    instance.storageDialog = internalStorageDialogProvider.get();
    instance.aboutDialog = settingsViewProvider.get();
    instance.autoLockDialog = auxDialogProvider.get();
  }
}

/*
 * A Dagger MembersInjector that fills SettingActivity's fields: the app, preferences, password
 * controller, list adapter, and the five settings dialogs. It takes each value from its own
 * provider. The dialog and adapter providers build new objects through SettingModule, so each
 * injection gives the activity its own instances, all bound to the module's activity.
 */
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

  private final Provider<ImageQualityDialog> imageQualityDialogProvider;

  private final Provider<InternalStorageDialog> internalStorageDialogProvider;

  private final Provider<AboutDialog> aboutDialogProvider;

  private final Provider<AutoLockDialog> autoLockDialogProvider;

  /**
   * All nine providers must be non-null. This is checked only by asserts, which are disabled on
   * Android by default.
   */
  public SettingActivityMembersInjector(
      Provider<App> appProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<PasswordController> passwordControllerProvider,
      Provider<SettingAdapter> adapterProvider,
      Provider<LanguageDialog> languageDialogProvider,
      Provider<ImageQualityDialog> imageQualityDialogProvider,
      Provider<InternalStorageDialog> internalStorageDialogProvider,
      Provider<AboutDialog> aboutDialogProvider,
      Provider<AutoLockDialog> autoLockDialogProvider) {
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
    assert imageQualityDialogProvider != null;
    this.imageQualityDialogProvider = imageQualityDialogProvider;
    assert internalStorageDialogProvider != null;
    this.internalStorageDialogProvider = internalStorageDialogProvider;
    assert aboutDialogProvider != null;
    this.aboutDialogProvider = aboutDialogProvider;
    assert autoLockDialogProvider != null;
    this.autoLockDialogProvider = autoLockDialogProvider;
  }

  /**
   * A static helper that just forwards its nine providers to the constructor.
   */
  public static MembersInjector<SettingActivity> create(
      Provider<App> appProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<PasswordController> passwordControllerProvider,
      Provider<SettingAdapter> adapterProvider,
      Provider<LanguageDialog> languageDialogProvider,
      Provider<ImageQualityDialog> imageQualityDialogProvider,
      Provider<InternalStorageDialog> internalStorageDialogProvider,
      Provider<AboutDialog> aboutDialogProvider,
      Provider<AutoLockDialog> autoLockDialogProvider) {
    return new SettingActivityMembersInjector(
        appProvider,
        settingsProvider,
        passwordControllerProvider,
        adapterProvider,
        languageDialogProvider,
        imageQualityDialogProvider,
        internalStorageDialogProvider,
        aboutDialogProvider,
        autoLockDialogProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Fails with a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried in the order shown, and each result is assigned directly to a
    // package-private field of SettingActivity.
    instance.app = appProvider.get();
    instance.settings = settingsProvider.get();
    instance.passwordController = passwordControllerProvider.get();
    instance.settingsAdapter = adapterProvider.get();
    instance.languageDialog = languageDialogProvider.get();
    instance.imageQualityDialog = imageQualityDialogProvider.get();
    // The InternalStorageDialog provider fills the field named storageDialog.
    instance.storageDialog = internalStorageDialogProvider.get();
    instance.aboutDialog = aboutDialogProvider.get();
    instance.autoLockDialog = autoLockDialogProvider.get();
  }
}

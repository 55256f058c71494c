/*
 * Wires the settings screen's dependencies with Dagger. The builder collects a SettingModule and
 * the app-wide AppComponent, initialize turns them into a chain of providers, and injectMembers
 * hands those providers to SettingActivityMembersInjector to fill the activity. App,
 * AppPreferences and Context are read from AppComponent on each request. The password view, the
 * adapter and the five dialogs are wrapped in DoubleCheck, so each is created once per component
 * and then reused. PasswordChecker and PasswordController are not cached, so each request builds a
 * new one.
 */
package id.co.sm.smcamera.navsetting;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.core.component.AppComponent;
import id.co.sm.smcamera.settings.AppPreferences;

public final class DaggerSettingComponent implements SettingInjector {
    private Provider<App> appProvider;
    private Provider<Context> contextProvider;
    private Provider<AppPreferences> settingsProvider;
    private MembersInjector<PasswordChecker> passwordCheckerMembersInjector;
    private Provider<PasswordChecker> passwordCheckerProvider;
    private MembersInjector<PasswordController> passwordControllerMembersInjector;
    private Provider<PasswordContract.PasswordView> passwordViewProvider;
    private Provider<PasswordController> passwordControllerProvider;
    private Provider<SettingAdapter> adapterProvider;
    private Provider<LanguageDialog> languageDialogProvider;
    private Provider<ImageQualityDialog> imageQualityDialogProvider;
    private Provider<InternalStorageDialog> internalStorageDialogProvider;
    private Provider<AboutDialog> aboutDialogProvider;
    private Provider<AutoLockDialog> autoLockDialogProvider;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private DaggerSettingComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is built from fields assigned above it, so moving a line ahead
     * of its inputs would pass null providers into the factories. The anonymous factories copy
     * builder.appComponent into their own field, so they keep working after the builder is
     * discarded.
     */
    private void initialize(final Builder builder) {
        // Each get delegates to AppComponent and throws NullPointerException with the given
        // message if the result is null. A missing app-level value therefore fails at the point of
        // use.
        this.appProvider = new Factory<App>() {
            private final AppComponent appComponent = builder.appComponent;

            public App get() {
                return Preconditions.checkNotNull(appComponent.app(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.settingsProvider = new Factory<AppPreferences>() {
            private final AppComponent appComponent = builder.appComponent;

            public AppPreferences get() {
                return Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contextProvider = new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            public Context get() {
                return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // PasswordChecker gets context and preferences by field injection. PasswordController then
        // gets a checker provider, plus the view taken from the module.
        this.passwordCheckerMembersInjector = PasswordCheckerMembersInjector.create(contextProvider, settingsProvider);
        this.passwordCheckerProvider = PasswordCheckerFactory.create(passwordCheckerMembersInjector);
        this.passwordControllerMembersInjector = PasswordControllerMembersInjector.create(passwordCheckerProvider);
        // The module's password view is cached, so every PasswordController from this component
        // reports to the same view object.
        this.passwordViewProvider = DoubleCheck.provider(PasswordViewFactory.create(builder.settingModule));
        this.passwordControllerProvider = PasswordControllerFactory.create(passwordControllerMembersInjector, passwordViewProvider);
        this.adapterProvider = DoubleCheck.provider(SettingAdapterFactory.create(builder.settingModule, contextProvider));
        this.languageDialogProvider = DoubleCheck.provider(LanguageDialogFactory.create(builder.settingModule, settingsProvider));
        this.imageQualityDialogProvider = DoubleCheck.provider(SettingDialogFactory.create(builder.settingModule, settingsProvider));
        this.internalStorageDialogProvider = DoubleCheck.provider(InternalStorageDialogFactory.create(builder.settingModule, settingsProvider));
        // SettingViewFactory supplies the about dialog, and SettingAuxDialogFactory supplies the
        // auto-lock dialog with preferences.
        this.aboutDialogProvider = DoubleCheck.provider(SettingViewFactory.create(builder.settingModule));
        this.autoLockDialogProvider = DoubleCheck.provider(SettingAuxDialogFactory.create(builder.settingModule, settingsProvider));
        // Nine providers are passed in, and the activity receives one value from each when
        // injected.
        this.settingActivityMembersInjector =
                SettingActivityMembersInjector.create(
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

    /**
     * Delegates entirely to the members injector set up in initialize, so this component must come
     * from build before it is used.
     */
    @Override
    public void injectMembers(SettingActivity settingActivity) {
        settingActivityMembersInjector.injectMembers(settingActivity);
    }

    public static final class Builder {
        private SettingModule settingModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both parts are required. A missing part fails here with IllegalStateException instead of
         * later inside a provider.
         */
        public SettingInjector build() {
            if (settingModule == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingComponent(this);
        }

        /**
         * A null argument throws at once, so build never sees a null that was set explicitly.
         */
        public Builder settingModule(SettingModule settingModule) {
            this.settingModule = Preconditions.checkNotNull(settingModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

package id.co.sm.smcamera.navsetting;

import android.content.Context;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.core.di.AppComponent;
import id.co.sm.smcamera.settings.AppPreferences;

/**
 * Wires SettingActivity from two sources. AppComponent supplies App, AppPreferences and Context.
 * SettingModule supplies the objects bound to this activity.
 */
public final class DaggerSettingComponent implements SettingInjector {
    private c.a.a_2<App> appProvider;
    private c.a.a_2<Context> contextProvider;
    private c.a.a_2<AppPreferences> settingsProvider;
    private b.a_2<PasswordChecker> passwordCheckerMembersInjector;
    private c.a.a_2<PasswordChecker> passwordCheckerProvider;
    private b.a_2<PasswordController> passwordControllerMembersInjector;
    private c.a.a_2<PasswordContract.PasswordView> passwordViewProvider;
    private c.a.a_2<PasswordController> passwordControllerProvider;
    private c.a.a_2<SettingAdapter> adapterProvider;
    private c.a.a_2<LanguageDialog> languageDialogProvider;
    /**
     * Field names don't follow the types. dialogProvider holds ImageQualityDialog,
     * settingsViewProvider holds AboutDialog and auxDialogProvider holds AutoLockDialog.
     */
    private c.a.a_2<ImageQualityDialog> dialogProvider;
    private c.a.a_2<InternalStorageDialog> internalStorageDialogProvider;
    private c.a.a_2<AboutDialog> settingsViewProvider;
    private c.a.a_2<AutoLockDialog> auxDialogProvider;
    private b.a_2<SettingActivity> settingActivityMembersInjector;

    private DaggerSettingComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are created in dependency order. contextProvider and settingsProvider must exist
     * before the password checker injector, and the checker before the controller. Reordering
     * these lines passes null providers.
     */
    private void initialize(final Builder builder) {
        // Each of these three asks appComponent again on every call; nothing is held here.
        this.appProvider = new b.a.b_2<App>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public App a() {
                return get();
            }

            public App get() {
                return b.a.d.a(appComponent.app(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.settingsProvider = new b.a.b_2<AppPreferences>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppPreferences a() {
                return get();
            }

            public AppPreferences get() {
                return b.a.d.a(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contextProvider = new b.a.b_2<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context a() {
                return get();
            }

            public Context get() {
                return b.a.d.a(appComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The password chain: the checker gets context and preferences, and the controller gets
        // the checker plus the activity as PasswordView.
        this.passwordCheckerMembersInjector = PasswordCheckerMembersInjector.create(contextProvider, settingsProvider);
        this.passwordCheckerProvider = PasswordCheckerFactory.create(passwordCheckerMembersInjector);
        this.passwordControllerMembersInjector = PasswordControllerMembersInjector.create(passwordCheckerProvider);
        this.passwordViewProvider = b.a.a_2.a(PasswordViewFactory.create(builder.settingModule));
        this.passwordControllerProvider = PasswordControllerFactory.create(passwordControllerMembersInjector, passwordViewProvider);
        this.adapterProvider = b.a.a_2.a(SettingAdapterFactory.create(builder.settingModule, contextProvider));
        this.languageDialogProvider = b.a.a_2.a(LanguageDialogFactory.create(builder.settingModule, settingsProvider));
        this.dialogProvider = b.a.a_2.a(SettingDialogFactory.create(builder.settingModule, settingsProvider));
        this.internalStorageDialogProvider = b.a.a_2.a(InternalStorageDialogFactory.create(builder.settingModule, settingsProvider));
        this.settingsViewProvider = b.a.a_2.a(SettingViewFactory.create(builder.settingModule));
        this.auxDialogProvider = b.a.a_2.a(SettingAuxDialogFactory.create(builder.settingModule, settingsProvider));
        // Argument order must match SettingActivityMembersInjector.create's parameters.
        this.settingActivityMembersInjector =
                SettingActivityMembersInjector.create(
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
    public void injectMembers(SettingActivity settingActivity) {
        settingActivityMembersInjector.a(settingActivity);
    }

    public static final class Builder {
        private SettingModule settingModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both settingModule and appComponent are required. A missing one makes build throw
         * IllegalStateException instead of failing later during injection.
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

        public Builder settingModule(SettingModule settingModule) {
            this.settingModule = b.a.d.a(settingModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = b.a.d.a(appComponent);
            return this;
        }
    }
}

/*
 * An injector contract that fills a SettingActivity's dependency fields.
 */
package id.co.sm.smcamera.navsetting;

public interface SettingInjector {
    void injectMembers(SettingActivity activity);
}

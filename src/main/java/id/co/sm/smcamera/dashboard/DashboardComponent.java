/*
 * Entry point that fills in a DashboardFragment's injected fields.
 */
package id.co.sm.smcamera.dashboard;

public interface DashboardComponent {
    void inject(DashboardFragment fragment);
}

/*
 * Declares the one injection call that fills a DashboardFragment's dependencies.
 */
package id.co.sm.smcamera.dashboard2;

public interface DashboardComponent {

    void inject (DashboardFragment fragment);
}

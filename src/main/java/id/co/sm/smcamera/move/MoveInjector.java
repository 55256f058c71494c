/*
 * Lets a component fill in a MoveActivity's injected fields.
 */
package id.co.sm.smcamera.move;

public interface MoveInjector {
    void inject(MoveActivity activity);
}

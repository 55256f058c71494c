/*
 * Lets ListFragment receive its injected fields without knowing which component class fills them.
 */
package id.co.sm.smcamera.b;

public interface FragmentInjector
{
    void injectFragment (ListFragment listFragment);
}

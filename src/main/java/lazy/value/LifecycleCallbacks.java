/*
 * Three lifecycle hooks, for start, stop and close, each taking no arguments.
 */
package lazy.value;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onClose();
}

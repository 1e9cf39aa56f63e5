/*
 * Called once per ScanTask when it ends, whether it succeeded or failed.
 */
package f.e0.c.c;

public interface ItemCompletedListener {
    void onItemCompleted();
}

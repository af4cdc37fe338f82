/*
 * A single callback; the tests see it called only with true, and never at all when binding fails.
 */
package ralvaren.controller.sdk;

/**
 * Receives the service result: true once the controller service is bound and the listener registered.
 */
public interface OnCServiceListener {
	void onCServiceResult(boolean isSucc);
}

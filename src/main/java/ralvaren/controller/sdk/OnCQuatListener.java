/*
 * A single callback, called with each quaternion event rebuilt from its Bundle.
 */
package ralvaren.controller.sdk;

/**
 * Receives quaternion events.
 */
public interface OnCQuatListener {
	void onCQuatEvent(CQuatEvent event);
}

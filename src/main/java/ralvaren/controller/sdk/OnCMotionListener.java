/*
 * A single callback, called with each motion event rebuilt from its Bundle.
 */
package ralvaren.controller.sdk;

/**
 * Receives motion events.
 */
public interface OnCMotionListener {
	void onCMotionEvent(CMotionEvent event);
}

/*
 * A single callback, called with each touch event rebuilt from its Bundle.
 */
package ralvaren.controller.sdk;

/**
 * Receives touch events.
 */
public interface OnCTouchListener {
	void onCTouchEvent(CTouchEvent event);
}

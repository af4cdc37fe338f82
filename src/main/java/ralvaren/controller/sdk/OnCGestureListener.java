/*
 * A single callback taking each decoded CGestureEvent as it arrives.
 */
package ralvaren.controller.sdk;

/**
 * Receives gesture events.
 */
public interface OnCGestureListener {
	void onCGestureEvent(CGestureEvent event);
}

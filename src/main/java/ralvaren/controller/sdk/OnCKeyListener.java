/*
 * Down and up arrive as separate calls, each with the keycode and the full event.
 */
package ralvaren.controller.sdk;

/**
 * Receives controller key presses and releases, with the key code.
 */
public interface OnCKeyListener {
	void onCKeyDown(int keycode, CKeyEvent event);

	void onCKeyUp(int keycode, CKeyEvent event);
}

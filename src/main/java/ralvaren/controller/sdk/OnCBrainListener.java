/*
 * Two callbacks, one for brain readings and one for blinks, each taking the decoded event.
 */
package ralvaren.controller.sdk;

/**
 * Receives brain-signal and blink events.
 */
public interface OnCBrainListener {
	void onCBrainEvent(CBrainEvent event);

	void onCBlinkEvent(CBlinkEvent event);
}

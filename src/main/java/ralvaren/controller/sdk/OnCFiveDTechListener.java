/*
 * A single callback taking each decoded CFiveDTeachEvent glove reading.
 */
package ralvaren.controller.sdk;

/**
 * Receives five-finger glove events.
 */
public interface OnCFiveDTechListener {
	void onCFiveDTechEvent(CFiveDTeachEvent event);
}

package ralvaren.controller.sdk;

import android.os.Bundle;

/**
 * The SDK's callback, which the controller service calls with each event as a Bundle.
 */
interface IControllerListener {
	boolean isGoogleMode();

	void onCKeyDown(in Bundle event);

	void onCKeyUp(in Bundle event);

	void onCMotionEvent(in Bundle event);

	void onCQuatEvent(in Bundle event);

	void onDeviceConnectState(int state, in Bundle device);

	void onCBlinkEvent(in Bundle event);

	void onCBrainEvent(in Bundle event);

	void onCGestureEvent(in Bundle event);

	void onCTouchEvent(in Bundle event);

	void onCFiveDTechEvent(in Bundle event);

	void onCRotationEvent(in Bundle event);

	int getCMotionType();
}

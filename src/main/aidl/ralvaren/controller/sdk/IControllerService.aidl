package ralvaren.controller.sdk;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import ralvaren.controller.sdk.IControllerListener;

/**
 * The controller service that another app provides for the intent action ralvaren.controller.service.
 */
interface IControllerService {
	void registerListener(IControllerListener listener);

	void unregisterListener(IControllerListener listener);

	void enableToast(boolean enable);

	void setFocus(boolean focus);

	void connect(in BluetoothDevice device);

	void disconnect(in BluetoothDevice device);

	Bundle[] getDevices();

	String[] getSupportDevices();

	int[] getDeviceIds();

	int[] getCKeyState(int deviceId);

	Bundle getCMotionEvent(int deviceId);

	Bundle getCQuatEvent(int deviceId);

	Bundle getCBrainEvent(int deviceId);

	Bundle getCBlinkEvent(int deviceId);

	Bundle getCGestureEvent(int deviceId);

	Bundle getCTouchEvent(int deviceId);

	Bundle getCFiveDTechEvent(int deviceId);

	void setHandMode(int index);

	int getHandMode();
}

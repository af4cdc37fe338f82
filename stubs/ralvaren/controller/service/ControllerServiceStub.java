/*
 * Implements the controller service interface in-process and binds it through Robolectric's
 * shadows. pair records a device and connects it at once when it has no Bluetooth device. connect
 * hands out ids from a counter that never reuses them and presets every key to 1. key sets the
 * stored state and calls the listeners whatever the focus. send stores the bundle as the latest of
 * its kind for that device, and invokes onC<kind>Event by reflection only while focus is on. The
 * getters answer from these maps.
 */
package ralvaren.controller.service;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ralvaren.controller.sdk.CDevice;
import ralvaren.controller.sdk.CKeyEvent;
import ralvaren.controller.sdk.Controller;
import ralvaren.controller.sdk.IControllerListener;
import ralvaren.controller.sdk.IControllerService;

/**
 * Stand-in for the controller service app and its Bluetooth and USB devices, which can't be had
 * here. It answers the SDK from its own state; tests and the example call the device side
 * (pair, key, send) in place of hardware.
 */
public class ControllerServiceStub extends IControllerService.Stub {
	public static final ComponentName COMPONENT = new ComponentName(
			"ralvaren.controller.service", "ralvaren.controller.service.ControllerService");

	public final List<IControllerListener> listeners = new ArrayList<IControllerListener>();
	public boolean focus;
	public boolean toast;
	private int handMode;
	private int nextDeviceId;
	private final List<CDevice> known = new ArrayList<CDevice>();
	private final Map<Integer, CDevice> connected = new LinkedHashMap<Integer, CDevice>();
	private final Map<Integer, int[]> keyStates = new HashMap<Integer, int[]>();
	/** Each device's latest event of each kind, keyed by kind and device id. */
	private final Map<String, Bundle> latest = new HashMap<String, Bundle>();

	/** Lists this service for the controller action and answers bindService with it. */
	public ControllerServiceStub install(Application app) {
		Shadows.shadowOf(app.getPackageManager()).addServiceIfNotPresent(COMPONENT);
		Shadows.shadowOf(app.getPackageManager()).addIntentFilterForService(COMPONENT,
				new IntentFilter(Controller.SERVICE_NAME));
		Shadows.shadowOf(app).setComponentNameAndServiceForBindService(COMPONENT, this);
		return this;
	}

	/** Makes a device known; a Bluetooth one connects on connect, any other at once. */
	public void pair(CDevice device) throws RemoteException {
		known.add(device);
		if (device.getBdevice() == null) {
			connect(device);
		}
	}

	/** A key press (action 0) or release (action 1) on a connected device. */
	public void key(int deviceId, int action, int keycode) throws RemoteException {
		keyStates.get(deviceId)[keycode] = action;
		Bundle event = new CKeyEvent(deviceId, action, keycode, System.currentTimeMillis()).getBundle();
		for (IControllerListener listener : listeners) {
			if (action == 0) {
				listener.onCKeyDown(event);
			} else {
				listener.onCKeyUp(event);
			}
		}
	}

	/**
	 * Keeps the bundle that an event class's getBundle() built as its device's latest of that
	 * kind ("Motion", "Quat", "Brain", "Blink", "Gesture", "Touch", "FiveDTech") and, while focus
	 * is on, sends it to every listener's matching onC...Event.
	 */
	public void send(String kind, Bundle event) throws Exception {
		latest.put(kind + event.getInt("deviceId"), event);
		if (!focus) {
			return;
		}
		for (IControllerListener listener : listeners) {
			IControllerListener.class.getMethod("onC" + kind + "Event", Bundle.class).invoke(listener, event);
		}
	}

	private void connect(CDevice device) throws RemoteException {
		int deviceId = nextDeviceId++;
		connected.put(deviceId, device);
		int[] state = new int[256];
		Arrays.fill(state, 1);
		keyStates.put(deviceId, state);
		tell(deviceId, device);
	}

	private void tell(int deviceId, CDevice device) throws RemoteException {
		for (IControllerListener listener : listeners) {
			listener.onDeviceConnectState(deviceId, device.getBundle());
		}
	}

	@Override
	public void registerListener(IControllerListener listener) {
		listeners.add(listener);
	}

	@Override
	public void unregisterListener(IControllerListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void enableToast(boolean enable) {
		toast = enable;
	}

	@Override
	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	@Override
	public void connect(BluetoothDevice device) throws RemoteException {
		for (CDevice dev : known) {
			if (device.equals(dev.getBdevice()) && !connected.containsValue(dev)) {
				connect(dev);
			}
		}
	}

	@Override
	public void disconnect(BluetoothDevice device) throws RemoteException {
		Iterator<Map.Entry<Integer, CDevice>> it = connected.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, CDevice> entry = it.next();
			if (device.equals(entry.getValue().getBdevice())) {
				it.remove();
				tell(entry.getKey(), entry.getValue());
			}
		}
	}

	@Override
	public Bundle[] getDevices() {
		Bundle[] bundles = new Bundle[connected.size()];
		int i = 0;
		for (CDevice dev : connected.values()) {
			bundles[i++] = dev.getBundle();
		}
		return bundles;
	}

	@Override
	public String[] getSupportDevices() {
		String[] names = new String[known.size()];
		for (int i = 0; i < names.length; i++) {
			CDevice dev = known.get(i);
			names[i] = dev.getBdevice() != null ? dev.getBdevice().getAddress() : dev.getUdevice().getDeviceName();
		}
		return names;
	}

	@Override
	public int[] getDeviceIds() {
		int[] ids = new int[connected.size()];
		int i = 0;
		for (int id : connected.keySet()) {
			ids[i++] = id;
		}
		return ids;
	}

	@Override
	public int[] getCKeyState(int deviceId) {
		return keyStates.get(deviceId);
	}

	@Override
	public Bundle getCMotionEvent(int deviceId) {
		return latest.get("Motion" + deviceId);
	}

	@Override
	public Bundle getCQuatEvent(int deviceId) {
		return latest.get("Quat" + deviceId);
	}

	@Override
	public Bundle getCBrainEvent(int deviceId) {
		return latest.get("Brain" + deviceId);
	}

	@Override
	public Bundle getCBlinkEvent(int deviceId) {
		return latest.get("Blink" + deviceId);
	}

	@Override
	public Bundle getCGestureEvent(int deviceId) {
		return latest.get("Gesture" + deviceId);
	}

	@Override
	public Bundle getCTouchEvent(int deviceId) {
		return latest.get("Touch" + deviceId);
	}

	@Override
	public Bundle getCFiveDTechEvent(int deviceId) {
		return latest.get("FiveDTech" + deviceId);
	}

	@Override
	public void setHandMode(int index) {
		handMode = index;
	}

	@Override
	public int getHandMode() {
		return handMode;
	}
}

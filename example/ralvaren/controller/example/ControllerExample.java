/*
 * Drives the SDK end to end with no hardware. The host part installs the service and pairs a
 * Bluetooth pad. The app part registers listeners, runs the lifecycle and connects the pad. The
 * service then pushes key, motion and quaternion input, and the app reads state back through
 * getters. After the app's controller stops, the same service, still holding the pad's state, is
 * read through the static ControllerUnity bridge. Each onStart is followed by idling the main
 * looper, because binding only completes there.
 */
package ralvaren.controller.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ralvaren.controller.sdk.CDevice;
import ralvaren.controller.sdk.CKeyEvent;
import ralvaren.controller.sdk.CMotionEvent;
import ralvaren.controller.sdk.CQuatEvent;
import ralvaren.controller.sdk.Controller;
import ralvaren.controller.sdk.ControllerUnity;
import ralvaren.controller.sdk.IIControllerService;
import ralvaren.controller.sdk.OnCKeyListener;
import ralvaren.controller.service.ControllerServiceStub;

/**
 * Uses the SDK as an app and then as a Unity game does, against the controller service stand-in,
 * under Robolectric: mvn -B test -Dtest=ControllerExample
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerExample {

	@Test
	public void run() throws Exception {
		// The host's part: an Activity, the installed controller service and a paired Bluetooth pad.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// install must come before onStart, or bindService finds no service and the listeners are
		// never registered.
		ControllerServiceStub service = new ControllerServiceStub().install(activity.getApplication());
		BluetoothDevice pad = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
		// A device with a Bluetooth device is only remembered at pairing; it gets id 0 and is
		// reported only when connect is called below.
		service.pair(new CDevice(pad, true, CDevice.DEVICE_XIMMERSE));

		// The app's part.
		IIControllerService controller = (IIControllerService) Controller.getController(activity);
		controller.setCServiceListener(isSucc -> System.out.println("service result: " + isSucc));
		controller.setOnDeviceListener((deviceId, device) -> System.out.println(
				"device " + deviceId + " connection state: " + device.getBdevice().getAddress()));
		controller.setCKeyListener(new OnCKeyListener() {
			@Override
			public void onCKeyDown(int keycode, CKeyEvent event) {
				System.out.println("key down " + keycode + ": " + event);
			}

			@Override
			public void onCKeyUp(int keycode, CKeyEvent event) {
				System.out.println("key up " + keycode + ": " + event);
			}
		});
		controller.setCMotionListener(event -> System.out.println("motion: " + event));
		controller.setCQuatListener(event -> System.out.println("quaternion: " + event));
		controller.onStart();
		// Runs the pending bind on the main looper; only then is the SDK's listener registered and
		// the service listener told true.
		shadowOf(Looper.getMainLooper()).idle();
		controller.onResume();
		// The first connected device gets id 0, so the device listener prints 0 and the pad's
		// address.
		controller.connect(pad);

		// The pad's inputs.
		service.key(0, 0, 96);
		// The service starts every key at 1, a down sets 0 and an up sets 1 again, so after these
		// three calls key 96 reads 1 and key 97 reads 0.
		service.key(0, 1, 96);
		service.key(0, 0, 97);
		// Both readings are for device 0; the service keeps each as the device's latest of its
		// kind, which getCMotionEvent(0) returns below.
		service.send("Motion", new CMotionEvent(0, 0.5f, -1f, 9.8f, 0.25f, 1000).getBundle());
		service.send("Quat", new CQuatEvent(0, 0f, 0.7071f, 0f, 0.7071f, 1001).getBundle());

		System.out.println("getDeviceIds: " + Arrays.toString(controller.getDeviceIds()));
		System.out.println("getCKeyState(0)[96], [97]: " + controller.getCKeyState(0)[96] + ", " + controller.getCKeyState(0)[97]);
		System.out.println("getCMotionEvent(0): " + controller.getCMotionEvent(0));
		// isQuatConn is true because the pad was paired with true as its second argument.
		System.out.println("isQuatConn: " + controller.isQuatConn() + ", getDeviceType: " + controller.getDeviceType());
		// Stopping unregisters the app's listener before the bridge binds its own; the service
		// keeps device 0 and its key states.
		controller.onStop();

		// The Unity game's part.
		ControllerUnity.onStart(activity);
		// Idling again lets the bridge's bind finish before its getters are read.
		shadowOf(Looper.getMainLooper()).idle();
		// Key 97 is still down from above, so this prints true; the bridge reads the service's
		// state, not the stopped controller's.
		System.out.println("ControllerUnity.getKeyAction(0, 97): " + ControllerUnity.getKeyAction(0, 97));
		System.out.println("ControllerUnity.getMotion(0): " + Arrays.toString(ControllerUnity.getMotion(0)));
		System.out.println("ControllerUnity.getQuat(0): " + Arrays.toString(ControllerUnity.getQuat(0)));
		System.out.println("ControllerUnity.getGesture(0): " + ControllerUnity.getGesture(0));
		// The bridge keeps its service in static state, so stopping it matters for anything else
		// run later in the same process.
		ControllerUnity.onStop();
	}
}

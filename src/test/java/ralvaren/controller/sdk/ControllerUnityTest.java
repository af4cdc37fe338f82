/*
 * Reads the controller through the static ControllerUnity bridge, which returns plain arrays, ints
 * and booleans instead of event objects. The first test binds, drives every event kind from the
 * service and checks the layout of each getter's array. It then checks what the lifecycle calls do
 * to focus and listeners. The second test checks the defaults with nothing bound. Because the
 * bridge's service is static, tearDown stops it after every test, so the no-service test sees
 * defaults whatever the run order.
 */
package ralvaren.controller.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralvaren.controller.service.ControllerServiceStub;

/**
 * The SDK as a Unity game uses it, through the static ControllerUnity bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerUnityTest {

	/** Robolectric keeps ControllerUnity's static service between tests. */
	@After
	public void tearDown() {
		ControllerUnity.onStop();
	}

	@Test
	public void gameReadsTheControllerThroughTheBridge() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ControllerServiceStub service = new ControllerServiceStub().install(activity.getApplication());
		BluetoothDevice pad = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
		service.pair(new CDevice(pad, true, CDevice.DEVICE_FIVED_TECH));
		ControllerUnity.onStart(activity);
		// Calling onStart twice still registers a single listener, as the assert after idling
		// checks.
		ControllerUnity.onStart(activity);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, service.listeners.size());
		// Connects on the service side directly, which gives the pad id 0.
		service.connect(pad);

		// Keys start at 1. A down sets key 5 to 0, which getKeyAction(0, 5) reports as true, while
		// key 6, untouched, stays at 1 and reads false.
		service.key(0, 0, 5);
		assertEquals(0, ControllerUnity.getKeyAction(0)[5]);
		assertTrue(ControllerUnity.getKeyAction(0, 5));
		assertFalse(ControllerUnity.getKeyAction(0, 6));
		service.send("Motion", new CMotionEvent(0, 1, 2, 3, 4, 0).getBundle());
		// Motion comes back as x, y, z, rz, in that order.
		assertArrayEquals(new float[] { 1, 2, 3, 4 }, ControllerUnity.getMotion(0), 0);
		service.send("Touch", new CTouchEvent(0, 5, 6, 0).getBundle());
		// Touch comes back as x, then y.
		assertArrayEquals(new float[] { 5, 6 }, ControllerUnity.getTouch(0), 0);
		service.send("Quat", new CQuatEvent(0, 0.1f, 0.2f, 0.3f, 0.9f, 0).getBundle());
		// The quaternion comes back as x, y, z, w.
		assertArrayEquals(new float[] { 0.1f, 0.2f, 0.3f, 0.9f }, ControllerUnity.getQuat(0), 0);
		service.send("Gesture", new CGestureEvent(0, CGestureEvent.GESTURE_SHOOT, 0).getBundle());
		assertEquals(CGestureEvent.GESTURE_SHOOT, ControllerUnity.getGesture(0));
		service.send("Blink", new CBlinkEvent(0, 55, 0).getBundle());
		assertEquals(55, ControllerUnity.getBlink(0));
		service.send("Brain", new CBrainEvent(0, 26, 70, 40, 0).getBundle());
		// Brain comes back as the three ints after the device id, here 26, 70 and 40.
		assertArrayEquals(new int[] { 26, 70, 40 }, ControllerUnity.getBrain(0));
		float[][] rows = { { 1, 2, 3, 4 }, { 5, 6, 7, 8 }, { 9, 10, 11, 12 }, { 13, 14, 15, 16 }, { 17, 18, 19, 20 } };
		service.send("FiveDTech", new CFiveDTeachEvent(rows, 0, 0).getBundle());
		assertArrayEquals(rows, ControllerUnity.getCFiveDTechEvent(0));
		// There is one device, id 0; the quaternion flag and the type come from the pad's pairing.
		assertArrayEquals(new int[] { 0 }, ControllerUnity.getDeviceIds());
		assertTrue(ControllerUnity.isQuatConn());
		assertEquals(CDevice.DEVICE_FIVED_TECH, ControllerUnity.getDeviceType());

		// A setting made after binding still reaches the service's listener.
		ControllerUnity.setMotionType(1);
		assertEquals(1, service.listeners.get(0).getCMotionType());
		ControllerUnity.enableDebug(true);
		assertTrue(CLogN.DEBUG);
		// DEBUG is static, so it is reset here and later tests start with it off.
		ControllerUnity.enableDebug(false);
		ControllerUnity.onPause();
		assertFalse(service.focus);
		ControllerUnity.onResume();
		assertTrue(service.focus);
		ControllerUnity.setFocus(false);
		assertFalse(service.focus);
		ControllerUnity.onStop();
		assertTrue(service.listeners.isEmpty());
	}

	@Test
	public void gettersGiveDefaultsWithoutAService() {
		assertArrayEquals(new float[4], ControllerUnity.getMotion(0), 0);
		assertArrayEquals(new float[2], ControllerUnity.getTouch(0), 0);
		assertArrayEquals(new float[4], ControllerUnity.getQuat(0), 0);
		// Without a service, gesture and blink default to 0xFF, and arrays default to zeros of
		// their usual shapes. Ids come back as an empty array rather than null, and the device
		// type as 0, where the app-facing controller gives -1.
		assertEquals(0xFF, ControllerUnity.getGesture(0));
		assertEquals(0xFF, ControllerUnity.getBlink(0));
		assertArrayEquals(new int[3], ControllerUnity.getBrain(0));
		assertArrayEquals(new float[5][4], ControllerUnity.getCFiveDTechEvent(0));
		assertArrayEquals(new int[0], ControllerUnity.getDeviceIds());
		assertFalse(ControllerUnity.isQuatConn());
		assertEquals(0, ControllerUnity.getDeviceType());
	}
}

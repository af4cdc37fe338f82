/*
 * Runs the app-facing controller against the in-process service under Robolectric and checks what
 * reaches the listeners and getters. Every test shares the Activity, controller, pad and USB
 * device built in setUp, and the got list. Listeners append short strings to got, and the
 * assertions compare that list in order. start() installs the service, calls onStart and then
 * idles the main looper, because binding only completes there. The device side is driven through
 * the service's pair, key, send and connect methods, in place of hardware.
 */
package ralvaren.controller.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ralvaren.controller.service.ControllerServiceStub;

/**
 * The SDK as an app uses it, from an Activity, against the controller service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerServiceTest {
	private Activity activity;
	private ControllerServiceStub service;
	private IIControllerService controller;
	private BluetoothDevice pad;
	private UsbDevice usb;
	/**
	 * Each listener appends a short string here, so a test checks both which callbacks ran and in
	 * what order.
	 */
	private final List<String> got = new ArrayList<String>();
	/** A five-finger glove reading: 5 rows of 4 floats. */
	private static final float[][] ROWS = { { 1, 2, 3, 4 }, { 5, 6, 7, 8 }, { 9, 10, 11, 12 }, { 13, 14, 15, 16 }, { 17, 18, 19, 20 } };

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		service = new ControllerServiceStub();
		// The cast assumes that an Activity context yields an IIControllerService.
		controller = (IIControllerService) Controller.getController(activity);
		pad = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
		// The device name set here is what getCSupportDevices later reports for this USB device.
		usb = new UsbDevice.Builder("/dev/bus/usb/001/002", 1, 2, 0, 0, 0, "maker", "gamepad", "1",
				new UsbConfiguration[0], "1", false, false, false, false, false).build(new IUsbSerialReader.Default());
	}

	private void start(ControllerService controller) {
		// install runs on every start; the service entry is added only if it is absent, so a
		// restart does not list it twice.
		service.install(activity.getApplication());
		controller.onStart();
		// Without idling, the bind callback has not run, so no listener is registered and the
		// service listener is not called.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void listenForKeysAndDevices() {
		controller.setCKeyListener(new OnCKeyListener() {
			@Override
			public void onCKeyDown(int keycode, CKeyEvent event) {
				got.add("down " + keycode);
			}

			@Override
			public void onCKeyUp(int keycode, CKeyEvent event) {
				got.add("up " + keycode);
			}
		});
		controller.setOnDeviceListener((deviceId, device) -> got.add("device " + deviceId + " " + device.getType()));
	}

	@Test
	public void onStartBindsTheServiceAndReportsTheResult() {
		controller.setCServiceListener(isSucc -> got.add("service " + isSucc));
		start(controller);
		assertEquals(Arrays.asList("service true"), got);
		// One onStart registers exactly one SDK listener with the service.
		assertEquals(1, service.listeners.size());
		assertTrue(controller.isEnable());
	}

	@Test
	public void withoutServiceNothingIsBoundAndGettersGiveDefaults() {
		// as on a device, unbinding a connection that was never bound throws
		shadowOf(activity.getApplication()).setUnbindServiceShouldThrowIllegalArgument(true);
		controller.setCServiceListener(isSucc -> got.add("service " + isSucc));
		// The service is not installed, so bindService finds nothing; the service listener is then
		// never called, not even with false.
		controller.onStart();
		idle();
		assertTrue(got.isEmpty());
		assertTrue(shadowOf(activity.getApplication()).getBoundServiceConnections().isEmpty());
		// With no service the key state is an all-zero array of 256 entries, and the other getters
		// give null, false, -1 or 0.
		assertArrayEquals(new int[256], controller.getCKeyState(0));
		assertNull(controller.getCMotionEvent(0));
		assertNull(controller.getDeviceIds());
		assertNull(controller.getCDevices());
		assertNull(controller.getCSupportDevices());
		assertFalse(controller.isQuatConn());
		assertEquals(-1, controller.getDeviceType());
		assertEquals(0, controller.getHandMode());
		// onStop must not unbind here: the shadow is set to throw for a connection that was never
		// bound, so the test would fail if onStop unbound one.
		controller.onStop();
	}

	@Test
	public void lifecycleTurnsDeliveryAndServiceFocusOnAndOff() throws Exception {
		listenForKeysAndDevices();
		start(controller);
		// The pad is only known until connect, which gives it id 0 and fires the device listener.
		service.pair(new CDevice(pad, true, CDevice.DEVICE_XIMMERSE));
		controller.connect(pad);
		// Focus is already on after onStart and connect, without any onResume.
		assertTrue(service.focus);

		controller.onPause();
		assertFalse(service.focus);
		// The service's key() sends whatever the focus, so the absence of "down 96" from got shows
		// that the SDK itself drops key events while paused.
		service.key(0, 0, 96);
		// connection state is delivered while paused, events are not
		service.pair(new CDevice(usb, false, CDevice.DEVICE_NINE_GAMEPAD));
		controller.onResume();
		assertTrue(service.focus);
		service.key(0, 1, 96);
		controller.setFocus(false);
		assertFalse(service.focus);
		controller.setFocus(true);
		assertTrue(service.focus);
		// Expected order: the pad connects at id 0, the USB device connects at id 1 while paused,
		// then only the up sent after onResume arrives. Each device string ends with that device's
		// type number.
		assertEquals(Arrays.asList("device 0 14", "device 1 102", "up 96"), got);

		controller.onStop();
		assertTrue(service.listeners.isEmpty());
		// onStop removed the SDK's listener and unbound exactly one connection.
		assertEquals(1, shadowOf(activity.getApplication()).getUnboundServiceConnections().size());

		// an Activity that is stopped and started again binds again
		start(controller);
		// Listeners are set again after the restart; device 0 is still connected in the service,
		// so its key state carries over.
		listenForKeysAndDevices();
		got.clear();
		service.key(0, 0, 97);
		// The down reaches the listener after only onStart, with no onResume called since the
		// restart.
		assertEquals(Arrays.asList("down 97"), got);
	}

	@Test
	public void nonActivityContextDeliversOnlyThroughTheMainHandler() {
		// Given an Application context and no main handler, the SDK never calls this service
		// listener, as the final assertion shows.
		ControllerService withoutHandler = Controller.getController(activity.getApplication());
		withoutHandler.setCServiceListener(isSucc -> got.add("without handler"));
		start(withoutHandler);
		ControllerService withHandler = Controller.getController(activity.getApplication());
		withHandler.setCServiceListener(isSucc -> got.add("with handler " + (Looper.myLooper() == Looper.getMainLooper())));
		// The handler is set before onStart; the result then arrives on the main looper thread,
		// which the listener checks and records as true.
		withHandler.setMainHandler(new Handler(Looper.getMainLooper()));
		start(withHandler);
		assertEquals(Arrays.asList("with handler true"), got);
	}

	@Test
	public void keysReachTheListenerAndTheKeyState() throws Exception {
		listenForKeysAndDevices();
		start(controller);
		service.pair(new CDevice(pad, false, CDevice.DEVICE_CUBAND));
		controller.connect(pad);
		service.key(0, 0, 96);
		assertEquals(0, controller.getCKeyState(0)[96]);
		service.key(0, 1, 96);
		assertEquals(1, controller.getCKeyState(0)[96]);
		assertEquals(Arrays.asList("device 0 11", "down 96", "up 96"), got);
	}

	/** Sends an event from the service and checks that the listener got it with its values. */
	private void assertDelivered(String kind, Object sent, Bundle bundle) throws Exception {
		// The service's send delivers only while its focus is on, so this relies on onStart
		// turning focus on; with focus off, got would stay empty.
		start(controller);
		service.send(kind, bundle);
		assertEquals(Arrays.asList(sent.toString()), got);
	}

	@Test
	public void motion() throws Exception {
		controller.setCMotionListener(event -> got.add(event.toString()));
		// Device 2 is used so that getCMotionEvent(3) misses: the service keeps the latest events
		// by kind and device id, for example "Motion2".
		CMotionEvent sent = new CMotionEvent(2, 0.5f, -1f, 9.8f, 0.25f, 1000);
		assertDelivered("Motion", sent, sent.getBundle());
		assertEquals(sent.toString(), controller.getCMotionEvent(2).toString());
		assertNull(controller.getCMotionEvent(3));
	}

	@Test
	public void quaternion() throws Exception {
		controller.setCQuatListener(event -> got.add(event.toString()));
		CQuatEvent sent = new CQuatEvent(2, 0f, 0.7071f, 0f, 0.7071f, 1000);
		assertDelivered("Quat", sent, sent.getBundle());
		assertEquals(sent.toString(), controller.getCQuatEvent(2).toString());
	}

	@Test
	public void brainAndBlink() throws Exception {
		controller.setCBrainListener(new OnCBrainListener() {
			@Override
			public void onCBrainEvent(CBrainEvent event) {
				got.add(event.toString());
			}

			@Override
			public void onCBlinkEvent(CBlinkEvent event) {
				got.add(event.toString());
			}
		});
		CBrainEvent brain = new CBrainEvent(2, 0, 70, 40, 1000);
		assertDelivered("Brain", brain, brain.getBundle());
		// Brain goes through assertDelivered, which also starts the controller; blink is then sent
		// over the same binding.
		got.clear();
		CBlinkEvent blink = new CBlinkEvent(2, 55, 1001);
		service.send("Blink", blink.getBundle());
		assertEquals(Arrays.asList(blink.toString()), got);
		assertEquals(brain.toString(), controller.getCBrainEvent(2).toString());
		assertEquals(blink.toString(), controller.getCBlinkEvent(2).toString());
		// events that are equal but for their time hash alike
		assertEquals(brain.hashCode(), new CBrainEvent(2, 0, 70, 40, 2000).hashCode());
		assertEquals(blink.hashCode(), new CBlinkEvent(2, 55, 2001).hashCode());
	}

	@Test
	public void gesture() throws Exception {
		controller.setCGestureListener(event -> got.add(event.toString()));
		CGestureEvent sent = new CGestureEvent(2, CGestureEvent.GESTURE_SPREAD_FINGERS, 1000);
		assertDelivered("Gesture", sent, sent.getBundle());
		assertEquals(sent.toString(), controller.getCGestureEvent(2).toString());
		assertEquals(sent.hashCode(), new CGestureEvent(2, CGestureEvent.GESTURE_SPREAD_FINGERS, 2000).hashCode());
	}

	@Test
	public void touch() throws Exception {
		controller.setCTouchListener(event -> got.add(event.toString()));
		CTouchEvent sent = new CTouchEvent(2, 120f, 45.5f, 1000);
		assertDelivered("Touch", sent, sent.getBundle());
		assertEquals(sent.toString(), controller.getCTouchEvent(2).toString());
	}

	@Test
	public void fiveFingerGlove() throws Exception {
		controller.setCFiveDTechListener(event -> got.add(event.toString()));
		// The glove event takes the rows first, then the time, then the device id last, so this
		// reading belongs to device 2.
		CFiveDTeachEvent sent = new CFiveDTeachEvent(ROWS, 1000, 2);
		assertDelivered("FiveDTech", sent, sent.getBundle());
		// The rows come back equal element by element: 5 rows of 4 floats.
		assertArrayEquals(ROWS, controller.getCFiveDTeachEvent(2).getElements());
	}

	@Test
	public void bluetoothAndUsbDevicesConnectAndDisconnect() throws Exception {
		listenForKeysAndDevices();
		start(controller);
		// With nothing paired, the service answers with an empty array, which the SDK returns as
		// null.
		assertNull(controller.getCSupportDevices());
		service.pair(new CDevice(pad, true, CDevice.DEVICE_XIMMERSE));
		// A paired Bluetooth device stays unconnected until connect, so there are zero ids here,
		// an empty array rather than the null seen without a service.
		assertEquals(0, controller.getDeviceIds().length);
		controller.connect(pad);
		// A USB device connects as soon as it is paired and gets id 1.
		service.pair(new CDevice(usb, false, CDevice.DEVICE_NINE_GAMEPAD));
		// Support devices are every paired device, connected or not, in pairing order: the pad's
		// address, then the USB device name.
		assertEquals(Arrays.asList("00:11:22:33:44:55", "/dev/bus/usb/001/002"), controller.getCSupportDevices());
		// a device with neither a Bluetooth nor a USB device is neither reported nor listed
		service.pair(new CDevice((UsbDevice) null, false, CDevice.DEVICE_EX_SENSOR));
		// The service still gives the device with neither kind id 2, so the ids list all three
		// devices while getCDevices lists only the first two.
		assertArrayEquals(new int[] { 0, 1, 2 }, controller.getDeviceIds());
		List<CDevice> devices = controller.getCDevices();
		// The order follows connection order in the service's map: the pad, then the USB device.
		assertEquals(Arrays.asList(new CDevice(pad, true, 0), new CDevice(usb, false, 0)), devices);
		assertTrue(devices.get(0).isQuat());
		assertTrue(controller.isQuatConn());
		// With the pad connected the type is the pad's; once the pad is gone, it becomes the USB
		// gamepad's.
		assertEquals(CDevice.DEVICE_XIMMERSE, controller.getDeviceType());

		// Disconnecting removes id 0; the other devices keep their ids and nothing is renumbered.
		controller.disconnect(pad);
		assertArrayEquals(new int[] { 1, 2 }, controller.getDeviceIds());
		assertFalse(controller.isQuatConn());
		assertEquals(CDevice.DEVICE_NINE_GAMEPAD, controller.getDeviceType());
		// Disconnection calls the device listener with the same id and device as the connection
		// did, so "device 0 14" appears twice.
		assertEquals(Arrays.asList("device 0 14", "device 1 102", "device 0 14"), got);
	}

	private static Bundle overTheWire(Bundle bundle) {
		Parcel parcel = Parcel.obtain();
		parcel.writeBundle(bundle);
		// Rewinds the parcel to its start; without this, readBundle would begin after the data
		// just written.
		parcel.setDataPosition(0);
		return parcel.readBundle();
	}

	@Test
	public void eventsAndDevicesCrossTheWireWithTheirValues() throws Exception {
		CKeyEvent key = new CKeyEvent(1, 1, 96, 1000);
		// Each event is compared by toString after a real Parcel round trip, which covers every
		// field and its Bundle key.
		assertEquals(key.toString(), new CKeyEvent(overTheWire(key.getBundle())).toString());
		CMotionEvent motion = new CMotionEvent(1, 0.5f, -1f, 9.8f, 0.25f, 1001);
		assertEquals(motion.toString(), new CMotionEvent(overTheWire(motion.getBundle())).toString());
		CQuatEvent quat = new CQuatEvent(1, 0.1f, 0.2f, 0.3f, 0.9f, 1002);
		assertEquals(quat.toString(), new CQuatEvent(overTheWire(quat.getBundle())).toString());
		CTouchEvent touch = new CTouchEvent(1, 120f, 45.5f, 1003);
		assertEquals(touch.toString(), new CTouchEvent(overTheWire(touch.getBundle())).toString());
		CBrainEvent brain = new CBrainEvent(1, 26, 70, 40, 1004);
		assertEquals(brain.toString(), new CBrainEvent(overTheWire(brain.getBundle())).toString());
		CBlinkEvent blink = new CBlinkEvent(1, 55, 1005);
		assertEquals(blink.toString(), new CBlinkEvent(overTheWire(blink.getBundle())).toString());
		CGestureEvent gesture = new CGestureEvent(1, CGestureEvent.GESTURE_SLIP_UP, 1006);
		assertEquals(gesture.toString(), new CGestureEvent(overTheWire(gesture.getBundle())).toString());
		CFiveDTeachEvent five = new CFiveDTeachEvent(ROWS, 1007, 1);
		assertEquals(five.toString(), new CFiveDTeachEvent(overTheWire(five.getBundle())).toString());

		controller.setOnDeviceListener((deviceId, device) -> got.add(deviceId + " "
				+ device.getBdevice().getAddress() + " " + device.isQuat() + " " + device.getType()));
		start(controller);
		// The device bundle goes straight to the registered listener with id 4, bypassing the
		// service's own id counter, to check that the SDK decodes address, quaternion flag and
		// type after a Parcel.
		service.listeners.get(0).onDeviceConnectState(4, overTheWire(new CDevice(pad, true, CDevice.DEVICE_XIAOG).getBundle()));
		assertEquals(Arrays.asList("4 00:11:22:33:44:55 true 13"), got);
	}

	@Test
	public void settingsReachTheService() throws Exception {
		// Both settings are made before onStart; once bound, the service reads them back through
		// the registered listener, as the asserts below show.
		controller.enableGoogle(true);
		controller.setMotionType(2);
		start(controller);
		// Hand mode is passed straight to the service, and getHandMode reads the service's value
		// back.
		controller.setHandMode(3);
		assertEquals(3, controller.getHandMode());
		assertEquals(2, service.listeners.get(0).getCMotionType());
		assertTrue(service.listeners.get(0).isGoogleMode());
		// After start the service's toast is on; a controller given setXVREngine(true) switches it
		// off when it starts.
		assertTrue(service.toast);

		IIControllerService xvr = (IIControllerService) Controller.getController(activity);
		xvr.setXVREngine(true);
		// The second controller binds to the same service, so listeners.get(0) above still refers
		// to the first controller's listener.
		start(xvr);
		assertFalse(service.toast);

		controller.enableDebug(true);
		assertTrue(CLogN.DEBUG);
		// CLogN.DEBUG is static, so it is reset to false for the tests that run after this one.
		controller.enableDebug(false);
		assertFalse(CLogN.DEBUG);
	}
}

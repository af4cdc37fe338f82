/*
 * Carries one key event as four fields and copies them to and from a Bundle under fixed keys, so
 * the event can pass through a Parcel and be rebuilt on the other side.
 */
package ralvaren.controller.sdk;

import android.os.Bundle;

/**
 * A key press or release on one device. The action is 0 for down and 1 for up.
 */
public class CKeyEvent {
	private int deviceId;
	private int action;
	private int keycode;
	private long eventTime;

	public CKeyEvent(int deviceId, int action, int keycode, long eventTime) {
		this.deviceId = deviceId;
		this.action = action;
		this.keycode = keycode;
		this.eventTime = eventTime;
	}

	/**
	 * A null bundle leaves every field 0, which reads as a down of keycode 0 on device 0; a
	 * missing key also reads as 0.
	 */
	public CKeyEvent(Bundle bun) {
		if (bun != null) {
			deviceId = bun.getInt("deviceId");
			action = bun.getInt("action");
			keycode = bun.getInt("keycode");
			eventTime = bun.getLong("eventTime");
		}
	}

	/**
	 * Uses the same keys as the Bundle constructor; renaming a key on either side breaks the round
	 * trip.
	 */
	public Bundle getBundle() {
		Bundle bun = new Bundle();
		bun.putInt("deviceId", deviceId);
		bun.putInt("action", action);
		bun.putInt("keycode", keycode);
		bun.putLong("eventTime", eventTime);
		return bun;
	}

	public int getAction() {
		return action;
	}

	public int getKeycode() {
		return keycode;
	}

	@Override
	public String toString() {
		return "CKeyEvent [deviceId=" + deviceId + ", action=" + action
				+ ", keycode=" + keycode + ", eventTime=" + eventTime + "]";
	}
}

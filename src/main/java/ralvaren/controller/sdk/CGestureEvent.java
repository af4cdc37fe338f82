/*
 * Records one gesture code reported for a device along with its event time, and converts it to and
 * from an Android Bundle under the keys "deviceId", "gesture" and "eventTime". The constants name
 * the codes the gesture field may hold, but the constructors and setGesture store any int without
 * checking it.
 */
package ralvaren.controller.sdk;

import android.os.Bundle;

public class CGestureEvent {

	public static final int GESTURE_RELAX = 0;
	public static final int GESTURE_GIST = 1;
	public static final int GESTURE_SPREAD_FINGERS = 2;
	public static final int GESTURE_WAVE_TOWARD_PALM = 3;
	public static final int GESTURE_WAVE_BACKWARD_PALM = 4;
	public static final int GESTURE_TUCK_FINGERS = 5;
	public static final int GESTURE_SHOOT = 6;
	/**
	 * GESTURE_MAX equals GESTURE_SHOOT (6), so the plain hand gestures run from 0 through 6; the
	 * codes below lie outside that range.
	 */
	public static final int GESTURE_MAX = GESTURE_SHOOT;
	public static final int GESTURE_UNKNOWN = 0xff;

	public static final int GESTURE_STATUS_UPDATE = 0xfe;
	public static final int GESTURE_SLIP_UP=0x13;
	public static final int GESTURE_SLIP_DOWN=0x14;
	public static final int GESTURE_SLIP_LEFT=0x15;
	public static final int GESTURE_SLIP_RIGHT=0x16;
	private int deviceId;
	private long eventTime;
	private int gesture;

	public CGestureEvent(int deviceId, int gesture, long eventTime) {
		setDeviceId(deviceId);
		setGesture(gesture);
		setEventTime(eventTime);
	}

	/**
	 * A null bundle leaves gesture at 0, which equals GESTURE_RELAX, and missing keys read as 0 in
	 * the same way.
	 */
	public CGestureEvent(Bundle bun) {
		if (bun != null) {
			setDeviceId(bun.getInt("deviceId"));
			setGesture(bun.getInt("gesture"));
			setEventTime(bun.getLong("eventTime"));
		}
	}

	public Bundle getBundle() {
		Bundle bun = new Bundle();
		bun.putInt("deviceId", deviceId);
		bun.putInt("gesture", gesture);
		bun.putLong("eventTime", eventTime);
		return bun;
	}

	public int getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public long getEventTime() {
		return eventTime;
	}

	public void setEventTime(long eventTime) {
		this.eventTime = eventTime;
	}

	public int getGesture() {
		return gesture;
	}

	public void setGesture(int gesture) {
		this.gesture = gesture;
	}

	@Override
	public String toString() {
		return "CGestureEvent [" + "deviceId=" + deviceId + ", eventTime="
				+ eventTime + ", gesture=" + gesture + "]";
	}

	/**
	 * eventTime is left out of hash and equality, so the same gesture on the same device matches
	 * whatever its time.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + gesture;
		result = prime * result + deviceId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CGestureEvent other = (CGestureEvent) obj;
		if (gesture != other.gesture)
			return false;
		if (deviceId != other.deviceId)
			return false;
		return true;
	}

}

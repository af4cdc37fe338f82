/*
 * Holds one touch-pad point plus a device id and a time, and copies it to and from a Bundle under
 * fixed keys so it can be rebuilt after a Parcel.
 */
package ralvaren.controller.sdk;

import android.os.Bundle;

/**
 * A touch on one device's touch pad, at x and y.
 */
public class CTouchEvent {
	private int deviceId;
	private float x;
	private float y;
	private long eventTime;

	public CTouchEvent(int deviceId, float x, float y, long eventTime) {
		this.deviceId = deviceId;
		this.x = x;
		this.y = y;
		this.eventTime = eventTime;
	}

	/**
	 * With a null bundle the point is 0, 0 on device 0; a missing key also reads as 0.
	 */
	public CTouchEvent(Bundle bun) {
		if (bun != null) {
			deviceId = bun.getInt("deviceId");
			x = bun.getFloat("x");
			y = bun.getFloat("y");
			eventTime = bun.getLong("eventTime");
		}
	}

	/**
	 * The keys must match the Bundle constructor's, or the rebuilt event loses that value.
	 */
	public Bundle getBundle() {
		Bundle bun = new Bundle();
		bun.putInt("deviceId", deviceId);
		bun.putFloat("x", x);
		bun.putFloat("y", y);
		bun.putLong("eventTime", eventTime);
		return bun;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	@Override
	public String toString() {
		return "CTouchEvent [deviceId=" + deviceId + ", x=" + x + ", y=" + y
				+ ", eventTime=" + eventTime + "]";
	}
}

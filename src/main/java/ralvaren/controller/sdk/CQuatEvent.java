/*
 * Holds one orientation as four quaternion floats plus a device id and a time, and copies it to
 * and from a Bundle under fixed keys so it can pass through a Parcel and be rebuilt.
 */
package ralvaren.controller.sdk;

import android.os.Bundle;

/**
 * Orientation of one device as a quaternion: x, y, z and w.
 */
public class CQuatEvent {
	private int deviceId;
	private float x;
	private float y;
	private float z;
	private float w;
	private long eventTime;

	public CQuatEvent(int deviceId, float x, float y, float z, float w, long eventTime) {
		this.deviceId = deviceId;
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
		this.eventTime = eventTime;
	}

	/**
	 * With a null bundle every field stays 0, including w; a missing key also reads as 0.
	 */
	public CQuatEvent(Bundle bun) {
		if (bun != null) {
			deviceId = bun.getInt("deviceId");
			x = bun.getFloat("x");
			y = bun.getFloat("y");
			z = bun.getFloat("z");
			w = bun.getFloat("w");
			eventTime = bun.getLong("eventTime");
		}
	}

	/**
	 * The keys must match the Bundle constructor's; the tests check this by comparing toString
	 * after a real Parcel round trip.
	 */
	public Bundle getBundle() {
		Bundle bun = new Bundle();
		bun.putInt("deviceId", deviceId);
		bun.putFloat("x", x);
		bun.putFloat("y", y);
		bun.putFloat("z", z);
		bun.putFloat("w", w);
		bun.putLong("eventTime", eventTime);
		return bun;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}

	public float getW() {
		return w;
	}

	@Override
	public String toString() {
		return "CQuatEvent [deviceId=" + deviceId + ", x=" + x + ", y=" + y
				+ ", z=" + z + ", w=" + w + ", eventTime=" + eventTime + "]";
	}
}

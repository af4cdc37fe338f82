/*
 * Holds one motion reading, four floats plus a device id and a time, and copies it to and from a
 * Bundle under fixed keys so it can pass through a Parcel and be rebuilt.
 */
package ralvaren.controller.sdk;

import android.os.Bundle;

/**
 * Motion reading from one device: x, y, z and rz.
 */
public class CMotionEvent {
	private int deviceId;
	private float x;
	private float y;
	private float z;
	private float rz;
	private long eventTime;

	public CMotionEvent(int deviceId, float x, float y, float z, float rz, long eventTime) {
		this.deviceId = deviceId;
		this.x = x;
		this.y = y;
		this.z = z;
		this.rz = rz;
		this.eventTime = eventTime;
	}

	/**
	 * With a null bundle the fields stay 0; a key that is missing also reads as 0.
	 */
	public CMotionEvent(Bundle bun) {
		if (bun != null) {
			deviceId = bun.getInt("deviceId");
			x = bun.getFloat("x");
			y = bun.getFloat("y");
			z = bun.getFloat("z");
			rz = bun.getFloat("rz");
			eventTime = bun.getLong("eventTime");
		}
	}

	/**
	 * The keys must match the Bundle constructor's exactly, for example "rz", which getRZ reads
	 * back on the other side.
	 */
	public Bundle getBundle() {
		Bundle bun = new Bundle();
		bun.putInt("deviceId", deviceId);
		bun.putFloat("x", x);
		bun.putFloat("y", y);
		bun.putFloat("z", z);
		bun.putFloat("rz", rz);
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

	public float getRZ() {
		return rz;
	}

	@Override
	public String toString() {
		return "CMotionEvent [deviceId=" + deviceId + ", x=" + x + ", y=" + y
				+ ", z=" + z + ", rz=" + rz + ", eventTime=" + eventTime + "]";
	}
}

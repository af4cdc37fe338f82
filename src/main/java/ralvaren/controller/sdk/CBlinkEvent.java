/*
 * Holds one blink reading from a device (device id, blink value, event time) and converts it to
 * and from an Android Bundle under the keys "deviceId", "blink" and "eventTime", so the Bundle
 * constructor and getBundle must keep the same keys.
 */
package ralvaren.controller.sdk;

import android.os.Bundle;

public class CBlinkEvent {
	private int deviceId;
	private long eventTime;
	private int blink;

	public CBlinkEvent(int deviceId, int blink, long eventTime) {
		setDeviceId(deviceId);
		setBlink(blink);
		setEventTime(eventTime);
	}

	/**
	 * A null bundle leaves every field at 0, and a missing key also reads as 0 because
	 * Bundle.getInt and getLong default to 0.
	 */
	public CBlinkEvent(Bundle bun) {
		if (bun != null) {
			setDeviceId(bun.getInt("deviceId"));
			setBlink(bun.getInt("blink"));
			setEventTime(bun.getLong("eventTime"));
		}
	}

	public Bundle getBundle() {
		Bundle bun = new Bundle();
		bun.putInt("deviceId", deviceId);
		bun.putInt("blink", blink);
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

	public int getBlink() {
		return blink;
	}

	public void setBlink(int blink) {
		this.blink = blink;
	}

	@Override
	public String toString() {
		return "CBlinkEvent [" + "deviceId=" + deviceId + ", eventTime="
				+ eventTime + ", blink=" + blink + "]";
	}

	/**
	 * Hash and equality use only blink and deviceId, so two events that differ only in eventTime
	 * compare equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + blink;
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
		CBlinkEvent other = (CBlinkEvent) obj;
		if (blink != other.blink)
			return false;
		if (deviceId != other.deviceId)
			return false;
		return true;
	}

}

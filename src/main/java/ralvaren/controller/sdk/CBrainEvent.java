/*
 * Carries one brain-signal sample for a device (signal-quality value, attention, mediation and
 * event time) and round-trips it through an Android Bundle, with the Bundle constructor reading
 * back exactly the keys getBundle writes. The key for poorSignal is spelled "poorsignal" in both
 * places, so renaming it on only one side would make the value read back as 0.
 */
package ralvaren.controller.sdk;

import android.os.Bundle;

public class CBrainEvent {
	private int deviceId;
	private int poorSignal;
	private int attention;
	private int mediation;
	private long eventTime;

	public CBrainEvent(int deviceId, int poorSignal, int attention,
			int mediation, long eventTime) {
		setDeviceId(deviceId);
		setPoorSignal(poorSignal);
		setAttention(attention);
		setMediation(mediation);
		setEventTime(eventTime);
	}

	/**
	 * With a null bundle all fields stay 0, and absent keys also read as 0 from Bundle.getInt and
	 * getLong.
	 */
	public CBrainEvent(Bundle bun) {
		if (bun != null) {
			setDeviceId(bun.getInt("deviceId"));
			setPoorSignal(bun.getInt("poorsignal"));
			setAttention(bun.getInt("attention"));
			setMediation(bun.getInt("mediation"));
			setEventTime(bun.getLong("eventTime"));
		}
	}

	public Bundle getBundle() {
		Bundle bun = new Bundle();
		bun.putInt("deviceId", deviceId);
		bun.putInt("poorsignal", poorSignal);
		bun.putInt("attention", attention);
		bun.putInt("mediation", mediation);
		bun.putLong("eventTime", eventTime);
		return bun;
	}

	public int getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public int getPoorSignal() {
		return poorSignal;
	}

	public void setPoorSignal(int poorSignal) {
		this.poorSignal = poorSignal;
	}

	public int getAttention() {
		return attention;
	}

	public void setAttention(int attention) {
		this.attention = attention;
	}

	public int getMediation() {
		return mediation;
	}

	public void setMediation(int mediation) {
		this.mediation = mediation;
	}

	public long getEventTime() {
		return eventTime;
	}

	/**
	 * Hash and equality cover attention, deviceId, mediation and poorSignal but skip eventTime, so
	 * identical readings taken at different times are equal; keep both methods over the same
	 * fields.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + attention;
		result = prime * result + deviceId;
		result = prime * result + mediation;
		result = prime * result + poorSignal;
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
		CBrainEvent other = (CBrainEvent) obj;
		if (attention != other.attention)
			return false;
		if (deviceId != other.deviceId)
			return false;
		if (mediation != other.mediation)
			return false;
		if (poorSignal != other.poorSignal)
			return false;
		return true;
	}

	public void setEventTime(long eventTime) {
		this.eventTime = eventTime;
	}

	@Override
	public String toString() {
		return "CBrainEvent [" + "deviceId=" + deviceId + ", poorSignal="
				+ poorSignal + ", attention=" + attention + ", mediation="
				+ mediation + ", eventTime=" + eventTime + "]";
	}

}

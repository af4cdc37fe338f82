/*
 * Holds a five-row float matrix from one device together with its event time, and moves it through
 * an Android Bundle one row at a time under the keys elements_0 to elements_4. The Bundle
 * constructor writes those rows into the preset 5x4 array, so each row's length comes from the
 * bundle, not from that preset shape.
 */
package ralvaren.controller.sdk;

import android.os.Bundle;

import java.util.Arrays;

public class CFiveDTeachEvent {
	private float[][] elements = new float[5][4];
	private long eventTime;
	private int deviceId;

	/**
	 * Returns the stored array itself, so changes made through it alter this event.
	 */
	public float[][] getElements() {
		return elements;
	}

	public void setElements(float[][] elements) {
		this.elements = elements;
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

	public CFiveDTeachEvent(float[][] elements, long eventTime, int deviceId) {
		setElements(elements);
		setEventTime(eventTime);
		setDeviceId(deviceId);
	}
	/**
	 * Needs at least five rows in elements, or indexing row 4 throws
	 * ArrayIndexOutOfBoundsException; any rows after the fifth are not written.
	 */
	public Bundle getBundle(){
		Bundle bun = new Bundle();
		bun.putFloatArray("elements_0", elements[0]);
		bun.putFloatArray("elements_1", elements[1]);
		bun.putFloatArray("elements_2", elements[2]);
		bun.putFloatArray("elements_3", elements[3]);
		bun.putFloatArray("elements_4", elements[4]);
		bun.putLong("eventTime", eventTime);
		bun.putInt("deviceId", deviceId);
		return bun;
	}
	public CFiveDTeachEvent(Bundle bun) {
		if (bun != null) {
			// A missing key yields a null row here, because getFloatArray returns null when the
			// key is absent.
			elements[0] = bun.getFloatArray("elements_0");
			elements[1] = bun.getFloatArray("elements_1");
			elements[2] = bun.getFloatArray("elements_2");
			elements[3] = bun.getFloatArray("elements_3");
			elements[4] = bun.getFloatArray("elements_4");
			setElements(elements);
			setEventTime(bun.getLong("eventTime"));
			setDeviceId(bun.getInt("deviceId"));
		}
	}
	@Override
	public String toString() {
		return "CFiveDTeachEvent [elements=" + "[0"+Arrays.toString(elements[0]) 
				+" 1"+Arrays.toString(elements[1])+" 2"+Arrays.toString(elements[2])+
				" 3"+Arrays.toString(elements[3])+" 4"+Arrays.toString(elements[4])
				+ "], eventTime=" + eventTime + ", deviceId=" + deviceId + "]";
	}
	/**
	 * Hash and equality compare deviceId and the matrix contents through deepHashCode and
	 * deepEquals, and ignore eventTime.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + deviceId;
		result = prime * result + Arrays.deepHashCode(elements);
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
		CFiveDTeachEvent other = (CFiveDTeachEvent) obj;
		if (deviceId != other.deviceId)
			return false;
		if (!Arrays.deepEquals(elements, other.elements))
			return false;
		return true;
	}
	
}

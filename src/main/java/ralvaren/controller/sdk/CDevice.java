/*
 * Wraps a controller reached either over Bluetooth or over USB, together with a type code and a
 * flag for quaternion rotation. Each constructor sets one of the two device references, and
 * getBundle packs the flag, the type and that device into an Android Bundle. The public type codes
 * fall into two ranges: Bluetooth kinds 11 to 15, just above BASE_BLUE_DEVICE_TYPE, and USB kinds
 * 101 to 104, just above BASE_USB_DEVICE_TYPE.
 */
package ralvaren.controller.sdk;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;

public class CDevice {
	public static final int DEVICE_CUBAND=11;
	public static final int DEVICE_GFORCE=12;
	public static final int DEVICE_XIAOG=13;
	public static final int DEVICE_XIMMERSE=14;
	public static final int DEVICE_FIVED_TECH=15;
	private static final int BASE_BLUE_DEVICE_TYPE=10;
	public static final int DEVICE_NINE_GUN=101;
	public static final int DEVICE_NINE_GAMEPAD=102;
	public static final int DEVICE_NINE_GAMEPAD_NEW=103;
	public static final int DEVICE_EX_SENSOR=104;
	private static final int BASE_USB_DEVICE_TYPE=100;
	private BluetoothDevice bdevice;
	private UsbDevice udevice;
	private boolean isQuat;
	private int type;
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;	
	}
	
	public boolean isQuat() {
		return isQuat;
	}
	
	public void setQuat(boolean isQuat) {
		this.isQuat = isQuat;
	}
	public void setBdevice(BluetoothDevice bdevice) {
		this.bdevice = bdevice;
	}
	public void setUdevice(UsbDevice udevice) {
		this.udevice = udevice;
	}
	public CDevice(BluetoothDevice device,boolean isQuat,int type){
		this.bdevice=device;
	
		this.isQuat=isQuat;
		this.type=type;
	}
	public CDevice(UsbDevice device,boolean isQuat,int type){
		this.udevice=device;
		this.isQuat=isQuat;
		this.type=type;
	}
	public Bundle getBundle(){
		Bundle bun = new Bundle();
	
		bun.putBoolean("isQuat", isQuat);
		bun.putInt("type", type);
		// If both references are set, only the Bluetooth device is stored, under "bdevice". If
		// neither is set, the bundle holds only isQuat and type.
		if(bdevice!=null)bun.putParcelable("bdevice",bdevice);
		else if(udevice!=null)bun.putParcelable("udevice",udevice);
		return bun;
	}
	public BluetoothDevice getBdevice() {
		return bdevice;
	}
	public UsbDevice getUdevice() {
		return udevice;
	}
	
	
	/**
	 * Identity rests on the device references alone, so isQuat and type play no part in hash or
	 * equality.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bdevice == null) ? 0 : bdevice.hashCode());
		result = prime * result + ((udevice == null) ? 0 : udevice.hashCode());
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
		CDevice other = (CDevice) obj;
		// A reference that is null in this object is not compared against the other object's.
		if (bdevice != null &&!bdevice.equals(other.bdevice))
			return false;
		if (udevice != null &&!udevice.equals(other.udevice))
			return false;
		return true;
	}
	

}

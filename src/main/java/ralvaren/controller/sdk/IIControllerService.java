package ralvaren.controller.sdk;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * 简单描述：手柄服务接口 <br/>
 * 
 */
public interface IIControllerService extends ControllerService {

	/**
	 * 设备事件回调接口 <br/>
	 */
	public interface OnDeviceListener {
		/**
		 * Called with the id of the device whose connection state changed. The per-device getters
		 * below are keyed by deviceId too; ControllerUnity passes its deviceId argument in that
		 * position. When a getter returns null, ControllerUnity substitutes zeros or 0xFF.
		 */
		void onDeviceConnectState(int deviceId, CDevice cDevice);
	}

	/**
	 * 设置设备事件回调<br/>
	 * 
	 * @param cDeviceListener
	 */
	void setOnDeviceListener(OnDeviceListener cDeviceListener);
	
	/**
	 * 通过蓝牙设备连接器<br/>
	 * 
	 * @param device
	 */
	void connect(BluetoothDevice device);

	/**
	 * 断开连接设备<br/>
	 * 
	 * @param device
	 */
	void disconnect(BluetoothDevice device);

	/**
	 * 获取已打开的文件设备列表<br/>
	 */
	List<CDevice> getCDevices();
	
	/**
	 * 获取当前支持的设备列表
	 * 
	 * @return
	 */
	List<String> getCSupportDevices();

	/**
	 * 获取按钮状态<br/>
	 * 
	 * @param deviceId
	 * @return
	 */
	public int[] getCKeyState(int deviceId);

	/**
	 * 获取动作包 <br/>
	 * 
	 * @param deviceId
	 * @return
	 */
	public CMotionEvent getCMotionEvent(int deviceId);

	/**
	 * 获取四元数包 <br/>
	 * 
	 * @param deviceId
	 * @return
	 */
	public CQuatEvent getCQuatEvent(int deviceId);

	/**
	 * 脑波数据 <br/>
	 * 
	 * @param deviceId
	 * @return
	 */
	public CBrainEvent getCBrainEvent(int deviceId);

	/**
	 * 眨眼数据 <br/>
	 * 
	 * @param deviceId
	 * @return
	 */
	public CBlinkEvent getCBlinkEvent(int deviceId);

	/**
	 * 手势识别 <br/>
	 * 
	 * @param deviceId
	 * @return
	 */
	public CGestureEvent getCGestureEvent(int deviceId);

	/**
	 * 蓝牙设备触屏事件 <br/>
	 * 
	 * @param deviceId
	 * @return
	 */
	public CTouchEvent getCTouchEvent(int deviceId) ;

	/**
	 * 蓝牙设备5D事件 <br/>
	 * 
	 * @param deviceId
	 * @return
	 */
	public CFiveDTeachEvent getCFiveDTeachEvent(int deviceId) ;
	
	/**
	 * 开启 XVREngine动作算法
	 * @param enable
	 *            <br/>
	 */
	public void setXVREngine(boolean enable);
	
	/**
	 * 设置五指手柄姿态模式 <br/>
	 * 
	 * @param index
	 */
	public void setHandMode(int index);
	
	/**
	 * 获取五指手柄姿态模式 <br/>
	 * @return
	 */
	public int getHandMode();
	
	
}

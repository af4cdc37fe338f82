/*
 * Declares the interface callers use to drive the controller SDK: lifecycle hooks, a Handler
 * setter, one listener setter for each event kind, and queries about connected devices. These
 * declarations fix no call order and hold no state. Both come from an implementation, such as the
 * one Controller.getController returns.
 */
package ralvaren.controller.sdk;

import android.os.Handler;

public interface ControllerService {
	public void onStart();

	public void onStop();

	public void onPause();

	public void onResume();

	public void setMainHandler(Handler handler);

	/**
	 * 是否开启debug模式
	 */
	public void enableDebug(boolean isDebug);

	/**
	 * 设置按键事件监听器
	 */
	public void setCKeyListener(OnCKeyListener keyListener);

	/**
	 * 设置运动事件监听器
	 */
	public void setCMotionListener(OnCMotionListener motionListener);

	/**
	 * 设置旋转事件监听器
	 */
	public void setCQuatListener(OnCQuatListener quatListener);

	/**
	 * 设置脑电事件监听器
	 */
	public void setCBrainListener(OnCBrainListener brainListener);

	/**
	 * 设置手势事件监听器
	 */
	public void setCGestureListener(OnCGestureListener gestureListener);

	/**
	 * 设置状态监听器
	 */
	public void setCServiceListener(OnCServiceListener serviceListener);

	/**
	 * 设置触控器监听器
	 */
	public void setCTouchListener(OnCTouchListener touchListener);

	/**
	 * 设置五感应体经监听
	 */
	public void setCFiveDTechListener(OnCFiveDTechListener fdtListener);

	public boolean isEnable();

	public int[] getDeviceIds();

	public void setFocus(boolean focusAsAvailable);

	public void enableGoogle(boolean enable);

	public boolean isQuatConn();

	public int getDeviceType();

	public void setMotionType(int broadcastMotionType);

}

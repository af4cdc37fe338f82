/*
 * Static entry points wrap a single shared controller service. onStart fetches that service
 * through Controller.getController and starts it, lifecycle calls forward to it, and onStop stops
 * it and clears it. The per-device getters turn event objects into plain arrays or ints, and
 * return zero-filled arrays or fixed values when no event is available. onStart must run before
 * either getKeyAction overload, since those two use the service without a null check.
 */
package ralvaren.controller.sdk;

import android.content.Context;

public class ControllerUnity{
	
	/**
	 * Shared by every method; null means not started yet or already stopped.
	 */
	static IIControllerService mControllerService = null;
	static Context unityContext;

	public static void onStart(Context context)
	{
		unityContext = context;
		// A repeated onStart only replaces the stored context and leaves the running service as it
		// is.
		if (mControllerService == null) {
			mControllerService = (IIControllerService) Controller
					.getController(unityContext);
			mControllerService.onStart();
		}
	}

	/**
	 * With no null check, calling this before onStart throws a NullPointerException.
	 */
	public static int[] getKeyAction(int deviceId){
		
		return mControllerService.getCKeyState(deviceId);
		
	}
	
	public static boolean getKeyAction(int deviceId,int index){
		// Returns true when the key-state entry at index is 0; an index outside the array throws
		// an exception.
		if (mControllerService.getCKeyState(deviceId)[index] == 0)
		return true;
		else
			return false;
	}
	
	public static float[] getMotion(int deviceId){
		
		CMotionEvent event = null;
		// Any exception, including one from a service that is still null, is swallowed, so the
		// zero array is returned instead.
		try {
			event = mControllerService.getCMotionEvent(deviceId);
		} catch (Exception e) {
		}
		if (event != null) {
			return new float[]{event.getX(),event.getY(),event.getZ(),event.getRZ()};
		}
		// Four zeros, in the same x, y, z, rz order as the filled array.
		return new float[4];
		
	}
	
	public static float[] getTouch(int deviceId){
		
		CTouchEvent event = null;
		try {
			event = mControllerService.getCTouchEvent(deviceId);
		} catch (Exception e) {
		}
		if (event != null) {
			return new float[]{event.getX(),event.getY()};
		}
		return new float[2];
		
	}
	public static float[] getQuat(int deviceId){
		
		CQuatEvent event = null;
		try {
			event = mControllerService.getCQuatEvent(deviceId);
		} catch (Exception e) {
		}
		if (event != null) {
			return new float[]{event.getX(),event.getY(),event.getZ(),event.getW()};
		}
		return new float[4];
		
	}
	public static int getGesture(int deviceId){
		
		CGestureEvent event = null;
		try {
			event = mControllerService.getCGestureEvent(deviceId);
		} catch (Exception e) {
		}
		if (event != null) {
			return event.getGesture();
		}
		// GESTURE_UNKNOWN is returned when no event is available.
		return CGestureEvent.GESTURE_UNKNOWN;
		
	}
	public static int getBlink(int deviceId){
		
		CBlinkEvent event = null;
		try {
			event = mControllerService.getCBlinkEvent(deviceId);
		} catch (Exception e) {
		}
		if (event != null) {
			return event.getBlink();
		}
		// 255 is returned when there is no event or the call failed.
		return 0xFF;
		
	}
	public static int[] getBrain(int deviceId){
		
		CBrainEvent event = null;
		try {
			event = mControllerService.getCBrainEvent(deviceId);
		} catch (Exception e) {
		}
		if (event != null) {
			// Order is poor signal, attention, mediation; the fallback is three zeros.
			return new int[]{event.getPoorSignal(),event.getAttention(),event.getMediation()};
		}
		return new int[3];
		
	}

	public static void setFocus(boolean hasFocus){

		 if (mControllerService != null) {
			 mControllerService.setFocus(hasFocus);
		 }
	 }

	public static void onResume()
	{
		if (mControllerService != null)
			mControllerService.onResume();
	}

	public static void onPause()
	{
		if (mControllerService != null)
			mControllerService.onPause();
	}

	public static void onStop()
	{
		if (mControllerService != null) {
			mControllerService.onStop();
			// Clearing the field lets the next onStart fetch and start a fresh service.
			mControllerService = null;
		}
	}

	public static boolean isQuatConn()
	{
		if (mControllerService != null )
			return mControllerService.isQuatConn();
		return false;
	}

	public static int getDeviceType(){
		if (mControllerService != null )
			return mControllerService.getDeviceType();
		return 0;
	}

	public static void enableDebug(boolean enable) {
		if (mControllerService != null)
			mControllerService.enableDebug(enable);
	}
	
	public static int[] getDeviceIds()
	{
		if(mControllerService != null)
			return mControllerService.getDeviceIds();
		return new int[0];
	}
	/**
	 * There is no try/catch here, so exceptions from the service reach the caller; the fallback is
	 * a 5×4 array of zeros.
	 */
	public static float[][] getCFiveDTechEvent(int deviceId){
		CFiveDTeachEvent event = null;
		if (mControllerService != null) {
			event = mControllerService.getCFiveDTeachEvent(deviceId);
		}
		if (event != null) {
			return event.getElements();
		}
		return new float[5][4];
	}
	
	
	public static void setMotionType(int type) {
        if (mControllerService != null) {
            mControllerService.setMotionType(type);
        }
    }
}

/*
 * Binds to a controller service found through the package manager, registers a Binder listener
 * with it, and forwards the service's events to listeners the app sets, always through
 * runOnUiThread. onStart binds, the connection callback registers the listener and reports the
 * result, onResume and onPause toggle the enable flag and the service's focus, and onStop
 * unregisters and unbinds. The flags isServiceEnable and enable combine in isEnable, which gates
 * every remote query and the key, motion, quat, touch and five-D events. When that gate is closed
 * or a remote call fails, queries return null, a zero-filled array, 0 or -1 instead.
 */
package ralvaren.controller.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * control service proxy
 */
public class ControllerServiceImpl implements IIControllerService {

	/**
	 * Binder proxy to the service. It is null before connection, after onServiceDisconnected and
	 * after onStop, and every remote call checks it first.
	 */
	private  IControllerService mService;
	/**
	 * Stub handed to the service. onStart replaces it before each bind because onStop sets it to
	 * null.
	 */
	private  IControllerListenerStub mListener = new IControllerListenerStub();
	
	/**
	 * Becomes true only after registerListener succeeded in onServiceConnected.
	 */
	private boolean isServiceEnable = false;
	/**
	 * Set from bindService's result in onStart, then by onResume and onPause.
	 */
	private boolean enable = false ;
	
	/**
	 * Read back by the service through the stub's isGoogleMode.
	 */
	private boolean isGoogleMode = false;
	
	private Context mContext;
	
	/**
	 * Each listener is read on the UI thread by its matching Runnable; a null listener means the
	 * event is dropped there.
	 */
	private OnCKeyListener mOnCKeyListener;
	private OnCMotionListener mOnCMotionListener;
	private OnCQuatListener mOnCQuatListener;
	private OnCServiceListener mOnCServiceListener;
	private OnDeviceListener mOnDeviceListener;
	private OnCBrainListener mOnCBrainListener;
	private OnCGestureListener mOnCGestureListener;
	private OnCTouchListener mOnCTouchListener;
	private OnCFiveDTechListener mOnCFiveDTechListener;
	
	
	private ServiceConnectionImpl mServiceConnection;
	
	/**
	 * Used only when mContext is not an Activity.
	 */
	private Handler mMainHandler;

	/**
	 * Only stores the context; nothing is bound until onStart.
	 */
	public  ControllerServiceImpl(Context context) {
		mContext = context;
	}
	
	/**
	 * Callbacks from the service arrive here on Binder threads. Each one rebuilds an event object
	 * from the Bundle and hands it to runOnUiThread, so app listeners run on the main thread.
	 */
	class IControllerListenerStub extends IControllerListener.Stub{

		
		@Override
		public boolean isGoogleMode() throws RemoteException {
			return isGoogleMode;
		}

		@Override
		public void onCKeyDown(Bundle event) throws RemoteException {
		
			// Key down and key up both use CKeyEventRunnable, which picks onCKeyDown or onCKeyUp
			// from ev.getAction(), not from which callback arrived.
			CKeyEvent ev = new CKeyEvent(event);
			
		    // Dropped while paused, or before registration with the service has succeeded.
		    if(ev != null && isEnable()){
		    	runOnUiThread(new CKeyEventRunnable(ev.getAction(), ev));
		    }
		}

		@Override
		public void onCKeyUp(Bundle event) throws RemoteException {
			
			
		    CKeyEvent ev = new CKeyEvent(event);
		    if(ev != null && isEnable()){
		    	runOnUiThread(new CKeyEventRunnable(ev.getAction(), ev));
		    }
			
		}
		
		
		@Override
		public void onCMotionEvent(Bundle event) throws RemoteException {
			
		  
		    CMotionEvent ev = new   CMotionEvent(event);
		    if(ev != null	&& isEnable()){
		    	runOnUiThread(new CMotionEventRunnable(ev));
		    }
			
		}

		@Override
		public void onCQuatEvent(Bundle event) throws RemoteException {
		  
		    CQuatEvent ev = new CQuatEvent(event);
		    if(ev != null && isEnable()){
		    	runOnUiThread(new CQuatEventRunnable(ev));
		    }
		}

		@Override
		public void onDeviceConnectState(int state, Bundle device)
				throws RemoteException {
			
			// The bundle carries "isQuat", "type" and either "bdevice" (Bluetooth, checked first)
			// or "udevice" (USB). With neither present nothing is dispatched. This callback is not
			// gated by isEnable, so connection changes still reach the listener while paused.
			CDevice dev = null;
			if (device != null) {
				boolean isQuat = device.getBoolean("isQuat");
				int type = device.getInt("type");

				if (device.getParcelable("bdevice") != null) {
					BluetoothDevice bdev = device.getParcelable("bdevice");
					dev = new CDevice(bdev, isQuat,type);
				} else if (device.getParcelable("udevice") != null) {
					UsbDevice udev = device.getParcelable("udevice");
					dev = new CDevice(udev, isQuat,type);
				}

				if (dev != null) {
					runOnUiThread(new CDeviceConnectStateRunnable(state,dev));
				}

			}
		}

		@Override
		public void onCBlinkEvent(Bundle event) throws RemoteException {
			// Blink, brain and gesture events skip the isEnable check and are delivered even while
			// paused.
			CBlinkEvent ev = new CBlinkEvent(event);
			if(ev != null){
		    	runOnUiThread(new CBlinkRunnable(ev));
		    }
		}

		@Override
		public void onCBrainEvent(Bundle event) throws RemoteException {
			CBrainEvent ev = new CBrainEvent(event);
			if(ev != null){
		    	runOnUiThread(new CBrainRunnable(ev));
		    }
		}

		@Override
		public void onCGestureEvent(Bundle event) throws RemoteException {
			CGestureEvent ev = new CGestureEvent(event);
			if(ev != null){
		    	runOnUiThread(new CGestureRunnable(ev));
		    }
		}

		@Override
		public void onCTouchEvent(Bundle event) throws RemoteException {
			CTouchEvent ev = new CTouchEvent(event);
		    if(ev != null && isEnable()){
		    	runOnUiThread(new CTouchEventRunnable(ev));
		    }
		   
		}

		@Override
		public void onCFiveDTechEvent(Bundle event) throws RemoteException {
			CFiveDTeachEvent ev = new CFiveDTeachEvent(event);
		    if(ev != null && isEnable()){
		    	runOnUiThread(new CFiveDTechEventRunnable(ev));
		    }
		}

		@Override
		public void onCRotationEvent(Bundle event) throws RemoteException {
		   //Nothing
		}


		@Override
		public int getCMotionType() throws RemoteException {
			// Lets the service query the value set through setMotionType, which defaults to 0.
			return mMotionType;
		}
		
	}
	
	class ServiceConnectionImpl implements ServiceConnection{

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			
			// The binder is wrapped before registration because registerListener needs the typed
			// interface.
			mService = IControllerService.Stub.asInterface(service);
			
			boolean isSucc = true;
			try {
				
				// If registration fails, onStop unregisters, unbinds and clears mService. The
				// later focus and toast calls then skip themselves, because they check mService
				// and isEnable.
				mService.registerListener(mListener);

				
			} catch (RemoteException e) {
				isSucc = false;
				ControllerServiceImpl.this.onStop();
			}
			
			isServiceEnable = isSucc;
			
			// The outcome is posted to the service listener, and the service's focus is set to
			// match it.
			runOnUiThread(new CServiceRunnable(isServiceEnable));
			setFocusEnable(isServiceEnable);
			if(isEnable()){
				try {
					// Toasts are disabled when setXVREngine(true) was called before the connection
					// completed.
					mService.enableToast(!isXVREngine);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Only mService is cleared; isServiceEnable stays as it was, so remote calls are
			// blocked by the mService check alone. A later onStart sees mService null and rebinds,
			// calling onStop first.
			mService = null;
		}
		
	}

	
	/**
	 * Queries services for the Controller.SERVICE_NAME action and skips entries without a service
	 * name. With a non-null packageName it keeps only that package. It returns an explicit intent
	 * for the first match, carrying the package as a "packageName" extra, or null if nothing
	 * matched.
	 */
	Intent getServiceIntent(String packageName){
		PackageManager pm = mContext.getPackageManager();
		List<ResolveInfo> mainList = pm.queryIntentServices(new Intent(Controller.SERVICE_NAME), 0);
		List<Intent> matchIntents = new ArrayList<Intent>();//查找得到的服务
		if (mainList != null && mainList.size() > 0) {
			for (ResolveInfo info : mainList) {
				if (info == null ||info.serviceInfo == null || TextUtils.isEmpty(info.serviceInfo.name)) {
					continue;
				}
				if (packageName != null && !TextUtils.equals(packageName, info.serviceInfo.packageName)) {
					continue;
				}
				Intent intent = new Intent(Controller.SERVICE_NAME);
				intent.setComponent(new ComponentName(info.serviceInfo.packageName,info.serviceInfo.name)); 
				intent.putExtra("packageName", info.serviceInfo.packageName);
				matchIntents.add(intent);
			}
		} 
		Intent service = null;
		if(matchIntents.size()>0){
			service = matchIntents.get(0);
		}

		return service;
	}

	@Override
	public void onStart() {
		
		// Does nothing while a service is connected. If a connection object from an earlier bind
		// remains, onStop unbinds it first, which also clears the key, motion, quat and service
		// listeners.
		if(mService == null){
			
			if(mServiceConnection != null){
				onStop();
			}
			
			// Passing null accepts a matching service from any package.
			Intent intent = getServiceIntent(null);
			// With no matching service nothing is bound and enable keeps its value.
			if(intent == null)
		    	return ;
			mServiceConnection = new ServiceConnectionImpl();
			mListener = new IControllerListenerStub();
			boolean res = mContext.bindService(intent, mServiceConnection,
					Context.BIND_AUTO_CREATE);
			
			// Binding completes asynchronously, so isEnable stays false until onServiceConnected
			// sets isServiceEnable, even when res is true.
			enable = res;
		}
		
		
	}

	@Override
	public void onStop() {
        if(mService != null){
        	try {
				// Unregistering happens while mService is still set, before it is cleared below.
				mService.unregisterListener(mListener);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
        }
		
		
		// Only these four app listeners are cleared; the device, brain, gesture, touch and five-D
		// listeners are kept.
		mListener = null;
		
		mOnCKeyListener = null;
		mOnCMotionListener = null;
		mOnCQuatListener = null;
		mOnCServiceListener = null;
		
		mService = null;
		
		// mContext stays, so that onStart can bind again after a stop.
		if(mServiceConnection != null){
			mContext.unbindService(mServiceConnection);
			mServiceConnection = null;
		}
		
		// With a non-Activity context, setMainHandler must be called again after a restart, or
		// events are discarded.
		mMainHandler = null;
	}

	/**
	 * Skipped when not connected or not enabled; a remote failure is only logged.
	 */
	private void setFocusEnable(boolean focus){
		if(mService != null && isEnable()){
			try {
				mService.setFocus(focus);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	@Override
	public void onPause() {
		// The service's focus is dropped while isEnable is still true, so that the call is made.
		setFocusEnable(false);
		// From here isEnable is false: gated events are dropped and queries return their defaults.
		enable = false;
	}

	@Override
	public void onResume() {
		// enable is set before the focus call so that setFocusEnable passes its isEnable check,
		// provided registration already succeeded.
		enable = true;
		setFocusEnable(true);
	}

	@Override
	public void enableDebug(boolean debug) {
		// Sets a static flag, so it affects every instance.
		CLogN.DEBUG = debug;
	}

	@Override
	public void setCKeyListener(OnCKeyListener listener) {
		mOnCKeyListener = listener;
	}

	@Override
	public void setCMotionListener(OnCMotionListener listener) {
		mOnCMotionListener = listener;
	}

	@Override
	public void setCQuatListener(OnCQuatListener listener) {
		mOnCQuatListener = listener;
	}

	@Override
	public void setMainHandler(Handler handler) {
		mMainHandler = handler;
	}
	
	/**
	 * Activity.runOnUiThread runs the task at once when already on the UI thread and posts it
	 * otherwise. With a non-Activity context and no handler, the runnable is silently discarded.
	 */
	void runOnUiThread(Runnable runnable) {
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(runnable);
        } else if (mMainHandler != null) {
            mMainHandler.post(runnable);
        }
    }
	
	class CMotionEventRunnable implements Runnable{
		
		CMotionEvent event;
		
		public CMotionEventRunnable(CMotionEvent event) {
			this.event = event;
		}
		

		@Override
		public void run() {
			if(mOnCMotionListener != null){
				mOnCMotionListener.onCMotionEvent(event);
			}
			
		}
		
	}

	class CQuatEventRunnable implements Runnable{
		
		CQuatEvent event;
		
		public CQuatEventRunnable(CQuatEvent event) {
			this.event = event;
		}

		@Override
		public void run() {
			if(mOnCQuatListener != null){
				mOnCQuatListener.onCQuatEvent(event);
			}
			
		}
		
	}
	
	/**
	 * Carries the action separately from the event. Any action other than 0 or 1 dispatches
	 * nothing.
	 */
	class CKeyEventRunnable implements Runnable{
		int action;
		CKeyEvent event;
		
		
		public CKeyEventRunnable(int action,CKeyEvent event) {
			this.action = action;
			this.event = event;
		}
		
		@Override
		public void run() {
			if(mOnCKeyListener != null){
				
				// 0 = key down, 1 = key up
				if(action == 0){
					mOnCKeyListener.onCKeyDown(event.getKeycode(), event);
				}else if(action == 1){
					mOnCKeyListener.onCKeyUp(event.getKeycode(), event);
				}
				
			}
			
		}
		
		
		
	}
	
	/**
	 * Delivers the registration outcome from onServiceConnected.
	 */
	class CServiceRunnable implements Runnable{
        boolean isSucc;
        
		public CServiceRunnable(boolean isSucc) {
			this.isSucc = isSucc;
		}
		
		@Override
		public void run() {
			if(mOnCServiceListener != null){
				mOnCServiceListener.onCServiceResult(isSucc);
			}
		}
		
		
	}
	
	/**
	 * Delivers a device plus the state integer exactly as the service sent it.
	 */
	class CDeviceConnectStateRunnable implements Runnable{
		int state;
		CDevice device;
		
		public CDeviceConnectStateRunnable(int state,CDevice device) {
			this.state = state;
			this.device = device;
		}

		@Override
		public void run() {
			if(mOnDeviceListener != null){
				mOnDeviceListener.onDeviceConnectState(state, device);
			}
			
		}
		
		
	}

	@Override
	public void setCServiceListener(OnCServiceListener listener) {
		mOnCServiceListener = listener;
	}

	@Override
	public boolean isEnable() {
		// Both flags are required. For example, a registered service (isServiceEnable true) after
		// onPause (enable false) gives false.
		if(isServiceEnable && enable)
			return true;
		return false;
	}

	@Override
	public int[] getCKeyState(int deviceId) {
		if(mService != null && isEnable())
		try {
			return mService.getCKeyState(deviceId);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// When gated or on failure, callers get a zero-filled array of 256 entries instead of
		// null.
		return new int[256];
	}

	@Override
	public CMotionEvent getCMotionEvent(int deviceId) {
		if(mService != null && isEnable())
		try {
			Bundle bun = mService.getCMotionEvent(deviceId);
            // A null bundle means the service has no event for that device.
            if(bun == null)
            	return null;
			return new CMotionEvent(bun);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public CQuatEvent getCQuatEvent(int deviceId) {
		
		if(mService != null && isEnable())
		try {
			Bundle bun = mService.getCQuatEvent(deviceId);
			
			if(bun == null)
            	return null;
			
			return new CQuatEvent(bun);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}


	@Override
	public int[] getDeviceIds() {
		if(mService != null && isEnable())
		try {
			return mService.getDeviceIds();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Null, unlike getCKeyState, when gated or on failure.
		return null;
	}

	@Override
	public void connect(BluetoothDevice device) {
		
		// Silently ignored when not connected or not enabled.
		if(mService != null && isEnable())
		try {
			mService.connect(device);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void disconnect(BluetoothDevice device) {
		if(mService != null && isEnable())
		try {
			mService.disconnect(device);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setOnDeviceListener(OnDeviceListener listener) {
		mOnDeviceListener = listener;
	}

	@Override
	public void setCBrainListener(OnCBrainListener listener) {
		mOnCBrainListener = listener;
	}

	@Override
	public CBrainEvent getCBrainEvent(int deviceId) {
		if(mService != null && isEnable())
		try {
			Bundle bun = mService.getCBrainEvent(deviceId);
			if(bun == null)
            	return null;
			return new CBrainEvent(bun);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public CBlinkEvent getCBlinkEvent(int deviceId) {
		if(mService != null && isEnable())
		try {
			
			Bundle bun = mService.getCBlinkEvent(deviceId);
			
			if(bun == null)
            	return null;
			
			return new CBlinkEvent(bun);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void setFocus(boolean focus) {
		
		setFocusEnable(focus);
		
	}

	@Override
	public CGestureEvent getCGestureEvent(int deviceId) {
		if(mService != null && isEnable())
	      try {
			
	    	  Bundle bun = mService.getCGestureEvent(deviceId);
				
				if(bun == null)
	            	return null;
				
				return new CGestureEvent(bun);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
	    	
		return null;
	}

	@Override
	public void setCGestureListener(OnCGestureListener listener) {
		mOnCGestureListener = listener;
		
	}
	

	class CBrainRunnable implements Runnable{
		
		CBrainEvent event;
		
		public CBrainRunnable(CBrainEvent event) {
			this.event = event;
		}

		@Override
		public void run() {
			if(mOnCBrainListener != null){
				mOnCBrainListener.onCBrainEvent(event);
			}
			
		}
		
	}
	
	class CBlinkRunnable implements Runnable{
		
		CBlinkEvent event;
		
		public CBlinkRunnable(CBlinkEvent event) {
			this.event = event;
		}

		@Override
		public void run() {
			// Blink events go to the brain listener's onCBlinkEvent, so setCBrainListener receives
			// both blinks and brain events.
			if(mOnCBrainListener != null){
				mOnCBrainListener.onCBlinkEvent(event);
			}
			
		}
		
	}
	
	class CGestureRunnable implements Runnable{
		
		CGestureEvent event;
		
		public CGestureRunnable(CGestureEvent event) {
			this.event = event;
		}

		@Override
		public void run() {
			if(mOnCGestureListener != null){
				mOnCGestureListener.onCGestureEvent(event);
			}
			
		}
		
		
		
	}

	@Override
	public List<CDevice> getCDevices() {
		
		if(mService != null && isEnable())
		try {
			
			// Uses the same bundle keys as onDeviceConnectState. Null entries and bundles with
			// neither device are skipped, so the list can be empty; null is returned only when
			// gated or on failure.
			Bundle[] bundles = mService.getDevices();
			List<CDevice> list = new ArrayList<CDevice>();
			CDevice dev = null;
			
			boolean isQuat;
			int type;
			for(int i = 0 ;i < bundles.length ;i ++){
				
				if(bundles[i] != null){
					isQuat = bundles[i].getBoolean("isQuat");
					type = bundles[i].getInt("type");
				if(bundles[i].getParcelable("bdevice") != null){
					BluetoothDevice bdev = bundles[i].getParcelable("bdevice");
					dev =  new CDevice(bdev ,  isQuat , type);
					list.add(dev);
				}else if(bundles[i].getParcelable("udevice") != null){
					UsbDevice udev = bundles[i].getParcelable("udevice");
					dev =  new CDevice(udev ,  isQuat , type);
					list.add(dev);
				}
				
			}
			}
			 return list;
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		
		return null;
	}

	@Override
	public List<String> getCSupportDevices() {
		
		if(mService != null && isEnable())
		try {
			String[] supports =  mService.getSupportDevices();
			// A null or empty array yields null, not an empty list. Arrays.asList returns a
			// fixed-size view backed by the array.
			if(supports != null && supports.length > 0){
				return Arrays.asList(supports);
			}
			
			return null;
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	@Override
	public void enableGoogle(boolean isGoogle) {
		isGoogleMode = isGoogle;
	}
	
	// 是否成功连接6dof
	@Override
	public boolean  isQuatConn(){
		// True if any listed device reports isQuat; false when gated, since getCDevices then
		// returns null.
		List<CDevice> list = getCDevices();
		 if(list!=null && !list.isEmpty()){
			 for(CDevice dev : list){
				 if(dev!=null && dev.isQuat())
					 return true;
			 }
		 }
		return false;
	}
	
		@SuppressLint("NewApi")
		@Override
		public int getDeviceType(){
			// Reports the type of the first device only, or -1 when there is no list, the list is
			// empty or the first entry is null.
			List<CDevice> list = getCDevices();
			 if(list!=null && !list.isEmpty()){
				 CDevice dev = list.get(0);
				 if(dev!=null)
				 return dev.getType();
			 }
			 return -1;
		}
		
		@Override
		public void setCTouchListener(OnCTouchListener listener) {
			mOnCTouchListener = listener;
		}
		

		class CTouchEventRunnable implements Runnable{
		
			CTouchEvent event;
			
			public CTouchEventRunnable(CTouchEvent event) {
				this.event = event;
			}
			

			@Override
			public void run() {
				
				if(mOnCTouchListener != null){
					mOnCTouchListener.onCTouchEvent(event);
				}
				
			}
			
		}

		@Override
		public CTouchEvent getCTouchEvent(int deviceId) {
			if(mService != null && isEnable())
			try {
			
 
				Bundle bun = mService.getCTouchEvent(deviceId);
				
				if(bun == null)
	            	return null;
				
				return new CTouchEvent(bun);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return null;
		}

		
	
	
		/**
		 * Returned to the service through getCMotionType.
		 */
		private int mMotionType = 0 ;

		@Override
		public void setMotionType(int motionType) {
			mMotionType =  motionType;
		}
		
		@Override
		public void setCFiveDTechListener(OnCFiveDTechListener listener) {
			this.mOnCFiveDTechListener = listener;
		}

		class CFiveDTechEventRunnable implements Runnable {

			CFiveDTeachEvent event;

			public CFiveDTechEventRunnable(CFiveDTeachEvent event) {
				this.event = event;
			}

			@Override
			public void run() {
				if (mOnCFiveDTechListener != null) {
					mOnCFiveDTechListener.onCFiveDTechEvent(event);
				}
			}
		}
		
		@Override
		public CFiveDTeachEvent getCFiveDTeachEvent(int deviceId){
			// The remote method is getCFiveDTechEvent; its bundle is wrapped as a
			// CFiveDTeachEvent.
			if (mService != null && isEnable())
				try {
					Bundle bun = mService.getCFiveDTechEvent(deviceId);

					if (bun == null)
						return null;

					return new CFiveDTeachEvent(bun);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			return null;
			}
		
		
	/**
	 * Read only in onServiceConnected, so it must be set before the connection completes to affect
	 * toasts.
	 */
	private boolean isXVREngine = false;

		@Override
		public void setXVREngine(boolean engine) {
			isXVREngine = engine;
		}

		@Override
		public void setHandMode(int mode) {
			// Ignored when not connected or not enabled.
			if(mService != null && isEnable())
				try {
					mService.setHandMode(mode);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
		}

		@Override
		public int getHandMode() {
			if (mService != null && isEnable())
				try {
					return mService.getHandMode();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			// 0 is returned when gated or on failure, which a caller cannot tell apart from a mode
			// of 0 reported by the service.
			return 0;
		}
		
	

}

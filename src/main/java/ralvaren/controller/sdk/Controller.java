/*
 * Each call to getController returns a new ControllerServiceImpl for the given Context; no
 * instance is cached or reused.
 */
package ralvaren.controller.sdk;

import android.content.Context;

public class Controller {
	public static final String SERVICE_NAME="ralvaren.controller.service";
	public static int SDK_VERSION_CODE=3;
	public static ControllerService getController(Context context){
		return new ControllerServiceImpl(context);
	}
}

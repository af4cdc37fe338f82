/*
 * A single static flag, shared by every SDK object in the process, that starts off.
 */
package ralvaren.controller.sdk;

/**
 * The SDK's debug switch, which enableDebug sets.
 */
public class CLogN {
	public static boolean DEBUG = false;
}

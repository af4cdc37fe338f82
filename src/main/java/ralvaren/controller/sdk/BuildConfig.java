package ralvaren.controller.sdk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

/*
 * Installs itself as the process-wide handler for uncaught exceptions. On a crash it clears the
 * update-prompt flag, finishes every activity in ActivityStack and exits the app. It then passes
 * the exception to the handler that was installed before init, if there was one.
 */
package com.sylador.creditcard.system;

import android.content.Context;

import com.sylador.creditcard.util.AppUtils;

import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    
	private static CrashHandler instance;
    private Context appContext;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private Properties crashProperties = new Properties();
    
    private CrashHandler() {
    }
    
    /**
     * The single instance is created lazily without synchronization.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }
 
    /**
     * This returns false on every path, so uncaughtException forwards to the previous handler
     * whenever one was captured.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            releaseResources();
            return false;
        }
        String errMessage = ex.getLocalizedMessage();
        releaseResources();
        return false;
    }
     
    private void releaseResources() {
    	AppUtils.setPromptUpdate(appContext,false);
        ActivityStack.getInstance().finishAllActivities();
        ActivityStack.getInstance().exitApp();
    }
    
    /**
     * This expects the application context, and it records the current default handler before
     * replacing it with this one.
     */
    public void init(Context appContext) {
        this.appContext = appContext;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            releaseResources();
            defaultHandler.uncaughtException(thread, ex);
        } else {
            releaseResources();
        }
    }
}

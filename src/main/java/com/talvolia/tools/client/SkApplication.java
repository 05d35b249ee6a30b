/*
 * Application subclass that keeps a static reference to itself and starts channel resolution as
 * soon as the process is created.
 */
package com.talvolia.tools.client;

import android.app.Application;

import com.talvolia.tools.client.IAP.SK_IapMgr;

public class SkApplication extends Application {
	static SkApplication application  = null;
	public SkApplication() {
		super();
		// Set in the constructor, so getSkApplication works before onCreate; it returns null if
		// the app uses a different Application class.
		application = this;
	}
	
	public static SkApplication getSkApplication(){
		return application; 
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// A failed native library load is swallowed, so startup goes on without it.
		try {  
			System.loadLibrary("megjb");
		} catch (Exception | UnsatisfiedLinkError e) {
		}
		SkGameInterface.onCreateApp(this);

	}
	
	public String getChannelName() {
		return SK_IapMgr.getInstance().getChannelName();
	}

}

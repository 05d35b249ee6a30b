/*
 * Lazily created singleton that holds one Sk_BaseAuth implementation, picked by channel name
 * through reflection, and passes login to it. login acts only after enable(true) and a successful
 * init. init itself never turns login on; it only turns it off when loading fails.
 */
package com.talvolia.tools.client.login;

import com.talvolia.tools.client.IAP.Sk_BaseAuth;
import com.talvolia.tools.client.SkGameInterface;

public class LoginMgr {
	protected static LoginMgr _instance = null;

	public static LoginMgr getInstance() {
		if (_instance == null) {
			_instance = new LoginMgr();
		}
		return _instance;
	}

	/**
	 * Starts off, so login does nothing until enable(true) is called, whatever init did.
	 */
	boolean m_bEnable = false;

	public static void enable(boolean enable) {
		getInstance().m_bEnable = enable;
	}

	/**
	 * Loads "com.talvolia.tools.client.IAP.Sk_IapAuth" plus the channel and inits it with the main
	 * activity. On failure imp keeps its old value and login is disabled.
	 */
	public static void init(String channel) {
		try {
			Class<?> authClass = Class
					.forName("com.talvolia.tools.client.IAP.Sk_IapAuth"
							+ channel);
			getInstance().imp = (Sk_BaseAuth) authClass.newInstance();
			getInstance().imp.init(SkGameInterface.getMainActivity());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			enable(false);
		} catch (InstantiationException e) {
			e.printStackTrace();
			enable(false);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			enable(false);
		}
	}
	
	public void login() {
		if (m_bEnable && null != imp) {
			imp.login();
		}
	}

	Sk_BaseAuth imp;
	
	/**
	 * Declared native, so its body comes from a loaded native library rather than from Java.
	 */
	protected native void authCallback();
	
}

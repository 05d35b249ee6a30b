/*
 * Loads the analytics backend named in app metadata and fans static tracking calls out to it. init
 * reads the analykey meta value, builds a class name from it and instantiates that class by
 * reflection. The manager is enabled only if that step and the backend's own init succeed. Every
 * static method fetches the lazily created singleton and forwards only when the manager is enabled
 * and a backend exists, so calls made before init, or after a failed load, return silently.
 * Lifecycle events follow the same guard.
 */
package com.talvolia.tools.client.analysis;

import com.talvolia.tools.client.SKManager;
import com.talvolia.tools.client.utils.MetaMgr;
import com.talvolia.tools.client.utils.SKLog;

public class SKAnalysisManager extends SKManager {
	/**
	 * Created on the first getInstance call and kept for the life of the process; nothing here
	 * resets it.
	 */
	static SKAnalysisManager _instance = null;
	final String META_KEY_ANALYSIS = "analykey";
	/**
	 * The meta value is appended directly to this prefix. For example, "abc" gives
	 * "com.talvolia.tools.client.analysis.cnabc.SKAnalysisImpl", so a value usually starts with
	 * ".".
	 */
	final String base = "com.talvolia.tools.client.analysis.cn";

	/**
	 * Null until init loads a class; a failed load leaves whatever value was already there.
	 */
	SKAnalysis m_impl;

	public static void bonus(int coinNumber, int source) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		// getInstance never returns null, so this guard comes down to the enabled flag and whether
		// a backend was loaded; the same three checks open every forwarding method below.
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.bonus(coinNumber, source);
		}
	}

	public static void bonus(String item, int itemNumber,
			double priceInVirtualCurrency, int source) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.bonus(item, itemNumber, priceInVirtualCurrency, source);
		}
	}

	public static void buyByCoin(String item, int itemNumber, int amount) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.buyByCoin(item, itemNumber, amount);
		}
	}

	public static void buyByGem(String item, int itemNumber, int amount) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.buyByGem(item, itemNumber, amount);
		}
	}

	public static void endLevel(String level) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.endLevel(level);
		}
	}

	public static void failedLevel(String level) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.failedLevel(level);
		}
	}

	public static void gameOpen() {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.gameOpen();
		}
	}

	public static String getChannelId() {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			return mgr.m_impl.getChannelId();
		}
		// Fallback when analytics is off or not loaded, so callers get a non-null string unless
		// the backend itself returns null.
		return "unuse";

	}

	public static SKAnalysisManager getInstance() {
		if (null == _instance) {
			_instance = new SKAnalysisManager();
		}
		return _instance;
	}

	public static void installed() {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.installed();
		}
	}

	public static void onEvent(String event) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.onEvent(event);
		}
	}

	public static void onProfileSignIn(String puid) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.onProfileSignIn(puid);
		}
	}

	public static void onProfileSignOff() {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.onProfileSignOff();
		}
	}

	public static void pay(int cash, int source, int coinNumber) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.pay(cash, source, coinNumber);
		}
	}

	public static void pay(int cash, String item, int number, int price,
			int source) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.pay(cash, item, number, price, source);
		}
	}

	public static void setPlayerLevel(int level) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.setPlayerLevel(level);
		}
	}

	public static void startLevel(String level) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.startLevel(level);
		}
	}

	public static void storeOpen() {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.storeOpen();
		}
	}

	public static void use(String item, int itemNumber, int amount) {
		SKAnalysisManager mgr = SKAnalysisManager.getInstance();
		if (mgr != null && mgr.isEnable() && mgr.m_impl != null) {
			mgr.m_impl.use(item, itemNumber, amount);
		}
	}

	@Override
	public void init() {
		String className = MetaMgr.getMeta(META_KEY_ANALYSIS);
		// "none" switches analytics off on purpose and logs nothing, while a missing key also
		// disables it but logs an error.
		if("none".equals(className)){
			this.disable(true);
			return;
		}
		else if (null == className) {
			this.disable(true);
			SKLog.error("[SKY] analysis init failed! Can find key!");
			return;
		}
		try {
			Class<?> implClass = Class.forName(base + className
					+ ".SKAnalysisImpl");
			m_impl = (SKAnalysis) implClass.newInstance();
			// The backend's init runs before the manager is enabled. If it throws an unchecked
			// exception, that exception leaves this method and disable(false) is skipped, yet
			// m_impl already holds the new object.
			m_impl.init();
			this.disable(false);
		} catch (ClassNotFoundException e) {
			this.disable(true);
			SKLog.error("[SKY] analysis init failed! Can find class="
					+ className);
		} catch (InstantiationException e) {
			this.disable(true);
			SKLog.error("[SKY] analysis init failed! InstantiationException  class="
					+ className);
		} catch (IllegalAccessException e) {
			this.disable(true);
			SKLog.error("[SKY] analysis init failed! IllegalAccessException class="
					+ className);
		}

	}

	public void onDestroy() {
		// Lifecycle forwarding uses the same enabled-and-loaded check as the static calls, so
		// nothing reaches a backend whose load failed.
		if (isEnable() && null != m_impl) {
			m_impl.onDestroy();
		}
	}

	@Override
	public void onPause() {
		if (isEnable() && null != m_impl) {
			m_impl.onPause();
		}
	}

	@Override
	public void onResume() {
		if (isEnable() && null != m_impl) {
			m_impl.onResume();
		}

	}
}

/*
 * Abstract contract for one analytics backend. SKAnalysisManager builds a subclass by reflection
 * with newInstance, so a subclass needs an accessible no-argument constructor. The manager then
 * calls init and forwards its static tracking calls and lifecycle events here, but only while it
 * is enabled.
 */
package com.talvolia.tools.client.analysis;

public abstract  class SKAnalysis {
	public abstract void bonus(int coinNumber, int source);
	public abstract void bonus(String item, int itemNumber, double priceInVirtualCurrency, int source);
	public abstract void buyByCoin(String item, int itemNumber, int amount);
	public abstract void buyByGem(String item, int itemNumber, int amount);
	public abstract void endLevel(String level);
	public abstract void failedLevel(String level);
	public abstract void gameOpen();
	/**
	 * When no backend is loaded, the manager answers "unuse" instead of calling this.
	 */
	public abstract String getChannelId();
	public abstract void installed();
	public abstract void onEvent(String event);
	public abstract void onProfileSignIn(String puid);
	public abstract void onProfileSignOff();
	public abstract void pay(int cash, int source, int coinNumber);
	public abstract void pay(int cash, String item, int amount, int price, int coinNumber);
	public abstract void setPlayerLevel(int level);
	public abstract void startLevel(String level);
	public abstract void storeOpen();
	public abstract void use(String item, int amount, int price);
	public abstract void init();
	public abstract void uninit();
	public abstract void onDestroy();
	public abstract void onPause();
	public abstract void onResume();
}

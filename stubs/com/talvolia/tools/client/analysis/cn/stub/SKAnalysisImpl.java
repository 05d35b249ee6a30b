/*
 * Analytics calls become log lines built from the method name and its arguments in call order;
 * getChannelId logs nothing and returns the channel name from the shared SK_IapMgr instance
 * instead.
 */
package com.talvolia.tools.client.analysis.cn.stub;

import android.util.Log;

import com.talvolia.tools.client.IAP.SK_IapMgr;
import com.talvolia.tools.client.analysis.SKAnalysis;

/**
 * Stand-in for an analytics service, picked by meta-data analykey ".stub". Nothing is sent
 * anywhere: each call writes its name and arguments to the Android log (tag "SKAnalysis").
 */
public class SKAnalysisImpl extends SKAnalysis {
	static final String TAG = "SKAnalysis";

	void log(String call) {
		Log.i(TAG, call);
	}

	@Override
	public void bonus(int coinNumber, int source) {
		log("bonus(" + coinNumber + "," + source + ")");
	}

	@Override
	public void bonus(String item, int itemNumber, double priceInVirtualCurrency, int source) {
		log("bonus(" + item + "," + itemNumber + "," + priceInVirtualCurrency + "," + source + ")");
	}

	@Override
	public void buyByCoin(String item, int itemNumber, int amount) {
		log("buyByCoin(" + item + "," + itemNumber + "," + amount + ")");
	}

	@Override
	public void buyByGem(String item, int itemNumber, int amount) {
		log("buyByGem(" + item + "," + itemNumber + "," + amount + ")");
	}

	@Override
	public void endLevel(String level) {
		log("endLevel(" + level + ")");
	}

	@Override
	public void failedLevel(String level) {
		log("failedLevel(" + level + ")");
	}

	@Override
	public void gameOpen() {
		log("gameOpen()");
	}

	@Override
	public String getChannelId() {
		return SK_IapMgr.getInstance().getChannelName();
	}

	@Override
	public void installed() {
		log("installed()");
	}

	@Override
	public void onEvent(String event) {
		log("onEvent(" + event + ")");
	}

	@Override
	public void onProfileSignIn(String puid) {
		log("onProfileSignIn(" + puid + ")");
	}

	@Override
	public void onProfileSignOff() {
		log("onProfileSignOff()");
	}

	@Override
	public void pay(int cash, int source, int coinNumber) {
		log("pay(" + cash + "," + source + "," + coinNumber + ")");
	}

	@Override
	public void pay(int cash, String item, int amount, int price, int coinNumber) {
		log("pay(" + cash + "," + item + "," + amount + "," + price + "," + coinNumber + ")");
	}

	@Override
	public void setPlayerLevel(int level) {
		log("setPlayerLevel(" + level + ")");
	}

	@Override
	public void startLevel(String level) {
		log("startLevel(" + level + ")");
	}

	@Override
	public void storeOpen() {
		log("storeOpen()");
	}

	@Override
	public void use(String item, int amount, int price) {
		log("use(" + item + "," + amount + "," + price + ")");
	}

	@Override
	public void init() {
		log("init()");
	}

	@Override
	public void uninit() {
		log("uninit()");
	}

	@Override
	public void onDestroy() {
		log("onDestroy()");
	}

	@Override
	public void onPause() {
		log("onPause()");
	}

	@Override
	public void onResume() {
		log("onResume()");
	}
}

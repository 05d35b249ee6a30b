/*
 * Lazily created singleton logger that writes to the Android log under the "SkGame" tag, but only
 * after init(true). Every level is silent until then.
 */
package com.talvolia.tools.client.utils;

import android.util.Log;

public class SKLog {
	String TAG =  "SkGame";	
	/**
	 * Defaults to false, so messages logged before init are dropped, not buffered.
	 */
	protected boolean m_bEnable = false;
	static SKLog m_instance=null;
	
	public static void debug(String strMsg)
	{
		if(SKLog.getInstance().m_bEnable)
			Log.d(SKLog.getInstance().TAG, strMsg);
	}
	public static void error(String strMsg)
	{
		if(SKLog.getInstance().m_bEnable)
			Log.e(SKLog.getInstance().TAG, strMsg);
	}
	static public SKLog getInstance()
	{
		if (m_instance == null)
		{
			m_instance = new SKLog();
		}
		return m_instance;
	}
	public static void info(String strMsg)
	{
		if(SKLog.getInstance().m_bEnable)
			Log.i(SKLog.getInstance().TAG, strMsg);
	}
	public static void init(boolean bEnable)
	{
		SKLog.getInstance().m_bEnable=bEnable;
	}
	public static void warning(String strMsg)
	{
		if(SKLog.getInstance().m_bEnable)
			Log.w(SKLog.getInstance().TAG, strMsg);
	}

}

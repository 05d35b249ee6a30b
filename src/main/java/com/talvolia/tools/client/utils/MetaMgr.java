/*
 * Reads string values from the manifest's application metadata, loading the ApplicationInfo once
 * into a static field on the first lookup. getDefaultIap and getDefaultSim read their own keys and
 * fall back to "cm" when the key is absent.
 */
package com.talvolia.tools.client.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.talvolia.tools.client.SkGameInterface;

public class MetaMgr {
	static ApplicationInfo info=null;
	protected static final String default_iap="default_iap";
	protected static final String default_sim="default_sim";

	
	public static String getDefaultIap()
	{
		String iap = getMeta(default_iap);
		if(iap==null)
		{
			iap="cm";
		}
		return iap;
		
	}
	public static String getDefaultSim()
	{
		String sim = getMeta(default_sim);
		if(sim==null)
		{
			sim="cm";
		}
		return sim;
	}
	public static String getMeta(String strKey)
	{
		if(info==null)
		{
			// With no main activity yet, info stays null, so a later call tries loading again.
			if(SkGameInterface.getMainActivity()==null)
			{
				SKLog.error("packageName is null");
				return null;
			}
			setMetaData();
		}
		String strCache = null;
		if (info != null) 
		{
			if (info.metaData != null) 
			{
				strCache = info.metaData.getString(strKey);
			}
		}
		return strCache;
	}
	public static void setMetaData()
	{	
		Application app = SkGameInterface.getMainApplication();
		PackageManager pm = app.getPackageManager();
		String packageName =app.getPackageName();
		try 
		{
			 // GET_META_DATA is needed for metaData to be filled in. On failure info stays null
			 // and lookups return null.
			 info = pm.getApplicationInfo(packageName,PackageManager.GET_META_DATA);			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}
}

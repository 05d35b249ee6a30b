/*
 * Reads app details from the main activity and classifies the device SIM by the prefix of its
 * subscriber ID, caching the result. getSimType gets the telephony service from the main
 * application and hands it to getSimString. When no application is available, or no prefix
 * matches, the default from MetaMgr's manifest metadata is used.
 */
package com.talvolia.tools.client.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.talvolia.tools.client.SkGameInterface;

public class ApkHelper {
	
	/**
	 * Cached SIM code. It stays null until a subscriber ID is read, so a null ID makes later calls
	 * retry the lookup.
	 */
	static String m_simType=null;
	
	public static String getPackageName() 
	{ 
		String packageName ="";
		Activity activity =SkGameInterface.getMainActivity();
		// Returns an empty string rather than null when no activity exists.
		if(activity==null)
		{
			SKLog.error("packageName is null");
		}
		else
		{
			packageName =activity.getPackageName();
		}				
		return packageName; 
	} 
	public static String getResString(String labelName)
	{				 
		Resources resources = SkGameInterface.getMainActivity().getResources();			 
		int id = resources.getIdentifier(labelName, "string", getPackageName());
		return  resources.getString(id);
	}
	
	public static String getSimString(TelephonyManager telManager)
	{		
		if(m_simType!=null)
		{
			return m_simType;
		}
		String strSim = telManager.getSubscriberId();
		if(strSim!=null)
		{
			if (strSim.startsWith("46000")
					|| strSim.startsWith("46002")) 
				{
					// 中国移动
					m_simType="cm";
				} 
				else if (strSim.startsWith("46001")) 
				{
					// 中国联通
					m_simType="cu";
				} 
				else if (strSim.startsWith("46003")) 
				{
					// 中国电信
					m_simType="ct";
				}else {
					m_simType=MetaMgr.getDefaultSim();
				}
		}
		return m_simType;
	}
	public static String getSimType()
	{		
		Application app = SkGameInterface.getMainApplication();
		if(app==null)
		{
			SKLog.error("packageName is null");
			return MetaMgr.getDefaultSim();
		}
		else
		{
			TelephonyManager telManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
			return getSimString(telManager);
		}
		
	}	
}

/*
 * Base for SDK managers: an enable flag that starts true, plus the abstract onResume and onPause
 * hooks.
 */
package com.talvolia.tools.client;

import com.talvolia.tools.client.utils.SKLog;

public abstract class SKManager {
	protected boolean m_bEnable = true;
	/**
	 * The argument is inverted, so disable(true) sets m_bEnable to false; both cases are logged at
	 * error level.
	 */
	public void disable(boolean b ){
		m_bEnable = !b ;
		SKLog.error("[SKY] Mgr disable="+!m_bEnable);
	}
	public void init(){}
	public boolean isEnable(){
		return m_bEnable;
	}
	public abstract void onResume();
	public abstract void onPause();
}

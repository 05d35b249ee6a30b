/*
 * Abstract login contract: subclasses get an Activity in init, keep it in m_act, and implement
 * login and loginout.
 */
package com.talvolia.tools.client.IAP;

import android.app.Activity;

/**登陆认证基类*/
public abstract class Sk_BaseAuth {
	protected Activity m_act;
public abstract void init(Activity act);
public abstract void login();
public abstract void loginout();
}

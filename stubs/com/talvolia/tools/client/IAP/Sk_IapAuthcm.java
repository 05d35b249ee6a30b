package com.talvolia.tools.client.IAP;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the cm channel's sign-in service, loaded by LoginMgr.init("cm"). No account is
 * asked for: login writes the activity it would show its sign-in on to the Android log (tag
 * "SkAuth"), and loginout writes its name.
 */
public class Sk_IapAuthcm extends Sk_BaseAuth {
	@Override
	public void init(Activity act) {
		m_act = act;
	}

	@Override
	public void login() {
		Log.i("SkAuth", "login on " + m_act.getLocalClassName());
	}

	@Override
	public void loginout() {
		Log.i("SkAuth", "loginout");
	}
}

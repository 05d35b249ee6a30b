/*
 * Unity activity that links SkGameInterface to the Unity scene. On creation it initializes the
 * interface with itself and a register-data listener, then installs a pay listener. Every callback
 * becomes a UnitySendMessage to the ExternalSDKTools object, naming a fixed receiving method and
 * carrying one string argument.
 */
package com.talvolia.tools.client.agent;

import android.os.Bundle;

import com.talvolia.tools.client.SkGameInterface;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

public class SkUnityLauncherActivity extends UnityPlayerNativeActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SkGameInterface.init(this,new SkGameInterface.onGetRegisterDatasLitsener() {
			@Override
			public void onAskRegisterData(String value) {
				UnityPlayer.UnitySendMessage("ExternalSDKTools", "GetRegisterInfo", value);
			}
		});
		SkGameInterface.setPayListener(new SkGameInterface.onResultLitsener() {
			@Override
			public void onSuccess(String productId) {
				UnityPlayer.UnitySendMessage("ExternalSDKTools", "buySuccess", productId);
			}
			
			@Override
			public void onFailed(String productId, String why) {
				// The reason is appended straight onto the product id, with no separator.
				UnityPlayer.UnitySendMessage("ExternalSDKTools", "buyFailed", productId+why);
			}
			
			@Override
			public void onCancel(String productId) {
				UnityPlayer.UnitySendMessage("ExternalSDKTools", "buyCancel", productId);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Here SkGameInterface is told before the superclass tears down, whereas pause and resume
		// call the superclass first.
		SkGameInterface.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SkGameInterface.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SkGameInterface.onResume();
	}
}

package com.talvolia.tools.client.agent;

import android.os.Bundle;

import com.talvolia.tools.client.SkGameInterface;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

public class SkUnityLauncherActivity extends UnityPlayerNativeActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Results go to the Unity object "ExternalSDKTools" by method name, so renaming either
		// side breaks delivery.
		SkGameInterface.init(this,new SkGameInterface.onGetRegisterDatasLitsener() {
			@Override
			public void onAskRegisterData(String value) {
				UnityPlayer.UnitySendMessage("ExternalSDKTools", "GetRegisterInfo", value);
			}
		});
		SkGameInterface.setPayListener(new SkGameInterface.onResultLitsener() {
			@Override
			public void onSuccess(String orderId) {
				UnityPlayer.UnitySendMessage("ExternalSDKTools", "buySuccess", orderId);
			}
			
			@Override
			public void onFailed(String orderId, String why) {
				// The reason is appended straight onto the order id, with no separator.
				UnityPlayer.UnitySendMessage("ExternalSDKTools", "buyFailed", orderId+why);
			}
			
			@Override
			public void onCancel(String orderId) {
				UnityPlayer.UnitySendMessage("ExternalSDKTools", "buyCancel", orderId);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Unlike the other forwards, SkGameInterface is torn down before the Unity player's own
		// onDestroy.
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

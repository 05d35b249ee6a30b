/*
 * Plain activity that hands its lifecycle to SkGameInterface: creation initializes it with this
 * activity, and destroy, pause and resume are forwarded after the superclass runs its own step.
 */
package com.talvolia.tools.client.agent;

import android.app.Activity;
import android.os.Bundle;

import com.talvolia.tools.client.SkGameInterface;

public class SkLauncherActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SkGameInterface.init(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SkGameInterface.onDestroy();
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

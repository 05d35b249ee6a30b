package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity. Here it is a plain Activity: no engine runs.
 */
public class UnityPlayerNativeActivity extends Activity {
}

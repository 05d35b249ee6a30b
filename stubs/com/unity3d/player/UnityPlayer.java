package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player. No game scripts run here, so a message meant for a game
 * object is written to the Android log (tag "Unity") to show what the game would receive.
 */
public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + " " + method + " " + message);
	}
}

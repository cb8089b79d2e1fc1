// Stand-in for the Unity engine's player, which sets currentActivity to the game's activity.
package com.unity3d.player;

public class UnityPlayer {
	public static android.app.Activity currentActivity;
}

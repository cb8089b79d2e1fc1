/*
 * Runs a game's plugin calls in order, from session start through records, a message and debug to
 * session end, printing the latest toast after each one.
 */
package com.lorvimex.flurryplugin;

import static com.lorvimex.flurryplugin.FlurryPlugin.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.unity3d.player.UnityPlayer;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void game() {
		// Sets currentActivity before any plugin call, as the Unity player would in a game.
		UnityPlayer.currentActivity = Robolectric.setupActivity(android.app.Activity.class);
		FlurryPlugin plugin = new FlurryPlugin();
		for (Runnable call : new Runnable[] { () -> StartFlurry("MY_API_KEY"), () -> RecordPageView(),
				() -> RecordUserId("player-42"), () -> RecordAge(27), () -> RecordGender((byte) 1),
				() -> plugin.ShowMessage("Level 1 cleared"), () -> SetDebug(1), () -> EndFlurry() }) {
			call.run();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}

/*
 * Tests FlurryPlugin's static calls under Robolectric by checking the latest toast text and the
 * messages FlurryAgent logged under its tag. Every test starts from reset static flags and a new
 * activity.
 */
package com.lorvimex.flurryplugin;

import static com.lorvimex.flurryplugin.FlurryPlugin.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.*;

import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import com.unity3d.player.UnityPlayer;

@RunWith(RobolectricTestRunner.class)
public class FlurryPluginTest {
	@Before
	public void loadAsUnityDoes() throws Exception {
		// static fields outlive a test: start each from their first values
		for (String name : new String[] { "isStartSession", "isDebug" }) {
			var field = FlurryPlugin.class.getDeclaredField(name);
			field.setAccessible(true);
			// Only isDebug becomes true, so each test starts with isStartSession false.
			field.setBoolean(null, name.equals("isDebug"));
		}
		// Gives each test a newly created Activity as currentActivity.
		UnityPlayer.currentActivity = Robolectric.setupActivity(android.app.Activity.class);
	}

	private static List<String> flurry() {
		// Messages under the FlurryAgent tag, in the order they were logged.
		return ShadowLog.getLogsForTag("FlurryAgent").stream().map(log -> log.msg).toList();
	}

	@Test
	public void startAndEndFlurry() {
		StartFlurry("key");
		assertEquals("StartSession flurry plugin with id: key", getTextOfLatestToast());
		EndFlurry();
		assertEquals("EndSession flurry plugin", getTextOfLatestToast());
		assertEquals(List.of("onStartSession key", "onEndSession"), flurry());
	}

	@Test
	public void recordsReachFlurryOnlyOnceStarted() {
		RecordPageView();
		RecordUserId("p7");
		RecordAge(31);
		RecordGender((byte) 1);
		// A sum of zero means no record showed a toast or reached FlurryAgent before StartFlurry.
		assertEquals(0, shownToastCount() + flurry().size());
		StartFlurry("key");
		RecordPageView();
		assertEquals("RecordPageView", getTextOfLatestToast());
		RecordUserId("p7");
		assertEquals("record userId", getTextOfLatestToast());
		RecordAge(31);
		assertEquals("record age", getTextOfLatestToast());
		RecordGender((byte) 1);
		assertEquals("record gender", getTextOfLatestToast());
		assertEquals(List.of("onStartSession key", "onPageView", "setUserId p7", "setAge 31", "setGender 1"),
				flurry());
	}

	@Test
	public void setDebugAndShowMessage() {
		new FlurryPlugin().ShowMessage("Level 3");
		assertEquals("Level 3", getTextOfLatestToast());
		SetDebug(0);
		StartFlurry("key");
		new FlurryPlugin().ShowMessage("hidden");
		// Still one toast, the Level 3 one: after SetDebug(0), neither StartFlurry nor ShowMessage
		// showed any, though the session start was still logged.
		assertEquals(1, shownToastCount());
		assertEquals(List.of("onStartSession key"), flurry());
		// The test expects a negative value to show the enable toast too.
		SetDebug(-3);
		assertEquals("enable debug -3", getTextOfLatestToast());
	}
}

/*
 * Robolectric tests for the main menu activity, started from the launcher intent. Every feature is
 * a child of flipper_back: info 1, introduction 2, opposites 3, flash cards 4 and treasure hunt 5,
 * while the left and right flippers move from child 0 to child 1 whenever a screen is open. The
 * helpers check the menu state and open a screen by its button, checking the click sound and the
 * playing video. The tests then cover video ends, the flash-card hand-off, info screen scrolling
 * and links, video controls, back and pause.
 */
package com.solsaro.words.rock.learn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SightWordsActivityTest {

	/**
	 * Raw resources are addressed as this prefix plus the decimal resource id.
	 */
	static final String RAW = "android.resource://com.solsaro.words.rock.learn/";

	ActivityController<SightWordsActivity> controller;
	SightWordsActivity a;

	@Before
	public void launch() {
		// Every media player reports a 500 ms duration.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Context context = RuntimeEnvironment.getApplication();
		// Taken from the package manager, so the test also checks that the launcher entry points
		// at the menu activity.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		controller = Robolectric.buildActivity(SightWordsActivity.class, launcher).setup();
		a = controller.get();
	}

	/**
	 * Long enough for the menu's queued screen switches to run.
	 */
	static void idle() {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/**
	 * The menu state: all three flippers on child 0, the five menu buttons enabled and the
	 * continue button gone.
	 */
	void assertMenu() {
		assertEquals(0, a.flipper_back.getDisplayedChild());
		assertEquals(0, a.flipper_left.getDisplayedChild());
		assertEquals(0, a.flipper_right.getDisplayedChild());
		for (Button b : new Button[] {a.button_introduction, a.button_flash, a.button_opposites, a.button_treasure, a.button_info}) {
			assertTrue(b.isEnabled());
		}
		assertEquals(View.GONE, a.button_next_flash.getVisibility());
	}

	/** Clicks a menu button and checks that the click sound plays and the video opens. */
	ShadowVideoView open(Button button, VideoView video, int child, int rawId) {
		button.performClick();
		// Info is checked after any of these clicks, showing the menu disables it while a screen
		// opens.
		assertFalse(a.button_info.isEnabled());
		assertEquals(R.raw.mainmenu_button_click, shadowOf(a.button_click_sound).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a.button_click_sound).getState());
		idle();
		ShadowVideoView shadow = shadowOf(video);
		assertEquals(child, a.flipper_back.getDisplayedChild());
		assertEquals(1, a.flipper_left.getDisplayedChild());
		assertEquals(1, a.flipper_right.getDisplayedChild());
		assertEquals(RAW + rawId, shadow.getVideoURIString());
		assertTrue(video.isPlaying());
		assertEquals(View.VISIBLE, video.getVisibility());
		return shadow;
	}

	void playsToTheEndAndReturns(Button button, VideoView video, int child, int rawId) {
		// Completion is fired with null as if the video had ended; the menu must then be fully
		// restored.
		open(button, video, child, rawId).getOnCompletionListener().onCompletion(null);
		assertMenu();
	}

	@Test
	public void launcherStartsToMenu() {
		assertEquals(SightWordsActivity.class.getName(), a.getIntent().getComponent().getClassName());
		assertMenu();
	}

	@Test
	public void introductionPlaysItsVideo() {
		playsToTheEndAndReturns(a.button_introduction, a.intro_video, 2, R.raw.introduction_video);
		assertEquals(2131034120, R.raw.introduction_video);
	}

	@Test
	public void oppositesPlaysItsVideo() {
		playsToTheEndAndReturns(a.button_opposites, a.opposites_video, 3, R.raw.opposites_video);
	}

	@Test
	public void treasureHuntPlaysItsVideo() {
		playsToTheEndAndReturns(a.button_treasure, a.treasure_video, 5, R.raw.treasure_hunt_video);
	}

	@Test
	public void flashCardVideoEndOpensFlashCardsAndResultReturnsToMenu() {
		// The continue button becomes visible at once, before the video screen switch runs.
		a.button_flash.performClick();
		assertEquals(View.VISIBLE, a.button_next_flash.getVisibility());
		idle();
		ShadowVideoView video = shadowOf(a.flash_video_start);
		assertEquals(4, a.flipper_back.getDisplayedChild());
		assertEquals(RAW + R.raw.flashcard_intro_start, video.getVideoURIString());
		// Ending the flash video starts the cards for a result with request code 1; a RESULT_OK
		// result brings the menu back.
		video.getOnCompletionListener().onCompletion(null);
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(FlashCard_Extra.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1, started.requestCode);
		shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
		assertMenu();
	}

	@Test
	public void continueButtonStopsTheVideoAndOpensFlashCards() {
		a.button_flash.performClick();
		idle();
		a.button_next_flash.performClick();
		// Continue stops the flash video before starting the cards, with the same request code as
		// the video's end.
		assertFalse(a.flash_video_start.isPlaying());
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(FlashCard_Extra.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1, started.requestCode);
	}

	@Test
	public void infoOpensAtTheTopAndHomeReturns() {
		// Home on the info screen is enabled when it opens and disables itself once clicked.
		// Scrolling to 100 and reopening shows the scroll view is reset to 0.
		a.button_info.performClick();
		assertTrue(a.home_info.isEnabled());
		idle();
		assertEquals(1, a.flipper_back.getDisplayedChild());
		a.myScrollView.scrollTo(0, 100);
		assertEquals(100, a.myScrollView.getScrollY());
		a.home_info.performClick();
		assertEquals(R.raw.home_click_sound, shadowOf(a.home_button_click_sound).getSourceResId());
		assertFalse(a.home_info.isEnabled());
		assertMenu();
		a.button_info.performClick();
		idle();
		assertEquals(0, a.myScrollView.getScrollY());
	}

	@Test
	public void infoLinksOpenTheirPages() {
		View[] links = {a.link_1, a.link_2, a.link_3, a.link_4};
		String[] pages = {"http://publisher.example/html/apps.htm", "http://www.publisher.example/html/sight_words-apps.htm",
				"http://publisher.example/html/sight_words.htm", "http://www.publisher.example"};
		// Each link starts an ACTION_VIEW intent whose data is its own page, in order.
		for (int i = 0; i < links.length; i++) {
			links[i].performClick();
			Intent page = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals(pages[i], page.getDataString());
		}
	}

	@Test
	public void touchOnAPlayingVideoShowsItsControls() {
		Button[] buttons = {a.button_introduction, a.button_opposites, a.button_treasure};
		VideoView[] videos = {a.intro_video, a.opposites_video, a.treasure_video};
		int[] children = {2, 3, 5};
		int[] raws = {R.raw.introduction_video, R.raw.opposites_video, R.raw.treasure_hunt_video};
		for (int i = 0; i < buttons.length; i++) {
			ShadowVideoView video = open(buttons[i], videos[i], children[i], raws[i]);
			// The video view's mMediaController field is read by reflection; it is still null
			// while the video plays untouched and set after the first up event on it.
			assertNull(ReflectionHelpers.getField(videos[i], "mMediaController"));
			long now = SystemClock.uptimeMillis();
			assertTrue(videos[i].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0)));
			assertNotNull(ReflectionHelpers.getField(videos[i], "mMediaController"));
			// Completion returns to the menu so the next button in the loop can be opened.
			video.getOnCompletionListener().onCompletion(null);
		}
	}

	@Test
	public void backOnASubScreenStopsTheVideoAndReturnsToMenu() {
		a.button_flash.performClick();
		idle();
		// Back on an open screen stops its video and shows the menu without finishing the
		// activity.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(a.flash_video_start.isPlaying());
		assertMenu();
		assertFalse(a.isFinishing());
	}

	@Test
	public void backOnTheMenuEndsWithResultOk() {
		// Back on the menu itself finishes with RESULT_OK.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void pauseDuringAVideoStopsItAndReturnsToMenu() {
		a.button_opposites.performClick();
		idle();
		// Pausing while a video plays stops it and restores the menu.
		controller.pause();
		assertFalse(a.opposites_video.isPlaying());
		assertMenu();
	}
}

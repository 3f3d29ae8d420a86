/*
 * Robolectric tests that drive the flash-card activity exactly as the menu opens it, then step
 * through its six cards by the next button, flings, back key and taps, ending in the closing
 * video. Setup clicks the menu's flash button, waits, clicks continue and builds the card activity
 * from the intent the menu tried to start. The helpers read the activity's own random order table
 * to find which card should be on screen at each position. Each way out is expected to finish the
 * activity with RESULT_OK.
 */
package com.solsaro.words.rock.learn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class FlashCard_ExtraTest {

	static final int[] WORDS = {R.raw.up_sound_1, R.raw.down_sound_2, R.raw.come_sound_3,
			R.raw.go_sound_4, R.raw.in_sound_5, R.raw.out_sound_6};

	ActivityController<FlashCard_Extra> controller;
	FlashCard_Extra f;

	/** Opens the flash cards with the intent that the menu's continue button starts them with. */
	@Before
	public void openFromMenu() {
		// Every player reports a 500 ms duration, so the overlap check at the end can let one word
		// finish while a newer one is still playing.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		SightWordsActivity menu = Robolectric.setupActivity(SightWordsActivity.class);
		menu.button_flash.performClick();
		// The menu switches to its flash video screen only once the main looper runs its queued
		// work, so continue is clicked after that.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
		menu.button_next_flash.performClick();
		// The cards run with the intent the continue button produced, not with a hand-built one.
		Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
		controller = Robolectric.buildActivity(FlashCard_Extra.class, intent).setup();
		f = controller.get();
	}

	/**
	 * Maps a 1-based position to a card index through row random_card_sequence of
	 * random_iteration, so shown 1 reads column 0. That index is also the flipper child that shows
	 * the card, and minus one it is the slot in WORDS.
	 */
	int card(int shown) {
		return f.random_iteration[f.random_card_sequence][shown - 1];
	}

	/**
	 * Fails if the wrong child is displayed or if the bitmap of the visible card has been
	 * recycled.
	 */
	void assertCardShown(int shown) {
		int card = card(shown);
		assertEquals(card, f.card_flipper.getDisplayedChild());
		ImageView view = (ImageView) f.card_flipper.getChildAt(card);
		assertTrue(view.getDrawable() instanceof BitmapDrawable);
		assertFalse(((BitmapDrawable) view.getDrawable()).getBitmap().isRecycled());
	}

	/**
	 * The next button disables itself on click, and the 400 ms wait lets it come back and the card
	 * change settle before callers assert.
	 */
	void next() {
		f.go_next.performClick();
		assertFalse(f.go_next.isEnabled());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	/** A fling along y = 100, above the card, as the window hands it on. */
	boolean fling(float fromX, float toX) {
		return fling(fromX, toX, 100);
	}

	/**
	 * Sends down, two moves and up 20 ms apart, the moves at one and two thirds of the way. For
	 * 300 to 50 the x values are 300, 216.67, 133.33 and 50. Returns whether the activity handled
	 * the up event.
	 */
	boolean fling(float fromX, float toX, float y) {
		long t = 1000;
		f.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		f.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (2 * fromX + toX) / 3, y, 0));
		f.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (fromX + 2 * toX) / 3, y, 0));
		return f.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
	}

	/** The centre of the card on screen, in window coordinates. */
	float[] cardCentre() {
		View card = f.card_flipper.getCurrentView();
		int[] at = new int[2];
		card.getLocationInWindow(at);
		// Adds half the card's size to its top-left corner in the window.
		return new float[] {at[0] + card.getWidth() / 2f, at[1] + card.getHeight() / 2f};
	}

	void assertLeftWithResultOk() {
		assertTrue(f.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
	}

	/**
	 * During the ending the main and ending flippers both show child 1 and the card flipper is
	 * back on child 0. The video's URI is the package resource prefix plus the raw id. Returns the
	 * shadow so callers can fire completion or read its state.
	 */
	ShadowVideoView assertEndingPlays() {
		assertEquals(1, f.main_flipper.getDisplayedChild());
		assertEquals(1, f.ending_video_flipper.getDisplayedChild());
		assertEquals(0, f.card_flipper.getDisplayedChild());
		ShadowVideoView video = shadowOf(f.flash_ending_video);
		assertEquals("android.resource://com.solsaro.words.rock.learn/" + R.raw.flash_ending_video, video.getVideoURIString());
		assertEquals(2131034115, R.raw.flash_ending_video);
		assertTrue(f.flash_ending_video.isPlaying());
		return video;
	}

	@Test
	public void startShowsTheFirstCardWithItsSound() {
		// The position counter starts at 1, matching the first shown card.
		assertEquals(1, f.flash_card_iteration);
		assertCardShown(1);
		assertEquals(R.raw.flash_card_fling_sound, shadowOf(f.card_fling_sound).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(f.card_fling_sound).getState());
	}

	@Test
	public void nextShowsSixDistinctCardsThenTheEndingWhoseEndLeaves() {
		// A set of six distinct cards shows that the chosen row is a permutation of all six.
		Set<Integer> seen = new HashSet<>();
		seen.add(card(1));
		for (int shown = 2; shown <= 6; shown++) {
			next();
			assertTrue(f.go_next.isEnabled());
			assertCardShown(shown);
			seen.add(card(shown));
		}
		assertEquals(6, seen.size());
		// No wait here, because the seventh click opens the ending instead of a card; completion
		// with null stands for the video's end.
		f.go_next.performClick();
		assertEndingPlays().getOnCompletionListener().onCompletion(null);
		assertLeftWithResultOk();
	}

	@Test
	public void flingsStepForwardAndBack() {
		// A 250 px leftward fling at y = 100, beside the card, steps forward and the mirror steps
		// back; the same pair started on the card's centre does the same. No word sound is made by
		// any fling.
		fling(300, 50);
		assertCardShown(2);
		fling(50, 300);
		assertCardShown(1);
		float[] centre = cardCentre();
		fling(centre[0] + 60, centre[0] - 190, centre[1]);
		assertCardShown(2);
		fling(centre[0] - 60, centre[0] + 190, centre[1]);
		assertCardShown(1);
		assertNull(f.card_word_sound);
		assertFalse(f.isFinishing());
	}

	@Test
	public void shortFlingDoesNothing() {
		// A 40 px move is too short: the up event is reported unhandled and neither card nor
		// counter changes.
		assertFalse(fling(300, 260));
		assertCardShown(1);
		assertEquals(1, f.flash_card_iteration);
	}

	@Test
	public void flingBackOnTheFirstCardLeaves() {
		fling(50, 300);
		assertLeftWithResultOk();
	}

	@Test
	public void flingForwardPastTheSixthCardStartsTheEndingOnce() {
		for (int shown = 2; shown <= 6; shown++) {
			fling(300, 50);
			assertCardShown(shown);
		}
		// The seventh fling opens the ending; an eighth leaves the ending flipper and the video's
		// state untouched.
		fling(300, 50);
		ShadowVideoView video = assertEndingPlays();
		fling(300, 50);
		assertEquals(1, f.ending_video_flipper.getDisplayedChild());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void backStepsOneCardThenLeavesOnTheFirst() {
		next();
		next();
		// From the third card, back steps to the second and then the first without finishing; a
		// third back leaves.
		f.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertCardShown(2);
		f.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertCardShown(1);
		assertFalse(f.isFinishing());
		f.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertLeftWithResultOk();
	}

	@Test
	public void backDuringTheEndingLeaves() {
		// Five of these presses reach the sixth card and the sixth press opens the ending.
		for (int shown = 2; shown <= 7; shown++) {
			next();
		}
		assertEndingPlays();
		f.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(f.flash_ending_video.isPlaying());
		assertLeftWithResultOk();
	}

	@Test
	public void playAndTapSoundTheWordOfTheCardOnScreen() {
		// For each card, play sounds WORDS[card - 1], and a tap on the card's centre creates a new
		// player for the same word. The idle lets the tap's queued handling run before the check.
		for (int shown = 1; shown <= 6; shown++) {
			if (shown > 1) {
				next();
			}
			int card = card(shown);
			f.play.performClick();
			assertEquals(WORDS[card - 1], shadowOf(f.card_word_sound).getSourceResId());
			assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(f.card_word_sound).getState());
			MediaPlayer played = f.card_word_sound;
			float[] centre = cardCentre();
			f.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
			f.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, centre[0], centre[1], 0));
			shadowOf(getMainLooper()).idle();
			assertNotSame(played, f.card_word_sound);
			assertEquals(WORDS[card - 1], shadowOf(f.card_word_sound).getSourceResId());
		}
		// Two words that overlap: each player is released at its own end, not the newer one.
		MediaPlayer first = f.card_word_sound;
		// With 500 ms players, first has run 300 ms when second starts; after 300 ms more first is
		// at 600 ms and ended, second at 300 ms and still playing.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		f.play.performClick();
		MediaPlayer second = f.card_word_sound;
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(second).getState());
	}

	@Test
	public void homeLeavesWithItsSound() {
		// Home plays its click sound and disables itself before the activity finishes.
		f.home.performClick();
		assertEquals(R.raw.home_click_sound, shadowOf(f.home_button_click_sound).getSourceResId());
		assertFalse(f.home.isEnabled());
		assertLeftWithResultOk();
	}

	@Test
	public void pauseLeavesOnlyDuringTheEnding() {
		// A pause and resume on the cards does not leave; a pause once the ending plays does.
		controller.pause().resume();
		assertFalse(f.isFinishing());
		for (int shown = 2; shown <= 7; shown++) {
			next();
		}
		controller.pause();
		assertLeftWithResultOk();
	}
}

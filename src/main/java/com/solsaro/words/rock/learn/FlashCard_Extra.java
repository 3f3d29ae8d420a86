/*
 * Runs a six-card flash card session with per-card word sounds, then plays an ending video and
 * finishes with RESULT_OK. onCreate picks one row of random_iteration as the card order, shows the
 * first card, and wires the next button, card taps, the play and home buttons, the back key and
 * horizontal flings. Forward moves (next button or right-to-left fling) and backward moves (back
 * key or left-to-right fling) all read and change flash_card_iteration and use it to index the
 * chosen row, which gives the card_flipper child to show. Each move decodes the new card's bitmap
 * and recycles every other decoded card bitmap except the one just left. Moving forward from the
 * sixth card flips main_flipper and ending_video_flipper and starts the ending video, whose
 * completion closes the activity.
 */
package com.solsaro.words.rock.learn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import java.util.Random;

public class FlashCard_Extra extends Activity {
	
	/**
	 * Holds the card pages. Child n, for n from 1 to 6, is the page for card n, so values taken
	 * from random_iteration are used directly as child indices. Child 0 is the page it falls back
	 * to when the ending starts.
	 */
	ViewFlipper card_flipper;
	
	/**
	 * Advanced once with showNext when the ending starts. It uses the 1000 ms right-side slide
	 * animations set in onCreate.
	 */
	ViewFlipper main_flipper;
	
	/**
	 * Shows child 1 once the ending has begun. The right-to-left fling checks for that index so
	 * that a repeated fling on the last position does not start the ending again.
	 */
	ViewFlipper ending_video_flipper;
	
	/**
	 * Decoded bitmap for card n. It is null until that card is first shown and is decoded again
	 * each time the card comes back. A recycled bitmap keeps its reference here, so the null
	 * checks before recycle only skip cards that have never been decoded.
	 */
	Bitmap bmp_card_1;
	Bitmap bmp_card_2;
	Bitmap bmp_card_3;
	Bitmap bmp_card_4;
	Bitmap bmp_card_5;
	Bitmap bmp_card_6;
	
	/**
	 * The 1-based position, in the chosen row, of the card on screen, and so the count of cards
	 * reached so far. onCreate leaves it at 1 and forward moves raise it to at most 6. Backward
	 * moves never take it below 1, because at 1 they close the activity instead. The card at
	 * position p is random_iteration[random_card_sequence][p-1].
	 */
	int flash_card_iteration = 0;
	
	
	
	/**
	 * Image views inside card_flipper for cards 1 to 6. A view gets its bitmap only when its card
	 * is shown, and tapping it plays that card's word sound.
	 */
	ImageView card_1;
	ImageView card_2;
	ImageView card_3;
	ImageView card_4;
	ImageView card_5;
	ImageView card_6;
	
	/**
	 * Every sound creates a new player that releases itself in its completion listener. These
	 * fields only hold the most recent one, so reassigning them does not cut off a sound that is
	 * still playing.
	 */
	MediaPlayer card_fling_sound;
	MediaPlayer home_button_click_sound;
	MediaPlayer card_word_sound;
	
	/**
	 * Used once in onCreate to choose the row of random_iteration.
	 */
	Random rd = new Random();
	
	/**
	 * Row index into random_iteration, fixed for the life of the activity. Any of its rows can
	 * be picked.
	 */
	int random_card_sequence = 0;
	
	/**
	 * Request code matched in onActivityResult. A RESULT_OK reply under this code is passed on to
	 * this activity's own caller, and the activity then finishes.
	 */
	private static final int REQUEST_ENDING_VIDEO = 0;

    private MediaController md_ending;
    
    /**
     * Found in onCreate and looked up again when the ending starts. onPause, the back key and the
     * backward fling check isPlaying on it to decide whether the ending is running.
     */
    VideoView flash_ending_video;
	
    Button play,home,go_next; 
    
    /**
     * Receives the activity's own touches through onTouchEvent and the cards' touches through
     * their touch listener. Its listener turns horizontal flings into forward and backward card
     * moves.
     */
    GestureDetector mGestureDetector;
    
    int timer_tick_iteration = 0;
    
    /**
     * Card number read from card_flipper's displayed child when play is pressed. A value of 0
     * matches none of the sound branches, so nothing plays.
     */
    int index = 0;
    
    /**
     * A single 400 ms countdown with one tick interval that re-enables go_next when it finishes.
     * After a forward press from positions 1 to 5, the button stays disabled longer than the 300
     * ms card slide.
     */
    Button_Go_Next_Timer bt_go_next = new Button_Go_Next_Timer(400,400);
    
    /**
     * Screen density in pixels per dp, read in onCreate. The gesture listener computes its
     * thresholds from its own copy.
     */
    float scale;
    
    /**
     * Twenty possible card orders. Each row holds the numbers 1 to 6 exactly once, so one pass
     * shows every card once. A value picks the card_flipper child, the bitmap field, the drawable
     * and the image view for that card.
     */
    int[][] random_iteration = {{5,2,3,4,6,1},
    		  					{3,2,6,5,4,1},
    		  					{4,5,2,1,3,6},
    		  					{5,3,6,1,2,4},
    		  					{6,2,5,3,4,1},
    		  					{5,1,4,2,3,6},
    		  					{2,5,6,1,4,3},
    		  					{1,4,6,2,5,3},
    		  					{3,5,1,4,6,2},
    		  					{4,6,2,1,3,5},
    		  					{1,3,5,4,6,2},
    		  			        {2,5,1,4,6,3},
    		  			   		{4,3,6,5,1,2},
    		  			    	{6,1,3,5,4,2},
    		  			    	{5,4,2,6,1,3},
    		  			       	{1,2,5,3,4,6},
    		  			     	{2,4,3,6,1,5},
    		  			     	{3,5,6,1,2,4},
    		  			     	{4,6,1,3,2,5},
    		  			    	{6,3,4,1,2,5}};
    
    
    
    
	/**
	 * A translate with all four deltas at 0, so nothing moves. It only gives the ending flipper's
	 * incoming page a 750 ms animation.
	 */
	private Animation inFromBackAnimation() {
		Animation inFromBack = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f,  Animation.RELATIVE_TO_PARENT, 0.0f
		);
		inFromBack.setDuration(750);
		inFromBack.setInterpolator(new AccelerateInterpolator());
		return inFromBack;
		}
	
	/**
	 * Zero-distance translate paired with inFromBackAnimation. It keeps the ending flipper's
	 * outgoing page in place for 1000 ms.
	 */
	private Animation outToBackAnimation() {
		Animation outToBack = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
		);
		outToBack.setDuration(1000);
		outToBack.setInterpolator(new AccelerateInterpolator());
		return outToBack;
		
		}
	
	/**
	 * Slides a page in from one parent width to the right over 1000 ms. main_flipper uses it, and
	 * so does card_flipper when it drops back to child 0 at the ending.
	 */
	private Animation inFromRightAnimationExtra() {
		 
		Animation inFromRight = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
		);
		inFromRight.setDuration(1000);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
		}
	
	/**
	 * Slides the outgoing page one parent width to the right over 1000 ms. It is paired with
	 * inFromRightAnimationExtra on main_flipper.
	 */
	private Animation outToRightAnimationExtra() {
		Animation outtoRight = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  +1.0f,
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
		);
		outtoRight.setDuration(1000);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
		}
	
	/**
	 * Mirror of inFromRightAnimationExtra. It enters from one parent width to the left over 1000
	 * ms.
	 */
	private Animation inFromLeftAnimationExtra() {
		Animation inFromLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
		);
		inFromLeft.setDuration(1000);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
		}
	
	/**
	 * Slides the outgoing card one parent width to the left over 1000 ms. It is set on
	 * card_flipper together with inFromRightAnimationExtra when the ending starts.
	 */
	private Animation outToLeftAnimationExtra() {
		Animation outtoLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f,
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
		);
		outtoLeft.setDuration(1000);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
		}
	
	
	/**
	 * Incoming half of the 300 ms forward pair. The next card enters from the right while
	 * outToLeftAnimation moves the old card off to the left.
	 */
	private Animation inFromRightAnimation() {
		 
		Animation inFromRight = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
		);
		inFromRight.setDuration(300);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
		}
	
	/**
	 * Outgoing half of the 300 ms forward pair. Every forward move sets it again, because a
	 * backward move may have left outToRightAnimation on card_flipper.
	 */
	private Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f,
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
		);
		outtoLeft.setDuration(300);
		outtoLeft.setInterpolator(new AccelerateInterpolator());
		return outtoLeft;
		}
	
	
	/**
	 * Incoming half of the 300 ms backward pair. The earlier card returns from the left.
	 */
	private Animation inFromLeftAnimation() {
		Animation inFromLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
		);
		inFromLeft.setDuration(300);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
		}
	
	/**
	 * Outgoing half of the 300 ms backward pair. The card being left exits to the right, opposite
	 * to the forward direction.
	 */
	private Animation outToRightAnimation() {
		Animation outtoRight = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  +1.0f,
		Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
		);
		outtoRight.setDuration(300);
		outtoRight.setInterpolator(new AccelerateInterpolator());
		return outtoRight;
		}
	

    
	/**
	 * Builds the screen, shows the first card of a randomly chosen order and attaches every
	 * listener. All later navigation happens in those listeners, onKeyDown and onFling, which
	 * share the fields set here.
	 */
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView. The full-screen flag hides
		// the status bar as well.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.flash_card_2);
		
		// Density is needed to convert dp distances to pixels. At density 2.0, one dp is two
		// pixels.
		scale = getResources().getDisplayMetrics().density;
		
		card_1 = (ImageView) findViewById(R.id.card_1);
		card_2 = (ImageView) findViewById(R.id.card_2);
		card_3 = (ImageView) findViewById(R.id.card_3);
		card_4 = (ImageView) findViewById(R.id.card_4);
		card_5 = (ImageView) findViewById(R.id.card_5);
		card_6 = (ImageView) findViewById(R.id.card_6);
		
		// The bound is the row count, so any row added to random_iteration can be picked. The
		// choice holds until the activity is recreated.
		random_card_sequence = rd.nextInt(random_iteration.length);
		
		flash_ending_video = (VideoView) findViewById(R.id.flash_end_video_view);
		
		card_flipper = (ViewFlipper) findViewById(R.id.card_flipper);
		main_flipper = (ViewFlipper) findViewById(R.id.falsh_flipper_main);
		ending_video_flipper = (ViewFlipper) findViewById(R.id.flash_ending_video_flipper);
		
		// main_flipper changes page only once, at the ending, with 1000 ms slides.
		main_flipper.setOutAnimation(this.outToRightAnimationExtra());
		main_flipper.setInAnimation(this.inFromRightAnimationExtra());
		
		// The ending flipper's animations do not move anything; they only give the page change a
		// duration.
		ending_video_flipper.setOutAnimation(this.outToBackAnimation());
		ending_video_flipper.setInAnimation(this.inFromBackAnimation());
		  
		// The forward pair is the default for card moves. Each later move sets its own pair again
		// before changing child.
		card_flipper.setInAnimation(this.inFromRightAnimation());
		card_flipper.setOutAnimation(this.outToLeftAnimation());
		// Every touch on the activity goes through this detector (see onTouchEvent), which is how
		// card flings are recognised. The clickable cards keep their touches from onTouchEvent, so
		// they hand them on here; a fling that the detector takes is then no tap.
		mGestureDetector = new GestureDetector(new MySimpleOnGestureListener());
		View.OnTouchListener card_touch = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return mGestureDetector.onTouchEvent(event);
			}
		};
		card_1.setOnTouchListener(card_touch);
		card_2.setOnTouchListener(card_touch);
		card_3.setOnTouchListener(card_touch);
		card_4.setOnTouchListener(card_touch);
		card_5.setOnTouchListener(card_touch);
		card_6.setOnTouchListener(card_touch);
		

		  
		// The fling sound also plays once on open, as the first card appears. The player releases
		// itself when it completes.
		card_fling_sound = MediaPlayer.create(this, R.raw.flash_card_fling_sound);
		card_fling_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				arg0.release();
			}
        });
		card_fling_sound.start();
		
		// Show the card at position 0 of the row. With row {5,2,3,4,6,1}, position 0 holds 5, so
		// bmp_card_5 is decoded into card_5. No other bitmap exists yet, so nothing is recycled.
		if(random_iteration[random_card_sequence][flash_card_iteration] == 1){
			bmp_card_1 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_1);
			card_1.setImageBitmap(bmp_card_1);
		}
		else if(random_iteration[random_card_sequence][flash_card_iteration] == 2){
			bmp_card_2 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_2);
			card_2.setImageBitmap(bmp_card_2);
		}
		else if(random_iteration[random_card_sequence][flash_card_iteration] == 3){
			bmp_card_3 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_3);
			card_3.setImageBitmap(bmp_card_3);
		}
		else if(random_iteration[random_card_sequence][flash_card_iteration] == 4){
			bmp_card_4 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_4);
			card_4.setImageBitmap(bmp_card_4);
		}
		else if(random_iteration[random_card_sequence][flash_card_iteration] == 5){
			bmp_card_5 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_5);
			card_5.setImageBitmap(bmp_card_5);
		}
		else if(random_iteration[random_card_sequence][flash_card_iteration] == 6){
			bmp_card_6 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_6);
			card_6.setImageBitmap(bmp_card_6);
		}
		
		// The row value doubles as the child index; for the row above, child 5 is shown.
		card_flipper.setDisplayedChild(random_iteration[random_card_sequence][flash_card_iteration]);
		
		// Position becomes 1. The back key and the backward fling treat 1 as the first card and
		// close the activity from there.
		flash_card_iteration += 1;
		
		go_next = (Button) findViewById(R.id.button_next_flash_extra);
		go_next.setEnabled(true);
		/*--To navigate cards.--*/		
		go_next.setOnClickListener(new View.OnClickListener() { 
			
			//Action Performed when go_next Button is pressed
			@Override
			public void onClick(View v) {
				// The button is disabled at once so that a quick second press cannot skip a card.
				// bt_go_next enables it again only for positions 1 to 5.
				go_next.setEnabled(false);
				//Timer Starts when the button_go_next is clicked
				if(flash_card_iteration > 0 && flash_card_iteration < 6){
					// At position 6 the timer is not started, so the button stays disabled through
					// the ending.
					bt_go_next.start();
				}
				if(flash_card_iteration == 6)
					go_next.setEnabled(false);
				
				//Media Player for Flashcard Shuffling Sound
				card_fling_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.flash_card_fling_sound);
				// A new player is made on every press. On the ending path it is released
				// unstarted, and otherwise it releases itself when done.
				card_fling_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
		        });
				
				// The forward pair is set again because a backward move may have left the
				// right-moving pair on card_flipper.
				card_flipper.setInAnimation(inFromRightAnimation());
				card_flipper.setOutAnimation(outToLeftAnimation());
				  
				// Position 6 means the last card is on screen, so a further forward press starts
				// the ending instead of indexing past the row.
				if(flash_card_iteration >= 6){
					// No fling sound plays on the ending, so its player is freed unstarted.
					card_fling_sound.release();
					
					// The ending uses the slower 1000 ms slides while card_flipper drops back to
					// child 0.
					card_flipper.setInAnimation(inFromRightAnimationExtra());
					card_flipper.setOutAnimation(outToLeftAnimationExtra());
					card_flipper.setDisplayedChild(0);
					
					// Both flippers advance together: main_flipper leaves the card page and
					// ending_video_flipper moves to its child 1, which the fling handler checks.
					main_flipper.showNext();
					
					ending_video_flipper.showNext();
					
					
					md_ending = new MediaController(FlashCard_Extra.this);
					
					// The view is looked up again before the video is set, so the field points at
					// the ending page's VideoView.
					flash_ending_video = (VideoView) findViewById(R.id.flash_end_video_view);
					
					// raw resource id of the ending video
					Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.flash_ending_video);
					
					// The URI names the raw video by package name and resource id, so the video is
					// played from the app's own resources.
					flash_ending_video.setVideoURI(uri);
					flash_ending_video.start();
				}
				else{
					// Advance first, so flash_card_iteration-1 indexes the new card and
					// flash_card_iteration-2 the card just left.
					flash_card_iteration += 1; 
					
					// The fling sound plays only on real card moves, not on the ending.
					card_fling_sound.start();
					
					// Example with row {5,2,3,4,6,1}, moving from position 1 to 2: the new card is
					// row[1]=2 and the card left is row[0]=5. Bitmap 2 is decoded, and 1, 3, 4 and
					// 6 are recycled if they exist. Bitmap 5 is kept so that the outgoing card
					// still has a drawable bitmap during its 300 ms slide.
					if(random_iteration[random_card_sequence][flash_card_iteration-1] == 1){
					
						bmp_card_1 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_1);
						card_1.setImageBitmap(bmp_card_1);
					
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 2 && bmp_card_2 != null){
							bmp_card_2.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 3 && bmp_card_3 != null){
							bmp_card_3.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 4 && bmp_card_4 != null){
							bmp_card_4.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 5 && bmp_card_5 != null){
							bmp_card_5.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 6 && bmp_card_6 != null){
							bmp_card_6.recycle();
						}	
					}
					
					else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 2){
						
						// Card 2 follows the same rule: every decoded card bitmap except the new
						// one and the one just left is recycled.
						bmp_card_2 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_2);
						card_2.setImageBitmap(bmp_card_2);
						
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 1 && bmp_card_1 != null){
							bmp_card_1.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 3 && bmp_card_3 != null){
							bmp_card_3.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 4 && bmp_card_4 != null){
							bmp_card_4.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 5 && bmp_card_5 != null){
							bmp_card_5.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 6 && bmp_card_6 != null){
							bmp_card_6.recycle();
						}	
					}
					
					else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 3){
								
						// Card 3 follows the same rule. Each branch skips recycling its own bitmap
						// because it has just been decoded.
						bmp_card_3 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_3);
						card_3.setImageBitmap(bmp_card_3);
						
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 1 && bmp_card_1 != null){
							bmp_card_1.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 2 && bmp_card_2 != null){
							bmp_card_2.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 4 && bmp_card_4 != null){
							bmp_card_4.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 5 && bmp_card_5 != null){
							bmp_card_5.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 6 && bmp_card_6 != null){
							bmp_card_6.recycle();
						}	
					}
					
					else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 4){
						
						bmp_card_4 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_4);
						card_4.setImageBitmap(bmp_card_4);
						
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 1 && bmp_card_1 != null){
							bmp_card_1.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 2 && bmp_card_2 != null){
							bmp_card_2.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 3 && bmp_card_3 != null){
							bmp_card_3.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 5 && bmp_card_5 != null){
							bmp_card_5.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 6 && bmp_card_6 != null){
							bmp_card_6.recycle();
						}	
					}
					
					else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 5){
						
						bmp_card_5 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_5);
						card_5.setImageBitmap(bmp_card_5);
						
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 1 && bmp_card_1 != null){
							bmp_card_1.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 2 && bmp_card_2 != null){
							bmp_card_2.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 3 && bmp_card_3 != null){
							bmp_card_3.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 4 && bmp_card_4 != null){
							bmp_card_4.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 6 && bmp_card_6 != null){
							bmp_card_6.recycle();
						}	
					}
					else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 6){
					
						bmp_card_6 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_6);
						card_6.setImageBitmap(bmp_card_6);
						
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 1 && bmp_card_1 != null){
							bmp_card_1.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 2 && bmp_card_2 != null){
							bmp_card_2.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 3 && bmp_card_3 != null){
							bmp_card_3.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 4 && bmp_card_4 != null){
							bmp_card_4.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 5 && bmp_card_5 != null){
							bmp_card_5.recycle();
						}
					}
					
					// Since child index equals card number, this slides in the view whose bitmap
					// was just set.
					card_flipper.setDisplayedChild(random_iteration[random_card_sequence][flash_card_iteration-1]);
				}
			}
		});
		
		// When the ending video completes, RESULT_OK goes back to the caller and the activity
		// closes. stopPlayback runs only if the view still reports playing.
		flash_ending_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				if(flash_ending_video.isPlaying()) {
	                flash_ending_video.stopPlayback();
	           }
				Intent i = new Intent();
				setResult(Activity.RESULT_OK,i);
				finish();
			}
        });
		
		
		 // The play button repeats the word for whichever card card_flipper is showing.
		 play = (Button) findViewById(R.id.button_play_card_flash);

		 play.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	
	            	// The displayed child is also the card number, because card n lives at child
	            	// n.
	            	index = card_flipper.getDisplayedChild();
	            	
	            	// Each branch creates its own player for that card's word and lets it release
	            	// itself. Only one branch can match, because index holds a single value.
	            	if(index == 1){
	            		card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.up_sound_1);
	            		card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer arg0) {
								arg0.release();
							}
		                });
	            		card_word_sound.start();
	            	}
	            	
	            	if(index == 2){
	            		card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.down_sound_2);
	            		card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer arg0) {
								arg0.release();
							}
		                });
	            		card_word_sound.start();
	            	}
	            	
	            	if(index == 3){
	            		card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.come_sound_3);
	            		card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer arg0) {
								arg0.release();
							}
		                });
	            		card_word_sound.start();
	            	}
	            	
	            	if(index == 4){
	            		card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.go_sound_4);
	            		card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer arg0) {
								arg0.release();
							}
		                });
	            		card_word_sound.start();
	            	}
	            	
	            	if(index == 5){
	            		card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.in_sound_5);
	            		card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer arg0) {
								arg0.release();
							}
		                });
	            		card_word_sound.start();
	            	}
	            	
	            	if(index == 6){
	            		card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.out_sound_6);
	            		card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer arg0) {
								arg0.release();
							}
		                });
	            		card_word_sound.start();
	            	}
	            }
	        });
		
		// Home closes the activity with RESULT_OK from any card.
		home = (Button) findViewById(R.id.button_home_flash_card);
		home.setEnabled(true);
		home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	
            	// The click sound is started just before finish. Its own completion listener
            	// releases the player.
            	home_button_click_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.home_click_sound);
            	home_button_click_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
                });
            	home_button_click_sound.start();
            	// The button is disabled so a second press cannot start another sound and finish
            	// while the first is under way.
            	home.setEnabled(false);
				Intent i = new Intent();
				setResult(Activity.RESULT_OK,i);
				finish();
            }
        });
		
		// Tapping card 1 plays the same word sound that the play button gives for child 1. Touches
		// reach the gesture detector first, through the card touch listener.
		card_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	
            	card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.up_sound_1);
            	card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
                });
            	card_word_sound.start();
			}
        });
		
		// The same tap behaviour for card 2, using the sound that the play button uses for child
		// 2.
		card_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.down_sound_2);
            	card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
                });
            	card_word_sound.start();
			}
        });
		
		// The same tap behaviour for card 3.
		card_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.come_sound_3);
            	card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
                });
            	card_word_sound.start();
			}
        });
		
		// The same tap behaviour for card 4.
		card_4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.go_sound_4);
            	card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
                });
            	card_word_sound.start();
			}
        });
		
		// The same tap behaviour for card 5.
		card_5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.in_sound_5);
            	card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
                });
            	card_word_sound.start();
			}
        });
		
		// The same tap behaviour for card 6.
		card_6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	card_word_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.out_sound_6);
            	card_word_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
                });
            	card_word_sound.start();
            	
			}
        });
        

   }
	
	/**
	 * If the ending video is playing, leaving the screen stops it and closes the activity with
	 * RESULT_OK instead of pausing. At any other point only the base onPause runs.
	 */
	protected void onPause() {
        super.onPause();
        if(flash_ending_video.isPlaying()){
        	flash_ending_video.stopPlayback();
			Intent i = new Intent();
			setResult(Activity.RESULT_OK,i);
			finish();
        }
    }
	
	
	/**
	 * The back key steps back one card, or closes the activity with RESULT_OK on the first card or
	 * while the ending video plays. All other keys return false without handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			
			// At position 1 there is no earlier card in the row. While the video plays, the card
			// stepping does not apply, so both cases exit.
			if(flash_card_iteration == 1 || flash_ending_video.isPlaying()){
				if(flash_ending_video.isPlaying()){
					flash_ending_video.stopPlayback();
				}
				Intent i = new Intent();
				setResult(Activity.RESULT_OK,i);
				finish();
				return true;
			}
			else{
				// Stepping back uses a fresh fling-sound player, which releases itself on
				// completion.
				card_fling_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.flash_card_fling_sound);
				card_fling_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
		        });
				
				// The backward pair makes the earlier card enter from the left and the current
				// card leave to the right.
				card_flipper.setInAnimation(inFromLeftAnimation());
				card_flipper.setOutAnimation(outToRightAnimation());
				
				card_fling_sound.start();
				// Step back first, so flash_card_iteration-1 indexes the card returned to and
				// flash_card_iteration the card being left. Example with row {5,2,3,4,6,1} at
				// position 3: the position becomes 2, the new card is row[1]=2 and the card left
				// is row[2]=3. Bitmap 2 is decoded and 1, 4, 5 and 6 are recycled if present.
				flash_card_iteration -= 1;
				
				if(random_iteration[random_card_sequence][flash_card_iteration-1] == 1){
					bmp_card_1 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_1);
					card_1.setImageBitmap(bmp_card_1);
					
					if(random_iteration[random_card_sequence][flash_card_iteration] != 2 && bmp_card_2 != null){
						bmp_card_2.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 3 && bmp_card_3 != null){
						bmp_card_3.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 4 && bmp_card_4 != null){
						bmp_card_4.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 5 && bmp_card_5 != null){
						bmp_card_5.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 6 && bmp_card_6 != null){
						bmp_card_6.recycle();
					}
				}
				else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 2){
					// Card 2 follows the same backward rule: only the new card and the card being
					// left keep usable bitmaps.
					bmp_card_2 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_2);
					card_2.setImageBitmap(bmp_card_2);
					
					if(random_iteration[random_card_sequence][flash_card_iteration] != 1 && bmp_card_1 != null){
						bmp_card_1.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 3 && bmp_card_3 != null){
						bmp_card_3.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 4 && bmp_card_4 != null){
						bmp_card_4.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 5 && bmp_card_5 != null){
						bmp_card_5.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 6 && bmp_card_6 != null){
						bmp_card_6.recycle();
					}	
				}
				else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 3){
					bmp_card_3 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_3);
					card_3.setImageBitmap(bmp_card_3);
					
					if(random_iteration[random_card_sequence][flash_card_iteration] != 1 && bmp_card_1 != null){
						bmp_card_1.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 2 && bmp_card_2 != null){
						bmp_card_2.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 4 && bmp_card_4 != null){
						bmp_card_4.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 5 && bmp_card_5 != null){
						bmp_card_5.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 6 && bmp_card_6 != null){
						bmp_card_6.recycle();
					}	
				}
				else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 4){
					bmp_card_4 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_4);
					card_4.setImageBitmap(bmp_card_4);
					
					if(random_iteration[random_card_sequence][flash_card_iteration] != 1 && bmp_card_1 != null){
						bmp_card_1.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 2 && bmp_card_2 != null){
						bmp_card_2.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 3 && bmp_card_3 != null){
						bmp_card_3.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 5 && bmp_card_5 != null){
						bmp_card_5.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 6 && bmp_card_6 != null){
						bmp_card_6.recycle();
					}	
				}
				else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 5){
					bmp_card_5 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_5);
					card_5.setImageBitmap(bmp_card_5);
					
					if(random_iteration[random_card_sequence][flash_card_iteration] != 1 && bmp_card_1 != null){
						bmp_card_1.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 2 && bmp_card_2 != null){
						bmp_card_2.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 3 && bmp_card_3 != null){
						bmp_card_3.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 4 && bmp_card_4 != null){
						bmp_card_4.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 6 && bmp_card_6 != null){
						bmp_card_6.recycle();
					}	
				}
				else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 6){
					bmp_card_6 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_6);
					card_6.setImageBitmap(bmp_card_6);
					
					if(random_iteration[random_card_sequence][flash_card_iteration] != 1 && bmp_card_1 != null){
						bmp_card_1.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 2 && bmp_card_2 != null){
						bmp_card_2.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 3 && bmp_card_3 != null){
						bmp_card_3.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 4 && bmp_card_4 != null){
						bmp_card_4.recycle();
					}
					if(random_iteration[random_card_sequence][flash_card_iteration] != 5 && bmp_card_5 != null){
						bmp_card_5.recycle();
					}
				}
				// Shows the child numbered like the card returned to.
				card_flipper.setDisplayedChild(random_iteration[random_card_sequence][flash_card_iteration-1]);
				// The step-back path returns false even though it has already moved the card.
				return false;
			}
		}
		// Keys other than back are reported as unhandled.
		return false;
		
	}
	
	/**
	 * Touches on the activity itself go only to the gesture detector, so a fling anywhere on the
	 * screen moves the cards.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}
	
/**
 * Turns horizontal flings into card moves. A right-to-left fling goes forward, and a left-to-right
 * fling goes back or exits. Flings that pass neither test are ignored.
 */
private class MySimpleOnGestureListener extends	GestureDetector.SimpleOnGestureListener {
		
		/**
		 * The listener computes its own density because its fields are set when the listener is
		 * created.
		 */
		float scale = getResources().getDisplayMetrics().density;
		
		/**
		 * Distances converted from dp to pixels, with .5 added. For example, at density
		 * 2.0, 75 dp becomes 150.5 px and 200 dp becomes 400.5 px.
		 */
		private float SWIPE_MIN_DISTANCE = (scale * 75) + .5f;
		private float SWIPE_MAX_DISTANCE = (scale * 200) + .5f;
		/**
		 * Minimum horizontal speed, in pixels per second, compared against the absolute velocityX.
		 * At density 2.0 it is 400.5 px/s.
		 */
		private float SWIPE_THRESOLD_VELOCITY = (scale * 200) + .5f;
		
		
		/**
		 * A fling counts only if its horizontal travel is greater than SWIPE_MIN_DISTANCE and its
		 * horizontal speed is greater than the threshold. The vertical speed is ignored.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, 
				               float velocityX, float velocityY) {
			
			// Example at density 2.0: a fling from x=500 to x=300 travels 200 px, which is more
			// than 150.5. At 900 px/s it is also above 400.5, so it counts as a forward move.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE 
					&& Math.abs(velocityX) > SWIPE_THRESOLD_VELOCITY) {
				// right to left swipe
				
				//Media Player for Flashcard Shuffling Sound
				card_fling_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.flash_card_fling_sound);
				card_fling_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
		        });
				
				card_flipper.setInAnimation(inFromRightAnimation());
				card_flipper.setOutAnimation(outToLeftAnimation());
				  
				// Past the last position, the fling starts the ending once, in the same way as the
				// next button.
				if(flash_card_iteration >= 6){
					// No fling sound plays on the ending, so its player is freed unstarted.
					card_fling_sound.release();
					
					// Once ending_video_flipper is on child 1, later forward flings here do
					// nothing except release the unused player.
					if(ending_video_flipper.getDisplayedChild() != 1 ){
						//ENDING VIDEO PLAYING FOR THE FIRST TIME AFTER GOING THROUGH ALL 6 FLASHCARDS
						card_flipper.setInAnimation(inFromRightAnimationExtra());
						card_flipper.setOutAnimation(outToLeftAnimationExtra());
						card_flipper.setDisplayedChild(0);
						
						main_flipper.showNext();
						
						ending_video_flipper.showNext();
						
						md_ending = new MediaController(FlashCard_Extra.this);
						
						flash_ending_video = (VideoView) findViewById(R.id.flash_end_video_view);
						
						// raw resource id of the ending video
						Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.flash_ending_video);
						
						flash_ending_video.setVideoURI(uri);
						flash_ending_video.start();
						
					}
					
				}
				else{
					// This matches the next button's advance: the new card is at
					// flash_card_iteration-1 and the card left is at flash_card_iteration-2.
					flash_card_iteration += 1; 
					
					card_fling_sound.start();
					
					// The same decode-and-recycle rule as the next button. The card just left
					// keeps its bitmap while it slides out.
					if(random_iteration[random_card_sequence][flash_card_iteration-1] == 1){   
					
						bmp_card_1 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_1);
						card_1.setImageBitmap(bmp_card_1);
					
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 2 && bmp_card_2 != null){
							bmp_card_2.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 3 && bmp_card_3 != null){
							bmp_card_3.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 4 && bmp_card_4 != null){
							bmp_card_4.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 5 && bmp_card_5 != null){
							bmp_card_5.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 6 && bmp_card_6 != null){
							bmp_card_6.recycle();
						}	
					}
					
					else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 2){	
						
						// Card 2 follows the same forward rule.
						bmp_card_2 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_2);
						card_2.setImageBitmap(bmp_card_2);
						
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 1 && bmp_card_1 != null){
							bmp_card_1.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 3 && bmp_card_3 != null){
							bmp_card_3.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 4 && bmp_card_4 != null){
							bmp_card_4.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 5 && bmp_card_5 != null){
							bmp_card_5.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 6 && bmp_card_6 != null){
							bmp_card_6.recycle();
						}	
					}
					
					else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 3){	
								
						bmp_card_3 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_3);
						card_3.setImageBitmap(bmp_card_3);
						
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 1 && bmp_card_1 != null){
							bmp_card_1.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 2 && bmp_card_2 != null){
							bmp_card_2.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 4 && bmp_card_4 != null){
							bmp_card_4.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 5 && bmp_card_5 != null){
							bmp_card_5.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 6 && bmp_card_6 != null){
							bmp_card_6.recycle();
						}	
					}
					
					else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 4){		
						
						bmp_card_4 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_4);
						card_4.setImageBitmap(bmp_card_4);
						
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 1 && bmp_card_1 != null){
							bmp_card_1.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 2 && bmp_card_2 != null){
							bmp_card_2.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 3 && bmp_card_3 != null){
							bmp_card_3.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 5 && bmp_card_5 != null){
							bmp_card_5.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 6 && bmp_card_6 != null){
							bmp_card_6.recycle();
						}	
					}
					
					else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 5){	
						
						bmp_card_5 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_5);
						card_5.setImageBitmap(bmp_card_5);
						
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 1 && bmp_card_1 != null){
							bmp_card_1.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 2 && bmp_card_2 != null){
							bmp_card_2.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 3 && bmp_card_3 != null){
							bmp_card_3.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 4 && bmp_card_4 != null){
							bmp_card_4.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 6 && bmp_card_6 != null){
							bmp_card_6.recycle();
						}	
					}
					else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 6){		
					
						bmp_card_6 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_6);
						card_6.setImageBitmap(bmp_card_6);
						
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 1 && bmp_card_1 != null){
							bmp_card_1.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 2 && bmp_card_2 != null){
							bmp_card_2.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 3 && bmp_card_3 != null){
							bmp_card_3.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 4 && bmp_card_4 != null){
							bmp_card_4.recycle();
						}
						if(random_iteration[random_card_sequence][flash_card_iteration-2] != 5 && bmp_card_5 != null){
							bmp_card_5.recycle();
						}
					}
					
					// Shows the child numbered like the new card, with the 300 ms forward slides
					// set above.
					card_flipper.setDisplayedChild(random_iteration[random_card_sequence][flash_card_iteration-1]);
				}
			} 
			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESOLD_VELOCITY) {
				// left to right swipe

				if(flash_ending_video.isPlaying() == false){
					
					
					// A backward fling on the first card closes the activity with RESULT_OK, as
					// the back key does. Backward flings are ignored while the ending video plays.
					if(flash_card_iteration == 1){
						Intent i = new Intent();
						setResult(Activity.RESULT_OK,i);
						finish();
						return true;
					}
					else{
						// Stepping back here mirrors the back key: new player, backward animation
						// pair, decrement, then decode and recycle.
						card_fling_sound = MediaPlayer.create(FlashCard_Extra.this, R.raw.flash_card_fling_sound);
						card_fling_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer arg0) {
								arg0.release();
							}
				        });
						
						card_flipper.setInAnimation(inFromLeftAnimation());
						card_flipper.setOutAnimation(outToRightAnimation());
						
						card_fling_sound.start();
						// The same index shift as in onKeyDown: flash_card_iteration-1 becomes the
						// card shown and flash_card_iteration the card left.
						flash_card_iteration -= 1;
						
						if(random_iteration[random_card_sequence][flash_card_iteration-1] == 1){
							// Card 1 follows the same backward rule as the back key: bitmaps other
							// than card 1 and the card left are recycled.
							bmp_card_1 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_1);
							card_1.setImageBitmap(bmp_card_1);
							
							if(random_iteration[random_card_sequence][flash_card_iteration] != 2 && bmp_card_2 != null){
								bmp_card_2.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 3 && bmp_card_3 != null){
								bmp_card_3.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 4 && bmp_card_4 != null){
								bmp_card_4.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 5 && bmp_card_5 != null){
								bmp_card_5.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 6 && bmp_card_6 != null){
								bmp_card_6.recycle();
							}
						}
						else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 2){
							bmp_card_2 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_2);
							card_2.setImageBitmap(bmp_card_2);
							
							if(random_iteration[random_card_sequence][flash_card_iteration] != 1 && bmp_card_1 != null){
								bmp_card_1.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 3 && bmp_card_3 != null){
								bmp_card_3.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 4 && bmp_card_4 != null){
								bmp_card_4.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 5 && bmp_card_5 != null){
								bmp_card_5.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 6 && bmp_card_6 != null){
								bmp_card_6.recycle();
							}	
						}
						else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 3){
							bmp_card_3 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_3);
							card_3.setImageBitmap(bmp_card_3);
							
							if(random_iteration[random_card_sequence][flash_card_iteration] != 1 && bmp_card_1 != null){
								bmp_card_1.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 2 && bmp_card_2 != null){
								bmp_card_2.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 4 && bmp_card_4 != null){
								bmp_card_4.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 5 && bmp_card_5 != null){
								bmp_card_5.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 6 && bmp_card_6 != null){
								bmp_card_6.recycle();
							}	
						}
						else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 4){
							bmp_card_4 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_4);
							card_4.setImageBitmap(bmp_card_4);
							
							if(random_iteration[random_card_sequence][flash_card_iteration] != 1 && bmp_card_1 != null){
								bmp_card_1.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 2 && bmp_card_2 != null){
								bmp_card_2.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 3 && bmp_card_3 != null){
								bmp_card_3.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 5 && bmp_card_5 != null){
								bmp_card_5.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 6 && bmp_card_6 != null){
								bmp_card_6.recycle();
							}	
						}
						else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 5){
							bmp_card_5 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_5);
							card_5.setImageBitmap(bmp_card_5);
							
							if(random_iteration[random_card_sequence][flash_card_iteration] != 1 && bmp_card_1 != null){
								bmp_card_1.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 2 && bmp_card_2 != null){
								bmp_card_2.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 3 && bmp_card_3 != null){
								bmp_card_3.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 4 && bmp_card_4 != null){
								bmp_card_4.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 6 && bmp_card_6 != null){
								bmp_card_6.recycle();
							}	
						}
						else if(random_iteration[random_card_sequence][flash_card_iteration-1] == 6){
							bmp_card_6 = BitmapFactory.decodeResource(getResources(), R.drawable.flash_card_6);
							card_6.setImageBitmap(bmp_card_6);
							
							if(random_iteration[random_card_sequence][flash_card_iteration] != 1 && bmp_card_1 != null){
								bmp_card_1.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 2 && bmp_card_2 != null){
								bmp_card_2.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 3 && bmp_card_3 != null){
								bmp_card_3.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 4 && bmp_card_4 != null){
								bmp_card_4.recycle();
							}
							if(random_iteration[random_card_sequence][flash_card_iteration] != 5 && bmp_card_5 != null){
								bmp_card_5.recycle();
							}
						}
						// Brings back the earlier card's child, with the backward pair set above.
						card_flipper.setDisplayedChild(random_iteration[random_card_sequence][flash_card_iteration-1]);
						
					}
				
				}
				// Backward flings report false even after moving a card. Only the exit path
				// returns true.
				return false;
				
			}

		
			
			// Flings that are too short or too slow, and flings that start the ending, all return
			// false.
			return false;
		 
		}
		
	}
	
	
	/**
	 * A reply with request code REQUEST_ENDING_VIDEO and RESULT_OK is forwarded to this activity's
	 * caller as RESULT_OK, and the activity finishes. Any other code or result is ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_ENDING_VIDEO:
				if(resultCode == RESULT_OK){
		    	   Intent i = new Intent();
					setResult(Activity.RESULT_OK,i);
					finish();
				}
				break;
		    
			default:
				break;
		}
	}
	
	
	/**
	 * Re-enables go_next when its countdown ends. Its ticks do nothing, so only the total duration
	 * matters.
	 */
	public class Button_Go_Next_Timer extends CountDownTimer{
		
		
		/**
		 * Both values are in milliseconds. The instance in bt_go_next uses 400 for both, giving a
		 * single 400 ms wait.
		 */
		public Button_Go_Next_Timer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Runs when the countdown ends and makes the next button pressable again after a
			// forward move.
			go_next.setEnabled(true);
		}

		/**
		 * Nothing is done per tick; the class only uses the finish callback.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			//do nothing
		}
		
		
		
	}
    
    
    
}

/*
 * Runs a main menu of five buttons, each of which opens a page: four pages play a bundled video
 * and one shows scrolling information with web links. A click disables all five buttons, plays a
 * click sound and starts a 125 ms CountDownTimer. The timer's onFinish picks the page on
 * flipper_back by index (1 information, 2 introduction, 3 opposites, 4 flash cards, 5 treasure
 * hunt), starts that page's video and moves flipper_left and flipper_right forward with showNext.
 * Going back to the menu reverses this: both side flippers call showPrevious, flipper_back returns
 * to index 0 and the buttons are enabled again. The return is triggered by video completion, the
 * home button, the back key, onPause while a video plays, or an OK result from FlashCard_Extra,
 * which the flash card video opens instead of returning.
 */
package com.solsaro.words.rock.learn;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ScrollView;
import android.widget.VideoView;
import android.widget.ViewFlipper;

//main menu main
public class SightWordsActivity extends Activity
{

	/**
	 * The continue button on the flash card page. The flash cards click makes it visible, and the
	 * return paths that leave that page set it to GONE.
	 */
	Button button_next_flash;
	/**
	 * The five menu buttons below are always enabled and disabled together, so no second page can
	 * be requested while a page transition or page is active.
	 */
	Button button_introduction;
	Button button_flash;
	Button button_opposites;
	Button button_treasure;
	Button button_info;
	
	/**
	 * One VideoView per video page. Each timer makes its own view visible and the other three
	 * INVISIBLE before starting playback.
	 */
	VideoView intro_video;
	VideoView opposites_video;
	VideoView treasure_video;
	VideoView flash_video_start;
	private MediaController mc;
	/**
	 * Controllers for the three touchable videos. A touch replaces the controller with a new one,
	 * and the matching timer clears it so a page opens without playback controls.
	 */
	private MediaController md;
	private MediaController md_opp;
	private MediaController md_tre;
	/**
	 * Press animation loaded from R.anim.animate in onCreate and played on whichever menu button
	 * is clicked.
	 */
	Animation button_anim = null;
	
	/**
	 * Holds only the latest click player. Earlier players free themselves through their own
	 * completion listeners.
	 */
	MediaPlayer button_click_sound;
	MediaPlayer home_button_click_sound;
	
	Button home_info;
	
	ImageView link_1;
	ImageView link_2;
	ImageView link_3;
	ImageView link_4;
	
	/**
	 * The three flippers change together: flipper_back selects the page by index, while
	 * flipper_left and flipper_right step forward on entering a page and back on leaving it.
	 */
	ViewFlipper flipper_right;
	ViewFlipper flipper_left;
	ViewFlipper flipper_back;
	
	ScrollView myScrollView;
	
	int fling_timer_itration = 0;
	
	/**
	 * Both axes use zero offsets, so the view does not move. Only the 100 ms duration shapes the
	 * transition of flipper_back's incoming page.
	 */
	private Animation inFromBackAnimation() {
        Animation inFromBack = new TranslateAnimation(
        	Animation.RELATIVE_TO_SELF, 0.0f,
        	Animation.RELATIVE_TO_SELF, 0.0f,	                
        	Animation.RELATIVE_TO_SELF, 0.0f,
        	Animation.RELATIVE_TO_SELF, 0.0f
         );
        
        inFromBack.setDuration(100);	                
        inFromBack.setInterpolator(new AccelerateInterpolator ());
        return inFromBack;
	}
	
	/**
	 * Also a zero translation, lasting 1000 ms, for flipper_back's outgoing page.
	 */
	private Animation outToBackAnimation() {
		Animation outToBack = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f,	                
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f
        );
		
		outToBack.setDuration(1000);	                
		outToBack.setInterpolator(new AccelerateInterpolator());
		return outToBack;
	}
	
	/**
	 * Starts one view width to the right (RELATIVE_TO_SELF 1.0) and slides to its resting place
	 * over 1000 ms. AccelerateInterpolator makes it start slowly and speed up.
	 */
	private Animation inFromRightAnimation() {
        Animation inFromRight = new TranslateAnimation(
        	Animation.RELATIVE_TO_SELF, +1.0f,
        	Animation.RELATIVE_TO_SELF, 0.0f,	                
        	Animation.RELATIVE_TO_SELF, 0.0f,
        	Animation.RELATIVE_TO_SELF, 0.0f
         );
        
        inFromRight.setDuration(1000);	                
        inFromRight.setInterpolator(new AccelerateInterpolator ());
        return inFromRight;
	}
	
	/**
	 * Mirror of inFromRightAnimation for the leaving view: it moves from 0 to -1.0 of its own
	 * width, so after 1000 ms it sits fully past the left edge.
	 */
	private Animation outToLeftAnimation() {
		Animation outToLeft = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, -1.0f,	                
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f
		);
		
		outToLeft.setDuration(1000);	                
		outToLeft.setInterpolator(new AccelerateInterpolator());
		return outToLeft;
	}
	
	/**
	 * Enters from one width left of its place over 1000 ms.
	 */
	private Animation inFromLeftAnimation() {
		Animation inFromLeft = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, -1.0f,
			Animation.RELATIVE_TO_SELF, 0.0f,	                
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f
		);
		
		inFromLeft.setDuration(1000);	                
		inFromLeft.setInterpolator(new AccelerateInterpolator ());
		return inFromLeft;
	}
	
	/**
	 * Leaves to one width right of its place over 1000 ms.
	 */
	private Animation outToRightAnimation() {
		Animation outToRight = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 1.0f,	                
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f
		);
		
		outToRight.setDuration(1000);	                
		outToRight.setInterpolator(new AccelerateInterpolator ());
		return outToRight;
	}
	
	
	/**
	 * The Extra variants repeat the four slides at 750 ms instead of 1000 ms and are used only on
	 * returns to the menu, so going back takes 250 ms less than going in.
	 */
	private Animation inFromRightAnimationExtra() {
	    Animation inFromRightEx = new TranslateAnimation(
	    	Animation.RELATIVE_TO_SELF, +1.0f,
	    	Animation.RELATIVE_TO_SELF, 0.0f,	                
	    	Animation.RELATIVE_TO_SELF, 0.0f,
	    	Animation.RELATIVE_TO_SELF, 0.0f
	     );
	    
	    inFromRightEx.setDuration(750);	                
	    inFromRightEx.setInterpolator(new AccelerateInterpolator ());
	    return inFromRightEx;
	}
	
	/**
	 * 750 ms counterpart of outToLeftAnimation, from 0 to -1.0 width.
	 */
	private Animation outToLeftAnimationExtra() {
		Animation outToLeftEx = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, -1.0f,	                
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f
		);
		
		outToLeftEx.setDuration(750);	                
		outToLeftEx.setInterpolator(new AccelerateInterpolator());
		return outToLeftEx;
	}
	
	/**
	 * 750 ms counterpart of inFromLeftAnimation, from -1.0 width to 0.
	 */
	private Animation inFromLeftAnimationExtra() {
		Animation inFromLeftEx = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, -1.0f,
			Animation.RELATIVE_TO_SELF, 0.0f,	                
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f
		);
		
		inFromLeftEx.setDuration(750);	                
		inFromLeftEx.setInterpolator(new AccelerateInterpolator ());
		return inFromLeftEx;
	}
	
	/**
	 * 750 ms counterpart of outToRightAnimation, from 0 to 1.0 width.
	 */
	private Animation outToRightAnimationExtra() {
		Animation outToRighEx = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 1.0f,	                
			Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.0f
		);
		
		outToRighEx.setDuration(750);	                
		outToRighEx.setInterpolator(new AccelerateInterpolator ());
		return outToRighEx;
	}
	
	/**
	 * Created once with a 125 ms total and a 100 ms tick. Each start() from the introduction click
	 * schedules onFinish about 125 ms later, and the disabled buttons keep it from being started
	 * again before the menu returns.
	 */
	ButtonTimer_Intro bt_intro = new ButtonTimer_Intro(125, 100);
	/**
	 * onTick is empty, so the timer works purely as a one-shot delay before the page change.
	 */
	public class ButtonTimer_Intro extends CountDownTimer
	{
		 public ButtonTimer_Intro(long millisInFuture, long countDownInterval) 
		 {
		    super(millisInFuture, countDownInterval);
		 }
	
		 @Override
		 public void onFinish() 
		 {
	
		    	flipper_right = (ViewFlipper)findViewById(R.id.flipper_button_back);
		    	flipper_left = (ViewFlipper)findViewById(R.id.final_main_flipper);
		    	flipper_back = (ViewFlipper)findViewById(R.id.flipper_back);
		    	
		    	// Only the chosen video is shown, and the others keep their layout space.
		    	flash_video_start.setVisibility(View.INVISIBLE);
		    	treasure_video.setVisibility(View.INVISIBLE);
		    	opposites_video.setVisibility(View.INVISIBLE);
		    	intro_video.setVisibility(View.VISIBLE);
		    	
		    	// Attaching null detaches any controller a previous touch left on this view, so
		    	// the video starts with no controls showing.
		    	md = null;
		    	
		    	intro_video = (VideoView)findViewById(R.id.my_video_view);
				intro_video.setMediaController(md);
				
				Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.introduction_video);
				
				intro_video.setVideoURI(uri);
				intro_video.start();
		    	
				// flipper_back jumps straight to index 2 while the side flippers each slide one
				// step forward. The return paths undo this with showPrevious and index 0.
				flipper_back.setInAnimation(inFromBackAnimation());
	            flipper_back.setOutAnimation(outToBackAnimation());
	            flipper_back.setDisplayedChild(2);
	            
	            flipper_left.setOutAnimation( outToLeftAnimation());
	            flipper_left.setInAnimation(inFromLeftAnimation());
	            flipper_left.showNext();
	            
	            flipper_right.setInAnimation(inFromRightAnimation());
            	flipper_right.setOutAnimation(outToRightAnimation());
            	flipper_right.showNext();

		     
		 }
	
		 @Override
		 public void onTick(long millisUntilFinished) 
		 {
		
		 }
	
	}
	
	/**
	 * The same one-shot delay as bt_intro, for the opposites page.
	 */
	ButtonTimer_Opposites bt_opposites = new ButtonTimer_Opposites(125, 100);
	public class ButtonTimer_Opposites extends CountDownTimer
	{
		 public ButtonTimer_Opposites(long millisInFuture, long countDownInterval) 
		 {
		    super(millisInFuture, countDownInterval);
		 }
	
		 @Override
		 public void onFinish() 
		 {
	
		    	flipper_right = (ViewFlipper)findViewById(R.id.flipper_button_back);
		    	flipper_left = (ViewFlipper)findViewById(R.id.final_main_flipper);
		    	flipper_back = (ViewFlipper)findViewById(R.id.flipper_back);
		    	
		    	flash_video_start.setVisibility(View.INVISIBLE);
		    	
		    	intro_video.setVisibility(View.INVISIBLE);
		    	treasure_video.setVisibility(View.INVISIBLE);
		    	
		    	opposites_video.setVisibility(View.VISIBLE);
		    	// Cleared and attached as null so this run starts without a controller left from
		    	// an earlier touch.
		    	md_opp = null;
		    	opposites_video = (VideoView)findViewById(R.id.opppsites_video_view);
				opposites_video.setMediaController(md_opp);
				
				Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.opposites_video);
				/***********************************opposites************************************************************************/
				
				opposites_video.setVideoURI(uri);
				opposites_video.start();
		    	
				flipper_back.setInAnimation(inFromBackAnimation());
	            flipper_back.setOutAnimation(outToBackAnimation());
	            // Index 3 is one of the indices the back key treats as a sub page.
	            flipper_back.setDisplayedChild(3);
	            
	            flipper_left.setOutAnimation( outToLeftAnimation());
	            flipper_left.setInAnimation(inFromLeftAnimation());
	            flipper_left.showNext();
	            
	            flipper_right.setInAnimation(inFromRightAnimation());
            	flipper_right.setOutAnimation(outToRightAnimation());
            	flipper_right.showNext();

		     
		 }
	
		 @Override
		 public void onTick(long millisUntilFinished) 
		 {
		
		 }
	
	}
	
	/**
	 * Delay for the flash card page at index 4. Unlike the other video timers it attaches no
	 * controller, and this video has no touch listener.
	 */
	ButtonTimer_FlashCard bt_flash = new ButtonTimer_FlashCard(125, 100);
	public class ButtonTimer_FlashCard extends CountDownTimer
	{
		 public ButtonTimer_FlashCard(long millisInFuture, long countDownInterval) 
		 {
		    super(millisInFuture, countDownInterval);
		 }
	
		 @Override
		 public void onFinish() 
		 {
	
		    	flipper_right = (ViewFlipper)findViewById(R.id.flipper_button_back);
		    	flipper_left = (ViewFlipper)findViewById(R.id.final_main_flipper);
		    	flipper_back = (ViewFlipper)findViewById(R.id.flipper_back);
		    	
		    	opposites_video.setVisibility(View.INVISIBLE);
		    	intro_video.setVisibility(View.INVISIBLE);
		    	treasure_video.setVisibility(View.INVISIBLE);
		    	flash_video_start.setVisibility(View.VISIBLE);
		    	
				// This view's completion listener, set in onCreate, opens FlashCard_Extra instead
				// of returning to the menu.
				flash_video_start = (VideoView)findViewById(R.id.videoview_flash_card);
				
				/****************************flashcards**********************************************************************************/
				Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.flashcard_intro_start);
				
				flash_video_start.setVideoURI(uri);
				flash_video_start.start();
		    	
				flipper_back.setInAnimation(inFromBackAnimation());
	            flipper_back.setOutAnimation(outToBackAnimation());
	            flipper_back.setDisplayedChild(4);
	            
	            flipper_left.setOutAnimation( outToLeftAnimation());
	            flipper_left.setInAnimation(inFromLeftAnimation());
	            flipper_left.showNext();
	            
	            flipper_right.setInAnimation(inFromRightAnimation());
            	flipper_right.setOutAnimation(outToRightAnimation());
            	flipper_right.showNext();

		     
		 }
	
		 @Override
		 public void onTick(long millisUntilFinished) 
		 {
		
		 }
	
	}
	
	/**
	 * Delay for the treasure hunt page at index 5.
	 */
	ButtonTimer_TreasureHunt bt_treasure = new ButtonTimer_TreasureHunt(125, 100);
	public class ButtonTimer_TreasureHunt extends CountDownTimer
	{
		 public ButtonTimer_TreasureHunt(long millisInFuture, long countDownInterval) 
		 {
		    super(millisInFuture, countDownInterval);
		 }
	
		 @Override
		 public void onFinish() 
		 {
	
		    	flipper_right = (ViewFlipper)findViewById(R.id.flipper_button_back);
		    	flipper_left = (ViewFlipper)findViewById(R.id.final_main_flipper);
		    	flipper_back = (ViewFlipper)findViewById(R.id.flipper_back);
		    	
		    	// Cleared here and attached below so the page opens without playback controls.
		    	md_tre = null;
		    	flash_video_start.setVisibility(View.INVISIBLE);
		    	opposites_video.setVisibility(View.INVISIBLE);
		    	intro_video.setVisibility(View.INVISIBLE);
		    	treasure_video.setVisibility(View.VISIBLE);
		    	
		    	
		    	treasure_video = (VideoView)findViewById(R.id.treasure_video_view);
		    	treasure_video.setMediaController(md_tre);
				
				/******************************treasure hunt***************************************************************************/
				Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.treasure_hunt_video);
				
				treasure_video.setVideoURI(uri);
				treasure_video.start();
		    	
				flipper_back.setInAnimation(inFromBackAnimation());
	            flipper_back.setOutAnimation(outToBackAnimation());
	            flipper_back.setDisplayedChild(5);
	            
	            flipper_left.setOutAnimation( outToLeftAnimation());
	            flipper_left.setInAnimation(inFromLeftAnimation());
	            flipper_left.showNext();
	            
	            flipper_right.setInAnimation(inFromRightAnimation());
            	flipper_right.setOutAnimation(outToRightAnimation());
            	flipper_right.showNext();

		     
		 }
	
		 @Override
		 public void onTick(long millisUntilFinished) 
		 {
		
		 }
	
	}
	
	/**
	 * Delay for the information page at index 1, which starts no video.
	 */
	ButtonTimer_Information bt_info = new ButtonTimer_Information(125, 100);
	public class ButtonTimer_Information extends CountDownTimer
	{
		 public ButtonTimer_Information(long millisInFuture, long countDownInterval) 
		 {
		    super(millisInFuture, countDownInterval);
		 }
	
		 @Override
		 public void onFinish() 
		 {
				
				// Resets the scroll position so the page opens at its top even if it was scrolled
				// on an earlier visit.
				myScrollView.scrollTo(0,0);
	
		    	flipper_right = (ViewFlipper)findViewById(R.id.flipper_button_back);
		    	flipper_left = (ViewFlipper)findViewById(R.id.final_main_flipper);
		    	flipper_back = (ViewFlipper)findViewById(R.id.flipper_back);
		    	
				flipper_back.setInAnimation(inFromBackAnimation());
	            flipper_back.setOutAnimation(outToBackAnimation());
	            flipper_back.setDisplayedChild(1);
	            
	            flipper_left.setOutAnimation( outToLeftAnimation());
	            flipper_left.setInAnimation(inFromLeftAnimation());
	            flipper_left.showNext();
	            
	            flipper_right.setInAnimation(inFromRightAnimation());
            	flipper_right.setOutAnimation(outToRightAnimation());
            	flipper_right.showNext();

		     
		 }
	
		 @Override
		 public void onTick(long millisUntilFinished) 
		 {
		
		 }
	
	}
	    
    
    
	/**
	 * Wires every view once: window flags, view lookups, link handlers, video completion and touch
	 * listeners, and the menu and home click handlers. All later navigation runs inside these
	 * listeners and the timers.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        
        button_anim = AnimationUtils.loadAnimation(this, R.anim.animate);
        
        button_next_flash =(Button)findViewById(R.id.button_flash_card);
        flipper_right = (ViewFlipper)findViewById(R.id.flipper_button_back);
    	flipper_left = (ViewFlipper)findViewById(R.id.final_main_flipper);
    	flipper_back = (ViewFlipper)findViewById(R.id.flipper_back);
    	
    	myScrollView = (ScrollView)findViewById(R.id.my_scrollbar);
    	
    	button_introduction = (Button)findViewById(R.id.button_intro);
    	button_flash = (Button)findViewById(R.id.button_flash_main);
    	button_opposites = (Button)findViewById(R.id.button_opposites);
    	button_treasure = (Button)findViewById(R.id.button_treasure);
    	button_info = (Button)findViewById(R.id.button_info);
    	home_info = (Button)findViewById(R.id.button_home_info);
    	
    	// Each of the four link images opens a web page through ACTION_VIEW, in whatever app
    	// handles http URIs. This activity stays beneath it.
    	link_1 = (ImageView)findViewById(R.id.image_link_1);
    	link_1.setOnClickListener(new ImageView.OnClickListener()
		    {
		    	public void onClick(View v) 
		    	{
		    		Intent intent = new Intent(Intent.ACTION_VIEW, 
		    				Uri.parse("http://publisher.example/html/apps.htm")); 
		    				startActivity(intent);
		
					}
		 });
        
        link_2 = (ImageView)findViewById(R.id.image_link_2);
    	link_2.setOnClickListener(new ImageView.OnClickListener()
		    {
		    	public void onClick(View v) 
		    	{
		    		Intent intent = new Intent(Intent.ACTION_VIEW, 
		    				Uri.parse("http://www.publisher.example/html/sight_words-apps.htm")); 
		    				startActivity(intent);
		
					}
		 });
    	
    	link_3 = (ImageView)findViewById(R.id.image_link_3);
    	link_3.setOnClickListener(new ImageView.OnClickListener()
		    {
		    	public void onClick(View v) 
		    	{
		    		Intent intent = new Intent(Intent.ACTION_VIEW, 
		    				Uri.parse("http://publisher.example/html/sight_words.htm")); 
		    				startActivity(intent);
		
					}
		 });
    	
    	link_4 = (ImageView)findViewById(R.id.image_link_4);
    	link_4.setOnClickListener(new ImageView.OnClickListener()
		    {
		    	public void onClick(View v) 
		    	{
		    		Intent intent = new Intent(Intent.ACTION_VIEW, 
		    				Uri.parse("http://www.publisher.example")); 
		    				startActivity(intent);
		
					}
		 });
        
        //declare all the videos here
        
        
        intro_video = (VideoView)findViewById(R.id.my_video_view);
		
		// Finishing the introduction returns to the menu: the buttons are enabled again, then the
		// side flippers step back with the 750 ms slides and flipper_back goes to index 0.
		intro_video.setOnCompletionListener(new OnCompletionListener() 
		{
            public void onCompletion(MediaPlayer mp) 
            {
            	 button_info.setEnabled(true);
                 button_introduction.setEnabled(true);
                 button_opposites.setEnabled(true);
                 button_treasure.setEnabled(true);
                 button_flash.setEnabled(true);
            	
            
                if(intro_video.isPlaying())
    			{
    				intro_video.stopPlayback();
    			
    				
    				
    			}
    			
    			flipper_right.setInAnimation(inFromRightAnimationExtra());
            	flipper_right.setOutAnimation(outToRightAnimationExtra());
            	flipper_left.setInAnimation( inFromLeftAnimationExtra());
            	flipper_left.setOutAnimation(outToLeftAnimationExtra());	
            	flipper_back.setInAnimation(inFromBackAnimation());
	            flipper_back.setOutAnimation(outToBackAnimation());
            	
            	flipper_right.showPrevious();
            	flipper_left.showPrevious();
            	flipper_back.setDisplayedChild(0);
            	
              
            }
        });
		
		// Returning true consumes every touch, so the VideoView's own touch handling never runs
		// and controls appear only through this listener.
		intro_video.setOnTouchListener(new View.OnTouchListener() 
        {
			public boolean onTouch(View v, MotionEvent event)
			{
	    	
			 int action = event.getAction();
			 
			 // show playback controls when the finger is lifted
			 if (action == MotionEvent.ACTION_UP)
			 {
			 // A new MediaController replaces the previous one on each finger lift and is shown
			 // for 3000 ms.
			 md = null;
			 md = new MediaController(SightWordsActivity.this);
		     intro_video.setMediaController(md);
		     md.show(3000);
			 }
			    return true;
			}
        });
		
        opposites_video = (VideoView)findViewById(R.id.opppsites_video_view);
		
		// Same return to the menu as the introduction listener, for the opposites video.
		opposites_video.setOnCompletionListener(new OnCompletionListener() 
		{
            public void onCompletion(MediaPlayer mp) 
            {
            	
            	 button_info.setEnabled(true);
                 button_introduction.setEnabled(true);
                 button_opposites.setEnabled(true);
                 button_treasure.setEnabled(true);
                 button_flash.setEnabled(true);
                
                if(opposites_video.isPlaying())
    			{
    				opposites_video.stopPlayback();
    				
    				
    				
    			}
    			
    			flipper_right.setInAnimation(inFromRightAnimationExtra());
            	flipper_right.setOutAnimation(outToRightAnimationExtra());
            	flipper_left.setInAnimation( inFromLeftAnimationExtra());
            	flipper_left.setOutAnimation(outToLeftAnimationExtra());	
            	flipper_back.setInAnimation(inFromBackAnimation());
	            flipper_back.setOutAnimation(outToBackAnimation());
            	flipper_right.showPrevious();
            	flipper_left.showPrevious();
            	flipper_back.setDisplayedChild(0);
           
            }
        });

		// Consumes all touches and shows a fresh controller for 3000 ms on each lift, as for the
		// introduction video.
		opposites_video.setOnTouchListener(new View.OnTouchListener() 
        {
			public boolean onTouch(View v, MotionEvent event) 
			{
	    	
				int action = event.getAction();
				if (action == MotionEvent.ACTION_UP)
				{
		    		 md_opp = null;
		    		 md_opp = new MediaController(SightWordsActivity.this);
			    	opposites_video.setMediaController(md_opp);
			    	md_opp.show(3000);
				}
			   return true;
			 }
        });
		
		flash_video_start = (VideoView)findViewById(R.id.videoview_flash_card);
		
		// Flash card completion leaves the menu buttons disabled and opens FlashCard_Extra. The
		// buttons are enabled again in onActivityResult when that request comes back.
		flash_video_start.setOnCompletionListener(new OnCompletionListener() 
		{
            public void onCompletion(MediaPlayer mp) 
            {
            	Intent intent = new Intent(SightWordsActivity.this, FlashCard_Extra.class);
            	
            	startActivityForResult(intent, REQUEST_FLASH_EXTRA);
            
            }
        });
		
		// Declare Video view for treasre hunt
        treasure_video = (VideoView)findViewById(R.id.treasure_video_view);
		
		// Same return to the menu as the other video listeners, for the treasure hunt video.
		treasure_video.setOnCompletionListener(new OnCompletionListener() 
		{
            public void onCompletion(MediaPlayer mp) 
            {
            	
            	 button_info.setEnabled(true);
                 button_introduction.setEnabled(true);
                 button_opposites.setEnabled(true);
                 button_treasure.setEnabled(true);
                 button_flash.setEnabled(true);
                
                if(treasure_video.isPlaying())
    			{
    				treasure_video.stopPlayback();
    				
    				
    			}
    			
    			flipper_right.setInAnimation(inFromRightAnimationExtra());
            	flipper_right.setOutAnimation(outToRightAnimationExtra());
            	flipper_left.setInAnimation( inFromLeftAnimationExtra());
            	flipper_left.setOutAnimation(outToLeftAnimationExtra());	
            	flipper_back.setInAnimation(inFromBackAnimation());
	            flipper_back.setOutAnimation(outToBackAnimation());
            	flipper_right.showPrevious();
            	flipper_left.showPrevious();
            	flipper_back.setDisplayedChild(0);
            
            }
        });
		
		// Consumes all touches and shows a fresh controller for 3000 ms on each lift.
		treasure_video.setOnTouchListener(new View.OnTouchListener() 
        {
			public boolean onTouch(View v, MotionEvent event)
			{
	    	
				 int action = event.getAction();
				 if (action == MotionEvent.ACTION_UP)
				 {
				 md_tre = null;
				 md_tre = new MediaController(SightWordsActivity.this);
				 treasure_video.setMediaController(md_tre);
				 md_tre.show(3000);
				 }
			    return true;
			}
        });
        
        // The continue button stops the flash card video if it is still running and launches the
        // same FlashCard_Extra request that its completion would.
        button_next_flash.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v) 
			{
				if(flash_video_start.isPlaying())
				{
					flash_video_start.stopPlayback();
				}
				Intent intent = new Intent(SightWordsActivity.this, FlashCard_Extra.class);
            	startActivityForResult(intent, REQUEST_FLASH_EXTRA);
              
			}
		});
        
        /****************************button listeners*****************************************************************************/
        
        button_introduction.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				/***************************introduction video***********************************************************************************/		
				v.startAnimation(button_anim);
				// All five buttons are disabled before the timer starts, and only a return path
				// enables them again.
				button_flash.setEnabled(false);
				button_info.setEnabled(false);
				button_opposites.setEnabled(false);
				button_treasure.setEnabled(false);
				button_introduction.setEnabled(false);
				
				// Each click creates its own player, and that player's completion listener frees
				// it through mp, so a newer player still playing is left alone.
				button_click_sound = MediaPlayer.create(SightWordsActivity.this, R.raw.mainmenu_button_click);
				button_click_sound.setOnCompletionListener(new OnCompletionListener() 
		        {
		        	@Override
    				public void onCompletion(MediaPlayer mp) 
		        	{
		        	mp.release();	
			
				}
		        });
				button_click_sound.start();
				
				// The page change happens in bt_intro.onFinish about 125 ms later, after the click
				// sound and the button animation have started.
				bt_intro.start();
				flipper_right.setInAnimation(inFromLeftAnimation());
				flipper_right.setOutAnimation(outToLeftAnimation());
				
			}
		});
        
      //set the flash cards button
		
		button_flash.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				v.startAnimation(button_anim);
				
				/*********************flash cards extravideo**************************************************************************************/		
				button_flash.setEnabled(false);
				button_info.setEnabled(false);
				button_opposites.setEnabled(false);
				button_treasure.setEnabled(false);
				button_introduction.setEnabled(false);
				
				//Button continue function
				button_next_flash.setVisibility(View.VISIBLE);
				
				button_click_sound = MediaPlayer.create(SightWordsActivity.this, R.raw.mainmenu_button_click);
				button_click_sound.setOnCompletionListener(new OnCompletionListener() 
		        {
		        	@Override
    				public void onCompletion(MediaPlayer mp) 
		        	{
		        	mp.release();	
			
				}
		        });
				button_click_sound.start();
				// The continue button made visible above stays visible on the flash card page
				// until a return path sets it to GONE.
				bt_flash.start();
				flipper_right.setInAnimation(inFromLeftAnimation());
				flipper_right.setOutAnimation(outToLeftAnimation());
				
			}
		});
		
		button_opposites.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				/****************************opposites **********************opp*********************************************************************************/
				v.startAnimation(button_anim);
				button_flash.setEnabled(false);
				
				button_info.setEnabled(false);
				
				button_opposites.setEnabled(false);
				
				button_treasure.setEnabled(false);
				button_introduction.setEnabled(false);
				button_click_sound = MediaPlayer.create(SightWordsActivity.this, R.raw.mainmenu_button_click);
				button_click_sound.setOnCompletionListener(new OnCompletionListener() 
		        {
		        	@Override
    				public void onCompletion(MediaPlayer mp) 
		        	{
		        	mp.release();	
			
				}
		        });
				button_click_sound.start();
				// The opposites page opens when bt_opposites finishes.
				bt_opposites.start();
				
			}
		});
		
		button_treasure.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				/**********************************treasure**********************************************************************************/
				v.startAnimation(button_anim);
				button_flash.setEnabled(false);
				button_info.setEnabled(false);
				button_opposites.setEnabled(false);
				button_treasure.setEnabled(false);
				button_introduction.setEnabled(false);
				button_click_sound = MediaPlayer.create(SightWordsActivity.this, R.raw.mainmenu_button_click);
				button_click_sound.setOnCompletionListener(new OnCompletionListener() 
		        {
		        	@Override
    				public void onCompletion(MediaPlayer mp) 
		        	{
		        	mp.release();	
			
				}
		        });
				button_click_sound.start();
				// The treasure hunt page opens when bt_treasure finishes.
				bt_treasure.start();
							
			}
		});
		
		

		/****************************info button*******************************************************************************/
		button_info.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				/****************************info**** button**********************************************************************************/		
				v.startAnimation(button_anim);
				button_flash.setEnabled(false);
				button_info.setEnabled(false);
				button_opposites.setEnabled(false);
				button_treasure.setEnabled(false);
				button_introduction.setEnabled(false);
				
				// Enables the home button for the information page. Its own click disables it
				// again.
				home_info.setEnabled(true);
				
				button_click_sound = MediaPlayer.create(SightWordsActivity.this, R.raw.mainmenu_button_click);
				button_click_sound.setOnCompletionListener(new OnCompletionListener() 
		        {
		        	@Override
    				public void onCompletion(MediaPlayer mp) 
		        	{
		        	mp.release();	
			
				}
		        });
				button_click_sound.start();
				 bt_info.start();
			}
		});
		 /**************home button***********************************************************/
		
		home_info.setOnClickListener(new View.OnClickListener() 
        {
			// Leaves the information page: enables the menu buttons, disables itself, plays the
			// home sound and reverses the flips with the 750 ms slides.
			public void onClick(View v) 
			{
				button_flash.setEnabled(true);
				button_info.setEnabled(true);
				button_opposites.setEnabled(true);
				button_treasure.setEnabled(true);
				button_introduction.setEnabled(true);
				home_info.setEnabled(false);
				// Uses its own field and sound resource, separate from the menu clicks, but frees
				// its player the same way through mp.
				home_button_click_sound = MediaPlayer.create(SightWordsActivity.this, R.raw.home_click_sound);
				home_button_click_sound.setOnCompletionListener(new OnCompletionListener() 
		        {
		        	@Override
    				public void onCompletion(MediaPlayer mp) 
		        	{
		        	mp.release();	
			
				}
		        });
				home_button_click_sound.start();
				
				flipper_right.setInAnimation(inFromRightAnimationExtra());
            	flipper_right.setOutAnimation(outToRightAnimationExtra());
            	flipper_left.setInAnimation( inFromLeftAnimationExtra());
            	flipper_left.setOutAnimation(outToLeftAnimationExtra());	
            	flipper_back.setInAnimation(inFromBackAnimation());
	            flipper_back.setOutAnimation(outToBackAnimation());
            	flipper_right.showPrevious();
            	flipper_left.showPrevious();
            	flipper_back.setDisplayedChild(0);
			}
		});	
       
    }
	     
		    
	
	/**
	 * On pause, the first playing video in the order introduction, opposites, treasure hunt, flash
	 * cards is stopped and the menu restored. Because the checks are chained with else-if, at most
	 * one branch runs.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		
		if(intro_video.isPlaying())
		{
			//restart app or stop current video for the show 
			intro_video.stopPlayback();
			
			flipper_right.setInAnimation(inFromRightAnimationExtra());
        	flipper_right.setOutAnimation(outToRightAnimationExtra());
        	flipper_left.setInAnimation( inFromLeftAnimationExtra());
        	flipper_left.setOutAnimation(outToLeftAnimationExtra());	
        	flipper_back.setInAnimation(inFromBackAnimation());
            flipper_back.setOutAnimation(outToBackAnimation());
        	flipper_right.showPrevious();
        	flipper_left.showPrevious();
        	flipper_back.setDisplayedChild(0);
			
		}
		else if(opposites_video.isPlaying())
		{
			opposites_video.stopPlayback();
			
			flipper_right.setInAnimation(inFromRightAnimationExtra());
        	flipper_right.setOutAnimation(outToRightAnimationExtra());
        	flipper_left.setInAnimation( inFromLeftAnimationExtra());
        	flipper_left.setOutAnimation(outToLeftAnimationExtra());	
        	flipper_back.setInAnimation(inFromBackAnimation());
            flipper_back.setOutAnimation(outToBackAnimation());
        	flipper_right.showPrevious();
        	flipper_left.showPrevious();
        	flipper_back.setDisplayedChild(0);
		}
		else if(treasure_video.isPlaying())
		{
			treasure_video.stopPlayback();
			
			flipper_right.setInAnimation(inFromRightAnimationExtra());
        	flipper_right.setOutAnimation(outToRightAnimationExtra());
        	flipper_left.setInAnimation( inFromLeftAnimationExtra());
        	flipper_left.setOutAnimation(outToLeftAnimationExtra());	
        	flipper_back.setInAnimation(inFromBackAnimation());
            flipper_back.setOutAnimation(outToBackAnimation());
        	flipper_right.showPrevious();
        	flipper_left.showPrevious();
        	flipper_back.setDisplayedChild(0);
		
		}
	
		else if(flash_video_start.isPlaying())
		{
			flash_video_start.stopPlayback();
			// Only the flash branch hides the continue button, since that button is shown only on
			// the flash card page.
			button_next_flash.setVisibility(View.GONE);
			
			flipper_right.setInAnimation(inFromRightAnimationExtra());
        	flipper_right.setOutAnimation(outToRightAnimationExtra());
        	flipper_left.setInAnimation( inFromLeftAnimationExtra());
        	flipper_left.setOutAnimation(outToLeftAnimationExtra());	
        	flipper_back.setInAnimation(inFromBackAnimation());
            flipper_back.setOutAnimation(outToBackAnimation());
        	flipper_right.showPrevious();
        	flipper_left.showPrevious();
        	flipper_back.setDisplayedChild(0);
    		
		}
		
		// The buttons are enabled again whether or not any branch above ran.
		button_info.setEnabled(true);

        button_introduction.setEnabled(true);

        button_opposites.setEnabled(true);

        button_treasure.setEnabled(true);

        button_flash.setEnabled(true);
		
		
	}
	
	//Interact with the user
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the back key is handled. It first enables the menu buttons, then either leaves a
		// sub page or, on the menu, ends the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK))
		{
			
			
			button_info.setEnabled(true);

	        button_introduction.setEnabled(true);

	        button_opposites.setEnabled(true);

	        button_treasure.setEnabled(true);

	        button_flash.setEnabled(true);
	        
	        // a sub screen is shown: go back to the main menu
	        if(flipper_back.getDisplayedChild() == 1 || flipper_back.getDisplayedChild() == 2 || 
	        		flipper_back.getDisplayedChild() == 3 ||flipper_back.getDisplayedChild() == 5 || 
	        		flipper_back.getDisplayedChild() == 4)
	        {
		    // Unlike onPause, these checks are independent ifs, so every video still playing is
		    // stopped.
		    if(intro_video.isPlaying())
			{
				//restart app or stop current video for the show 
				intro_video.stopPlayback();
				
			}
			if(opposites_video.isPlaying())
			{
				opposites_video.stopPlayback();
				
			}
			if(treasure_video.isPlaying())
			{
				treasure_video.stopPlayback();
			
			}
		
			if(flash_video_start.isPlaying())
			{
				flash_video_start.stopPlayback();
				// The continue button is hidden here only if the flash video was playing when the
				// key was pressed.
				button_next_flash.setVisibility(View.GONE);
	    		
			}
			
			flipper_right.setInAnimation(inFromRightAnimationExtra());
        	flipper_right.setOutAnimation(outToRightAnimationExtra());
        	flipper_left.setInAnimation( inFromLeftAnimationExtra());
        	flipper_left.setOutAnimation(outToLeftAnimationExtra());	
        	flipper_back.setInAnimation(inFromBackAnimation());
            flipper_back.setOutAnimation(outToBackAnimation());
        	flipper_right.showPrevious();
        	flipper_left.showPrevious();
        	flipper_back.setDisplayedChild(0);
	        }
			else
			{
				// On the menu (index 0, or any index outside 1 to 5) the activity finishes with
				// RESULT_OK and an empty intent for the activity that started it.
				Intent i = new Intent();
		           
				setResult(RESULT_OK, i);
				finish();
			}
			
		}
		
		// Returns false for every key, including the back key handled above, so the event is
		// reported as not consumed.
		return false;
	}
	
	/**
	 * Request code shared by both FlashCard_Extra launches and matched in onActivityResult.
	 */
	private final static int REQUEST_FLASH_EXTRA = 1;
	
	private final static int REQUEST_FLASH = 3;
	
	protected void onActivityResult(int RequestCode,int resultCode,Intent intent)
	{
		super.onActivityResult(RequestCode, resultCode, intent);
		// Only REQUEST_FLASH_EXTRA has a case. Any other request code leaves the switch with no
		// effect.
		switch(RequestCode)
		{
			case REQUEST_FLASH_EXTRA:
			{
				// The buttons are enabled for any result of the flash card request, but the screen
				// goes back to the menu only on RESULT_OK. Any other code leaves the flash card
				// page showing with the buttons active.
				button_info.setEnabled(true);

		        button_introduction.setEnabled(true);

		        button_opposites.setEnabled(true);

		        button_treasure.setEnabled(true);

		        button_flash.setEnabled(true);
		        
			if (resultCode == RESULT_OK)
			{
				
					
					
					// The continue button stays hidden until the next time flash cards are chosen.
					button_next_flash.setVisibility(View.GONE);
					
					// Same 750 ms return as the other paths, undoing the showNext from
					// bt_flash.onFinish and setting flipper_back to index 0.
					flipper_right.setInAnimation(inFromRightAnimationExtra());
	            	flipper_right.setOutAnimation(outToRightAnimationExtra());
	            	flipper_left.setInAnimation( inFromLeftAnimationExtra());
	            	flipper_left.setOutAnimation(outToLeftAnimationExtra());	
	            	flipper_back.setInAnimation(inFromBackAnimation());
		            flipper_back.setOutAnimation(outToBackAnimation());
	            	flipper_right.showPrevious();
	            	flipper_left.showPrevious();
	            	flipper_back.setDisplayedChild(0);
				}
			}
		}
	}
}

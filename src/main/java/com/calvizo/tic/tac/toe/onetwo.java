/*
 * Runs a two-player tic-tac-toe game on one device. Each of the nine cell views has its own click
 * listener that places X or O in turn, stores the mark in a matching int field, counts the move
 * and then calls whoWin. whoWin sums three-cell groups of those fields to find a full line, then
 * animates the line, plays a sound, shows a toast and stops play by clearing gameActive. The reset
 * view restores every field and background so a new game can start. A sound pool and a banner ad
 * are set up in onCreate and released in onDestroy.
 */
package com.calvizo.tic.tac.toe;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class onetwo extends Activity implements OnClickListener{
	ImageView _1_1; // value = 0 it's O(zero)
	ImageView _1_2; // value = 1 it's X(cross)
	ImageView _1_3;
	ImageView _3_1;
	ImageView _3_2;
	ImageView _3_3;
	ImageView _2_1;
	ImageView _2_2;
	ImageView _2_3;
	ImageView resetButton;
	TextView statusText;
	
	/**
	 * The media volume read once in onCreate, kept as a 0..1 ratio and used for both channels of
	 * every sound played; it is not read again if the volume changes later.
	 */
	float actualVolume;
	float maxVolume;
	float volume;
	
	private SoundPool soundPool;
	private int soundID;
	private int soundID2;
	
	AdView adView;
	/**
	 * Board state: 4 means empty, 1 means X and 0 means O. Using 4 for empty keeps any group with
	 * a free cell at 4 or more, so only three Xs (sum 3) or three Os (sum 0) match in whoWin.
	 */
	int cell11 = 4;
	int cell12 = 4;
	int cell13 = 4;
	int cell21 = 4;
	int cell22 = 4;
	int cell23 = 4;
	int cell31 = 4;
	int cell32 = 4;
	int cell33 = 4;
	/**
	 * Number of marks placed since the last reset; reaching 9 with no winning group means the
	 * board is full.
	 */
	int draw = 0;
	/**
	 * True while X is to move; each placed mark flips it, and X always opens after a reset.
	 */
	Boolean crossTurn = true;
	/**
	 * Cleared when a group is completed, which makes every cell listener ignore further taps until
	 * reset.
	 */
	Boolean gameActive = true;
	Animation anim=null;
	AudioManager audioManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ot);
		audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		

		actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// actualVolume is a float, so the int stream volume is converted before the division. For
		// example, 7 of 15 gives about 0.47 instead of integer 0.
		volume = actualVolume/maxVolume;
        
		
		_1_1 = (ImageView) findViewById(R.id._1_1);
		_1_2 = (ImageView) findViewById(R.id._1_2);
		_1_3 = (ImageView) findViewById(R.id._1_3);
		_3_1 = (ImageView) findViewById(R.id._3_1);
		_3_2 = (ImageView) findViewById(R.id._3_2);
		_3_3 = (ImageView) findViewById(R.id._3_3);
		_2_1 = (ImageView) findViewById(R.id._2_1);
		_2_2 = (ImageView) findViewById(R.id._2_2);
		_2_3 = (ImageView) findViewById(R.id._2_3);
		resetButton = (ImageView) findViewById(R.id.pa);
		// Allows up to 10 simultaneous streams on the music stream; soundID is played on a win and
		// soundID2 on a draw.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundID = soundPool.load(this, R.raw.tada, 1);
        soundID2 = soundPool.load(this, R.raw.xp, 1);
		
        adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		
        // Returns the game to its start state. The int fields must go back to 4 along with the cl
        // background, or old marks would still count in whoWin and block taps on those cells.
        resetButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cell11 = 4;
				cell12 = 4;
				cell13 = 4;
				cell21 = 4;
				cell22 = 4;
				cell23 = 4;
				cell31 = 4;
				cell32 = 4;
				cell33 = 4;
				draw = 0;
		        crossTurn = true;
		        gameActive = true;
				_1_1.setBackgroundResource(R.drawable.cl);
				_1_2.setBackgroundResource(R.drawable.cl);
				_1_3.setBackgroundResource(R.drawable.cl);
				_2_1.setBackgroundResource(R.drawable.cl);
				_2_2.setBackgroundResource(R.drawable.cl);
				_2_3.setBackgroundResource(R.drawable.cl);
				_3_1.setBackgroundResource(R.drawable.cl);
				_3_2.setBackgroundResource(R.drawable.cl);
				_3_3.setBackgroundResource(R.drawable.cl);
			}
		});
        
		 
         
		_1_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A cell accepts a tap only while it still holds 4 and the game is active. The
				// mark, the turn flip and the move count are all updated before whoWin runs,
				// because whoWin reads the cell fields and draw.
				if(cell12!=1 && cell12!=0 && gameActive){
					if (crossTurn) {
						v.setBackgroundResource(R.drawable.x);
						crossTurn = false;
						cell12 = 1;
						draw++;
						whoWin();
					}else {
						// For O's move, storing 0 marks the cell as taken for the guard above and
						// lets three Os sum to 0.
						v.setBackgroundResource(R.drawable.o);
						crossTurn = true;
						cell12 = 0;
						draw++;
						whoWin();
					}
				}
			}
		});
		
		// Follows the same pattern as every other cell listener, with only the view and the int
		// field differing. A change to move handling must therefore be repeated in all nine.
		_1_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(cell11!=1 && cell11!=0 && gameActive){
					if (crossTurn) {
						v.setBackgroundResource(R.drawable.x);
						crossTurn = false;
						cell11 = 1;
						draw++;
						whoWin();
					}else {
						v.setBackgroundResource(R.drawable.o);
						crossTurn = true;
						cell11 = 0;
						draw++;
						whoWin();
					}
				}
			}
		});
		
		_1_3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(cell13!=1 && cell13!=0 && gameActive){
					if (crossTurn) {
						v.setBackgroundResource(R.drawable.x);
						crossTurn = false;
						cell13 = 1;
						draw++;
						whoWin();
					}else {
						v.setBackgroundResource(R.drawable.o);
						crossTurn = true;
						cell13 = 0;
						draw++;
						whoWin();
					}
				}
			}
		});
		
		_2_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(cell21!=1 && cell21!=0 && gameActive){
					if (crossTurn) {
						v.setBackgroundResource(R.drawable.x);
						crossTurn = false;
						cell21 = 1;
						draw++;
						whoWin();
					}else {
						v.setBackgroundResource(R.drawable.o);
						crossTurn = true;
						cell21 = 0;
						draw++;
						whoWin();
					}
				}
			}
		});
		
		_2_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(cell22!=1 && cell22!=0 && gameActive){
					if (crossTurn) {
						v.setBackgroundResource(R.drawable.x);
						crossTurn = false;
						cell22 = 1;
						draw++;
						whoWin();
					}else {
						v.setBackgroundResource(R.drawable.o);
						crossTurn = true;
						cell22 = 0;
						draw++;
						whoWin();
					}
				}
			}
		});
		
		_2_3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(cell23!=1 && cell23!=0 && gameActive){
					if (crossTurn) {
						v.setBackgroundResource(R.drawable.x);
						crossTurn = false;
						cell23 = 1;
						draw++;
						whoWin();
					}else {
						v.setBackgroundResource(R.drawable.o);
						crossTurn = true;
						cell23 = 0;
						draw++;
						whoWin();
					}
				}
			}
		});
		
		_3_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(cell31!=1 && cell31!=0 && gameActive){
					if (crossTurn) {
						v.setBackgroundResource(R.drawable.x);
						crossTurn = false;
						cell31 = 1;
						draw++;
						whoWin();
					}else {
						v.setBackgroundResource(R.drawable.o);
						crossTurn = true;
						cell31 = 0;
						draw++;
						whoWin();
					}
				}
			}
		});
		
		_3_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(cell32!=1 && cell32!=0 && gameActive){
					if (crossTurn) {
						v.setBackgroundResource(R.drawable.x);
						crossTurn = false;
						cell32 = 1;
						draw++;
						whoWin();
					}else {
						v.setBackgroundResource(R.drawable.o);
						crossTurn = true;
						cell32 = 0;
						draw++;
						whoWin();
					}
				}
			}
		});
		
		_3_3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(cell33!=1 && cell33!=0 && gameActive){
					if (crossTurn) {
						v.setBackgroundResource(R.drawable.x);
						crossTurn = false;
						cell33 = 1;
						draw++;
						whoWin();
					}else {
						v.setBackgroundResource(R.drawable.o);
						crossTurn = true;
						cell33 = 0;
						draw++;
						whoWin();
					}
				}
			}
		});

	}

	/**
	 * Each view in this class gets its own anonymous listener. Nothing here passes the activity
	 * itself to setOnClickListener, so this method has no work.
	 */
	@Override
	public void onClick(View v) {
	}
	
	public void whoWin() {
		statusText = (TextView) findViewById(R.id.te);
		// Each sum covers the three cells listed. For example, X, X, O gives 1+1+0 = 2 (no match);
		// X, X and an empty cell give 1+1+4 = 6; three Xs give 3 and three Os give 0.
		int leftColumn = cell12 + cell21 + cell31;
		int middleColumn = cell33 + cell22 + cell23;
		int rightColumn = cell32 + cell11 + cell13;
		int topRow = cell12 + cell33 + cell32;
		int middleRow = cell21 + cell22 + cell11;
		int bottomRow = cell31 + cell23 + cell13;
		int mainDiagonal = cell12 + cell22 + cell13;
		int antiDiagonal = cell32 + cell22 + cell31;
		// Groups are tested in this fixed order, and the else-if chain stops at the first match.
		// When one move completes two groups, only the earlier one is animated.
		if (leftColumn==0 || leftColumn==3) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();
			anim=AnimationUtils.loadAnimation(this, R.anim.anima);
			_1_2.startAnimation(anim);
			_2_1.startAnimation(anim);
			_3_1.startAnimation(anim);
			// Clearing this stops the cell listeners from taking more marks; the win sound then
			// plays at the volume ratio taken in onCreate.
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		}
		else if (middleColumn==0 || middleColumn==3) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();
			anim=AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_3.startAnimation(anim);
			_2_2.startAnimation(anim);
			_2_3.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		}
		else if (rightColumn==0 || rightColumn==3) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();
			anim=AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_2.startAnimation(anim);
			_1_1.startAnimation(anim);
			_1_3.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		}
		else if (topRow==0 || topRow==3) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();
			anim=AnimationUtils.loadAnimation(this, R.anim.anima);
			_1_2.startAnimation(anim);
			_3_3.startAnimation(anim);
			_3_2.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		}
		else if (middleRow==0 || middleRow==3) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();
			anim=AnimationUtils.loadAnimation(this, R.anim.anima);
			_2_1.startAnimation(anim);
			_2_2.startAnimation(anim);
			_1_1.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		}
		else if (bottomRow==0 || bottomRow==3) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();
			anim=AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_1.startAnimation(anim);
			_2_3.startAnimation(anim);
			_1_3.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		}
		else if (mainDiagonal==3 || mainDiagonal==0) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();
			anim=AnimationUtils.loadAnimation(this, R.anim.anima);
			_1_2.startAnimation(anim);
			_2_2.startAnimation(anim);
			_1_3.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		}
		else if (antiDiagonal==3 || antiDiagonal==0) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();
			anim=AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_2.startAnimation(anim);
			_2_2.startAnimation(anim);
			_3_1.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		}
		else{
			// This branch is reached only when no group matched, so a ninth move that completes a
			// line is reported as a win. gameActive stays true after a draw, but with all nine
			// cells filled every listener's guard already rejects taps.
			if(draw==9){
			soundPool.play(soundID2, volume, volume, 1, 0, 1f);
			Toast.makeText(getApplicationContext(), "Draw!!!",
					Toast.LENGTH_LONG).show();
			}
		}
	}
	
	@Override
	public void onDestroy(){
		// Releases the ad view and the sound pool before the activity is destroyed.
		adView.destroy();
		soundPool.release();
		super.onDestroy();
	}
}

/*
 * Runs a tic-tac-toe board of nine image cells backed by the boardState array, where 4 marks an
 * empty cell, 1 an X and 0 an O. A tap on a free cell while the game is active draws the mark for
 * xTurn, flips xTurn and bumps the move counter draw. whoWin then sums eight index triples to find
 * three equal marks or a full board, and ends play on a win by clearing gameActive. Unless the game
 * is over, the tap then calls wherePut, which places the other side's mark on a free cell found
 * from a random start, handing off to wherePutBelow when the upward scan reaches a taken last cell,
 * and whoWin checks the board again. The moved field is the stop flag shared by both scans, so each
 * tap resets it below 2 before wherePut runs; the reset image restores the other fields and every
 * cell image.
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

import java.util.Random;

/**
 * Implements OnClickListener, but taps reach the anonymous listeners attached in onCreate rather
 * than this class's own onClick.
 */
public class twoplayers extends Activity implements OnClickListener{
	
	AudioManager audioManager;
	float actualVolume;
	float maxVolume;
	float volume;
	
    /**
     * The nine cells map to boardState indices as follows: _1_1 is 0, _1_2 is 1, _1_3 is 2, _2_1
     * is 3, _2_2 is 4, _2_3 is 5, _3_1 is 6, _3_2 is 7 and _3_3 is 8.
     */
    ImageView _1_1;
    ImageView _1_2;
    ImageView _1_3;
    ImageView _2_1;
    ImageView _2_2;
    ImageView _2_3;
    ImageView _3_1;
    ImageView _3_2;
    ImageView _3_3;
    ImageView resetButton;
    TextView resultText;
    /**
     * Cell values are 4 for empty, 1 for X and 0 for O. Choosing 4 means any triple containing an
     * empty cell sums to at least 4, so it can never equal the win totals 0 or 3 that whoWin
     * tests.
     */
    int[] boardState=new int[9];
    Random random;
    /**
     * Counts the marks placed in the current game by taps and by the automatic reply. At 9 the tap
     * handlers skip the reply, and whoWin may report a draw.
     */
    int draw = 0;
    /**
     * Is true when the next mark is an X. A tap and its automatic reply each flip it, so it is
     * true again before the next tap.
     */
    Boolean xTurn = true;
    Boolean gameActive = true;
    /**
     * Acts as the loop-exit flag for wherePut and wherePutBelow, which keep scanning while it is
     * below 2 and set it to 4 once a mark is placed. A value left at 4 would make wherePut place
     * nothing.
     */
    int moved;
    Animation anim = null;
	private SoundPool soundPool;
    private int soundID;
    private int soundID2;
    AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twoplayer);
		
		// Every cell starts empty; the reset listener repeats these nine assignments.
		boardState[0] = 4;
		boardState[1] = 4;
		boardState[2] = 4;
		boardState[3] = 4;
		boardState[4] = 4;
		boardState[5] = 4;
		boardState[6] = 4;
		boardState[7] = 4;
		boardState[8] = 4;
		
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Gives the music stream's current level as a fraction of its maximum, for example level 6
		// of 15 gives 0.4. It is computed once here and used as both channel volumes in every
		// SoundPool.play call.
		volume = actualVolume / maxVolume;
		
		_1_1 = (ImageView) findViewById(R.id._1_11);
		_1_2 = (ImageView) findViewById(R.id._1_21);
		_1_3 = (ImageView) findViewById(R.id._1_31);
		_3_1 = (ImageView) findViewById(R.id._3_11);
		_3_2 = (ImageView) findViewById(R.id._3_21);
		_3_3 = (ImageView) findViewById(R.id._3_31);
		_2_1 = (ImageView) findViewById(R.id._2_11);
		_2_2 = (ImageView) findViewById(R.id._2_21);
		_2_3 = (ImageView) findViewById(R.id._2_31);
		resetButton = (ImageView) findViewById(R.id.pa1);
		random = new Random();
		
		// Allows up to 10 concurrent streams on the music stream. tada is played on a win and xp
		// on a draw.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundID = soundPool.load(this, R.raw.tada, 1);
        soundID2 = soundPool.load(this, R.raw.xp, 1);
	    
        // The banner loaded here is destroyed in onDestroy.
        adView = (AdView)this.findViewById(R.id.adView1);
		adView.loadAd(new AdRequest());
		
		 resetButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Restores the start state from onCreate: all cells empty, counter at zero, X
					// to move, play enabled, and each cell image back to the cl drawable. moved is
					// left alone because every accepted tap resets it.
					boardState[0] = 4;
					boardState[1] = 4;
					boardState[2] = 4;
					boardState[3] = 4;
					boardState[4] = 4;
					boardState[5] = 4;
					boardState[6] = 4;
					boardState[7] = 4;
					boardState[8] = 4;
					draw = 0;
					xTurn = true;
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
			// Every cell listener follows this pattern with its own index. The empty if-statement
			// ignores a tap on a cell already holding 1 or 0, or any tap after the game ended.
			// Otherwise the listener draws the current mark, flips the turn, clears moved, counts
			// the move and checks the board, and while play goes on lets wherePut reply and checks
			// the board again.
			_1_2.setOnClickListener(new OnClickListener() {					
			public void onClick(View v) {
				if (boardState[1]==1 || boardState[1]==0 || gameActive == false);
				else
				{
				if (xTurn)
				{
					v.setBackgroundResource(R.drawable.x);
	    			xTurn = false;
	    			boardState[1] = 1;
	    			moved = 0;
	    			draw ++;
	    			// After a win, or on the ninth mark when the board is full, no reply is
	    			// attempted. As a trace, tap and reply raise draw to 1, 2, up to 8, so the
	    			// fifth tap makes it 9.
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}		
	    		else
	    		{		
	    			v.setBackgroundResource(R.drawable.o);
	    			xTurn = true;
	    			boardState[1] = 0;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}
				}
	    	}
		});	
	_1_1.setOnClickListener(new OnClickListener() {					
	public void onClick(View v) {
		if (boardState[0]==1 || boardState[0]==0 || gameActive == false);
		else
		{
			if (xTurn)
			{
				v.setBackgroundResource(R.drawable.x);
	    		xTurn = false;
	    		boardState[0] = 1;
	    		moved = 0;
	    		draw ++;
	    		whoWin();
	    		if(draw != 9 && gameActive)
	    		{
	    			wherePut();
	    			whoWin();
	    		}
	    	}		
	    	else
	    	{		
	    		v.setBackgroundResource(R.drawable.o);
	    		xTurn = true;
	    		boardState[0] = 0;
	    		moved = 0;
	    		whoWin();
	    		if(draw != 9 && gameActive)
	    		{
	    			wherePut();
	    			whoWin();
	    		}
	    	}
		}
	}
	});
	_1_3.setOnClickListener(new OnClickListener() {					
	public void onClick(View v) {
		if (boardState[2]==1 || boardState[2]==0 || gameActive == false);
		else
		{
			if (xTurn)
			{
				v.setBackgroundResource(R.drawable.x);
	    		xTurn = false;
	    		boardState[2] = 1;
	    		moved = 0;
	    		draw ++;
	    		whoWin();
	    		if(draw != 9 && gameActive)
	    		{
	    			wherePut();
	    			whoWin();
	    		}
	    	}		
	    	else
	    	{		
	    		v.setBackgroundResource(R.drawable.o);
	    		xTurn = true;
	    		boardState[2] = 0;
	    		moved = 0;
	    		draw ++;
	    		whoWin();
	    		if(draw != 9 && gameActive)
	    		{
	    			wherePut();
	    			whoWin();
	    		}
	    	}
		}
	}
	});
	_2_1.setOnClickListener(new OnClickListener() {					
		public void onClick(View v) {
			if (boardState[3]==1 || boardState[3]==0 || gameActive == false);
			else
			{
				if (xTurn)
				{
					v.setBackgroundResource(R.drawable.x);
	    			xTurn = false;
	    			boardState[3] = 1;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}		
	    		else
	    		{		
	    			v.setBackgroundResource(R.drawable.o);
	    			xTurn = true;
	    			boardState[3] = 0;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}			
			}
		}
	});
	_2_2.setOnClickListener(new OnClickListener() {					
		public void onClick(View v) {
			if (boardState[4]==1 || boardState[4]==0 || gameActive == false);
			else
			{
				if (xTurn)
				{
	    			v.setBackgroundResource(R.drawable.x);
	
	    			xTurn = false;
	    			boardState[4] = 1;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}		
	    		else
	    		{		
	    			v.setBackgroundResource(R.drawable.o);
	    			xTurn = true;
	    			boardState[4] = 0;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}			
			}
		}
	});
	_2_3.setOnClickListener(new OnClickListener() {					
		public void onClick(View v) {
			if (boardState[5]==1 || boardState[5]==0 || gameActive == false);
			else
			{
				if (xTurn)
				{
		   			v.setBackgroundResource(R.drawable.x);
	    			xTurn = false;
	    			boardState[5] = 1;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}		
	    		else
	     		{		
	    			v.setBackgroundResource(R.drawable.o);
	    			xTurn = true;
	    			boardState[5] = 0;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}			
			}
		}
	});
	_3_1.setOnClickListener(new OnClickListener() {					
		public void onClick(View v) {
			if (boardState[6]==1 || boardState[6]==0 || gameActive == false);
			else
			{
				if (xTurn)
				{
		   			v.setBackgroundResource(R.drawable.x);
	    			xTurn = false;
	    			boardState[6] = 1;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}		
	    		else
	    		{		
	    			v.setBackgroundResource(R.drawable.o);
	    			xTurn = true;
	    			boardState[6] = 0;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}		
			}
		}
	});
	_3_2.setOnClickListener(new OnClickListener() {					
		public void onClick(View v) {
			if (boardState[7]==1 || boardState[7]==0 || gameActive == false);
			else
			{
				if (xTurn)
				{
		   			v.setBackgroundResource(R.drawable.x);
	    			xTurn = false;
	    			boardState[7] = 1;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}		
	    		else
	    		{		
	    			v.setBackgroundResource(R.drawable.o);
	    			xTurn = true;
	    			boardState[7] = 0;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}		
			}
		}
	});
	_3_3.setOnClickListener(new OnClickListener() {					
		public void onClick(View v) {
			if (boardState[8]==1 || boardState[8]==0 || gameActive == false);
			else
			{
				if (xTurn)
				{
		   			v.setBackgroundResource(R.drawable.x);
	    			xTurn = false;
	    			boardState[8] = 1;
	    			moved = 0;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}		
	    		else
	    		{		
	    			v.setBackgroundResource(R.drawable.o);
	    			xTurn = true;
	    			boardState[8] = 0;
	    			// Any value below 2 is enough to let the scan in wherePut run.
	    			moved = 1;
	    			draw ++;
	    			whoWin();
	    			if(draw != 9 && gameActive)
	    			{
	    				wherePut();
	    				whoWin();
	    			}
	    		}		
			}
		}
	});
	}
	/**
	 * This handler is intentionally empty; cells and the reset image use their own listeners.
	 */
	@Override
	public void onClick(View v) {
		
		
	}
	/**
	 * Returns random.nextInt(max) + min, a value from min to min + max - 1; wherePut's call with
	 * (1, 7) yields 1 to 7. max must be positive, or nextInt throws IllegalArgumentException.
	 */
	public static int anyRandomIntRange(Random random, int min, int max)
	{
	 return random.nextInt(max) + min;
	}
	// Places the next mark on the first free cell found scanning upward from a random start;
	// if the last cell is taken, falls back to scanning downward from it.
	public void wherePut()
	{
		// The start index is never 0, so cell 0 is reachable only through wherePutBelow's downward
		// scan.
		int t = anyRandomIntRange(random,1,7);
		// The loop has no index bound. It ends only when a branch sets moved to 4 or the u == 8
		// branch returns. For example, with t = 5, cells 5 and 6 taken and cell 7 free, the mark
		// lands on 7.
		for(int u = t; moved < 2; u++)
		{
			// Taken when the tap just placed an O, so the reply is an X.
			if(gameActive == true && xTurn == true && boardState[u] == 4){
			// The cases run from 8 down to 0 and could fall through, but each sets moved to 4 and
			// the test that follows always breaks. So only the case for u runs, and the loop
			// condition then ends the scan.
			switch(u)
	    	{
	        	case 8:
	        		_3_3.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[8] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 7:
	 				_3_2.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[7] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 6:
	 				_3_1.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[6] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 5:
	 				_2_3.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[5] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 4:
	 				_2_2.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[4] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 3:
	 				_2_1.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[3] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 2:
	 				_1_3.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[2] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 1:
	 				_1_2.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[1] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	        	case 0:
	         		_1_1.setBackgroundResource(R.drawable.x);
	         		xTurn = false;
	         		boardState[0] = 1;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	    		}
			}
			else if(xTurn == false && boardState[u] == 4){
			switch(u)
	    	{
	        	case 8:
	        		_3_3.setBackgroundResource(R.drawable.o);
	    			xTurn = true;
	    			boardState[8] = 0;
	    			draw++;
	    			moved = 4;
	    			if(moved > 2)
	    				break;
	 			case 7:
	 				_3_2.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[7] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	 			case 6:
	 				_3_1.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[6] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	 			case 5:
	 				_2_3.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[5] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	 			case 4:
	 				_2_2.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[4] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	 			case 3:
	 				_2_1.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[3] = 0;
	     			draw++;
	     			moved = 4;	if(moved > 2)
	     				break;
	 			case 2:
	 				_1_3.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[2] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	 			case 1:
	 				_1_2.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[1] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	        	case 0:
	        		_1_1.setBackgroundResource(R.drawable.o);
	    			xTurn = true;
	    			boardState[0] = 0;
	    			draw++;
	    			moved = 4;
	    			if(moved > 2)
	    				break;
	    		}
			}
			else
				if(u == 8)
				{
					// Reached when u is 8 and neither branch placed a mark, meaning cell 8 is
					// taken. For example, t = 6 with cells 6, 7 and 8 taken and cell 5 free leads
					// wherePutBelow(8) to skip 8, 7 and 6 and fill 5.
					wherePutBelow(u);
					// wherePutBelow leaves its loop only once moved is at least 2, so this
					// assignment and the return end wherePut without scanning past index 8.
					moved = 4;
					if(moved > 2)
						return;
				}
		}
	}
	// Places the next mark on the first free cell found scanning downward from the given cell.
	public void wherePutBelow(int u)
	{
		// Counts u down while moved is below 2, filling the first free cell through the same
		// case-and-break pattern as wherePut. There is no lower bound on u, so a free cell must
		// exist at or below the start index.
		for(; moved < 2; u--)
		{
			if(gameActive == true && xTurn == true && boardState[u] == 4){
			switch(u)
	    	{
	        	case 8:
	        		_3_3.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[8] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 7:
	 				_3_2.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[7] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 6:
	 				_3_1.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[6] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 5:
	 				_2_3.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[5] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 4:
	 				_2_2.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[4] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 3:
	 				_2_1.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[3] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 2:
	 				_1_3.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[2] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	 			case 1:
	 				_1_2.setBackgroundResource(R.drawable.x);
	     			xTurn = false;
	     			boardState[1] = 1;
	 				draw++;
	 				moved = 4;
	 				if(moved > 2)
	 					break;
	        	case 0:
	         		_1_1.setBackgroundResource(R.drawable.x);
	         		xTurn = false;
	         		boardState[0] = 1;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	    		}
			}
			else if(xTurn == false && boardState[u] == 4){
			switch(u)
	    	{
	        	case 8:
	        		_3_3.setBackgroundResource(R.drawable.o);
	    			xTurn = true;
	    			boardState[8] = 0;
	    			draw++;
	    			moved = 4;
	    			if(moved > 2)
	    				break;
	 			case 7:
	 				_3_2.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[7] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	 			case 6:
	 				_3_1.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[6] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	 			case 5:
	 				_2_3.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[5] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	 			case 4:
	 				_2_2.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[4] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	 			case 3:
	 				_2_1.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[3] = 0;
	     			draw++;
	     			moved = 4;	if(moved > 2)
	     				break;
	 			case 2:
	 				_1_3.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[2] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	 			case 1:
	 				_1_2.setBackgroundResource(R.drawable.o);
	     			xTurn = true;
	     			boardState[1] = 0;
	     			draw++;
	     			moved = 4;
	     			if(moved > 2)
	     				break;
	        	case 0:
	        		_1_1.setBackgroundResource(R.drawable.o);
	    			xTurn = true;
	    			boardState[0] = 0;
	    			draw++;
	    			moved = 4;
	    			if(moved > 2)
	    				break;
	    		}
			}
		}
	}
	
	public void whoWin()
	{
			
		resultText = (TextView) findViewById(R.id.te);
		
		// Each sum adds three cell values: 3 means three Xs (1+1+1), 0 means three Os, and a full
		// mixed triple gives 1 or 2. For example, X on cells 1, 3 and 6 makes leftColumn equal 3.
		int leftColumn = boardState[1] + boardState[3] + boardState[6];
		int middleColumn = boardState[8] + boardState[4] + boardState[5];
		int rightColumn = boardState[7] + boardState[0] + boardState[2];
		int topRow = boardState[1] + boardState[8] + boardState[7];
		int middleRow = boardState[3] + boardState[4] + boardState[0];
		int bottomRow = boardState[6] + boardState[5] + boardState[2];
		int mainDiagonal = boardState[1] + boardState[4] + boardState[2];
		int antiDiagonal = boardState[7] + boardState[4] + boardState[6];
		
		// Only the first matching triple is reported. Its three cells are animated, gameActive is
		// cleared so further taps are ignored, and the win sound plays.
		if(leftColumn == 0 || leftColumn == 3)
			{
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!", Toast.LENGTH_LONG).show();
			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_1_2.startAnimation(anim);
			_2_1.startAnimation(anim);
			_3_1.startAnimation(anim);
			gameActive = false;
			// The arguments are the left and right volume, priority 1, zero loops so it plays
			// once, and normal playback rate.
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
			}
		else if(middleColumn == 0 || middleColumn == 3)
			{
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!", Toast.LENGTH_LONG).show();
			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_3.startAnimation(anim);
			_2_2.startAnimation(anim);
			_2_3.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
			}
		else if(rightColumn == 0 || rightColumn == 3)
			{
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!", Toast.LENGTH_LONG).show();
			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_2.startAnimation(anim);
			_1_1.startAnimation(anim);
			_1_3.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
			}
		else if(topRow == 0 || topRow == 3)
			{
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!", Toast.LENGTH_LONG).show();
			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_1_2.startAnimation(anim);
			_3_3.startAnimation(anim);
			_3_2.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
			}
		else  if(middleRow == 0 || middleRow == 3)
			{
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!", Toast.LENGTH_LONG).show();
			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_2_1.startAnimation(anim);
			_2_2.startAnimation(anim);
			_1_1.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
			}
		else if(bottomRow == 0 || bottomRow == 3)
			{
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!", Toast.LENGTH_LONG).show();
			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_1.startAnimation(anim);
			_2_3.startAnimation(anim);
			_1_3.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
			}
		else if(mainDiagonal == 3 || mainDiagonal == 0)
			{
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!", Toast.LENGTH_LONG).show();
			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_1_2.startAnimation(anim);
			_2_2.startAnimation(anim);
			_1_3.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
			}
		else if(antiDiagonal == 3 || antiDiagonal == 0)
			{
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!", Toast.LENGTH_LONG).show();
			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_2.startAnimation(anim);
			_2_2.startAnimation(anim);
			_3_1.startAnimation(anim);
			gameActive = false;
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
			}
		else if(draw == 9)
		{
			// Reached only when no triple matched and nine marks were counted. gameActive stays
			// true, but every cell is taken, so taps do nothing until reset.
			soundPool.play(soundID2, volume, volume, 1, 0, 1f);
			Toast.makeText(getApplicationContext(), "Draw!!!", Toast.LENGTH_LONG).show();
		}

	}
	 @Override
	    public void onDestroy() {
		 // Releases the banner and the sound pool made in onCreate before the activity completes its
		 // own teardown.
		 adView.destroy();
		 soundPool.release();
	        super.onDestroy();
	    }
}

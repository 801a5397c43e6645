/*
 * Runs a tic-tac-toe game against the computer on nine image cells, with a reset button, sound
 * effects and a banner ad. A tap on an empty cell places the mark whose turn it is, flips xTurn,
 * counts the move in draw and calls whoWin. Unless that ends the game, wherePut answers with the
 * other mark and whoWin checks again. wherePut fills the open cell of the first line holding two
 * equal marks; otherwise it hands off to whereP, which scans upward from a random cell and then
 * downward through wherePutBelow. All of these share boardState, draw, xTurn, gameActive and the
 * moved guard, which whoWin and the reset button also read or set.
 */
package com.calvizo.tic.tac.toe;

import android.app.Activity;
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
 * Activity whose fields hold the whole game, so every listener and placement method reads and
 * changes the same board, counters and views in place.
 */
public class hardgame extends Activity implements OnClickListener {

	/**
	 * Each cell view pairs with one boardState index, as the handlers and switch cases show: _1_1
	 * is 0, _1_2 is 1, _1_3 is 2, _2_1 is 3, _2_2 is 4, _2_3 is 5, _3_1 is 6, _3_2 is 7 and _3_3
	 * is 8.
	 */
	ImageView _1_1, _2_1, _3_1, _1_2, _2_2, _3_2, _1_3, _2_3, _3_3, resetButton;
	TextView resultText;
	AdView adView;
	private SoundPool soundPool;
	/**
	 * whoWin plays soundID when a line is complete and soundID2 when the game ends level.
	 */
	private int soundID, soundID2;
	/**
	 * volume is the music stream's current level divided by its maximum, so a device at 10 of 15
	 * steps plays the effects at about 0.67 on both channels.
	 */
	float volume, actualVolume, maxVolume;
	AudioManager audioManager;
	/**
	 * Used only by whereP to pick the cell where its search starts.
	 */
	Random random;
	/**
	 * Loop guard for whereP and wherePutBelow. A value below 2 lets the search run, and placing a
	 * mark sets it to 4 so the search ends.
	 */
	int moved;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twoplayer);


			// A new int array already holds zeros; these writes set every cell to empty explicitly
			// before any tap can arrive.
			boardState[0] = 0;
			boardState[1] = 0;
			boardState[2] = 0;
			boardState[3] = 0;
			boardState[4] = 0;
			boardState[5] = 0;
			boardState[6] = 0;
			boardState[7] = 0;
			boardState[8] = 0;

					// Read once at creation, so changing the device volume later does not change
					// the level whoWin plays at.
					audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
					actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					volume = actualVolume / maxVolume;
		// These lookups depend on setContentView above having inflated the layout; before that
		// findViewById would return null.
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
				// Pool of up to ten simultaneous streams on the music stream; load returns each
				// sound's id at once, and play uses those ids later in whoWin.
				soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

				soundID = soundPool.load(this, R.raw.tada, 1);
				soundID2 = soundPool.load(this, R.raw.xp, 1);

		adView = (AdView) findViewById(R.id.adView1);
			    // Requests a banner for the ad view; the same view is destroyed in onDestroy.
			    adView.loadAd(new AdRequest());

				// Restores every piece of game state: empty board, zero move count, X to move,
				// game active again and the blank drawable on all nine cells. moved is left alone
				// because each placing tap sets it before the computer moves.
				resetButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						boardState[0] = 0;
						boardState[1] = 0;
						boardState[2] = 0;
						boardState[3] = 0;
						boardState[4] = 0;
						boardState[5] = 0;
						boardState[6] = 0;
						boardState[7] = 0;
						boardState[8] = 0;
						draw = 0;
						// X moves first again, so the player's next tap places X whoever moved
						// last in the previous game.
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
						_3_3	.setBackgroundResource(R.drawable.cl);

					}
				});

		// A tap on a cell that already holds 2 or 5 is ignored. On an empty cell, and only while
		// gameActive holds, the mark of the side to move is placed. The unbraced if(gameActive)
		// governs the whole xTurn / !xTurn chain below it.
		_1_2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (boardState[1] != 2 && boardState[1] != 5) {
					if(gameActive)
					if (xTurn) {
						v.setBackgroundResource(R.drawable.x);
						xTurn = false;
						// 2 is the X value that whoWin and wherePut add up per line.
						boardState[1] = 2;
						// Resets the search guard so whereP or wherePutBelow can place the
						// computer's reply.
						moved=0;
						draw++;
						// whoWin checks the player's move first. When it wins or fills the ninth
						// cell, no reply is attempted; otherwise whoWin checks the reply too.
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					} else if (!xTurn) {
						// This branch places O; because xTurn is now true, the reply from wherePut
						// is an X.
						v.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[1] = 5;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					}
				}

			}

		});
		// Same flow as the _1_2 handler, for boardState[0].
		_1_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (boardState[0] != 2 && boardState[0] != 5) {
					if(gameActive)
					if (xTurn) {
						v.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[0] = 2;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}

					} else if (!xTurn) {
						v.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[0] = 5;
						moved=0;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					}

				}
			}

		});

		// Same flow, for boardState[2], which lies on three lines.
		_1_3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (boardState[2] != 2 && boardState[2] != 5) {
					if(gameActive)
					if (xTurn) {
						v.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[2] = 2;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					} else if (!xTurn) {
						v.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[2] = 5;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					}
				}

			}

		});
		// Same flow, for boardState[3].
		_2_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (boardState[3] != 2 && boardState[3] != 5) {
					if(gameActive)
					if (xTurn) {
						v.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[3] = 2;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					} else if (!xTurn) {
						v.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[3] = 5;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					}
				}

			}

		});
		// Same flow, for the centre cell, boardState[4], the only index on four lines.
		_2_2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (boardState[4] != 2 && boardState[4] != 5) {
					if(gameActive)
					if (xTurn) {
						v.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[4] = 2;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					} else if (!xTurn) {
						v.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[4] = 5;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					}
				}

			}

		});
		// Same flow, for boardState[5].
		_2_3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (boardState[5] != 2 && boardState[5] != 5) {
					if(gameActive)
					if (xTurn) {
						v.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[5] = 2;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					} else if (!xTurn) {
						v.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[5] = 5;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					}
				}

			}

		});
		// Same flow, for boardState[6].
		_3_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (boardState[6] != 2 && boardState[6] != 5) {
					if(gameActive)
					if (xTurn) {
						v.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[6] = 2;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					} else if (!xTurn) {
						v.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[6] = 5;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					}
				}

			}

		});
		// Same flow, for boardState[7].
		_3_2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (boardState[7] != 2 && boardState[7] != 5) {
					if(gameActive)
					if (xTurn) {
						v.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[7] = 2;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					} else if (!xTurn) {
						v.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[7] = 5;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					}
				}

			}

		});
		// Same flow, for boardState[8], the cell where whereP's upward search ends.
		_3_3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (boardState[8] != 2 && boardState[8] != 5) {
					if(gameActive)
					if (xTurn) {
						v.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[8] = 2;
						moved=0;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					} else if (!xTurn) {
						v.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[8] = 5;
						// This branch sets moved to 1 rather than 0. Since 1 is still below 2, the
						// search in whereP and wherePutBelow still runs.
						moved=1;
						draw++;
						whoWin();
						if (draw != 9 && gameActive) {
							wherePut(v);
							whoWin();
						}
					}
				}

			}

		});
	}

	/**
	 * Makes the computer's move with whichever mark xTurn now selects. It tests the eight lines in
	 * the same order whoWin lists them and fills the first whose sum is 4 or 10. Only 2+2+0 gives
	 * 4 and only 5+5+0 gives 10, so the open cell either completes the mover's line or blocks the
	 * other side. Example: boardState[1]=5, [3]=5, [6]=0 sums to 10, so with X to move X goes to
	 * index 6 through _3_1. Later lines are not examined once one matches. The view argument is
	 * not read.
	 */
	public void wherePut(View v) {

		// After only one mark no line can hold two marks, so every line test would fail and the
		// random search is used directly.
		if (draw == 1) {
			whereP();
		} else if (xTurn) {
			if (boardState[1] + boardState[3] + boardState[6] == 4 | boardState[1] + boardState[3] + boardState[6] == 10) {
				// A sum of 4 or 10 leaves exactly one zero among the three cells, so exactly one
				// of these tests succeeds and exactly one mark is placed.
				if (boardState[1] == 0) {
					_1_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[1] = 2;
				} else if (boardState[3] == 0) {
					_2_1.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[3] = 2;
				} else if (boardState[6] == 0) {
					_3_1.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[6] = 2;
				}

			} else if (boardState[8] + boardState[4] + boardState[5] == 4
					| boardState[8] + boardState[4] + boardState[5] == 10) {
				if (boardState[8] == 0) {
					_3_3.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[8] = 2;
				} else if (boardState[4] == 0) {
					_2_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[4] = 2;
				} else if (boardState[5] == 0) {
					_2_3.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[5] = 2;
				}

			} else if (boardState[7] + boardState[0] + boardState[2] == 4
					| boardState[7] + boardState[0] + boardState[2] == 10) {
				if (boardState[7] == 0) {
					_3_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[7] = 2;
				} else if (boardState[0] == 0) {
					_1_1.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[0] = 2;
				} else if (boardState[2] == 0) {
					_1_3.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[2] = 2;
				}

			} else if (boardState[1] + boardState[8] + boardState[7] == 4
					| boardState[1] + boardState[8] + boardState[7] == 10) {
				if (boardState[1] == 0) {
					_1_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[1] = 2;
				} else if (boardState[8] == 0) {
					_3_3.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[8] = 2;
				} else if (boardState[7] == 0) {
					_3_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[7] = 2;
				}

			} else if (boardState[3] + boardState[4] + boardState[0] == 4
					| boardState[3] + boardState[4] + boardState[0] == 10) {
				if (boardState[3] == 0) {
					_2_1.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[3] = 2;
				} else if (boardState[4] == 0) {
					_2_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[4] = 2;
				} else if (boardState[0] == 0) {
					_1_1.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[0] = 2;
				}

			} else if (boardState[6] + boardState[5] + boardState[2] == 4
					| boardState[6] + boardState[5] + boardState[2] == 10) {
				if (boardState[6] == 0) {
					_3_1.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[6] = 2;
				} else if (boardState[5] == 0) {
					_2_3.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[5] = 2;
				} else if (boardState[2] == 0) {
					_1_3.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[2] = 2;
				}

			} else if (boardState[1] + boardState[4] + boardState[2] == 4
					| boardState[1] + boardState[4] + boardState[2] == 10) {
				if (boardState[1] == 0) {
					_1_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[1] = 2;
				} else if (boardState[4] == 0) {
					_2_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[4] = 2;
				} else if (boardState[2] == 0) {
					_1_3.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[2] = 2;
				}

			} else if (boardState[7] + boardState[4] + boardState[6] == 4
					| boardState[7] + boardState[4] + boardState[6] == 10) {
				if (boardState[7] == 0) {
					_3_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[7] = 2;
				} else if (boardState[4] == 0) {
					_2_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[4] = 2;
				} else if (boardState[6] == 0) {
					_3_1.setBackgroundResource(R.drawable.x);
					xTurn = false;
					draw++;
					boardState[6] = 2;
				}
			} else {
				// No line holds two of a kind, so X goes to an empty cell chosen by the random
				// search.
				whereP();
			}

		} // x

		else if (!xTurn) {
			// Mirror of the X half above, writing O (5) and handing the turn back to X.
			if (boardState[1] + boardState[3] + boardState[6] == 4 | boardState[1] + boardState[3] + boardState[6] == 10) {
				if (boardState[1] == 0) {
					_1_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[1] = 5;
				} else if (boardState[3] == 0) {
					_2_1.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[3] = 5;
				} else if (boardState[6] == 0) {
					_3_1.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[6] = 5;
				}

			} else if (boardState[8] + boardState[4] + boardState[5] == 4
					| boardState[8] + boardState[4] + boardState[5] == 10) {
				if (boardState[8] == 0) {
					_3_3.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[8] = 5;
				} else if (boardState[4] == 0) {
					_2_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[4] = 5;
				} else if (boardState[5] == 0) {
					_2_3.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[5] = 5;
				}

			} else if (boardState[7] + boardState[0] + boardState[2] == 4
					| boardState[7] + boardState[0] + boardState[2] == 10) {
				if (boardState[7] == 0) {
					_3_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[7] = 5;
				} else if (boardState[0] == 0) {
					_1_1.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[0] = 5;
				} else if (boardState[2] == 0) {
					_1_3.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[2] = 5;
				}

			} else if (boardState[1] + boardState[8] + boardState[7] == 4
					| boardState[1] + boardState[8] + boardState[7] == 10) {
				if (boardState[1] == 0) {
					_1_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[1] = 5;
				} else if (boardState[8] == 0) {
					_3_3.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[8] = 5;
				} else if (boardState[7] == 0) {
					_3_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[7] = 5;
				}

			} else if (boardState[3] + boardState[4] + boardState[0] == 4
					| boardState[3] + boardState[4] + boardState[0] == 10) {
				if (boardState[3] == 0) {
					_2_1.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[3] = 5;
				} else if (boardState[4] == 0) {
					_2_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[4] = 5;
				} else if (boardState[0] == 0) {
					_1_1.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[0] = 5;
				}

			} else if (boardState[6] + boardState[5] + boardState[2] == 4
					| boardState[6] + boardState[5] + boardState[2] == 10) {
				if (boardState[6] == 0) {
					_3_1.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[6] = 5;
				} else if (boardState[5] == 0) {
					_2_3.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[5] = 5;
				} else if (boardState[2] == 0) {
					_1_3.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[2] = 5;
				}

			} else if (boardState[1] + boardState[4] + boardState[2] == 4
					| boardState[1] + boardState[4] + boardState[2] == 10) {
				if (boardState[1] == 0) {
					_1_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[1] = 5;
				} else if (boardState[4] == 0) {
					_2_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[4] = 5;
				} else if (boardState[2] == 0) {
					_1_3.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[2] = 5;
				}

			} else if (boardState[7] + boardState[4] + boardState[6] == 4
					| boardState[7] + boardState[4] + boardState[6] == 10) {
				if (boardState[7] == 0) {
					_3_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[7] = 5;
				} else if (boardState[4] == 0) {
					_2_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[4] = 5;
				} else if (boardState[6] == 0) {
					_3_1.setBackgroundResource(R.drawable.o);
					xTurn = true;
					draw++;
					boardState[6] = 5;
				}

			} else {
				// As in the X half, with no line holding two of a kind the O mark goes to a cell
				// chosen by the random search.
				whereP();
			}

		} else {
			whereP();
		}

		
	}

	// board cells: 0 empty, 2 X, 5 O
	int[] boardState = new int[9];
	/**
	 * Number of marks placed in the current game. whoWin reports a draw at 9 when no line is
	 * complete, and the handlers skip the computer's reply at 9.
	 */
	int draw = 0;
	/**
	 * Boxed flag that is true when the next mark is X. It starts true, so the player's first tap
	 * places X and the computer answers with O.
	 */
	Boolean xTurn = true;
	/**
	 * Cleared by whoWin on a win and set again only by the reset button.
	 */
	Boolean gameActive = true;

	/**
	 * Returns a value from low to low + high - 1, because nextInt(high) yields 0 to high - 1
	 * before low is added. For example, (1, 7) gives 1 through 7. high must be positive or nextInt
	 * throws IllegalArgumentException.
	 */
	public static int anyRandomIntRange(Random random, int low, int high) {
		return random.nextInt(high) + low;
	}
	
	
	/**
	 * Places the current mark on an empty cell found by a linear scan. It starts at a random index
	 * from 1 to 7 and steps up one index per pass. If index 8 cannot take the mark, wherePutBelow
	 * scans down from 8. Example: start 6 with 6 and 7 filled and 8 empty puts the mark at 8; with
	 * 8 also filled, the downward scan takes the first empty cell among 7, 6, 5 and lower. The
	 * loop runs only while moved is below 2, so callers reset it first.
	 */
	public void whereP() {
		int i = anyRandomIntRange(random, 1, 7);

		// Each case sets moved to 4 and returns at once, so only one mark is placed per call even
		// though the cases have no break.
		while (moved<2) {

			// X is placed only while gameActive holds; the O branch below does not test it.
			if (gameActive && xTurn && boardState[i] == 0)
				switch (i) {
				case 0: {
					_1_1.setBackgroundResource(R.drawable.x);
					xTurn = false;
					boardState[0] = 2;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				case 1: {
					_1_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					boardState[1] = 2;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				case 2: {
					_1_3.setBackgroundResource(R.drawable.x);
					xTurn = false;
					boardState[2] = 2;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				case 3: {
					_2_1.setBackgroundResource(R.drawable.x);
					xTurn = false;
					boardState[3] = 2;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}

				case 4: {
					_2_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					boardState[4] = 2;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}

				case 5: {
					_2_3.setBackgroundResource(R.drawable.x);
					xTurn = false;
					boardState[5] = 2;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				case 6: {
					_3_1.setBackgroundResource(R.drawable.x);
					xTurn = false;
					boardState[6] = 2;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}

				case 7: {
					_3_2.setBackgroundResource(R.drawable.x);
					xTurn = false;
					boardState[7] = 2;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				case 8: {
					_3_3.setBackgroundResource(R.drawable.x);
					xTurn = false;
					boardState[8] = 2;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				}// x

			else if (!xTurn && boardState[i] == 0) {
				// Same nine cases as above, writing 5 and giving the turn back to X.
				switch (i) {
				case 0: {
					_1_1.setBackgroundResource(R.drawable.o);
					xTurn = true;
					boardState[0] = 5;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				case 1: {
					_1_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					boardState[1] = 5;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				case 2: {
					_1_3.setBackgroundResource(R.drawable.o);
					xTurn = true;
					boardState[2] = 5;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				case 3: {
					_2_1.setBackgroundResource(R.drawable.o);
					xTurn = true;
					boardState[3] = 5;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}

				case 4: {
					_2_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					boardState[4] = 5;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}

				case 5: {
					_2_3.setBackgroundResource(R.drawable.o);
					xTurn = true;
					boardState[5] = 5;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				case 6: {
					_3_1.setBackgroundResource(R.drawable.o);
					xTurn = true;
					boardState[6] = 5;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}

				case 7: {
					_3_2.setBackgroundResource(R.drawable.o);
					xTurn = true;
					boardState[7] = 5;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				case 8: {
					_3_3.setBackgroundResource(R.drawable.o);
					xTurn = true;
					boardState[8] = 5;
					draw++;
					moved=4;
					if(moved > 2)
					return;
				}
				}//otherwise
			} 
			else if(i == 8) {
				// last cell is taken: search the board backwards instead
				wherePutBelow(i);
				// Whatever the downward scan did, whereP ends here, so one call never places more
				// than one mark.
				moved=4;
				if(moved > 2)
				return;
			}
			// i advances only when cell i could not take the mark; it never passes 8 because every
			// path at i == 8 returns.
			i++;
		}
	}

	/**
	 * The search moves from the given cell toward lower indices until an empty cell takes the
	 * current mark.
	 */
	public void wherePutBelow(int cell) {
			// As in whereP, the loop needs moved below 2 on entry and ends through a return after
			// a mark is placed. An empty cell must exist at or below the start index, or cell
			// drops below 0 and indexing boardState throws ArrayIndexOutOfBoundsException.
			while (moved<2){

				// Same placement cases as whereP, keyed by cell instead of i.
				if (gameActive && xTurn && boardState[cell] == 0)
					switch (cell) {
					case 0: {
						_1_1.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[0] = 2;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					case 1: {
						_1_2.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[1] = 2;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					case 2: {
						_1_3.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[2] = 2;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					case 3: {
						_2_1.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[3] = 2;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}

					case 4: {
						_2_2.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[4] = 2;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}

					case 5: {
						_2_3.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[5] = 2;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					case 6: {
						_3_1.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[6] = 2;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}

					case 7: {
						_3_2.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[7] = 2;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					case 8: {
						_3_3.setBackgroundResource(R.drawable.x);
						xTurn = false;
						boardState[8] = 2;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					}// x

				else if (!xTurn && boardState[cell] == 0) {
					switch (cell) {
					case 0: {
						_1_1.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[0] = 5;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					case 1: {
						_1_2.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[1] = 5;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					case 2: {
						_1_3.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[2] = 5;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					case 3: {
						_2_1.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[3] = 5;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}

					case 4: {
						_2_2.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[4] = 5;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}

					case 5: {
						_2_3.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[5] = 5;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					case 6: {
						_3_1.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[6] = 5;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}

					case 7: {
						_3_2.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[7] = 5;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					case 8: {
						_3_3.setBackgroundResource(R.drawable.o);
						xTurn = true;
						boardState[8] = 5;
						draw++;
						moved=4;
						if(moved > 2)
						return;
					}
					}// otherwise
				}
				// From a start of 8 the cells are tried in the order 8, 7, 6 and down to 0.
				cell--;
			}
		
	}

	/**
	 * The activity-level click callback has an empty body; the cells and the reset button use
	 * their own listeners set in onCreate.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * Shared by every winning branch of whoWin; each win loads a fresh instance and starts it on
	 * the three cells of the finished line.
	 */
	Animation anim = null;

	/**
	 * Adds up each of the eight lines over boardState. With cells worth 0, 2 or 5, a sum of 6 can
	 * only be 2+2+2, three X, and 15 only 5+5+5, three O. Mixed lines such as 2+5+0=7 never match.
	 * Only the first complete line in the fixed order is reported. A draw is announced only when
	 * no line is complete and draw is 9, so a win on the ninth mark still counts as a win.
	 */
	public void whoWin() {

		// Index 4 lies on four of these lines, which makes it the centre. Indices 1, 2, 6 and 7
		// lie on three each, the corners, and 0, 3, 5 and 8 on two each.
		int leftColumn = boardState[1] + boardState[3] + boardState[6];
		int middleColumn = boardState[8] + boardState[4] + boardState[5];
		int rightColumn = boardState[7] + boardState[0] + boardState[2];
		int topRow = boardState[1] + boardState[8] + boardState[7];
		int middleRow = boardState[3] + boardState[4] + boardState[0];
		int bottomRow = boardState[6] + boardState[5] + boardState[2];
		int mainDiagonal = boardState[1] + boardState[4] + boardState[2];
		int antiDiagonal = boardState[7] + boardState[4] + boardState[6];
		resultText = (TextView) findViewById(R.id.te);

		// A win stops further moves by clearing gameActive. The click handlers test gameActive
		// before placing a mark, and whereP and wherePutBelow test it before placing X.
		if (leftColumn == 6 | leftColumn == 15) {

			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();

			// The animation is loaded for this win and started on the views of indices 1, 3 and 6,
			// the cells summed in leftColumn.
			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_1_2.startAnimation(anim);
			_2_1.startAnimation(anim);
			_3_1.startAnimation(anim);

			gameActive = false;

			// Plays the win sound at the onCreate volume on both channels, with priority 1, no
			// loop and normal rate.
			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		}

		else if (middleColumn == 6 | middleColumn == 15) {

			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();

			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_3.startAnimation(anim);
			_2_2.startAnimation(anim);
			_2_3.startAnimation(anim);

			gameActive = false;

			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		} else if (rightColumn == 6 | rightColumn == 15) {

			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();

			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_2.startAnimation(anim);
			_1_1.startAnimation(anim);
			_1_3.startAnimation(anim);

			gameActive = false;

			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		} else if (topRow == 6 | topRow == 15) {

			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();

			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_1_2.startAnimation(anim);
			_3_3.startAnimation(anim);
			_3_2.startAnimation(anim);

			gameActive = false;

			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		} else if (middleRow == 6 | middleRow == 15) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();

			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_2_1.startAnimation(anim);
			_2_2.startAnimation(anim);
			_1_1.startAnimation(anim);

			gameActive = false;

			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		} else if (bottomRow == 6 | bottomRow == 15) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();

			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_1.startAnimation(anim);
			_2_3.startAnimation(anim);
			_1_3.startAnimation(anim);

			gameActive = false;

			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		} else if (mainDiagonal == 6 | mainDiagonal == 15) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();

			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_1_2.startAnimation(anim);
			_2_2.startAnimation(anim);
			_1_3.startAnimation(anim);

			gameActive = false;

			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		} else if (antiDiagonal == 6 | antiDiagonal == 15) {
			Toast.makeText(getApplicationContext(), "We've got the WINNER!!!",
					Toast.LENGTH_LONG).show();

			anim = AnimationUtils.loadAnimation(this, R.anim.anima);
			_3_2.startAnimation(anim);
			_2_2.startAnimation(anim);
			_3_1.startAnimation(anim);

			gameActive = false;

			soundPool.play(soundID, volume, volume, 1, 0, 1f);
		} else if (draw == 9) {

			// gameActive is not cleared here; once all nine cells hold a mark, further taps are
			// stopped by the handlers' occupied-cell test.
			soundPool.play(soundID2, volume, volume, 1, 0, 1f);
			Toast.makeText(getApplicationContext(), "Draw!!!",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onDestroy() {
		// The ad view and the sound pool are released before the activity is torn down.
		adView.destroy();
		soundPool.release();
		
		super.onDestroy();
	}
}

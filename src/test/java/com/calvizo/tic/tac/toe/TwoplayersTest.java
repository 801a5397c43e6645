package com.calvizo.tic.tac.toe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoplayersTest extends Screens {

	private twoplayers start() {
		return start(twoplayers.class, new Intent().setClassName("com.calvizo.tic.tac.toe",
				"com.calvizo.tic.tac.toe.twoplayers"));
	}

	/** With seed 3 the fourth answer's upward scan meets a taken last cell and goes on downward. */
	@Test
	public void eachTapGetsOneOOnAFreeCell() {
		start().random = new Random(3);
		for (int marks = 1; marks <= 4; marks++) {
			int cell = lastFreeCell(TWOPLAYER);
			tap(cell);
			assertEquals(R.drawable.x, mark(cell));
			assertEquals(marks, count(R.drawable.x, TWOPLAYER));
			assertEquals(marks, count(R.drawable.o, TWOPLAYER));
		}
	}

	/**
	 * X always takes the last free cell: with seed 4 its third tap wins and gets no answer, with
	 * seed 1 the game is drawn.
	 */
	@Test
	public void gamesEndInAWinOrADrawAndResetStartsAfresh() throws Exception {
		twoplayers game = start();
		game.random = new Random(4);
		assertEquals(WINNER, playToTheEnd());
		assertEquals(count(R.drawable.x, TWOPLAYER) - 1, count(R.drawable.o, TWOPLAYER));
		assertTrue(played(R.raw.tada));
		tap(R.id.pa1);
		game.random = new Random(1);
		assertEquals("Draw!!!", playToTheEnd());
		assertTrue(played(R.raw.xp));
		tap(R.id.pa1);
		assertEquals(9, count(R.drawable.cl, TWOPLAYER));
	}
}

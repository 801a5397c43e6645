/*
 * Drives the hardgame activity with Screens helpers, tapping cells of layout twoplayer and
 * checking the O that follows each X, as well as the toasts, sounds and the R.id.pa1 tap. Tests
 * that need repeatable answers replace the activity's random field right after start and before
 * any tap, so the same taps always meet the same answers.
 */
package com.calvizo.tic.tac.toe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HardgameTest extends Screens {

	/** With seed 0 the computer's first answer to the centre goes on _3_11. */
	private void startSeeded() {
		// The seed has to be set before the first tap because that tap is already answered; the
		// assertion pins the seed-0 opening that the next two tests build on.
		start(hardgame.class).random = new Random(0);
		tap(R.id._2_21);
		assertEquals(R.drawable.o, mark(R.id._3_11));
	}

	@Test
	public void computerAnswersTheFirstTapWithOneO() {
		start(hardgame.class);
		tap(R.id._2_21);
		assertEquals(R.drawable.x, mark(R.id._2_21));
		// Counting over all nine TWOPLAYER cells shows that exactly one O was added, not just that
		// some cell holds one.
		assertEquals(1, count(R.drawable.x, TWOPLAYER));
		assertEquals(1, count(R.drawable.o, TWOPLAYER));
	}

	@Test
	public void computerBlocksALineOfTwoX() {
		startSeeded();
		tap(R.id._1_21);
		// With X on _2_21 and _1_21, the answer lands on _1_31, and a total of two O shows that
		// only one mark was added.
		assertEquals(R.drawable.o, mark(R.id._1_31));
		assertEquals(2, count(R.drawable.o, TWOPLAYER));
	}

	@Test
	public void computerCompletesALineOfTwoOAndWinsUntilReset() throws Exception {
		startSeeded();
		tap(R.id._1_11);
		assertEquals(R.drawable.o, mark(R.id._2_11));
		tap(R.id._1_31);
		assertEquals(R.drawable.o, mark(R.id._1_21));
		// The third O ends the game: the toast and the tada sound both report the win.
		assertEquals(WINNER, ShadowToast.getTextOfLatestToast());
		assertTrue(played(R.raw.tada));
		// After the win a tap leaves the cell at cl, and only once R.id.pa1 has been tapped does
		// the same tap place an X.
		tap(R.id._3_31);
		assertEquals(R.drawable.cl, mark(R.id._3_31));
		tap(R.id.pa1, R.id._3_31);
		assertEquals(R.drawable.x, mark(R.id._3_31));
	}

	/** With seed 0 the fourth X closes the diagonal, and the computer puts no O after it. */
	@Test
	public void playersWinningTapGetsNoAnswer() {
		start(hardgame.class).random = new Random(0);
		tap(R.id._1_21, R.id._3_31, R.id._2_21, R.id._1_31);
		assertEquals(WINNER, ShadowToast.getTextOfLatestToast());
		// Four X against three O shows that the winning X was not answered.
		assertEquals(4, count(R.drawable.x, TWOPLAYER));
		assertEquals(3, count(R.drawable.o, TWOPLAYER));
	}

	/** X always takes the last free cell: with seed 1 the game is drawn. */
	@Test
	public void drawnBoardIsResetAndTheSameGameDrawsAgain() throws Exception {
		hardgame game = start(hardgame.class);
		game.random = new Random(1);
		// playToTheEnd always taps the last cl cell of TWOPLAYER, so reseeding with 1 after pa1
		// replays exactly the first game's moves.
		assertEquals("Draw!!!", playToTheEnd());
		assertTrue(played(R.raw.xp));
		tap(R.id.pa1);
		// Nine cl backgrounds show that pa1 cleared every cell.
		assertEquals(9, count(R.drawable.cl, TWOPLAYER));
		game.random = new Random(1);
		assertEquals("Draw!!!", playToTheEnd());
	}
}

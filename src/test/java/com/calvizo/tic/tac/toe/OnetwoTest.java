/*
 * Tests the onetwo activity, where every tap on a cell of layout ot places the next mark, X first.
 * A full line gives the winner toast, the tada sound and an animation on its three cells; a full
 * board without a line gives the draw toast and the xp sound; a tap on R.id.pa clears the board.
 */
package com.calvizo.tic.tac.toe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnetwoTest extends Screens {

	/** The eight lines on screen: rows, columns and diagonals of layout ot. */
	static final int[][] LINES = {
			{R.id._1_2, R.id._3_3, R.id._3_2}, {R.id._2_1, R.id._2_2, R.id._1_1},
			{R.id._3_1, R.id._2_3, R.id._1_3}, {R.id._1_2, R.id._2_1, R.id._3_1},
			{R.id._3_3, R.id._2_2, R.id._2_3}, {R.id._3_2, R.id._1_1, R.id._1_3},
			{R.id._1_2, R.id._2_2, R.id._1_3}, {R.id._3_2, R.id._2_2, R.id._3_1}};

	/** X wins the top row. */
	static final int[] WIN = {R.id._1_2, R.id._2_1, R.id._3_3, R.id._2_2, R.id._3_2};
	/** Nine marks and no line. */
	static final int[] DRAW = {R.id._1_2, R.id._2_2, R.id._1_3, R.id._3_3, R.id._2_3, R.id._3_1,
			R.id._3_2, R.id._1_1, R.id._2_1};

	@Test
	public void marksAlternateAndAFullLineWins() throws Exception {
		start(onetwo.class);
		for (int i = 0; i < WIN.length; i++) {
			tap(WIN[i]);
			// Even indices must be X and odd ones O, so WIN's five taps give X three marks and O
			// two.
			assertEquals(i % 2 == 0 ? R.drawable.x : R.drawable.o, mark(WIN[i]));
		}
		assertEquals(WINNER, ShadowToast.getTextOfLatestToast());
		assertTrue(played(R.raw.tada));
	}

	@Test
	public void fullBoardWithoutALineIsADraw() throws Exception {
		start(onetwo.class);
		for (int cell : DRAW) {
			// Checking before every tap proves that no toast came early, that is, no line was
			// found among the first eight marks.
			assertEquals(0, ShadowToast.shownToastCount());
			tap(cell);
		}
		assertEquals("Draw!!!", ShadowToast.getTextOfLatestToast());
		assertTrue(played(R.raw.xp));
		// tada must stay silent, so a draw is never also reported as a win.
		assertFalse(played(R.raw.tada));
	}

	@Test
	public void tapsOnATakenCellOrAfterAWinAreIgnored() {
		start(onetwo.class);
		// The repeated tap on _1_2 must change nothing; _2_1 still getting O shows that the turn
		// did not pass.
		tap(R.id._1_2, R.id._1_2);
		assertEquals(R.drawable.x, mark(R.id._1_2));
		tap(R.id._2_1);
		assertEquals(R.drawable.o, mark(R.id._2_1));
		// These taps finish WIN, so the tap on _1_1 comes after the win and leaves it at cl, and
		// one toast shows that the win was announced once.
		tap(R.id._3_3, R.id._2_2, R.id._3_2, R.id._1_1);
		assertEquals(R.drawable.cl, mark(R.id._1_1));
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void resetClearsTheBoardAndXStartsAgainAfterADrawOrAWin() {
		start(onetwo.class);
		// pa must clear all nine cells after a draw, and X must start again both then and after a
		// win.
		tap(DRAW);
		tap(R.id.pa);
		assertEquals(9, count(R.drawable.cl, OT));
		tap(WIN);
		assertEquals(R.drawable.x, mark(WIN[0]));
		assertEquals(WINNER, ShadowToast.getTextOfLatestToast());
		tap(R.id.pa, R.id._1_1);
		assertEquals(R.drawable.x, mark(R.id._1_1));
	}

	@Test
	public void eachLineOfThreeWins() throws Exception {
		for (int[] line : LINES) {
			start(onetwo.class);
			// others holds the six cells off the line in OT order, so O's two taps neither block
			// the line nor complete another one.
			int[] others = Arrays.stream(OT).filter(cell -> !in(line, cell)).toArray();
			tap(line[0], others[0], line[1], others[1]);
			int toasts = ShadowToast.shownToastCount();
			// Only X's third mark completes the line, so this tap alone must add exactly one
			// toast.
			tap(line[2]);
			assertEquals(toasts + 1, ShadowToast.shownToastCount());
			assertTrue(played(R.raw.tada));
			// Exactly the three line cells must carry an animation after the win.
			for (int cell : OT) {
				assertEquals(in(line, cell), screen.findViewById(cell).getAnimation() != null);
			}
		}
	}

	private static boolean in(int[] line, int cell) {
		return Arrays.stream(line).anyMatch(id -> id == cell);
	}
}

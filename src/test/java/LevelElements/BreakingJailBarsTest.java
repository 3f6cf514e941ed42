/*
 * Checks BreakingJailBars without a window through GdxMocks: the health boundaries of its states,
 * the sprite sheet row each state draws, when its animation timer restarts, and that each sound
 * plays exactly once and never while muted. The tests write health and read _stateTimer directly.
 */
package LevelElements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import Global.Global_2;

import com.ld54.game.GdxMocks;

import LevelElements.BreakingJailBars.State;

class BreakingJailBarsTest {
	private BreakingJailBars bars;

	/**
	 * GdxMocks.game() runs first so audio and GL are mocked before the bars are built and their
	 * sounds recorded by file name.
	 */
	BreakingJailBarsTest() {
		GdxMocks.game();
		bars = new BreakingJailBars(0, 0);
	}

	@Test
	void stateFollowsTheHealthBoundaries() {
		// Values on each side of every boundary: 100 is ONE, 99 TWO, 74 THREE, 49 FOUR, 3 FIVE and
		// 1 DEAD.
		int[] health = { 100, 99, 75, 74, 50, 49, 4, 3, 2, 1 };
		State[] state = { State.ONE, State.TWO, State.TWO, State.THREE, State.THREE, State.FOUR, State.FOUR,
				State.FIVE, State.FIVE, State.DEAD };
		for (int i = 0; i < health.length; i++) {
			bars.health = health[i];
			assertEquals(state[i], bars.getState(), "health " + health[i]);
		}
	}

	@Test
	void eachStaticStateTakesItsSheetRowAndTheLoopStartsAtZero() {
		int[] health = { 100, 80, 60, 10, 1 };
		int[] row = { 0, 1, 2, 3, 8 };
		for (int i = 0; i < health.length; i++) {
			bars.health = health[i];
			// Rows are 109 pixels high, so health 1 reads row 8 at Y 872.
			assertEquals(row[i] * 109, bars.getFrame(null, 0.1f).getRegionY(), "health " + health[i]);
		}
		// Two 0.5 s frames at FOUR add 1 s; the change to FIVE resets the timer to 0 on that call,
		// and the next 0.3 s adds normally.
		bars.health = 10;
		bars.getFrame(null, 0.5f);
		bars.getFrame(null, 0.5f);
		bars.health = 3;
		bars.getFrame(null, 0.5f);
		assertEquals(0, bars._stateTimer);
		bars.getFrame(null, 0.3f);
		assertEquals(0.3f, bars._stateTimer, 0.0001f);
	}

	@Test
	void eachSoundPlaysOnceAndMutedOnesAreNotKept() {
		String[] names = { "thump.ogg", "thump2.ogg", "weirdThump.ogg", "openSlidingDoor.ogg" };
		// Two Update calls per health value check that a boundary seen twice still plays once.
		for (bars.health = 100; bars.health >= 0; bars.health--) {
			bars.Update();
			bars.Update();
		}
		for (String name : names) {
			verify(GdxMocks.sounds.get(name)).play();
		}

		bars = new BreakingJailBars(0, 0);
		// New bars load new sound mocks; muted through the whole drop, one Update after unmuting
		// must not replay the skipped sounds.
		Global_2.SetVolumeToZero = true;
		for (bars.health = 100; bars.health >= 0; bars.health--) {
			bars.Update();
		}
		Global_2.SetVolumeToZero = false;
		bars.Update();
		for (String name : names) {
			verify(GdxMocks.sounds.get(name), never()).play();
		}
	}
}

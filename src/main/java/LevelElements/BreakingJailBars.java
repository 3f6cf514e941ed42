/*
 * Draws a breakable set of jail bars whose picture and sounds follow an integer health value that
 * other code lowers. Each render call runs getFrame, which maps health to a State through
 * getState, calls Update to fire any damage sound not yet played, and picks the matching region
 * from one sprite sheet. Only the FIVE state animates, using a timer that getFrame keeps per
 * state. The bars are drawn at rect's corner with the color field as batch tint, and dispose
 * releases the sheet and the four sounds.
 */
package LevelElements;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld54.game.p32;

public class BreakingJailBars extends Sprite {
	private TextureRegion one;
	private TextureRegion two;
	private TextureRegion three;
	private TextureRegion four;
	private TextureRegion dead;
	private Animation<TextureRegion> five;
	private Texture texture;

	public enum State {
		ONE, TWO, THREE, FOUR, FIVE, DEAD
	}

	public BreakingJailBars.State currentState;
	public BreakingJailBars.State previousState;
	public Color color;
	public Rectangle rect;
	/**
	 * Starts at 100, which getState maps to ONE; each lower band picks a more broken frame, and
	 * below 2 the bars show the DEAD frame.
	 */
	public int health = 100;
	public boolean isDead;

	private int _sw, _sh;
	protected boolean isAnimationOver;
	/**
	 * Seconds spent in the current state; getFrame zeroes it on a state change and uses it to pick
	 * the looping FIVE frame.
	 */
	protected float _stateTimer;
	// each damage sound plays once, the flag is cleared when it fires
	private boolean isThump = true;
	private Sound thump;
	private Sound thump2;
	private Sound thump3;
	private Sound thump4;
	private boolean isThump2 = true;
	private boolean isThump3 = true;
	private boolean isThump4 = true;

	public BreakingJailBars(float _x, float _y) {
		rect = new Rectangle();
		// The box is shifted 93 left and 6 down from the given point and sized to one 129 by 109
		// sheet cell, so the bars are not drawn at the point passed in.
		rect.x = (int) _x -93;
		rect.y = (int) _y -6;
		rect.width = 129;
		rect.height = 109;
		
		_sw = (int) rect.width;
		_sh = (int) rect.height;

		thump = Gdx.audio.newSound(Gdx.files.internal("sfx/thump.ogg"));
		thump2 = Gdx.audio.newSound(Gdx.files.internal("sfx/thump2.ogg"));
		thump3 = Gdx.audio.newSound(Gdx.files.internal("sfx/weirdThump.ogg"));
		thump4 = Gdx.audio.newSound(Gdx.files.internal("sfx/openSlidingDoor.ogg"));

		// The sheet is one column of cells: rows 0 to 3 are the static stages, 4 to 7 the FIVE
		// loop and 8 the broken frame; row n starts at y = n * 109.
		texture = new Texture(Gdx.files.internal("BreakableJailBars.png"));
		one = new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh);
		two = new TextureRegion(texture, 0 * _sw, 1 * _sh, _sw, _sh);
		three = new TextureRegion(texture, 0 * _sw, 2 * _sh, _sw, _sh);
		four = new TextureRegion(texture, 0 * _sw, 3 * _sh, _sw, _sh);
		dead = new TextureRegion(texture, 0 * _sw, 8 * _sh, _sw, _sh);

		Array<TextureRegion> frames = new Array<>();
		frames.add(new TextureRegion(texture, 0 * _sw, 4 * _sh, _sw, _sh));
		frames.add(new TextureRegion(texture, 0 * _sw, 5 * _sh, _sw, _sh));
		frames.add(new TextureRegion(texture, 0 * _sw, 6 * _sh, _sw, _sh));
		frames.add(new TextureRegion(texture, 0 * _sw, 7 * _sh, _sw, _sh));

		// Four frames at 0.2 seconds each give a 0.8 second cycle that repeats while health stays
		// at 2 or 3.
		five = new Animation<>(.2f, frames, Animation.PlayMode.LOOP);
		frames.clear();

		color = Color.WHITE; // i think this sets a default?

		this.setBounds(0, 0, _sw, _sh);
		this.setOriginCenter();
		this.setRegion(one);

	}

	// ================================ Playing the damage sounds
	public void Update() {
		// @formatter:off
		if (health <= 75 && isThump) {
			// Branches are chained with else, so at most one sound plays per call: if health drops
			// from 100 to 20 at once, thump plays now and thump2 and thump3 on the next two calls.
			// Each flag is cleared even when volume is muted, so a muted sound is skipped rather
			// than delayed.
			isThump = false;
			if(!Global_2.SetVolumeToZero){
				thump.play();
			}
		}		
		else if (health <= 50 && isThump2) {
				isThump2 = false;
				if(!Global_2.SetVolumeToZero){
					thump2.play();
				}
		}		
		else if (health <= 25 && isThump3) {
				isThump3 = false;
				if(!Global_2.SetVolumeToZero){
					thump3.play();
				}
		}
		else if (health <= 2 && isThump4) {
				isThump4 = false;
				if(!Global_2.SetVolumeToZero){
					thump4.play();
				}
		}
		// @formatter:on
	}

	// ================== MAIN METHOD
	public TextureRegion getFrame(OrthographicCamera camera, float dt) {
		currentState = getState();
		Update();

		TextureRegion region;

		switch (currentState) {
		// @formatter:off
		case ONE: region = one;break;
		case TWO: region = two;break;
		case THREE: region = three;break;
		case FOUR: region = four;break;
		case FIVE: region = five.getKeyFrame(_stateTimer, true);break;
		case DEAD:region = dead;break;
		default: region = one;break;
		// @formatter:on
		}

		// On the frame the state changes, the timer goes back to 0; on later frames in the same
		// state it grows by dt. The FIVE frame is chosen before this update, so with dt 0.1 the
		// third frame after entering FIVE draws with 0.2, which is the second loop frame.
		if (currentState != previousState) {
			isAnimationOver = false;
		}
		if (isAnimationOver == false && currentState == previousState) {
			_stateTimer = _stateTimer + dt;
		} else {
			_stateTimer = 0;
		}
		previousState = currentState;
		return region;
	}

	/**
	 * Checks run from the top band down, so the first match wins: 100 or more is ONE, 75 to 99
	 * TWO, 50 to 74 THREE, 4 to 49 FOUR, 2 or 3 FIVE, and anything under 2, negatives included,
	 * DEAD.
	 */
	public BreakingJailBars.State getState() {
		if (health >= 100) {
			return BreakingJailBars.State.ONE;
		}
		if (health >= 75) {
			return BreakingJailBars.State.TWO;
		}
		if (health >= 50) {
			return BreakingJailBars.State.THREE;
		}
		if (health >= 4) {
			return BreakingJailBars.State.FOUR;
		}
		if (health >= 2) {
			return BreakingJailBars.State.FIVE;
		} else {
			return BreakingJailBars.State.DEAD;
		}
	}

	// ===================================
	public void render(p32 game, OrthographicCamera camera, float dt) {
		// Must run between batch begin and end; the region is drawn at its own pixel size, with
		// rect's corner as its bottom-left.
		game.batch.setColor(color);
		game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
	}

	public void dispose() {
		// After this the regions point at a released texture, so the bars must not be rendered
		// again.
		texture.dispose();
		thump.dispose();
		thump2.dispose();
		thump3.dispose();
		thump4.dispose();
	}

}

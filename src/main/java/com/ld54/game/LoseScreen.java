/*
 * Shows a lose screen with three stages: a headline built from the message passed in, then the
 * score lines, then a final prompt. Each stage shrinks from a huge font scale to its resting size
 * and lands with a thump and a brief camera shake. show installs the key handler and starts the
 * music. Each render call clears the frame and either hands drawing to the PausePerson pause menu
 * or advances the drop animation in dropTitleLetters. The stages run in order because each one
 * waits on the flag set when the one before lands. Pause, key-binding and mute state live in
 * static Global_2 flags shared with the pause menu, and Enter resets the static p32 stats before
 * switching to TitleScreen.
 */
package com.ld54.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import entities.PausePerson;

import u.UsefulMethods;

/**
 * Screen shown after losing, with the score and a way back to the title screen.
 */
public class LoseScreen implements Screen {
	final p32 game;
	// general
	private OrthographicCamera camera;
	private Viewport vport;
	private PausePerson pp;
	private Sound enter, enter2;
	private Music chillMusic;
	/**
	 * Camera position captured on the first render, so the shake can snap the camera back to it.
	 */
	private float cameraInitX, cameraInitY;
	private boolean isCameraPositionInitialized;
	// titles
	private float titleTimerOne = 100; // the initial scale, should start big??
	/**
	 * Font scale of the score lines, counted down by 1 per frame to 1 once the headline has
	 * landed; reaching 1 sets _isScoreLanded.
	 */
	private float titleTimerTwo = MathUtils.random(50f, 70f);
	private boolean isTitleLettersDown; 
	
	private boolean _isTitleLanded; // keeps the code that's letting the menu items start to drop from firing off every refresh
	private boolean _isScoreLanded;
	/**
	 * Frames of shake left; each landing sets it to 15.
	 */
	private int cameraShakeTimer;
	private Sound thump;
	private Sound sfx_titlescreen;
	// menu items
	private float menuItemTimer0 = MathUtils.random(40f, 60f); // this one may have to be shorter?
	private boolean isMenuDone;
	
	//press enter/ pulse effect
	private float timer = 0.5F, timer2 = 0.5F;
	/**
	 * timer and timer2 drive the prompt's position. timer moves by 0.0005 to 0.001 per unpaused
	 * frame, so from 0.5 it takes roughly 170 to 340 frames to reach 0.670 and then bounces
	 * between about 0.648 and 0.670. timer2 bounces in the thin band from 0.5 to 0.501.
	 */
	private boolean up, up2;
	
	// animate title (from title letter countdown page
	private float _posY = 1.502f;
	private float _posYS = .001f;
	private float _rateOfDrop = .001f;
	// animate what comes after the title?
	private int _delayTimer = MathUtils.random(40, 60); // having this run out makes the first item
															// go down
	private boolean _isDelay;
	
	/**
	 * Appended to the fixed words "At least you know how " to form the headline.
	 */
	private String message;
	


	public LoseScreen(final p32 game, String _message) {
		this.game = game;
		camera = new OrthographicCamera();
		vport = new FitViewport(1600, 900, camera);

		sfx_titlescreen = Gdx.audio.newSound(Gdx.files.internal("sfx/annoucement.ogg"));
		// Placed from the window size at construction time, not from the 1600 by 900 viewport.
		pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, Gdx.graphics.getHeight() - 235f);
		enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
		enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
		chillMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/p32MusicNoMenu.ogg"));
		chillMusic.setLooping(true);
		thump = Gdx.audio.newSound(Gdx.files.internal("sfx/thump2.ogg"));
		
		message = _message;
	}

	@Override
	public void show() {
		if(!Global_2.SetVolumeToZero){
			sfx_titlescreen.play();
		}
		// The Escape branches are tested in order and the first match wins. When not paused,
		// Escape pauses. When paused it backs out one layer: it cancels a pending key capture,
		// else leaves the key-binding page, else unpauses.
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keyCode) {
				// =========================KEY DOWN=================================
				if (keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) {
					if(!Global_2.SetVolumeToZero) {
						enter.play(2.0f);
					}
					Global_2.IsPaused = true;
				} else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings &&
						Global_2.IsSetKey) {
					if(!Global_2.SetVolumeToZero) {
						enter2.play(2.0f);
					}
					Global_2.IsSetKey = false;
				} else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
					if(!Global_2.SetVolumeToZero) {
						enter2.play(2.0f);
					}
					Global_2.IsKeyBindings = false;
					pp.IsSwitchingToKeyBindings = true;
				} else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) {
					if(!Global_2.SetVolumeToZero) {
						enter2.play(2.0f);
					}
					Global_2.IsPaused = false;
				} else if ((keyCode == Input.Keys.ENTER || Gdx.input.isTouched()) && !Global_2.IsPaused) {
					// Stats are reset before the new TitleScreen is built, and dispose releases
					// this screen's audio first.
					p32.Health = 200; // reset game stats
					p32.Score = 0;
					p32.Speed = 100;
					dispose();
					ScreenUtils.clear(0, 0, 0, 1);
					Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
					System.out.println("we are ready to go to the titlescreen!!");
					game.setScreen(new TitleScreen(game));
				}

				// Runs after the chain, so a key pressed while the pause menu waits for a binding
				// is stored. An Escape that cancels the capture is not stored, because the branch
				// above clears IsSetKey first.
				if (Global_2.IsSetKey && Global_2.IsPaused) {
					Global_2.KeycodeSet = keyCode;
				}
				return true;
			}

			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				// Stores the mouse button as the binding whenever a key capture is pending,
				// whether paused or not.
				if (Global_2.IsSetKey) {
					Global_2.KeycodeSet = button;
				}
				return true;
			}
		});

		chillMusic.setVolume(.7f);

		// Music starts only if the shared music flag is off.
		if (Global_2.IsMusicPaused == false) {
			chillMusic.play();
		}
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.setProjectionMatrix(camera.combined);

		// Runs once, before any shake can move the camera, so the stored point is the resting
		// position.
		if( isCameraPositionInitialized == false) {
			cameraInitX = camera.position.x;
			cameraInitY = camera.position.y;
			isCameraPositionInitialized = true;
		}
		
		game.batch.begin();
		
		
		// ===================================================
		if (Global_2.IsPaused) {
			// The same music object is passed in, so the pause menu can act on this screen's
			// track.
			pp.RenderEntirePauseMenu(delta, game, game.font, chillMusic, camera);
		} else {
			dropTitleLetters(camera);

			game.batch.end();

			if (timer <= .648f) {
				up = true;
			}
			if (up) {
				timer += MathUtils.random(.001f, .0005f);
			} else {
				timer -= MathUtils.random(.001f, .0005f);
			}
			if (timer >= .670f) {
				up = false;
			}

			if (timer2 <= .5f) {
				up2 = true;
			}
			if (up2) {
				timer2 += MathUtils.random(.0001f, .0005f);
			} else {
				timer2 -= MathUtils.random(.0001f, .0005f);
			}
			if (timer2 >= .501f) {
				up2 = false;
			}

			// Q rebuilds this screen with a new message; its fields start fresh, so the whole drop
			// animation plays again.
			if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
				System.out.println("\r\r\r\r\r\r\r");
				dispose();
				game.setScreen(new LoseScreen(game, "ok, why did you restart this?"));
			}

		}
	}
	//====================================================================== Title Counter Down
		public void dropTitleLetters (OrthographicCamera camera) {
			if (isTitleLettersDown == false) {
				float _targetWidth = 750;
				int _halign = 0;
				boolean _wrap = true;
				
				float _endPosY = .902f;
				float _endPosYS = .91f;
				
				float _endScale = 3.0f;
				float _endMenuScale = 1f;
				float _offset = 0f;
					//title screen countdown
					game.font.getData().setScale(titleTimerOne);
					game.font.setColor(Color.FIREBRICK);
					game.font.draw(game.batch, "At least you know how " + message, (Gdx.graphics.getWidth() * .207f) , ( Gdx.graphics.getHeight() * _posY )- _offset, _targetWidth, _halign, _wrap);	
					game.font.setColor(Color.RED);
					game.font.draw(game.batch, "At least you know how " + message, (Gdx.graphics.getWidth() * .210f) , ( Gdx.graphics.getHeight() * _posY )- _offset, _targetWidth, _halign, _wrap);
					game.font.getData().setScale(1.0f);
					// ------------------------------------
					
					titleTimerOne --;
					if(titleTimerOne <=_endScale) {
						titleTimerOne = _endScale;
						if(_isTitleLanded == false) {
							cameraShakeTimer = 15;
							if(!Global_2.SetVolumeToZero) {
								thump.play();
							}
						}
						_isTitleLanded = true;
					}
					// Clamp first, then step, so _posY stops exactly at 0.902 instead of
					// overshooting below it.
					if (_posY <= _endPosY) {
						_posY = _endPosY;
					}
					if (_posY > _endPosY) {
						_posY -= _rateOfDrop;
					}
					
					if (_posYS >= _endPosYS) {
						_posYS = _endPosYS;
					}
					if (_posYS < _endPosYS) {
						_posYS += _rateOfDrop;
					}
					
					if (_rateOfDrop >= .0100f) {
						_rateOfDrop = .0100f;
					}
					else {
						_rateOfDrop += .0001f;
					}
					
				// ====================
				
				if (_isTitleLanded) {
					// The red copy uses scale 1.02 and the green copy 1.0, so the larger red text
					// shows as an outline around the green.
					if (titleTimerTwo > _endMenuScale ) {
						game.font.getData().setScale(titleTimerTwo);
					}
					else {
						game.font.getData().setScale(1.02f);
					}
				 game.font.setColor(Color.RED);
				 // At timer2 near 0.5, the prompt's height works out to 0.5 / 2 * 1.2 = 0.3 of the
				 // window.
				 game.font.draw(game.batch,"Score: " + p32.Score,  (Gdx.graphics.getWidth() * .101f) - _offset , ( Gdx.graphics.getHeight() * .401f ), _targetWidth, _halign, _wrap);
				 game.font.draw(game.batch,"your score... HA! :(",  (Gdx.graphics.getWidth() * .341f) - _offset , ( Gdx.graphics.getHeight() * .401f ), _targetWidth, _halign, _wrap);
				 game.font.draw(game.batch,"Just, try again",  (Gdx.graphics.getWidth() * .441f) - _offset , ( Gdx.graphics.getHeight() * .101f ), _targetWidth, _halign, _wrap);
				 game.font.setColor(Color.RED);
				 game.font.draw(game.batch,"Press Enter To Start",  (Gdx.graphics.getWidth() * .151f) - _offset , ( Gdx.graphics.getHeight() * timer2 / 2f * 1.201f ), _targetWidth, _halign, _wrap);
				 if (titleTimerTwo > _endMenuScale ) {
					game.font.getData().setScale(titleTimerTwo);
				}
				else {
					game.font.getData().setScale(1.0f);
				}
				 game.font.setColor(Color.GREEN);
				 game.font.draw(game.batch,"Press Enter To Start",  (Gdx.graphics.getWidth() * .150f) - _offset , ( Gdx.graphics.getHeight() * timer2 / 2f * 1.200f ), _targetWidth, _halign, _wrap);
				 game.font.getData().setScale(1.0f);
				
				titleTimerTwo -= 1;
				if(titleTimerTwo <=_endMenuScale) {
					titleTimerTwo = _endMenuScale;
					if(_isScoreLanded == false) {
						cameraShakeTimer = 15;
						if(!Global_2.SetVolumeToZero) {
							thump.play();
						}
					}
					_isScoreLanded = true;
				}
			} 
			
			// once _isScoreLanded is set, count down the delay before the menu items drop in
					if (_isScoreLanded && _delayTimer >= 0) {
						_delayTimer--;
					}
					// _delayTimer runs down to -1 before this flips, so the prompt waits 41 to 61
					// frames after the score lands.
					if (_isScoreLanded && _delayTimer < 0) {
						_isDelay = true;
					}
			if (_isScoreLanded && _isDelay) {
					if (menuItemTimer0 > _endMenuScale ) {
						game.font.getData().setScale(menuItemTimer0);
					}
					else {
						game.font.getData().setScale(1.02f);
					}
				 game.font.setColor(Color.MAROON);
				 // Both layers take their x and y from the oscillating timers, so the prompt
				 // drifts; with timer near 0.66 the green copy sits at about 0.063 of the width
				 // and 0.2 of the height.
				 game.font.draw(game.batch,"PRESS ENTER,      ...      please.",  (Gdx.graphics.getWidth() * timer2 / 4f * 0.466f) , ( Gdx.graphics.getHeight() * timer2 / 2f * .79f ));
				 if (menuItemTimer0 > _endMenuScale ) {
					game.font.getData().setScale(menuItemTimer0);
				}
				else {
					game.font.getData().setScale(1.0f);
				}
				 game.font.setColor(Color.FOREST);
					game.font.draw(game.batch,"PRESS ENTER,      ...      please.",  (Gdx.graphics.getWidth() * timer / 4f * 0.383f) , ( Gdx.graphics.getHeight() * timer / 2f * .60f ));
					game.font.getData().setScale(1.0f);
				 game.font.setColor(Color.WHITE);
				 game.font.draw(game.batch,"this text looks like Clouds oooo",  (Gdx.graphics.getWidth() * .100f)- 520f , ( Gdx.graphics.getHeight() * .101f ) - 50f, _targetWidth, _halign, _wrap);
				menuItemTimer0 --;
				if(menuItemTimer0 <=_endMenuScale) {
					menuItemTimer0 = _endMenuScale;
					if(isMenuDone == false) {
						cameraShakeTimer = 15;
						if(!Global_2.SetVolumeToZero) {
							thump.play();
						}
					}
					isMenuDone = true;
				}
			}

					

				// camera shake stuff
				if (cameraShakeTimer > 0) {
					UsefulMethods.MoveCameraAroundRandomly(camera, 1, 1);
					camera.update();
					cameraShakeTimer--;
				}
				else {
					camera.position.x = cameraInitX;
					camera.position.y = cameraInitY;
					camera.update();
				}

		}// ---------------- the end of the drop title countdown
		
	}
	
	@Override
	public void hide() {
		// Unhooks this screen's adapter so its keys stop acting once another screen is shown.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recenters the camera in the 1600 by 900 world on each resize.
		vport.update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Releases every sound and the music loaded in the constructor; called before each screen
		// switch in this class.
		sfx_titlescreen.dispose();
		enter.dispose();
		enter2.dispose();
		thump.dispose();
		chillMusic.dispose();
	}
}

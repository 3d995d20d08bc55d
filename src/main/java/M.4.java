import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas implements Runnable {

	public static Random RNG;
	public static M T;
	public static Graphics G;
	
	public static Image loseimg;

	public static Image menubackgroundimg;
	public static Image menubackgroundimg1;
	public static Image menuhelptextimg;
	public static Image menublackimg;

	public static Image winimg;

	public static int soundenable;

	public static int turn;
	public static int oldturn;
	public static int tipgame;
	/**
	 * Per-player arrays use index turn-1: slot 0 is the human (turn 1) and slot 1 is the CPU (turn
	 * 2).
	 */
	public static int[] rating;
	public static int[] valuewin;
	public static int[] valuelose;
	public static int[] tower;
	public static int[] wall;
	public static int[] maxtower;
	public static int[] mine;
	public static int[] barrack;
	public static int[] monastery;
	public static int[] mineral;
	public static int[] mana;
	public static int[] warrior;
	/**
	 * Indexed as cart[slot-1][turn-1], with slots 1..6 for each player.
	 */
	public static int[][] cart;
	public static int turnretrydropp;
	public static int endgame;
	public static int usepress;
	public static String[] name;
	public static int difficult;
	/**
	 * Shared frame timestamp. Every wait loop measures from the last value stored here, so it must
	 * be reset before a new wait sequence. The int casts wrap, but the difference still comes out
	 * right.
	 */
	public static int ms; // system timer

	// computer's turn
	public static void turnai() throws Exception {
		int[] cartisbest = new int[6];
		int roh = 0;
		int chet = 0;
		int chri = 0;

		// Scores the current player's six hand slots. Only positive scores count as worth playing.
		for (int i = 1; 6 >= i; ++i) { cartisbest[i-1] = aiprioritetcart(cart[i-1][turn-1]); }

		// true when no card has a positive priority
		boolean zero = true;
		for (int i = 1; 6 >= i; ++i) { if (cartisbest[i-1] > 0) { zero = false; } }

		while ( ((int)System.currentTimeMillis() - ms < 1000) != false) { }; ms = (int)System.currentTimeMillis();

		// Masking the sign bit keeps the remainder non-negative, so the slot is always 1..6. With
		// no positive score, or when a drop is forced, a random card is discarded.
		if (zero | (turnretrydropp == 1)) { turn = (droppcart(((RNG.nextInt()&0x7fffffff) % 6 + 1), turn, turnretrydropp)); }
		else {
			int tmpi;
			{
				int best = 0;
				best = cartisbest[1-1];
				for (int i = 2; 6 >= i; ++i) { if (cartisbest[i-1] > best) { best = cartisbest[i-1]; } }
				tmpi = best;
			}

			// Picks at random among the slots tied for the top score. This always ends, because
			// best was taken from one of the slots.
			int coord = 0;
			do {
				 coord = ((RNG.nextInt()&0x7fffffff) % 6 + 1);
			} while ( (cartisbest[coord-1] == tmpi) == false);

			turn = pullcart(coord, turn);

		}

	}

	public static void game() throws Exception {
		boolean miss = false;

		// The CPU rating is fixed at 1600 for every game.
		rating[2-1] = 1600;

		if ((soundenable == 1) != false) {
			Lib_player.select(0);
			// Modulo 12 plus 1 picks a track number from 1 to 12.
			int trackbackground = (RNG.nextInt() & 0x7fffffff) % (13-1) + 1;

			
			// ~x is 0 only when x is -1. Any other return ends the application.
			if ( ~P.a("/SoundTrack ("+trackbackground+").mid", "audio/midi") != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }

			if ( ~P.a(-1) != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }
		if ( ~P.a() != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }

		}

		// The game type sets identical starting values for both players. Values outside 1..4 leave
		// the arrays as they were.
		if ((tipgame == 1) != false) { for (int i = 1; 2 >= i; ++i) { 	tower[i-1] = 20; 	wall[i-1] = 05; 	maxtower[i-1] = 50; 	mine[i-1] = 2; 	monastery[i-1] = 2; 	barrack[i-1] = 2; 	mineral[i-1] = 5; 	mana[i-1] = 5; 	warrior[i-1] = 5; } }
		if ((tipgame == 2) != false) { for (int i = 1; 2 >= i; ++i) { 	tower[i-1] = 20; 	wall[i-1] = 10; 	maxtower[i-1] = 75; 	mine[i-1] = 3; 	monastery[i-1] = 3; 	barrack[i-1] = 3; 	mineral[i-1] = 5; 	mana[i-1] = 5; 	warrior[i-1] = 5; } }
		if ((tipgame == 3) != false) {  for (int i = 1; 2 >= i; ++i) {	tower[i-1] = 30;	wall[i-1] = 15;	maxtower[i-1] = 100;	mine[i-1] = 4;	monastery[i-1] = 4;	barrack[i-1] = 4;	mineral[i-1] = 10;mana[i-1] = 10;	warrior[i-1] = 10;} }
		if ((tipgame == 4) != false) { for (int i = 1; 2 >= i; ++i) { 	tower[i-1] = 20; 	wall[i-1] = 10; 	maxtower[i-1] = 200; 	mine[i-1] = 1; 	monastery[i-1] = 1; 	barrack[i-1] = 1; 	mineral[i-1] = 15; 	mana[i-1] = 15; 	warrior[i-1] = 15; } }

		// Difficulty 1 gives the human one extra of each producer, 3 gives the CPU one extra, and
		// 2 changes nothing.
		if ((difficult == 1) != false) { mine[1-1]++ ; monastery[1-1]++ ; barrack[1-1]++ ; }
		if ((difficult == 3) != false) { mine[2-1]++ ; monastery[2-1]++ ; barrack[2-1]++ ; }

		name[2-1] = "CPU";

		turn = 1;
		// 3-turn swaps 1 and 2, so this starts as the CPU.
		oldturn = 3-turn;
		turninit(turn);
		usepress = 0;
		turnretrydropp = 0;

		endgame = 0;

		ms = (int)System.currentTimeMillis();

		do {
			if ((turn == 1) != false) { // player 

				// Actions fire on release: a press only arms usepress.
				if ((Lib_sensor.pointer_state() == 1) != false) { usepress = 1; }
				else {
					if ((usepress == 1) != false) { usepress = 0;

						// cart
						if (((Lib_sensor.pointer_released_x() >= 7)&(Lib_sensor.pointer_released_x() <= 103)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(1, 1, turnretrydropp);  }
						else if (((Lib_sensor.pointer_released_x() >= 113)&(Lib_sensor.pointer_released_x() <= 209)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(2, 1, turnretrydropp);  }
						else if (((Lib_sensor.pointer_released_x() >= 219)&(Lib_sensor.pointer_released_x() <= 315)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(3, 1, turnretrydropp);  }
						else if (((Lib_sensor.pointer_released_x() >= 325)&(Lib_sensor.pointer_released_x() <= 421)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(4, 1, turnretrydropp);  }
						else if (((Lib_sensor.pointer_released_x() >= 431)&(Lib_sensor.pointer_released_x() <= 527)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(5, 1, turnretrydropp);  }
						else if (((Lib_sensor.pointer_released_x() >= 537)&(Lib_sensor.pointer_released_x() <= 633)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(6, 1, turnretrydropp);  }

						else {
							// The drop strip (y 335..357) is tested first and lies inside the pull
							// area (y 229..357). Each column is 96 px wide with 10 px gaps,
							// starting at x=7. While a drop is forced, only the strip responds.
							if ((turnretrydropp == 0) != false) {
								if (((Lib_sensor.pointer_released_x() >= 7)&(Lib_sensor.pointer_released_x() <= 103)&(Lib_sensor.pointer_released_y() >= 229)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = pullcart(1, 1);  }
								else if (((Lib_sensor.pointer_released_x() >= 113)&(Lib_sensor.pointer_released_x() <= 209)&(Lib_sensor.pointer_released_y() >= 229)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = pullcart(2, 1);  }
								else if (((Lib_sensor.pointer_released_x() >= 219)&(Lib_sensor.pointer_released_x() <= 315)&(Lib_sensor.pointer_released_y() >= 229)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = pullcart(3, 1);  }
								else if (((Lib_sensor.pointer_released_x() >= 325)&(Lib_sensor.pointer_released_x() <= 421)&(Lib_sensor.pointer_released_y() >= 229)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = pullcart(4, 1);  }
								else if (((Lib_sensor.pointer_released_x() >= 431)&(Lib_sensor.pointer_released_x() <= 527)&(Lib_sensor.pointer_released_y() >= 229)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = pullcart(5, 1);  }
								else if (((Lib_sensor.pointer_released_x() >= 537)&(Lib_sensor.pointer_released_x() <= 633)&(Lib_sensor.pointer_released_y() >= 229)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = pullcart(6, 1);  }
							}
						}

					}
				}	
			}

			else if ((turn == 2) != false) { // cpu
				turnai();
			}

			draw();

			while ( ((int)System.currentTimeMillis() - ms < 50) != false) { }; ms = (int)System.currentTimeMillis();
			T.repaint();
			T.serviceRepaints();

			// Player i wins when the opponent's tower (index 3-i) reaches 0 or their own tower
			// reaches maxtower. Both players are tested in the same frame.
			for (int i = 1; 2 >= i; ++i) { if (((tower[3-i-1] <= 0)|(tower[i-1] >= maxtower[i-1])) != false) {
				gameover(i);
				endgame = 1;
			} }

		} while ( (endgame == 1) == false);

		if ((soundenable == 1) != false) {
			Lib_player.select(0);
			int trackbackground = (RNG.nextInt() & 0x7fffffff) % (13-1) + 1;

			
			if ( ~P.a("/SoundTrack ("+trackbackground+").mid", "audio/midi") != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }

			if ( ~P.a(-1) != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }
		if ( ~P.a() != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }

		}
	}

	public static void gameover(int winer) throws Exception {
		int ypos = 0;

		// Moves in steps of 10: -64, -54, ... up to 106 after 18 frames (about 0.9 s). It is then
		// held at 104.
		ypos = -74;
		do {
			ypos = ypos + 10;
			draw();
			if ((winer == 1) != false) { G.drawImage(winimg, 0, ypos, 20); }
			if ((winer == 2) != false) { G.drawImage(loseimg, 0, ypos, 20); }
			while ( ((int)System.currentTimeMillis() - ms < 50) != false) { }; ms = (int)System.currentTimeMillis();
			T.repaint();
			T.serviceRepaints();
		} while ( (ypos > 104) == false);

		do {	
			draw();
			if ((winer == 1) != false) { G.drawImage(winimg, 0, 104, 20); }
			if ((winer == 2) != false) { G.drawImage(loseimg, 0, 104, 20); }

			while ( ((int)System.currentTimeMillis() - ms < 50) != false) { }; ms = (int)System.currentTimeMillis();
			T.repaint();
			T.serviceRepaints();

			if ((Lib_sensor.pointer_state() == 1) != false) { usepress = 1; }
			else {
				// Waits for a full tap (press, then release) before leaving.
				if ((usepress == 1) != false) { usepress = 0; break; }
			}	
		} while (true);

		int score;
		if ((winer == 1) != false) { score = 1; valuewin[1-1]++ ; }
		else { score = 0; valuelose[1-1]++ ; }

		// Elo update in fixed point: expected = 1 / (1 + 10^((opponent - own) / 400))
		int k = F.fI(32, 0);
		int one = F.fI(1, 0);
		int ten = F.fI(10, 0);
		// Opponent minus own, as in the exponent above.
		int diff = rating[2-1] - rating[1-1];
		int scale = F.fI(400, 0);
		int power = F.p(ten, F.D(F.fI(diff), scale));
		int expected = F.D(one, F.fI(1) + power);
		rating[1-1] = rating[1-1] + F.tI(F.M(k, F.fI(score) - expected));

		saverms();
		init();
	}

	public static void help() throws Exception {
		int ypos = 0;

		G.drawImage(menubackgroundimg, 0, 0, 20);
		for (int i = 1; 10 >= i; ++i) { G.drawImage(menubackgroundimg1, 0, 0, 20); }
		G.drawImage(menublackimg, 0, 0, 20);
		G.drawImage(menuhelptextimg, 0, 0, 20);

		T.repaint();
		T.serviceRepaints();

		do {

			while ( ((int)System.currentTimeMillis() - ms < 100) != false) { }; ms = (int)System.currentTimeMillis();

			if ((Lib_sensor.pointer_state() == 1) != false) { usepress = 1; }
			// Unlike the game screen, this returns as soon as the press is seen, without waiting
			// for release.
			if ((usepress == 1) != false) { 
				if ((soundenable > 0) != false) {
					Lib_player.select(1);
					if ( ~P.a("/click.wav", "audio/x-wav") != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }

					if ( ~P.a(1) != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }
		if ( ~P.a() != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }

				}
				usepress = 0;
				return;
			}	
		} while (true);

	}

}

import javax.microedition.lcdui.game.GameCanvas;

/**
 * Holds the game state in static arrays indexed by player - 1, so index 0 belongs to player 1 and
 * index 1 to player 2. cart is indexed by [slot - 1][player - 1].
 */
public class M extends GameCanvas implements Runnable {
    public static int[] barrack;
    public static int[][] cart;
    public static int[] mana;
    public static int[] mine;
    public static int[] monastery;
    public static int[] mineral;
    public static int[] tower;
    public static int oldturn;
    public static int[] valuecart;
    public static int turn;
    public static int turnretrydropp;
    public static int[] wall;
    public static int[] warrior;

    // Plays the card in slot id of player myth and returns the player who moves next.
    // Player indices are 1 and 2, so the opponent is 3 - myth.
    public static int pullcart(int id, int myth) throws Exception {
        int next;
        // The card is applied only when haveres returns non-zero. On zero, no state changes and
        // the same player is returned, so the player must choose again.
        if (haveres(cart[id - 1][myth - 1], myth) != 0) {
            // cards that set this keep the turn with the same player
            boolean redrop = false;
            int action = 0;
            // The card number picks the resource that pays for it. Cards 1 to 34 cost mineral,
            // cards above 68 cost warrior, and cards 35 to 68 cost mana. The cost is
            // valuecart[card - 1].
            if (cart[id - 1][myth - 1] < 35) {
                // The cost is paid before the card's effect, so any effect that lowers mineral
                // acts on the amount left after paying.
                action = mineral[myth - 1] - valuecart[cart[id - 1][myth - 1] - 1];
                mineral[myth - 1] = action;
                // After paying, both players lose 8 mineral, each floored at 0. For example, 10
                // mineral and a cost of 2 leaves 8, then 0.
                if (cart[id - 1][myth - 1] == 1) {
                    mineral[1 - 1] = mineral[1 - 1] - 8;
                    mineral[2 - 1] = mineral[2 - 1] - 8;
                    if (mineral[1 - 1] < 0) {
                        mineral[1 - 1] = 0;
                    }
                    if (mineral[2 - 1] < 0) {
                        mineral[2 - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 2) {
                    redrop = true;
                    mineral[1 - 1] = mineral[1 - 1] + 2;
                    mana[1 - 1] = mana[1 - 1] + 2;
                }
                if (cart[id - 1][myth - 1] == 3) {
                    redrop = true;
                    wall[myth - 1] = wall[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 4) {
                    mine[myth - 1] = mine[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 5) {
                    // A player behind on mine gains 2, otherwise 1; equal counts count as not
                    // behind.
                    if (mine[myth - 1] < mine[3 - myth - 1]) {
                        mine[myth - 1] = mine[myth - 1] + 2;
                    } else {
                        mine[myth - 1] = mine[myth - 1] + 1;
                    }
                }
                if (cart[id - 1][myth - 1] == 6) {
                    mine[myth - 1] = mine[myth - 1] + 1;
                    wall[myth - 1] = wall[myth - 1] + 4;
                }
                if (cart[id - 1][myth - 1] == 7) {
                    wall[myth - 1] = wall[myth - 1] + 5;
                    mana[myth - 1] = mana[myth - 1] - 6;
                    if (mana[myth - 1] < 0) {
                        mana[myth - 1] = 0;
                    }
                }
                // This can only raise mine to match the opponent; it never lowers it.
                if (cart[id - 1][myth - 1] == 8 && mine[myth - 1] < mine[3 - myth - 1]) {
                    mine[myth - 1] = mine[3 - myth - 1];
                }
                if (cart[id - 1][myth - 1] == 9) {
                    wall[myth - 1] = wall[myth - 1] + 3;
                }
                if (cart[id - 1][myth - 1] == 10) {
                    wall[myth - 1] = wall[myth - 1] + 4;
                }
                if (cart[id - 1][myth - 1] == 11) {
                    mine[myth - 1] = mine[myth - 1] + 1;
                    mine[3 - myth - 1] = mine[3 - myth - 1] + 1;
                    mana[myth - 1] = mana[myth - 1] + 4;
                }
                if (cart[id - 1][myth - 1] == 12) {
                    // An empty wall is set straight to 5, and any other wall gains 3.
                    if (wall[myth - 1] == 0) {
                        wall[myth - 1] = 5;
                    } else {
                        wall[myth - 1] = wall[myth - 1] + 3;
                    }
                }
                if (cart[id - 1][myth - 1] == 13) {
                    redrop = true;
                    // Both walls are floored at 0 here, and unlike the attack cards, no excess
                    // carries into the tower.
                    wall[myth - 1] = wall[myth - 1] - 5;
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 5;
                    if (wall[myth - 1] < 0) {
                        wall[myth - 1] = 0;
                    }
                    if (wall[3 - myth - 1] < 0) {
                        wall[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 14) {
                    redrop = true;
                    monastery[myth - 1] = monastery[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 15) {
                    // Both players lose one mine, floored at 0.
                    mine[myth - 1] = mine[myth - 1] - 1;
                    mine[3 - myth - 1] = mine[3 - myth - 1] - 1;
                    if (mine[myth - 1] < 0) {
                        mine[myth - 1] = 0;
                    }
                    if (mine[3 - myth - 1] < 0) {
                        mine[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 16) {
                    wall[myth - 1] = wall[myth - 1] + 6;
                }
                if (cart[id - 1][myth - 1] == 17) {
                    // Only the opponent's mine drops, floored at 0.
                    mine[3 - myth - 1] = mine[3 - myth - 1] - 1;
                    if (mine[3 - myth - 1] < 0) {
                        mine[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 18) {
                    mine[myth - 1] = mine[myth - 1] + 2;
                }
                if (cart[id - 1][myth - 1] == 19) {
                    // The mine loss is floored at 0, but the wall and mana gains apply in full
                    // either way.
                    mine[myth - 1] = mine[myth - 1] - 1;
                    if (mine[myth - 1] < 0) {
                        mine[myth - 1] = 0;
                    }
                    wall[myth - 1] = wall[myth - 1] + 10;
                    mana[myth - 1] = mana[myth - 1] + 5;
                }
                if (cart[id - 1][myth - 1] == 20) {
                    wall[myth - 1] = wall[myth - 1] + 8;
                }
                if (cart[id - 1][myth - 1] == 21) {
                    wall[myth - 1] = wall[myth - 1] + 5;
                    barrack[myth - 1] = barrack[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 22) {
                    wall[myth - 1] = wall[myth - 1] + 7;
                    mana[myth - 1] = mana[myth - 1] + 7;
                }
                if (cart[id - 1][myth - 1] == 23) {
                    wall[myth - 1] = wall[myth - 1] + 6;
                    tower[myth - 1] = tower[myth - 1] + 3;
                }
                if (cart[id - 1][myth - 1] == 24) {
                    wall[myth - 1] = wall[myth - 1] + 12;
                }
                if (cart[id - 1][myth - 1] == 25) {
                    wall[myth - 1] = wall[myth - 1] + 8;
                    tower[myth - 1] = tower[myth - 1] + 5;
                }
                if (cart[id - 1][myth - 1] == 26) {
                    wall[myth - 1] = wall[myth - 1] + 15;
                }
                if (cart[id - 1][myth - 1] == 27) {
                    wall[myth - 1] = wall[myth - 1] + 6;
                    // The player's own gain is applied before the opponent's loss; the two do not
                    // interact.
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 10;
                    // damage beyond the wall carries over to the tower
                    if (wall[3 - myth - 1] < 0) {
                        // The leftover is negative, so adding it lowers the tower. For example, a
                        // wall of 4 hit for 10 gives -6, so the tower loses 6 and the wall becomes
                        // 0.
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 28) {
                    wall[myth - 1] = wall[myth - 1] + 20;
                    tower[myth - 1] = tower[myth - 1] + 8;
                }
                if (cart[id - 1][myth - 1] == 29) {
                    wall[myth - 1] = wall[myth - 1] + 9;
                    warrior[myth - 1] = warrior[myth - 1] - 5;
                    if (warrior[myth - 1] < 0) {
                        warrior[myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 30) {
                    wall[myth - 1] = wall[myth - 1] + 1;
                    tower[myth - 1] = tower[myth - 1] + 1;
                    warrior[myth - 1] = warrior[myth - 1] + 2;
                }
                if (cart[id - 1][myth - 1] == 31) {
                    // Only the player with the strictly lower wall loses 2 tower and 1 barrack,
                    // with the barrack floored at 0. Equal walls change nothing.
                    if (wall[myth - 1] < wall[3 - myth - 1]) {
                        tower[myth - 1] = tower[myth - 1] - 2;
                        barrack[myth - 1] = barrack[myth - 1] - 1;
                        if (barrack[myth - 1] < 0) {
                            barrack[myth - 1] = 0;
                        }
                    }
                    if (wall[3 - myth - 1] < wall[myth - 1]) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] - 2;
                        barrack[3 - myth - 1] = barrack[3 - myth - 1] - 1;
                        if (barrack[3 - myth - 1] < 0) {
                            barrack[3 - myth - 1] = 0;
                        }
                    }
                }
                if (cart[id - 1][myth - 1] == 32) {
                    wall[myth - 1] = wall[myth - 1] + 6;
                    warrior[myth - 1] = warrior[myth - 1] + 6;
                    // barrack grows only when this player has fewer than the opponent.
                    if (barrack[myth - 1] < barrack[3 - myth - 1]) {
                        barrack[myth - 1] = barrack[myth - 1] + 1;
                    }
                }
                if (cart[id - 1][myth - 1] == 33) {
                    wall[myth - 1] = wall[myth - 1] + 7;
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 6;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                }
                // swaps the walls of both players
                if (cart[id - 1][myth - 1] == 34) {
                    // This swaps through the sum, so no temporary is needed. With 3 and 7, the
                    // first line gives 10, the second gives the opponent 3, and the third gives
                    // the player 7.
                    wall[myth - 1] = wall[myth - 1] + wall[3 - myth - 1];
                    wall[3 - myth - 1] = wall[myth - 1] - wall[3 - myth - 1];
                    wall[myth - 1] = wall[myth - 1] - wall[3 - myth - 1];
                }
            } else if (cart[id - 1][myth - 1] > 68) {
                // This is the warrior-paid branch, for cards above 68.
                action = warrior[myth - 1] - valuecart[cart[id - 1][myth - 1] - 1];
                warrior[myth - 1] = action;
                if (cart[id - 1][myth - 1] == 69) {
                    // After paying the cost, both players lose 6 warrior, each floored at 0.
                    warrior[myth - 1] = warrior[myth - 1] - 6;
                    warrior[3 - myth - 1] = warrior[3 - myth - 1] - 6;
                    if (warrior[myth - 1] < 0) {
                        warrior[myth - 1] = 0;
                    }
                    if (warrior[3 - myth - 1] < 0) {
                        warrior[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 70) {
                    redrop = true;
                    // Like every wall attack in this branch, damage past zero carries into the
                    // tower, and the wall is reset to 0.
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 2;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 71) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 4;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    mana[myth - 1] = mana[myth - 1] - 3;
                    if (mana[myth - 1] < 0) {
                        mana[myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 72) {
                    barrack[myth - 1] = barrack[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 73) {
                    // This sets turnretrydropp and keeps the turn. droppcart clears the flag again
                    // when called with retry 1.
                    redrop = true;
                    turnretrydropp = 1;
                }
                if (cart[id - 1][myth - 1] == 74) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 6;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    // This card also hits the player's own wall, and the excess carries into the
                    // player's own tower in the same way.
                    wall[myth - 1] = wall[myth - 1] - 3;
                    if (wall[myth - 1] < 0) {
                        tower[myth - 1] = tower[myth - 1] + wall[myth - 1];
                        wall[myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 75) {
                    // The own wall loses 1, with any excess carried into the own tower. The
                    // opponent's tower then takes 3 directly, ignoring the wall.
                    wall[myth - 1] = wall[myth - 1] - 1;
                    if (wall[myth - 1] < 0) {
                        tower[myth - 1] = tower[myth - 1] + wall[myth - 1];
                        wall[myth - 1] = 0;
                    }
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 3;
                }
                if (cart[id - 1][myth - 1] == 76) {
                    redrop = true;
                    // Tower damage here goes straight to the tower, bypassing the wall, and
                    // nothing floors it.
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 2;
                }
                if (cart[id - 1][myth - 1] == 77) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 5;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 78) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 4;
                    // The player's own gain is independent of the opponent's loss, so placing it
                    // before the carry-over check changes nothing.
                    wall[myth - 1] = wall[myth - 1] + 3;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 79) {
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 4;
                }
                if (cart[id - 1][myth - 1] == 80) {
                    barrack[myth - 1] = barrack[myth - 1] + 2;
                }
                if (cart[id - 1][myth - 1] == 81) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 2;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    wall[myth - 1] = wall[myth - 1] + 4;
                    tower[myth - 1] = tower[myth - 1] + 2;
                }
                if (cart[id - 1][myth - 1] == 82) {
                    warrior[myth - 1] = warrior[myth - 1] + 3;
                    barrack[myth - 1] = barrack[myth - 1] + 1;
                    // Both players gain a barrack, but only this player gains warriors.
                    barrack[3 - myth - 1] = barrack[3 - myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 83) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 6;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 84) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 7;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 85) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 6;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    warrior[3 - myth - 1] = warrior[3 - myth - 1] - 3;
                    if (warrior[3 - myth - 1] < 0) {
                        warrior[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 86) {
                    // The opponent's wall takes 6 with carry-over. Then both players lose 5
                    // warrior, 5 mana and 5 mineral, each floored at 0.
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 6;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    warrior[3 - myth - 1] = warrior[3 - myth - 1] - 5;
                    if (warrior[3 - myth - 1] < 0) {
                        warrior[3 - myth - 1] = 0;
                    }
                    warrior[myth - 1] = warrior[myth - 1] - 5;
                    if (warrior[myth - 1] < 0) {
                        warrior[myth - 1] = 0;
                    }
                    mana[3 - myth - 1] = mana[3 - myth - 1] - 5;
                    if (mana[3 - myth - 1] < 0) {
                        mana[3 - myth - 1] = 0;
                    }
                    mana[myth - 1] = mana[myth - 1] - 5;
                    if (mana[myth - 1] < 0) {
                        mana[myth - 1] = 0;
                    }
                    mineral[3 - myth - 1] = mineral[3 - myth - 1] - 5;
                    if (mineral[3 - myth - 1] < 0) {
                        mineral[3 - myth - 1] = 0;
                    }
                    mineral[myth - 1] = mineral[myth - 1] - 5;
                    if (mineral[myth - 1] < 0) {
                        mineral[myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 87) {
                    // An opponent with no wall takes 10, all of it carried into the tower.
                    // Otherwise the wall takes 6.
                    if (wall[3 - myth - 1] == 0) {
                        wall[3 - myth - 1] = wall[3 - myth - 1] - 10;
                        if (wall[3 - myth - 1] < 0) {
                            tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                            wall[3 - myth - 1] = 0;
                        }
                    } else {
                        wall[3 - myth - 1] = wall[3 - myth - 1] - 6;
                        if (wall[3 - myth - 1] < 0) {
                            tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                            wall[3 - myth - 1] = 0;
                        }
                    }
                }
                if (cart[id - 1][myth - 1] == 88) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 9;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 89) {
                    // A wall above 10 takes 10, and anything else takes 7. For example, a wall of
                    // exactly 10 drops to 3, while a wall of 4 drops to 0 and the tower loses 3.
                    if (wall[3 - myth - 1] > 10) {
                        wall[3 - myth - 1] = wall[3 - myth - 1] - 10;
                        if (wall[3 - myth - 1] < 0) {
                            tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                            wall[3 - myth - 1] = 0;
                        }
                    } else {
                        wall[3 - myth - 1] = wall[3 - myth - 1] - 7;
                        if (wall[3 - myth - 1] < 0) {
                            tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                            wall[3 - myth - 1] = 0;
                        }
                    }
                }
                if (cart[id - 1][myth - 1] == 90) {
                    // Holding strictly more monastery than the opponent raises the hit from 8 to
                    // 12.
                    if (monastery[myth - 1] > monastery[3 - myth - 1]) {
                        wall[3 - myth - 1] = wall[3 - myth - 1] - 12;
                        if (wall[3 - myth - 1] < 0) {
                            tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                            wall[3 - myth - 1] = 0;
                        }
                    } else {
                        wall[3 - myth - 1] = wall[3 - myth - 1] - 8;
                        if (wall[3 - myth - 1] < 0) {
                            tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                            wall[3 - myth - 1] = 0;
                        }
                    }
                }
                if (cart[id - 1][myth - 1] == 91) {
                    // When the player's wall is strictly higher, 6 damage goes straight to the
                    // opponent's tower. Otherwise it hits the wall with carry-over.
                    if (wall[myth - 1] > wall[3 - myth - 1]) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] - 6;
                    } else {
                        wall[3 - myth - 1] = wall[3 - myth - 1] - 6;
                        if (wall[3 - myth - 1] < 0) {
                            tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                            wall[3 - myth - 1] = 0;
                        }
                    }
                }
                if (cart[id - 1][myth - 1] == 92) {
                    // The tower loss is applied directly, and only warrior is floored at 0.
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 5;
                    warrior[3 - myth - 1] = warrior[3 - myth - 1] - 8;
                    if (warrior[3 - myth - 1] < 0) {
                        warrior[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 93) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 8;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    mine[3 - myth - 1] = mine[3 - myth - 1] - 1;
                    if (mine[3 - myth - 1] < 0) {
                        mine[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 94) {
                    // When the opponent has more than 10 mana, the player gains 5 and the opponent
                    // loses 10. Otherwise the player gains half, rounded down, and the opponent
                    // drops to 0. For example, 7 gives +3 and leaves 0.
                    if (mana[3 - myth - 1] > 10) {
                        mana[myth - 1] = mana[myth - 1] + 5;
                        mana[3 - myth - 1] = mana[3 - myth - 1] - 10;
                    } else {
                        mana[myth - 1] = mana[myth - 1] + mana[3 - myth - 1] / 2;
                        mana[3 - myth - 1] = 0;
                    }
                    // The mineral rule has the same shape with a threshold of 5. For example,
                    // exactly 5 gives +2 (5 / 2) and leaves the opponent at 0.
                    if (mineral[3 - myth - 1] > 5) {
                        mineral[myth - 1] = mineral[myth - 1] + 2;
                        mineral[3 - myth - 1] = mineral[3 - myth - 1] - 5;
                    } else {
                        mineral[myth - 1] = mineral[myth - 1] + mineral[3 - myth - 1] / 2;
                        mineral[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 95) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 10;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    wall[myth - 1] = wall[myth - 1] + 4;
                }
                if (cart[id - 1][myth - 1] == 96) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 10;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    // Wall damage carries into the tower, while barrack and warrior losses are
                    // only floored at 0.
                    barrack[3 - myth - 1] = barrack[3 - myth - 1] - 1;
                    if (barrack[3 - myth - 1] < 0) {
                        barrack[3 - myth - 1] = 0;
                    }
                    warrior[3 - myth - 1] = warrior[3 - myth - 1] - 5;
                    if (warrior[3 - myth - 1] < 0) {
                        warrior[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 97) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 20;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    barrack[3 - myth - 1] = barrack[3 - myth - 1] - 1;
                    if (barrack[3 - myth - 1] < 0) {
                        barrack[3 - myth - 1] = 0;
                    }
                    mana[3 - myth - 1] = mana[3 - myth - 1] - 10;
                    if (mana[3 - myth - 1] < 0) {
                        mana[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 98) {
                    // A strictly higher own wall makes the hit 3 instead of 2.
                    if (wall[myth - 1] > wall[3 - myth - 1]) {
                        wall[3 - myth - 1] = wall[3 - myth - 1] - 3;
                        if (wall[3 - myth - 1] < 0) {
                            tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                            wall[3 - myth - 1] = 0;
                        }
                    } else {
                        wall[3 - myth - 1] = wall[3 - myth - 1] - 2;
                        if (wall[3 - myth - 1] < 0) {
                            tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                            wall[3 - myth - 1] = 0;
                        }
                    }
                }
                if (cart[id - 1][myth - 1] == 99) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 3;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    mana[myth - 1] = mana[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 100) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 8;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    // The player's own tower loses 3 directly as the price of the attack.
                    tower[myth - 1] = tower[myth - 1] - 3;
                }
                if (cart[id - 1][myth - 1] == 101) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 13;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    mana[myth - 1] = mana[myth - 1] - 3;
                    if (mana[myth - 1] < 0) {
                        mana[myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 102) {
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 12;
                }
            } else {
                // This is the mana-paid branch, for cards 35 to 68.
                action = mana[myth - 1] - valuecart[cart[id - 1][myth - 1] - 1];
                mana[myth - 1] = action;
                if (cart[id - 1][myth - 1] == 35) {
                    redrop = true;
                    tower[myth - 1] = tower[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 36) {
                    redrop = true;
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 1;
                }
                if (cart[id - 1][myth - 1] == 37) {
                    tower[myth - 1] = tower[myth - 1] + 3;
                }
                if (cart[id - 1][myth - 1] == 38) {
                    monastery[myth - 1] = monastery[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 39) {
                    redrop = true;
                    turnretrydropp = 1;
                }
                if (cart[id - 1][myth - 1] == 40) {
                    tower[myth - 1] = tower[myth - 1] + 8;
                }
                if (cart[id - 1][myth - 1] == 41) {
                    tower[myth - 1] = tower[myth - 1] + 2;
                    // The tower changes in this branch are never floored, unlike the resource
                    // counts.
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 2;
                }
                if (cart[id - 1][myth - 1] == 42) {
                    tower[myth - 1] = tower[myth - 1] + 3;
                    tower[3 - myth - 1] = tower[3 - myth - 1] + 1;
                    monastery[myth - 1] = monastery[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 43) {
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 3;
                }
                if (cart[id - 1][myth - 1] == 44) {
                    tower[myth - 1] = tower[myth - 1] + 5;
                }
                if (cart[id - 1][myth - 1] == 45) {
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 5;
                }
                if (cart[id - 1][myth - 1] == 46) {
                    // This trades 5 own tower for 2 monastery.
                    tower[myth - 1] = tower[myth - 1] - 5;
                    monastery[myth - 1] = monastery[myth - 1] + 2;
                }
                if (cart[id - 1][myth - 1] == 47) {
                    tower[myth - 1] = tower[myth - 1] + 3;
                    wall[myth - 1] = wall[myth - 1] + 3;
                    monastery[myth - 1] = monastery[myth - 1] + 1;
                }
                // both players end up with the larger monastery count
                if (cart[id - 1][myth - 1] == 48) {
                    if (monastery[myth - 1] > monastery[3 - myth - 1]) {
                        monastery[3 - myth - 1] = monastery[myth - 1];
                    } else {
                        monastery[myth - 1] = monastery[3 - myth - 1];
                    }
                }
                if (cart[id - 1][myth - 1] == 49) {
                    tower[myth - 1] = tower[myth - 1] + 8;
                }
                if (cart[id - 1][myth - 1] == 50) {
                    tower[myth - 1] = tower[myth - 1] + 5;
                    monastery[myth - 1] = monastery[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 51) {
                    // monastery is floored at 0 before the opponent's tower takes 9.
                    monastery[myth - 1] = monastery[myth - 1] - 1;
                    if (monastery[myth - 1] < 0) {
                        monastery[myth - 1] = 0;
                    }
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 9;
                }
                if (cart[id - 1][myth - 1] == 52) {
                    tower[myth - 1] = tower[myth - 1] + 5;
                    mineral[3 - myth - 1] = mineral[3 - myth - 1] - 6;
                    if (mineral[3 - myth - 1] < 0) {
                        mineral[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 53) {
                    tower[myth - 1] = tower[myth - 1] + 11;
                }
                if (cart[id - 1][myth - 1] == 54) {
                    // Both towers lose 7 without a floor, and both monastery counts lose 1 with a
                    // floor at 0.
                    tower[myth - 1] = tower[myth - 1] - 7;
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 7;
                    monastery[myth - 1] = monastery[myth - 1] - 1;
                    monastery[3 - myth - 1] = monastery[3 - myth - 1] - 1;
                    if (monastery[myth - 1] < 0) {
                        monastery[myth - 1] = 0;
                    }
                    if (monastery[3 - myth - 1] < 0) {
                        monastery[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 55) {
                    tower[myth - 1] = tower[myth - 1] + 6;
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 4;
                }
                if (cart[id - 1][myth - 1] == 56) {
                    tower[myth - 1] = tower[myth - 1] + 7;
                    // The mineral loss is floored at 0 and does not reduce the tower gain.
                    mineral[myth - 1] = mineral[myth - 1] - 10;
                    if (mineral[myth - 1] < 0) {
                        mineral[myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 57) {
                    tower[myth - 1] = tower[myth - 1] + 8;
                    wall[myth - 1] = wall[myth - 1] + 3;
                }
                if (cart[id - 1][myth - 1] == 58) {
                    tower[myth - 1] = tower[myth - 1] + 8;
                    barrack[myth - 1] = barrack[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 59) {
                    tower[myth - 1] = tower[myth - 1] + 15;
                }
                if (cart[id - 1][myth - 1] == 60) {
                    tower[myth - 1] = tower[myth - 1] + 10;
                    wall[myth - 1] = wall[myth - 1] + 5;
                    warrior[myth - 1] = warrior[myth - 1] + 5;
                }
                if (cart[id - 1][myth - 1] == 61) {
                    tower[myth - 1] = tower[myth - 1] + 12;
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 6;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 62) {
                    tower[myth - 1] = tower[myth - 1] + 20;
                }
                if (cart[id - 1][myth - 1] == 63) {
                    tower[myth - 1] = tower[myth - 1] + 11;
                    // The own wall loss is floored at 0, with no carry into the tower.
                    wall[myth - 1] = wall[myth - 1] - 6;
                    if (wall[myth - 1] < 0) {
                        wall[myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 64) {
                    // A player strictly behind on tower gains 2, otherwise 1.
                    if (tower[myth - 1] < tower[3 - myth - 1]) {
                        tower[myth - 1] = tower[myth - 1] + 2;
                    } else {
                        tower[myth - 1] = tower[myth - 1] + 1;
                    }
                }
                if (cart[id - 1][myth - 1] == 65) {
                    tower[myth - 1] = tower[myth - 1] + 1;
                    tower[3 - myth - 1] = tower[3 - myth - 1] + 1;
                    mana[myth - 1] = mana[myth - 1] + 3;
                }
                if (cart[id - 1][myth - 1] == 66) {
                    tower[myth - 1] = tower[myth - 1] + 4;
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 2;
                    warrior[myth - 1] = warrior[myth - 1] - 3;
                    if (warrior[myth - 1] < 0) {
                        warrior[myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 67) {
                    // This compares the player's tower against the opponent's wall. If the tower
                    // is higher, the opponent's tower takes 8. Otherwise both walls lose 8,
                    // floored at 0 without carry-over.
                    if (tower[myth - 1] > wall[3 - myth - 1]) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] - 8;
                    } else {
                        wall[myth - 1] = wall[myth - 1] - 8;
                        if (wall[myth - 1] < 0) {
                            wall[myth - 1] = 0;
                        }
                        wall[3 - myth - 1] = wall[3 - myth - 1] - 8;
                        if (wall[3 - myth - 1] < 0) {
                            wall[3 - myth - 1] = 0;
                        }
                    }
                }
                if (cart[id - 1][myth - 1] == 68) {
                    // This is a pure gain card: tower, warrior and mineral all rise, with no cost
                    // beyond mana.
                    tower[myth - 1] = tower[myth - 1] + 13;
                    warrior[myth - 1] = warrior[myth - 1] + 6;
                    mineral[myth - 1] = mineral[myth - 1] + 6;
                }
            }
            gocarts(id, myth, 0);
            // oldturn takes the value of turn before turninit is called below.
            oldturn = turn;
            // The slot is refilled only after all the effect checks above. Those checks read
            // cart[id - 1][myth - 1], so refilling earlier would let the new card's effect fire as
            // well.
            cart[id - 1][myth - 1] = passcart();
            // A card that set redrop skips turninit and returns the same player. Every other
            // played card hands the turn to 3 - myth.
            if (!redrop) {
                turninit(3 - myth);
                next = 3 - myth;
            } else {
                next = myth;
            }
        } else {
            next = myth;
        }
        return next;
    }

    // Discards the card in slot id of player myth and returns the player who moves next.
    public static int droppcart(int id, int myth, int retry) throws Exception {
        // A discard skips haveres and pays no cost. The slot is still passed to gocarts, this time
        // with 1, and then refilled.
        gocarts(id, myth, 1);
        oldturn = turn;
        cart[id - 1][myth - 1] = passcart();
        int next;
        // retry 1 clears turnretrydropp and keeps the turn with this player. Any other value calls
        // turninit for the opponent and returns them.
        if (retry == 1) {
            turnretrydropp = 0;
            next = myth;
        } else {
            turninit(3 - myth);
            next = 3 - myth;
        }
        return next;
    }
}

import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

/**
 * Game canvas holding all state in statics. Indexes are 1-based in the logic and stored at [n-1]:
 * players 1 and 2, hand and table slots 1..6, card ids 1..102.
 */
public class M extends GameCanvas implements Runnable {
    public static Random RNG;
    public static Image I;
    public static M T;
    public static Graphics G;
    public static int KC;
    public static int KP;
    public static int[] IC;
    public static Image[] barrackimg;
    public static int[] barrack;
    public static int[][] cart;
    public static int[] droppcartb;
    public static int[] cartc;
    public static Image[] cartimg;
    public static Image downbackgr;
    public static int difficult;
    public static int[] mana;
    public static Image droppcartimg;
    public static Image loseimg;
    public static int endgame;
    public static Image[] mineimg;
    public static int[] mine;
    public static int[] maxtower;
    public static Image menubackgroundimg;
    public static Image menubackgroundimg1;
    public static Image menuhelptextimg;
    public static Image menublackimg;
    public static Image menuselectimg;
    public static Image[] monasteryimg;
    public static int[] monastery;
    public static int[] mineral;
    public static int ms;
    public static Image[] towerimg;
    public static int[] tower;
    public static int[] rating;
    public static String[] name;
    public static Image noresimg;
    public static Image nameboximg;
    public static int oldturn;
    public static Image resetcartimg;
    public static Image soundtextimg;
    public static int soundenable;
    public static RecordStore rs;
    public static int tipgame;
    public static Image[] wallimg;
    public static int[] valuecart;
    public static Image upbackgr;
    public static Image towersignature;
    public static int turn;
    public static int turnretrydropp;
    public static int usepress;
    public static int[] wall;
    public static int[] valuewin;
    public static int[] valuelose;
    public static int[] xcart;
    public static int[] warrior;
    public static Image wallsignature;
    public static Image winimg;
    public static int[] ycart;

    public M() {
        // Passing false keeps keyPressed and keyReleased events delivered to this canvas.
        super(false);
        setFullScreenMode(true);
    }

    public void paint(Graphics x) {
        x.drawImage(M.I, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void run() {
        // Any exception ends this thread silently.
        try {
            R();
        } catch (Exception e) {

        }
    }

    public void keyPressed(int code) {
        M.KC = code;
        M.KP = code;
    }

    public void keyReleased(int code) {
        // KC is left untouched here, so it keeps the last code pressed while KP drops to 0.
        M.KP = 0;
    }

    /**
     * x is the horizontal centre; odd widths round the left edge right by integer division.
     */
    public static void drawstringcenter(String s, int x, int y) throws Exception {
        Lib_font32.drawstring(s, x - Lib_font32.textwidth(s) / 2, y);
    }

    public static void saverms() throws Exception {
        int sl = 0;
        // Each store is written in the order loadrms reads it by record index. Only player 1's
        // name, rating and win/lose counts are saved.
        RS.L("Name");

        rs = RS.j("Name");
        Lib_rms.addstring(rs, name[0]);
        RS.L(rs);
        RS.L("Setting");

        rs = RS.j("Setting");
        Lib_rms.addstring(rs, soundenable + "");
        Lib_rms.addstring(rs, tipgame + "");
        Lib_rms.addstring(rs, difficult + "");
        RS.L(rs);
        RS.L("Rating");

        rs = RS.j("Rating");
        Lib_rms.addstring(rs, rating[0] + "");
        Lib_rms.addstring(rs, valuewin[0] + "");
        Lib_rms.addstring(rs, valuelose[0] + "");
        RS.L(rs);
    }

    public static void loadrms() throws Exception {
        int sl = 0;

        rs = RS.j("Name");
        // A nonzero RS.j result means the stored values are read; otherwise the defaults below are
        // used.
        sl = (RS.j(rs) == 0) ? 0 : -1;
        if ((sl != 0) ? true : false) {
            name[0] = Lib_rms.loadstring(rs, 1);
        } else {
            name[0] = "\u0418\u0433\u0440\u043e\u043a";
        }
        RS.L(rs);

        rs = RS.j("Setting");
        sl = (RS.j(rs) == 0) ? 0 : -1;
        if ((sl != 0) ? true : false) {
            // Record indexes 1..3 must match the addstring order in saverms.
            soundenable = S.parseInt(Lib_rms.loadstring(rs, 1));
            tipgame = S.parseInt(Lib_rms.loadstring(rs, 2));
            difficult = S.parseInt(Lib_rms.loadstring(rs, 3));
        } else {
            soundenable = 2;
            tipgame = 1;
            difficult = 2;
        }
        RS.L(rs);

        rs = RS.j("Rating");
        sl = (RS.j(rs) == 0) ? 0 : -1;
        if ((sl != 0) ? true : false) {
            rating[0] = S.parseInt(Lib_rms.loadstring(rs, 1));
            valuewin[0] = S.parseInt(Lib_rms.loadstring(rs, 2));
            valuelose[0] = S.parseInt(Lib_rms.loadstring(rs, 3));
        } else {
            rating[0] = 1600;
            valuewin[0] = 0;
            valuelose[0] = 0;
        }
        RS.L(rs);
    }

    // Returns -1 when player g can afford card c, 0 otherwise
    public static int haveres(int c, int g) throws Exception {
        int t = 0;
        // Cards 1..34 cost mineral, 35..68 cost warrior and 69..102 cost mana.
        if ((c < 35) ? true : false) {
            t = (mineral[g-1] < valuecart[c-1]) ? 0 : -1;
        } else if ((c <= 68) ? true : false) {
            t = (warrior[g-1] < valuecart[c-1]) ? 0 : -1;
        } else {
            t = (mana[g-1] < valuecart[c-1]) ? 0 : -1;
        }
        return t;
    }

    public static void turninit(int t) throws Exception {
        // t is the 1-based player; each building's level is added to its stock once per call.
        mineral[t-1] += mine[t-1];
        mana[t-1] += monastery[t-1];
        warrior[t-1] += barrack[t-1];
    }

    // cartc: -1 marks a card still in the deck, 0 one already dealt
    public static int passcart() throws Exception {
        int t = 0;
        int g = 0;
        int i;
        g = 1;
        // The scan stops at 101, so g ends at 102 at most and the test below still covers card
        // 102.
        while ((g <= 102-1) ? true : false) {
            if (cartc[g-1] != 0) {
                break;
            }
            g++;
        }
        t = (cartc[g-1] == 0) ? -1 : 0;
        if ((t != 0) ? true : false) {
            // deck exhausted: reshuffle everything except cards in play
            i = 1;
            while ((i <= 102) ? true : false) {
                cartc[i-1] = -1;
                i++;
            }
            // Cards held in either hand (columns 1, 2) or on the table (column 3) stay marked
            // dealt so they are never dealt twice.
            i = 1;
            while ((i <= 6) ? true : false) {
                if (cart[i-1][1-1] > 0) {
                    cartc[cart[i-1][1-1]-1] = 0;
                }
                if (cart[i-1][2-1] > 0) {
                    cartc[cart[i-1][2-1]-1] = 0;
                }
                if (cart[i-1][3-1] > 0) {
                    cartc[cart[i-1][3-1]-1] = 0;
                }
                i++;
            }
        }
        do {
            // Clearing the sign bit keeps the remainder in 0..101. At most 18 cards are held, so
            // after a reshuffle a free card always exists and the loop ends.
            g = RNG.nextInt() & (0xFFFFFFFF >>> 1);
            g = g % 102 + 1;
        } while (cartc[g-1] == 0);
        cartc[g-1] = 0;
        return g;
    }

    public static void init() throws Exception {
        InputStream inputStream = null;
        String s = new String();
        int i;
        menubackgroundimg = Image.createImage("/MenuBackground.png");
        G.drawImage(menubackgroundimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        Lib_font32.font(1);
        Lib_font32.color(0xFF, 0xFF, 0xFF, 0xFF);
        Lib_font32.drawstring("\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430...", 7, 320);
        M.T.repaint();
        M.T.serviceRepaints();
        i = 1;
        while ((i <= 2) ? true : false) {
            s = "/Barrack" + i;
            barrackimg[i-1] = Image.createImage(s + ".png");
            s = "/Mine" + i;
            mineimg[i-1] = Image.createImage(s + ".png");
            s = "/Monastery" + i;
            monasteryimg[i-1] = Image.createImage(s + ".png");
            s = "/Tower" + i;
            towerimg[i-1] = Image.createImage(s + ".png");
            s = "/Wall" + i;
            wallimg[i-1] = Image.createImage(s + ".png");
            i++;
        }
        i = 1;
        while ((i <= 102) ? true : false) {
            // Card images are named "/c (1).png" through "/c (102).png".
            s = "/c (" + i;
            cartimg[i-1] = Image.createImage(s + ").png");
            i++;
        }
        downbackgr = Image.createImage("/DownBackgr.png");
        upbackgr = Image.createImage("/UpBackgr.png");
        towersignature = Image.createImage("/TowerSignature.png");
        wallsignature = Image.createImage("/WallSignature.png");
        resetcartimg = Image.createImage("/ResetCart.png");
        droppcartimg = Image.createImage("/DroppCart.png");
        noresimg = Image.createImage("/NoRes.png");
        loseimg = Image.createImage("/You lose.png");
        winimg = Image.createImage("/You win.png");
        menubackgroundimg1 = Image.createImage("/MenuBackground1.png");
        menublackimg = Image.createImage("/MenuBlack.png");
        menuhelptextimg = Image.createImage("/MenuHelpText.png");
        menuselectimg = Image.createImage("/MenuSelect.png");
        soundtextimg = Image.createImage("/SoundText.png");
        nameboximg = Image.createImage("/NameBox.png");
        i = 1;
        while ((i <= 102) ? true : false) {
            cartc[i-1] = -1;
            i++;
        }
        i = 1;
        while ((i <= 6) ? true : false) {
            cart[i-1][1-1] = 0;
            cart[i-1][2-1] = 0;
            cart[i-1][3-1] = 0;
            droppcartb[i-1] = 0;
            i++;
        }
        // The deck must be full again before dealing so passcart can pick any card.
        i = 1;
        while ((i <= 102) ? true : false) {
            cartc[i-1] = -1;
            i++;
        }
        i = 1;
        while ((i <= 6) ? true : false) {
            // Column 1 is player 1's hand and column 2 player 2's; each gets six cards.
            cart[i-1][1-1] = passcart();
            cart[i-1][2-1] = passcart();
            i++;
        }
        // The file needs at least 102 lines, one cost per card id in order; haveres compares
        // stocks against these.
        inputStream = S.r("/ValueCart.txt");
        i = 1;
        while ((i <= 102) ? true : false) {
            s = S.nl(inputStream);
            valuecart[i-1] = S.parseInt(new String(s));
            i++;
        }
        S.r(inputStream);
    }

    public static void draw() throws Exception {
        int t = 0;
        int i;
        G.drawImage(upbackgr, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Tower height scales into 152 px, so maxtower must not be 0. Example: tower 25 of max 50
        // gives y = 160 - 76 = 84.
        G.drawImage(towerimg[1-1], 130, 160 - tower[1-1] * 152 / maxtower[1-1], Graphics.TOP | Graphics.LEFT);
        G.drawImage(towerimg[2-1], 446, 160 - tower[2-1] * 152 / maxtower[2-1], Graphics.TOP | Graphics.LEFT);
        // Walls up to 50 scale into 128 px: wall 25 gives y = 212 - 64 = 148. Above 50 they are
        // drawn at 84, the wall-50 position, and a wall of 0 or less is not drawn.
        if (((wall[1-1] > 0) ? true : false) & ((wall[1-1] <= 50) ? true : false)) {
            G.drawImage(wallimg[1-1], 160, 212 - wall[1-1] * 128 / 50, Graphics.TOP | Graphics.LEFT);
        }
        if (((wall[2-1] > 0) ? true : false) & ((wall[2-1] <= 50) ? true : false)) {
            G.drawImage(wallimg[2-1], 411, 212 - wall[2-1] * 128 / 50, Graphics.TOP | Graphics.LEFT);
        }
        if ((wall[1-1] > 50) ? true : false) {
            G.drawImage(wallimg[1-1], 160, 84, Graphics.TOP | Graphics.LEFT);
        }
        if ((wall[2-1] > 50) ? true : false) {
            G.drawImage(wallimg[2-1], 411, 84, Graphics.TOP | Graphics.LEFT);
        }
        G.drawImage(nameboximg, 0, 14, Graphics.TOP | Graphics.LEFT);
        G.drawImage(nameboximg, 620, 14, Graphics.TOP | Graphics.LEFT);
        G.drawImage(downbackgr, 0, 227, Graphics.TOP | Graphics.LEFT);
        G.drawImage(mineimg[1-1], 20, 13, Graphics.TOP | Graphics.LEFT);
        G.drawImage(mineimg[2-1], 530, 13, Graphics.TOP | Graphics.LEFT);
        G.drawImage(monasteryimg[1-1], 20, 84, Graphics.TOP | Graphics.LEFT);
        G.drawImage(monasteryimg[2-1], 530, 84, Graphics.TOP | Graphics.LEFT);
        G.drawImage(barrackimg[1-1], 20, 155, Graphics.TOP | Graphics.LEFT);
        G.drawImage(barrackimg[2-1], 530, 155, Graphics.TOP | Graphics.LEFT);
        G.drawImage(towersignature, 130, 207, Graphics.TOP | Graphics.LEFT);
        G.drawImage(towersignature, 450, 207, Graphics.TOP | Graphics.LEFT);
        G.drawImage(wallsignature, 195, 207, Graphics.TOP | Graphics.LEFT);
        G.drawImage(wallsignature, 410, 207, Graphics.TOP | Graphics.LEFT);
        Lib_font32.font(0);
        Lib_font32.color(0xFF, 0xFF, 0xFF, 0xFF);
        // player names and ratings are written vertically, one character per line
        t = 0;
        // 'r' and ' ' are one char each, so the bound matches the length of the drawn string. The
        // centring below uses the "(...)" form, one char longer.
        while ((new StringBuffer().append(name[1-1] + 'r' + rating[1-1]).toString().length() >= t) ? true : false) {
            drawstringcenter(String.valueOf((char) S.gc(new StringBuffer().append(name[1-1] + ' ' + rating[1-1]).toString(), t)), 8, 18 + (215 - Lib_font32.textheight() * new StringBuffer().append(name[1-1] + '(' + rating[1-1] + (char) ')').toString().length()) / 2 + Lib_font32.textheight() * t);
            t++;
        }
        t = 0;
        while ((new StringBuffer().append(name[2-1] + 'r' + rating[2-1]).toString().length() >= t) ? true : false) {
            drawstringcenter(String.valueOf((char) S.gc(new StringBuffer().append(name[2-1] + ' ' + rating[2-1]).toString(), t)), 628, 18 + (215 - Lib_font32.textheight() * new StringBuffer().append(name[2-1] + '(' + rating[2-1] + (char) ')').toString().length()) / 2 + Lib_font32.textheight() * t);
            t++;
        }
        drawstringcenter(new StringBuffer().append('+').append(mine[1-1]).toString(), 30, 16);
        drawstringcenter(new StringBuffer().append('+').append(mine[2-1]).toString(), 605, 16);
        drawstringcenter(new StringBuffer().append('+').append(monastery[1-1]).toString(), 30, 87);
        drawstringcenter(new StringBuffer().append('+').append(monastery[2-1]).toString(), 605, 87);
        drawstringcenter(new StringBuffer().append('+').append(barrack[1-1]).toString(), 30, 158);
        drawstringcenter(new StringBuffer().append('+').append(barrack[2-1]).toString(), 605, 158);
        drawstringcenter(new StringBuffer().append("").append(mineral[1-1]).toString(), 98, 65);
        drawstringcenter(new StringBuffer().append("").append(mineral[2-1]).toString(), 542, 65);
        drawstringcenter(new StringBuffer().append("").append(mana[1-1]).toString(), 98, 136);
        drawstringcenter(new StringBuffer().append("").append(mana[2-1]).toString(), 542, 136);
        drawstringcenter(new StringBuffer().append("").append(warrior[1-1]).toString(), 98, 206);
        drawstringcenter(new StringBuffer().append("").append(warrior[2-1]).toString(), 542, 206);
        Lib_font32.color(0xFF, 0x00, 0x00, 0x00);
        drawstringcenter(new StringBuffer().append("").append(tower[1-1]).toString(), 160, 206);
        drawstringcenter(new StringBuffer().append("").append(tower[2-1]).toString(), 479, 206);
        drawstringcenter(new StringBuffer().append("").append(wall[1-1]).toString(), 214, 206);
        drawstringcenter(new StringBuffer().append("").append(wall[2-1]).toString(), 429, 206);
        i = 1;
        while ((i <= 6) ? true : false) {
            // Only player 1's hand is drawn. Each slot sits 106 px apart, so slot 6 starts at x =
            // 537.
            if ((cart[i-1][1-1] > 0) ? true : false) {
                G.drawImage(cartimg[cart[i-1][1-1]-1], 7 + (i-1) * 106, 229, Graphics.TOP | Graphics.LEFT);
                // The overlay marks a card that cannot be afforded, or any card while
                // turnretrydropp is 1.
                if (((haveres(cart[i-1][1-1], 1) == 0)? true : false) | ((turnretrydropp == 1)? true : false)) {
                    G.drawImage(noresimg, 7 + (i-1) * 106, 229, Graphics.TOP | Graphics.LEFT);
                }
                G.drawImage(resetcartimg, 7 + (i-1) * 106, 337, Graphics.TOP | Graphics.LEFT);
            }
            i++;
        }
        i = 1;
        while ((i <= 6) ? true : false) {
            if ((cart[i-1][3-1] > 0) ? true : false) {
                G.drawImage(cartimg[cart[i-1][3-1]-1], xcart[i-1], ycart[i-1], Graphics.TOP | Graphics.LEFT);
                G.drawImage(resetcartimg, xcart[i-1], ycart[i-1] + 108, Graphics.TOP | Graphics.LEFT);
                // droppcartb 1 marks a discarded card rather than a played one.
                if ((droppcartb[i-1] == 1) ? true : false) {
                    G.drawImage(droppcartimg, xcart[i-1], ycart[i-1], Graphics.TOP | Graphics.LEFT);
                }
            }
            i++;
        }
    }

    /**
     * Moves hand slot gc of player g to the first free table slot. d is 1 for a discard and 0 for
     * a play.
     */
    public static void gocarts(int gc, int g, int d) throws Exception {
        int t = 0;
        int res = 0;
        int i;
        // A play by a player other than oldturn clears the table first. oldturn is not updated
        // here.
        t = (oldturn != g) ? -1 : 0;
        if ((t != 0) ? true : false) {
            i = 1;
            while ((i <= 6) ? true : false) {
                cart[i-1][3-1] = 0;
                i++;
            }
        }
        t = 1;
        while ((t <= 6) ? true : false) {
            if ((cart[t-1][3-1] == 0) ? true : false) {
                cart[t-1][3-1] = cart[gc-1][g-1];
                cart[gc-1][g-1] = 0;
                droppcartb[t-1] = d;
                break;
            }
            t++;
        }
        // Player 1's card leaves from the hand row at y 229, and player 2's from y -141, above the
        // screen.
        if ((g == 1) ? true : false) {
            xcart[t-1] = 7 + (gc-1) * 106;
            ycart[t-1] = 229;
        } else {
            xcart[t-1] = 7 + (gc-1) * 106;
            ycart[t-1] = -141;
        }
        if ((soundenable > 0) ? true : false) {
            Lib_player.select(1);
            if ((d == 0) ? true : false) {
                // ~x is 0 only when x is -1, so each call must return -1. Any other result calls
                // destroyApp, and joining the current thread then blocks it indefinitely.
                res = ~(P.a("/card.wav", "audio/x-wav"));
                if (!((res == 0) ? true : false)) {
                    FW.fw.destroyApp(true);
                    Thread.currentThread().join();
                    Thread.sleep(1000);
                }
            }
            if ((d == 1) ? true : false) {
                res = ~(P.a("/delete.wav", "audio/x-wav"));
                if (!((res == 0) ? true : false)) {
                    FW.fw.destroyApp(true);
                    Thread.currentThread().join();
                    Thread.sleep(1000);
                }
            }
            res = ~(P.a(1));
            if (!((res == 0) ? true : false)) {
                FW.fw.destroyApp(true);
                Thread.currentThread().join();
                Thread.sleep(1000);
            }
            res = ~(P.a());
            if (!((res == 0) ? true : false)) {
                FW.fw.destroyApp(true);
                Thread.currentThread().join();
                Thread.sleep(1000);
            }
        }
        // slide the played card towards the table centre in ten frames
        i = 1;
        while ((i <= 10) ? true : false) {
            if ((g == 1) ? true : false) {
                // Ten truncated steps bring x near 250 + (t-1)*10. Example: gc 6, t 1 gives start
                // 537 and step (537 - 250)/10 = 28, ending at 257.
                xcart[t-1] -= (7 + (gc-1) * 106 - 250 - (t-1) * 10) / 10;
                // Both players' cards end at the same y: for t 1, 229 - 10*19 = 39 and -141 +
                // 10*18 = 39. Each further slot lands 10 px lower and 10 px right.
                ycart[t-1] -= 19 - (t-1);
            } else {
                xcart[t-1] -= (7 + (gc-1) * 106 - 250 - (t-1) * 10) / 10;
                ycart[t-1] += 18 + (t-1);
            }
            draw();
            M.T.repaint();
            M.T.serviceRepaints();
            // Busy-waits until 50 ms have passed since ms, so ten frames take about half a second.
            // Subtracting the int-truncated times still gives the right difference across
            // wraparound.
            while (((int) System.currentTimeMillis() - ms >= 50) ? false : true) {}
            ms = (int) System.currentTimeMillis();
            i++;
        }
    }

}

/*
 * Runs a two-player card duel between the touch-screen user, player 1, and a computer opponent,
 * player 2, along with its logo, name and sound setup, menu, help, about, settings and statistics
 * screens. The run thread enters R, which allocates the static arrays and placeholder images,
 * plays the logo, loads fonts, images, card costs and stored settings, shows the setup screen and
 * then calls menu in an endless loop. During a game, game polls touches on player 1's turn and
 * turns them into pullcart or droppcart calls, and on player 2's turn calls turnai, which ranks
 * the hand with aiprioritetcart. Both paths change the same hand, table, deck and resource arrays,
 * animate through gocarts and draw, and return the next mover, while turninit adds income whenever
 * the turn passes. A game ends in gameover once a tower reaches maxtower or the other tower falls
 * to zero; gameover updates the rating, saves it with saverms and redeals with init.
 */
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

/**
 * Game canvas holding all state in statics. Indexes are 1-based in the logic and stored at [n-1]:
 * players 1 and 2, hand and table slots 1..6, card ids 1..102.
 *
 * Index 0 of each per-player array belongs to player 1 and index 1 to player 2, so slot turn-1
 * belongs to the player whose turn it is and slot 3-turn-1 to the other. cart is indexed by
 * [slot - 1][player - 1].
 *
 * Every screen draws into the shared Graphics G, then pushes each finished frame with repaint and
 * serviceRepaints, so T, G and the images must be set before any method here runs.
 */
public class M extends GameCanvas implements Runnable {
    /**
     * Shared source for dealing, AI tie breaks, random CPU discards and soundtrack choice; R
     * creates it once before any of these run.
     */
    public static Random RNG;
    public static Image I;
    public static M T;
    public static Graphics G;
	//Games State
    public static int KC;
    public static int KP;
	//Вспомогательные
	public static int IC[];//массив для счётчиков
	//Building
	public static Image barrackimg[];//Изображение казарм
	/**
	 * Warrior income per player; turninit adds it to warrior when that player receives the turn.
	 * Cards can raise it, and most losses are clamped at 0.
	 */
	public static int barrack[];//Наличие казарм
	/**
	 * Columns 0 and 1 hold the two players' hands and column 2 the table row of cards moved this
	 * turn; 0 marks an empty place and any other value is a card id 1..102.
	 */
	public static int cart[][];//Массив для ивента выкидывания карт
    /**
     * 1 when the table card in that place was discarded rather than played, so draw lays
     * droppcartimg over it; gocarts copies its d argument here.
     */
    public static int[] droppcartb;
	public static int cartc[];//всего карт
	public static Image cartimg[];//Изображение
	public static Image downbackgr;//Фон нижний
	/**
	 * 1 gives player 1 one extra mine, monastery and barrack at game start, 3 gives the same to
	 * player 2, and 2 gives neither; saverms and loadrms store it as the third setting.
	 */
	public static int difficult;//Сложность
	/**
	 * Stock spent on cards 35..68; turninit adds monastery to it each turn, and card effects clamp
	 * most reductions at 0.
	 */
	public static int mana[];//мана
	public static Image droppcartimg;//Изображение доступности выкидывания карт
	public static Image loseimg;//Поражение
	/**
	 * game sets it to 1 once a winner has been found, which ends its loop; game resets it to 0 at
	 * the start.
	 */
	public static int endgame;//Закончился гейм или нет
	public static Image mineimg[];//Изображение цехов
	/**
	 * Mineral income per player, added by turninit; cards 4, 5, 6, 8, 11 and 18 among others raise
	 * it.
	 */
	public static int mine[];//Наличие цехов
    /**
     * Tower height that wins, set by game to 50, 75, 100 or 200 from tipgame; draw also scales the
     * tower image by it and aiprioritetcart checks it to spot winning plays.
     */
    public static int[] maxtower;
    public static Image menubackgroundimg;
    public static Image menubackgroundimg1;
    public static Image menuhelptextimg;
    public static Image menublackimg;
    public static Image menuselectimg;
	public static Image monasteryimg[];//Изображение монастыря
	public static int monastery[];//Наличие монастыря
	/**
	 * Stock spent on cards 1..34; turninit adds mine to it each turn.
	 */
	public static int mineral[];//мин
	/**
	 * Shared frame timestamp. Every wait loop measures from the last value stored here, so it must
	 * be reset before a new wait sequence. The int casts wrap, but the difference still comes out
	 * right.
	 */
	// system timer
	public static int ms;//время начала отсчёта паузы
	public static Image towerimg[];//Изображение башни
	/**
	 * Tower height per player. A player loses when it reaches 0 or below and wins when it reaches
	 * maxtower; card effects do not clamp it, so it can go negative.
	 */
	public static int tower[];//Количество башен
	/**
	 * rating[0] is the user's rating, stored under Rating with 1600 as default; rating[1] is reset
	 * to 1600 by each game and only serves as the opponent value in the Elo update.
	 */
	public static int rating[];//Рейтинг
	/**
	 * name[0] is the user's name, saved under Name and editable in preview; game sets name[1] to
	 * CPU.
	 */
	public static String name[];//Имя
	public static Image noresimg;//Изображение недостатка ресурсов
	public static Image nameboximg;//Окно имени
	/**
	 * Player who made the last move; gocarts clears the table only when someone else moves, so the
	 * cards of a run of extra moves stay on the table together.
	 */
	public static int oldturn;//Предыдущий ход
	public static Image resetcartimg;//Изображение анулирования покупки
    public static Image soundtextimg;
	/**
	 * 0 silences everything, 1 plays effects and background music, 2 plays effects only: clicks
	 * and card sounds test for a value above 0, while music starts only on 1.
	 */
	public static int soundenable;//Включен ли звук
    /**
     * One handle reused for each store that saverms and loadrms open, so it only refers to the
     * store opened last.
     */
    public static RecordStore rs;
	/**
	 * Game type 1..4, which picks the starting values and maxtower in game; stored as the second
	 * setting.
	 */
	public static int tipgame;//Тип игры
	public static Image wallimg[];//Изображение стены
	/**
	 * Cost of each card indexed by id minus 1, read by init from ValueCart.txt one line per card
	 * and charged in pullcart against the stock haveres tests.
	 */
	public static int valuecart[];//Цена
	public static Image upbackgr;//Фон
	public static Image towersignature;//Надпись башен
	/**
	 * Player whose move it is, 1 or 2; game dispatches on it, and pullcart, droppcart and turnai
	 * assign the next value to it.
	 */
	public static int turn;//Номер хода
	/**
	 * Set to 1 by cards 39 and 73: the same player may then only discard, and droppcart with retry
	 * 1 clears it and leaves the move with that player.
	 */
	public static int turnretrydropp;//Номер хода выкидывания карты
	/**
	 * 1 while a touch is down. Game, menu, settings and setup act on the release that follows and
	 * then reset it, so one tap triggers one action; help, about and stats act on the press
	 * itself.
	 */
	public static int usepress;//использование касаний
	/**
	 * Wall height per player; most attacks hit it first and pass any excess into tower, and draw
	 * shows it capped at the height of 50.
	 */
	public static int wall[];//Наличие стены
	/**
	 * Number of games player 1 has won, raised in gameover, saved as the second rating record and
	 * shown in stats; only index 0 is used.
	 */
	public static int valuewin[];//Количество очков рейтинга победы
	/**
	 * Number of games player 1 has lost, raised in gameover and saved as the third rating record;
	 * only index 0 is used.
	 */
	public static int valuelose[];//Количество очков рейтинга поражения
	/**
	 * Screen x of each table card, set by gocarts when a card lands there and moved during its
	 * slide animation.
	 */
	public static int xcart[];
	/**
	 * Stock spent on cards 69..102; turninit adds barrack to it each turn.
	 */
	public static int warrior[];
	public static Image wallsignature;//Надпись стены
	public static Image winimg;//Победа
	/**
	 * Screen y of each table card; gocarts moves it so both players' cards end on the same table
	 * row.
	 */
	public static int ycart[];
    /**
     * super(false) keeps key events flowing to keyPressed and keyReleased, and full-screen mode
     * gives the canvas the whole display for the fixed coordinates used below.
     */
    public M() {
        super(false);
        setFullScreenMode(true);
    }

    public void paint(Graphics x) {
        x.drawImage(M.I, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void run() {
        // Any exception ends this thread, after its report.
        try {
            R();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void keyPressed(int code) {
        M.KC = code;
        M.KP = code;
    }

    public void keyReleased(int code) {
        M.KP = 0;
    }

    /**
     * Touches are only handed to Lib_sensor; the screens read pointer_state and the stored release
     * coordinates by polling in their own loops.
     */
    public void pointerPressed(int x, int y) {
        Lib_sensor.pointer_pressed(x, y);
    }

    public void pointerReleased(int x, int y) {
        Lib_sensor.pointer_released(x, y);
    }

    /**
     * Centres s horizontally on x in whichever Lib_font32 font is selected, passing y through
     * unchanged; text 40 pixels wide at x=30 starts at x=10.
     */
    public static void drawstringcenter(String s, int x, int y) throws Exception {
        Lib_font32.drawstring(s, x - Lib_font32.textwidth(s) / 2, y);
    }

    /**
     * Each of the three stores goes through the same steps: RS.L with its name, RS.j to obtain rs,
     * the records added in order, then RS.L(rs). loadrms reads them back by position 1, 2, 3, so
     * the write order here fixes what each record means and both methods must change together.
     */
    public static void saverms() throws Exception {
        RS.L("Name");

        rs = RS.j("Name");
        Lib_rms.addstring(rs, name[0]);
        RS.L(rs);
        RS.L("Setting");

        rs = RS.j("Setting");
        // Numbers are stored as decimal strings and turned back into ints with S.parseInt in
        // loadrms; the order is sound, game type, difficulty.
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

    /**
     * For each store, when RS.j(rs) returns 0 the defaults below are used instead of records: the
     * escaped default name, sound 2, game type 1, difficulty 2, rating 1600 and no wins or losses.
     * R calls it after init and before preview, which displays these values.
     */
    public static void loadrms() throws Exception {
        rs = RS.j("Name");
        if (RS.j(rs) != 0) {
            name[0] = Lib_rms.loadstring(rs, 1);
        } else {
            name[0] = "\u0418\u0433\u0440\u043e\u043a";
        }
        RS.L(rs);

        rs = RS.j("Setting");
        if (RS.j(rs) != 0) {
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
        if (RS.j(rs) != 0) {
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
        // Cards 1..34 cost mineral, 35..68 cost mana and 69..102 cost warrior.
        if (c < 35) {
            // The comparison is strict, so exactly the cost is enough: mineral 5 against a cost of
            // 5 gives -1.
            t = (mineral[g-1] < valuecart[c-1]) ? 0 : -1;
        } else if (c <= 68) {
            t = (mana[g-1] < valuecart[c-1]) ? 0 : -1;
        } else {
            t = (warrior[g-1] < valuecart[c-1]) ? 0 : -1;
        }
        return t;
    }

    /**
     * Adds player t's production to the matching stock: mine to mineral, monastery to mana,
     * barrack to warrior. pullcart and droppcart call it for the player receiving the turn, and
     * game once for player 1 before the first move, so income arrives as a turn begins. Example:
     * mine 2 and mineral 5 give 7.
     */
    public static void turninit(int t) throws Exception {
        mineral[t-1] += mine[t-1];
        mana[t-1] += monastery[t-1];
        warrior[t-1] += barrack[t-1];
    }

    // cartc: -1 marks a card still in the deck, 0 one already dealt
    public static int passcart() throws Exception {
        int g = 0;
        int i;
        g = 1;
        // The scan stops at id 101 at most, so when ids 1..101 are all dealt the test below falls
        // on id 102.
        while (g <= 102-1) {
            if (cartc[g-1] != 0) {
                break;
            }
            g++;
        }
        if (cartc[g-1] == 0) {
            // deck exhausted: reshuffle everything except cards in play
            i = 1;
            while (i <= 102) {
                cartc[i-1] = -1;
                i++;
            }
            i = 1;
            while (i <= 6) {
                // Cards in either hand or on the table stay marked as dealt, so a refill never
                // deals a second copy of a card already in play.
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
            // Masking the sign bit keeps the value non-negative, so the modulo gives 0..101 and g
            // lands in 1..102.
            g = RNG.nextInt() & (0xFFFFFFFF >>> 1);
            g = g % 102 + 1;
        } while (cartc[g-1] == 0);
        cartc[g-1] = 0;
        return g;
    }

    /**
     * Shows a loading caption, replaces R's placeholder images with the real resources, empties
     * the hands and table, deals six cards to each player and reads the card costs. gameover calls
     * it again after a game, which redeals and reloads everything; the resource values are set
     * separately by game.
     */
    public static void init() throws Exception {
        InputStream inputStream = null;
        String s = new String();
        int i;
        menubackgroundimg = Image.createImage("/MenuBackground.png");
        G.drawImage(menubackgroundimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        Lib_font32.font(1);
        Lib_font32.color(0xFF, 0xFF, 0xFF, 0xFF);
        // The caption is pushed to the screen before the image loads so it stays visible while
        // they run.
        Lib_font32.drawstring("\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430...", 7, 320);
        M.T.repaint();
        M.T.serviceRepaints();
        i = 1;
        while (i <= 2) {
            // Player 1's building, tower and wall images use suffix 1 and player 2's suffix 2,
            // matching index 0 and 1 of the state arrays.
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
        while (i <= 102) {
            // Card images are named by id in parentheses, so id 7 loads /c (7).png into
            // cartimg[6].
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
        while (i <= 102) {
            cartc[i-1] = -1;
            i++;
        }
        i = 1;
        // Hands, table and discard marks are emptied before dealing, so passcart's refill, if it
        // happens, only sees freshly dealt cards as in play.
        while (i <= 6) {
            cart[i-1][1-1] = 0;
            cart[i-1][2-1] = 0;
            cart[i-1][3-1] = 0;
            droppcartb[i-1] = 0;
            i++;
        }
        i = 1;
        while (i <= 102) {
            cartc[i-1] = -1;
            i++;
        }
        // Deals slot by slot, alternating players; each passcart call sees the cards marked so
        // far, so no id is dealt twice.
        i = 1;
        while (i <= 6) {
            cart[i-1][1-1] = passcart();
            cart[i-1][2-1] = passcart();
            i++;
        }
        // ValueCart.txt must hold at least 102 lines, one integer cost per card in id order; line
        // n becomes valuecart[n-1].
        inputStream = S.r("/ValueCart.txt");
        i = 1;
        while (i <= 102) {
            s = S.nl(inputStream);
            valuecart[i-1] = S.parseInt(s);
            i++;
        }
        S.r(inputStream);
    }

    /**
     * Rebuilds the whole game frame in G without pushing it; callers repaint afterwards. Player
     * 2's hand is never drawn, only the cards it sends to the table.
     */
    public static void draw() throws Exception {
        int t = 0;
        int i;
        G.drawImage(upbackgr, 0, 0, Graphics.TOP | Graphics.LEFT);
        // The tower image rises with height as y = 160 - tower*152/maxtower, so tower 20 of 50
        // puts it at 160 - 60 = 100 and a full tower at 8; integer division truncates, and
        // maxtower must be non-zero, which game ensures.
        G.drawImage(towerimg[1-1], 130, 160 - tower[1-1] * 152 / maxtower[1-1], Graphics.TOP | Graphics.LEFT);
        G.drawImage(towerimg[2-1], 446, 160 - tower[2-1] * 152 / maxtower[2-1], Graphics.TOP | Graphics.LEFT);
        // Walls of 1..50 scale as 212 - wall*128/50, so wall 5 gives 200 and wall 50 gives 84; a
        // zero wall is not drawn and anything above 50 is pinned at 84 by the tests below.
        if ((wall[1-1] > 0) & (wall[1-1] <= 50)) {
            G.drawImage(wallimg[1-1], 160, 212 - wall[1-1] * 128 / 50, Graphics.TOP | Graphics.LEFT);
        }
        if ((wall[2-1] > 0) & (wall[2-1] <= 50)) {
            G.drawImage(wallimg[2-1], 411, 212 - wall[2-1] * 128 / 50, Graphics.TOP | Graphics.LEFT);
        }
        if (wall[1-1] > 50) {
            G.drawImage(wallimg[1-1], 160, 84, Graphics.TOP | Graphics.LEFT);
        }
        if (wall[2-1] > 50) {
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
        // Name and rating run down the side panel one character per line; the start is shifted so
        // a column of textheight times the text length sits centred in the 215 pixels below y=18.
        while (new StringBuffer().append(name[1-1] + 'r' + rating[1-1]).toString().length() >= t) {
            drawstringcenter(String.valueOf((char) S.gc(new StringBuffer().append(name[1-1] + ' ' + rating[1-1]).toString(), t)), 8, 18 + (215 - Lib_font32.textheight() * new StringBuffer().append(name[1-1] + '(' + rating[1-1] + ')').toString().length()) / 2 + Lib_font32.textheight() * t);
            t++;
        }
        t = 0;
        while (new StringBuffer().append(name[2-1] + 'r' + rating[2-1]).toString().length() >= t) {
            drawstringcenter(String.valueOf((char) S.gc(new StringBuffer().append(name[2-1] + ' ' + rating[2-1]).toString(), t)), 628, 18 + (215 - Lib_font32.textheight() * new StringBuffer().append(name[2-1] + '(' + rating[2-1] + ')').toString().length()) / 2 + Lib_font32.textheight() * t);
            t++;
        }
        // Producer counts appear with a leading plus beside each building, and the matching stocks
        // are drawn below them.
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
        // Tower and wall numbers are drawn after switching Lib_font32 to the second colour values.
        Lib_font32.color(0xFF, 0x00, 0x00, 0x00);
        drawstringcenter(new StringBuffer().append("").append(tower[1-1]).toString(), 160, 206);
        drawstringcenter(new StringBuffer().append("").append(tower[2-1]).toString(), 479, 206);
        drawstringcenter(new StringBuffer().append("").append(wall[1-1]).toString(), 214, 206);
        drawstringcenter(new StringBuffer().append("").append(wall[2-1]).toString(), 429, 206);
        i = 1;
        while (i <= 6) {
            // Six hand slots 106 pixels apart from x=7; the resetcartimg strip under each card at
            // y=337 lies inside the area game treats as the discard tap, y 335..357.
            if (cart[i-1][1-1] > 0) {
                G.drawImage(cartimg[cart[i-1][1-1]-1], 7 + (i-1) * 106, 229, Graphics.TOP | Graphics.LEFT);
                // The card is greyed with noresimg when player 1 cannot pay for it or is in the
                // discard-only step; | on booleans evaluates both sides.
                if ((haveres(cart[i-1][1-1], 1) == 0) | (turnretrydropp == 1)) {
                    G.drawImage(noresimg, 7 + (i-1) * 106, 229, Graphics.TOP | Graphics.LEFT);
                }
                G.drawImage(resetcartimg, 7 + (i-1) * 106, 337, Graphics.TOP | Graphics.LEFT);
            }
            i++;
        }
        i = 1;
        while (i <= 6) {
            // Table cards are drawn at the positions gocarts left them, each with its strip 108
            // pixels lower and the discard overlay when droppcartb marks it.
            if (cart[i-1][3-1] > 0) {
                G.drawImage(cartimg[cart[i-1][3-1]-1], xcart[i-1], ycart[i-1], Graphics.TOP | Graphics.LEFT);
                G.drawImage(resetcartimg, xcart[i-1], ycart[i-1] + 108, Graphics.TOP | Graphics.LEFT);
                if (droppcartb[i-1] == 1) {
                    G.drawImage(droppcartimg, xcart[i-1], ycart[i-1], Graphics.TOP | Graphics.LEFT);
                }
            }
            i++;
        }
    }

    /**
     * Moves the card in hand slot gc of player g to the first free table place and slides it
     * there; d is 1 for a discard and 0 for a play, and it selects both the overlay flag and the
     * sound. It must run before the hand slot is refilled, since it reads the card id from that
     * slot and then zeroes it.
     */
    public static void gocarts(int gc, int g, int d) throws Exception {
        int t = 0;
        int i;
        // A different mover clears the table; when oldturn equals g the player is moving again
        // after an extra-move card, so earlier cards stay. Callers set oldturn only after this
        // call returns.
        if (oldturn != g) {
            i = 1;
            while (i <= 6) {
                cart[i-1][3-1] = 0;
                i++;
            }
        }
        t = 1;
        while (t <= 6) {
            // The first empty place is taken, so the nth card of a run lands in place n.
            if (cart[t-1][3-1] == 0) {
                cart[t-1][3-1] = cart[gc-1][g-1];
                cart[gc-1][g-1] = 0;
                droppcartb[t-1] = d;
                break;
            }
            t++;
        }
        // Player 1's card starts at its hand slot; player 2's starts above the screen at y=-141
        // because its hand is not drawn.
        if (g == 1) {
            xcart[t-1] = 7 + (gc-1) * 106;
            ycart[t-1] = 229;
        } else {
            xcart[t-1] = 7 + (gc-1) * 106;
            ycart[t-1] = -141;
        }
        // Card sounds use player channel 1. A result other than -1 from any P.a call here (~x != 0
        // only when x != -1) leads to destroyApp(true) and then a join on the current thread,
        // which waits for itself and so never returns.
        if (soundenable > 0) {
            Lib_player.select(1);
            if (d == 0) {
                if (~P.a("/card.wav", "audio/x-wav") != 0) {
                    FW.fw.destroyApp(true);
                    Thread.currentThread().join();
                    Thread.sleep(1000);
                }
            }
            if (d == 1) {
                if (~P.a("/delete.wav", "audio/x-wav") != 0) {
                    FW.fw.destroyApp(true);
                    Thread.currentThread().join();
                    Thread.sleep(1000);
                }
            }
            if (~P.a(1) != 0) {
                FW.fw.destroyApp(true);
                Thread.currentThread().join();
                Thread.sleep(1000);
            }
            if (~P.a() != 0) {
                FW.fw.destroyApp(true);
                Thread.currentThread().join();
                Thread.sleep(1000);
            }
        }
        // slide the played card towards the table centre in ten frames
        i = 1;
        // Ten frames of at least 50 ms each. x moves by a tenth of the distance from the start to
        // 250+(t-1)*10, and y moves so both players' cards end at 39+(t-1)*10. Example, player 1
        // slot 1 into place 1: -243/10 truncates to -24, so x gains 24 per frame to 247 and y
        // drops 19 per frame from 229 to 39; a player 2 card rises 18 per frame from -141 to the
        // same 39.
        while (i <= 10) {
            if (g == 1) {
                xcart[t-1] -= (7 + (gc-1) * 106 - 250 - (t-1) * 10) / 10;
                ycart[t-1] -= 19 - (t-1);
            } else {
                xcart[t-1] -= (7 + (gc-1) * 106 - 250 - (t-1) * 10) / 10;
                ycart[t-1] += 18 + (t-1);
            }
            draw();
            M.T.repaint();
            M.T.serviceRepaints();
            while ((int) System.currentTimeMillis() - ms < 50) {}
            ms = (int) System.currentTimeMillis();
            i++;
        }
    }

    // Plays the card in slot id of player myth and returns the player who moves next.
    // Player indices are 1 and 2, so the opponent is 3 - myth.
    public static int pullcart(int id, int myth) throws Exception {
        int next;
        // haveres returns -1 when the card is payable, so any non-zero value means play. An
        // unaffordable card changes nothing and myth is returned, so the same player keeps the
        // turn and may tap another card.
        if (haveres(cart[id - 1][myth - 1], myth) != 0) {
            // cards that set this keep the turn with the same player
            boolean redrop = false;
            // The cost comes off the stock haveres tested for this id range before the effect
            // applies, so an effect on the same stock sees the reduced amount; with 10 mineral and
            // a cost of 3, card 1 leaves max(0, 7 - 8) = 0.
            if (cart[id - 1][myth - 1] < 35) {
                mineral[myth - 1] = mineral[myth - 1] - valuecart[cart[id - 1][myth - 1] - 1];
                // Card 1 cuts both players' mineral by 8, each clamped at 0.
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
                    // Card 2 is one of ten cards that set redrop: 2, 3, 13, 14, 35, 36, 39, 70, 73
                    // and 76.
                    redrop = true;
                    mineral[myth - 1] = mineral[myth - 1] + 2;
                    mana[myth - 1] = mana[myth - 1] + 2;
                }
                if (cart[id - 1][myth - 1] == 3) {
                    redrop = true;
                    wall[myth - 1] = wall[myth - 1] + 1;
                }
                if (cart[id - 1][myth - 1] == 4) {
                    mine[myth - 1] = mine[myth - 1] + 1;
                }
                // Card 5 gives two mines when behind the opponent and one otherwise; equal counts
                // give one.
                if (cart[id - 1][myth - 1] == 5) {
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
                // Card 8 raises mines to the opponent's count only when lower; otherwise only its
                // cost is paid.
                if (cart[id - 1][myth - 1] == 8 && mine[myth - 1] < mine[3 - myth - 1]) {
                    mine[myth - 1] = mine[3 - myth - 1];
                }
                if (cart[id - 1][myth - 1] == 9) {
                    wall[myth - 1] = wall[myth - 1] + 3;
                }
                if (cart[id - 1][myth - 1] == 10) {
                    wall[myth - 1] = wall[myth - 1] + 4;
                }
                // Card 11 also gives the opponent a mine, while the 4 mana go to the player alone.
                if (cart[id - 1][myth - 1] == 11) {
                    mine[myth - 1] = mine[myth - 1] + 1;
                    mine[3 - myth - 1] = mine[3 - myth - 1] + 1;
                    mana[myth - 1] = mana[myth - 1] + 4;
                }
                if (cart[id - 1][myth - 1] == 12) {
                    // Card 12 rebuilds a missing wall to 5; an existing wall gains 3.
                    if (wall[myth - 1] == 0) {
                        wall[myth - 1] = 5;
                    } else {
                        wall[myth - 1] = wall[myth - 1] + 3;
                    }
                }
                // Card 13 lowers both walls by 5 and clamps at 0 without carrying anything into
                // the towers.
                if (cart[id - 1][myth - 1] == 13) {
                    redrop = true;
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
                // Card 15 removes one mine from each player, clamped at 0, so a player with no
                // mines loses nothing.
                if (cart[id - 1][myth - 1] == 15) {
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
                    mine[3 - myth - 1] = mine[3 - myth - 1] - 1;
                    if (mine[3 - myth - 1] < 0) {
                        mine[3 - myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 18) {
                    mine[myth - 1] = mine[myth - 1] + 2;
                }
                if (cart[id - 1][myth - 1] == 19) {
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
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 10;
                    // damage beyond the wall carries over to the tower
                    if (wall[3 - myth - 1] < 0) {
                        // Example: a wall of 4 hit for 10 leaves -6, so the tower loses 6 and the
                        // wall is set to 0.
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
                // Card 31 hurts whichever player has the lower wall: 2 tower and 1 barrack, the
                // barrack clamped at 0. Equal walls leave both untouched.
                if (cart[id - 1][myth - 1] == 31) {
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
                    // Card 32 adds a barrack only while the player has fewer than the opponent.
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
                    // Swap without a temporary: walls 5 and 12 become 17 and 12, then 17 and 5,
                    // then 12 and 5.
                    wall[myth - 1] = wall[myth - 1] + wall[3 - myth - 1];
                    wall[3 - myth - 1] = wall[myth - 1] - wall[3 - myth - 1];
                    wall[myth - 1] = wall[myth - 1] - wall[3 - myth - 1];
                }
            } else if (cart[id - 1][myth - 1] > 68) {
                // Warrior cards 69..102 pay from warrior; most attack the opponent's wall with the
                // excess carried into the tower.
                warrior[myth - 1] = warrior[myth - 1] - valuecart[cart[id - 1][myth - 1] - 1];
                // Card 69 takes 6 warriors from both players, each clamped at 0.
                if (cart[id - 1][myth - 1] == 69) {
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
                // Cards 73 and 39 also set turnretrydropp: the player keeps the turn, but game and
                // turnai then allow only a discard, after which droppcart clears the flag and the
                // same player moves again.
                if (cart[id - 1][myth - 1] == 73) {
                    redrop = true;
                    turnretrydropp = 1;
                }
                if (cart[id - 1][myth - 1] == 74) {
                    wall[3 - myth - 1] = wall[3 - myth - 1] - 6;
                    if (wall[3 - myth - 1] < 0) {
                        tower[3 - myth - 1] = tower[3 - myth - 1] + wall[3 - myth - 1];
                        wall[3 - myth - 1] = 0;
                    }
                    wall[myth - 1] = wall[myth - 1] - 3;
                    if (wall[myth - 1] < 0) {
                        tower[myth - 1] = tower[myth - 1] + wall[myth - 1];
                        wall[myth - 1] = 0;
                    }
                }
                // Card 75 costs the player 1 wall with carry-over and strikes the opponent's tower
                // for 3 directly.
                if (cart[id - 1][myth - 1] == 75) {
                    wall[myth - 1] = wall[myth - 1] - 1;
                    if (wall[myth - 1] < 0) {
                        tower[myth - 1] = tower[myth - 1] + wall[myth - 1];
                        wall[myth - 1] = 0;
                    }
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 3;
                }
                if (cart[id - 1][myth - 1] == 76) {
                    // Card 76 strikes the tower directly for 2 and keeps the turn.
                    redrop = true;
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
                // Card 86 takes 5 of each stock from both players, each clamped separately at 0.
                if (cart[id - 1][myth - 1] == 86) {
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
                    // Card 87 hits for 10 when the opponent's wall is already down, all of which
                    // then reaches the tower, and for 6 otherwise.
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
                    // Card 89 hits for 10 against a wall above 10 and for 7 otherwise, so a wall
                    // of exactly 10 takes 7.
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
                    // Card 90 hits for 12 when the player has more monasteries and for 8
                    // otherwise, including on a tie.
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
                    // With the higher wall, card 91 strikes the tower directly for 6; otherwise,
                    // including equal walls, it hits the wall for 6 with carry-over.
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
                // Card 92 strikes the tower directly for 5 and takes 8 warriors, clamped at 0.
                if (cart[id - 1][myth - 1] == 92) {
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
                // Card 94 steals: above 10 opponent mana the player gains 5 and the opponent loses
                // 10; otherwise the player gains half the opponent's mana, rounded down, and the
                // opponent drops to 0, so 7 mana gives +3 and 0. Mineral follows with 5 as the
                // threshold and 2 as the fixed gain.
                if (cart[id - 1][myth - 1] == 94) {
                    if (mana[3 - myth - 1] > 10) {
                        mana[myth - 1] = mana[myth - 1] + 5;
                        mana[3 - myth - 1] = mana[3 - myth - 1] - 10;
                    } else {
                        mana[myth - 1] = mana[myth - 1] + mana[3 - myth - 1] / 2;
                        mana[3 - myth - 1] = 0;
                    }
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
                // Card 98 hits for 3 when the player's wall is higher and for 2 otherwise.
                if (cart[id - 1][myth - 1] == 98) {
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
                    // Card 100 also costs the player 3 tower directly, which can end the game
                    // against the player.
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
                    // Card 102 strikes the tower directly for 12, ignoring the wall.
                    tower[3 - myth - 1] = tower[3 - myth - 1] - 12;
                }
            } else {
                // Mana cards 35..68 mostly raise the player's own tower; the tower is not capped
                // at maxtower, and game treats reaching it as a win.
                mana[myth - 1] = mana[myth - 1] - valuecart[cart[id - 1][myth - 1] - 1];
                if (cart[id - 1][myth - 1] == 35) {
                    // Cards 35 and 36 change a tower by 1 and keep the turn.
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
                    // Card 46 trades 5 of the player's own tower for two monasteries; the tower is
                    // not clamped.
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
                    // Card 51 costs a monastery, clamped at 0, and strikes the opponent's tower
                    // directly for 9.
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
                    // Card 54 takes 7 tower and a monastery from both players; only the
                    // monasteries are clamped.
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
                    wall[myth - 1] = wall[myth - 1] - 6;
                    if (wall[myth - 1] < 0) {
                        wall[myth - 1] = 0;
                    }
                }
                if (cart[id - 1][myth - 1] == 64) {
                    // Card 64 gives 2 tower when the player's tower is lower and 1 otherwise.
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
                    // Card 67 compares the player's tower with the opponent's wall: when the tower
                    // is taller the opponent's tower loses 8; otherwise both walls lose 8,
                    // clamped, with nothing carried into towers.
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
                    tower[myth - 1] = tower[myth - 1] + 13;
                    warrior[myth - 1] = warrior[myth - 1] + 6;
                    mineral[myth - 1] = mineral[myth - 1] + 6;
                }
            }
            // Effects come first and the animation after: gocarts reads the card id from the hand
            // slot and then zeroes it, so the id must still be there until now.
            gocarts(id, myth, 0);
            // oldturn is recorded only after gocarts, which compared the mover against the
            // previous one.
            oldturn = turn;
            // The emptied hand slot is refilled at once from the deck.
            cart[id - 1][myth - 1] = passcart();
            // Passing the turn gives the opponent its income through turninit before it moves; an
            // extra move gives no income.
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
        // Discarding costs nothing and has no effect, but the card still goes to the table with
        // the discard mark and sound.
        gocarts(id, myth, 1);
        oldturn = turn;
        cart[id - 1][myth - 1] = passcart();
        int next;
        // retry 1 is the discard-only step after cards 39 or 73: the flag clears and the same
        // player plays on without new income. Otherwise the turn passes as after a normal play.
        if (retry == 1) {
            turnretrydropp = 0;
            next = myth;
        } else {
            turninit(3 - myth);
            next = 3 - myth;
        }
        return next;
    }

    /**
     * Scores card kart for the player in turn, the global rather than a parameter: 0 for an
     * unaffordable card, 100 or more where a winning play is seen, negative where the card would
     * hurt the mover. turnai only tests the sign and takes the maximum, so the scale matters only
     * for comparison. Ids with no case of their own, such as 18, score 0.
     */
    public static int aiprioritetcart(int kart)  throws Exception{
        int prior,result,enemy;
        prior=0;result=0;enemy=0;
        // считаем полезность карты, в зависимости от заданных параметров возвращаем
        // кволичество очков
        if(haveres(kart, turn) ==0) return 0; // нельзя разыграть - 0
        // Card 1 scores the opponent's mineral loss minus the player's own, each taken as twice
        // the stock up to 16; opponent 10 and self 3 give 16 - 6 = 10.
        if(kart == 1){ // 1 строка
            prior=prior+((mineral[3-turn-1]>8)?16:(2*mineral[3-turn-1]));
            prior=prior-((mineral[turn-1]>8)?16:(2*mineral[turn-1]));
        }
        // Card 2 always scores 100, the same as a winning play.
        if(kart == 2) prior=prior+100; // 2 строка
        // Wall ladder used by many cards below: an empty wall is worth most, under 5 less, under
        // 15 little, and a wall of 15 or more adds nothing.
        if(kart == 3) {// 3 строка
            prior=prior+50;
            if(wall[turn-1]==0) prior=prior+5;
            else if(wall[turn-1]<5) prior=prior+4;
            else if(wall[turn-1]<15) prior=prior+1;
        }
        // Producer ladder used for mines, monasteries and barracks: under 3 earns the most, under
        // 5 with that stock under 25 less, anything else the least.
        if(kart ==4) { // 4 строка
            if(mine[turn-1]<3) prior=prior+60;
            else if((mine[turn-1]<5)&(mineral[turn-1]<25)) prior=prior+45;
            else prior=prior+20;
        }
        // prior is still 0 here, so assigning 60 or 45 equals adding them; 11 more when behind the
        // opponent in mines.
        if(kart ==5){ // 5 строка
            if(mine[turn-1]<3) prior=60;
            else if((mine[turn-1]<5)&(mineral[turn-1]<25)) prior=45;
            else prior=prior+20;
            if(mine[turn-1]<mine[3-turn-1]) prior=prior+11;
        }
        // Card 6 adds a mine and 4 wall, so it combines the producer ladder with a wall ladder of
        // 20, 16 and 4.
        if(kart ==6) { // 6 строка
            if(mine[turn-1]<3) prior=prior+60;
            else if((mine[turn-1]<5)&(mineral[turn-1]<25)) prior=prior+45;
            else prior=prior+20;
             if(wall[turn-1]==0) prior=prior+20;
            else if(wall[turn-1]<5) prior=prior+16;
            else if(wall[turn-1]<15) prior=prior+4;
        }
        if(kart ==7){ // 7 строка
            if(wall[turn-1]==0) prior=prior+25;
            else if(wall[turn-1]<5) prior=prior+20;
            else if(wall[turn-1]<15) prior=prior+5;
             // Card 7 loses the mana it burns: twice the mana up to 16.
             prior=prior-((mana[turn-1]>8)?16:(2*mana[turn-1]));
        }
        // Card 8 scores only when behind in mines, less 10 per mine of gap; 1 mine against 4 gives
        // 50 - 30 = 20.
        if(kart ==8){ // 8 строка
            if((mine[turn-1]<mine[3-turn-1])){
            if(mine[turn-1]<3) prior=prior+(50+10*(mine[turn-1]-mine[3-turn-1]));
            else if((mine[turn-1]<5)&(mineral[turn-1]<25)) prior=prior+(35+10*(mine[turn-1]-mine[3-turn-1]));
            else prior=prior+(10+(mine[turn-1]-mine[3-turn-1])*10);  }
        }
        if(kart ==9) { // 9 строка
            if(wall[turn-1]==0) prior=prior+15;
            else if(wall[turn-1]<5) prior=prior+12;
            else if(wall[turn-1]<15) prior=prior+3;
       }
        if(kart ==10) { // 10 строка
            if(wall[turn-1]==0) prior=prior+20;
            else if(wall[turn-1]<5) prior=prior+16;
            else if(wall[turn-1]<15) prior=prior+4;
        }
        // Card 11 also helps the opponent, so it scores only when the opponent already has more
        // mines: 10 if the player has more than 2, else 35.
        if(kart ==11){ // 11 строка
            if(mine[3-turn-1]>mine[turn-1])
                 {
                if(mine[turn-1]>2)  prior=prior+10;
                else  prior=prior+35;
                 }
        }
        if(kart ==12) { // 12 строка
            if(wall[turn-1]==0) prior=prior+25;
            else if(wall[turn-1]<5) prior=prior+12;
            else if(wall[turn-1]<15) prior=prior+3;
        }
       // Example: opponent wall 3 and own wall 10 give 12 - 20 = -8 and no bonus; opponent wall 10
       // and own wall 2 give 20 - 8 = 12, plus 50 for 62.
       if(kart ==13) { // 13 строка
           // ничего, что все в плюс, вторая часть в минус
            if(wall[3-turn-1]<5) prior=prior+(4*wall[3-turn-1]);
            else prior=prior+20;
            if(wall[turn-1]<5) prior=prior-(4*wall[turn-1]);
            else prior=prior-20;
           if(prior>0) prior=prior+50;
        }
        if(kart ==14) {// 14 строка
            prior=prior+50;
            if(monastery[turn-1]<3) prior=prior+40;
            else if((monastery[turn-1]<5)&(mana[turn-1]<25)) prior=prior+30;
            else prior=prior+20;
        }
        if(kart ==15){ // 15 строка
            // Card 15 costs a player with no mines nothing, since the loss is clamped, so that
            // case scores by the opponent's ladder; otherwise 40 only when ahead and the opponent
            // has fewer than 3.
            if(mine[turn-1]==0) {
              if(mine[3-turn-1]<3) prior=prior+65;
              else if((mine[3-turn-1]<5)&(mineral[3-turn-1]<25)) prior=prior+50;
                else prior=prior+25; }
            else                if((mine[turn-1]>mine[3-turn-1])&(mine[3-turn-1]<3))
                        prior=prior+40;
        }
        if(kart ==16) { // 16 строка
            if(wall[turn-1]==0) prior=prior+30;
            else if(wall[turn-1]<5) prior=prior+21;
            else if(wall[turn-1]<15) prior=prior+6;
        }
        if(kart ==17){ // 17 строка
            if(mine[3-turn-1]<3) prior=prior+60;
            else if((mine[3-turn-1]<5)&(mineral[3-turn-1]<25)) prior=prior+45;
            else prior=prior+20;
        }
        if(kart ==19){ // 19 строка
            // Card 19 costs a mine, so it scores 40 when the player has none to lose and 25 more
            // when mines exceed 3 and mineral exceeds 25.
            if(mine[turn-1]==0) prior=prior+40;
            if((mine[turn-1]>3)&(mineral[turn-1]>25)) prior=prior+25;
        }
        if(kart ==20) { // 20 строка
            if(wall[turn-1]==0) prior=prior+32;
            else if(wall[turn-1]<5) prior=prior+23;
            else if(wall[turn-1]<15) prior=prior+8;
        }
        if(kart ==21){ // 21 строка
          if(barrack[turn-1]<3) prior=prior+60;
          else if((barrack[turn-1]<5)&(warrior[turn-1]<25)) prior=prior+45;
          else  prior=prior+20;
            if(wall[turn-1]==0) prior=prior+25;
            else if(wall[turn-1]<5) prior=prior+20;
            else if(wall[turn-1]<15) prior=prior+5;
        }
        if(kart ==22) { // 22 строка
            prior=prior+14;
            if(wall[turn-1]==0) prior=prior+32;
            else if(wall[turn-1]<5) prior=prior+23;
            else if(wall[turn-1]<15) prior=prior+7;
        }
        // Later assignments replace earlier sums: with wall 0, card 23 first earns 25, then prior
        // becomes 100 if the 3 extra tower reach maxtower, otherwise 18 is added for 43.
        if(kart ==23){ // 23 строка
            if(wall[turn-1]==0) prior=prior+25;
            else if(wall[turn-1]<5) prior=prior+20;
            else if(wall[turn-1]<15) prior=prior+6;
           if(tower[turn-1]+3>=maxtower[turn-1]) prior=100;
               else prior=prior+18;
        }
        if(kart ==24) { // 24 строка
            if(wall[turn-1]==0) prior=prior+36;
            else if(wall[turn-1]<5) prior=prior+27;
            else if(wall[turn-1]<15) prior=prior+12;
        }
        if(kart ==25){ // 25 строка
            if(wall[turn-1]==0) prior=prior+25;
            else if(wall[turn-1]<5) prior=prior+20;
            else if(wall[turn-1]<15) prior=prior+8;
           if(tower[turn-1]+3>=maxtower[turn-1]) prior=100;
               else prior=prior+30;
        }
        if(kart ==26) { // 26 строка
            if(wall[turn-1]==0) prior=prior+39;
            else if(wall[turn-1]<5) prior=prior+30;
            else if(wall[turn-1]<15) prior=prior+15;
        }
        if(kart ==27){ // 27 строка
            if(wall[turn-1]==0) prior=prior+30;
            else if(wall[turn-1]<5) prior=prior+21;
            else if(wall[turn-1]<15) prior=prior+6;
           // Card 27 deals 10 with carry-over, so opponent wall plus tower of 10 or less means the
           // tower falls to 0 or below and scores 100.
           if(wall[3-turn-1]+tower[3-turn-1]<=10) prior=100;
               else prior=prior+28;
        }
        if(kart ==28){ // 28 строка
            if(wall[turn-1]==0) prior=prior+44;
            else if(wall[turn-1]<5) prior=prior+35;
            else if(wall[turn-1]<15) prior=prior+20;
            if(tower[turn-1]+8>=maxtower[turn-1]) prior=100;
          else prior=prior+35;
        }
        if(kart ==29){ // 29 строка
            if(wall[turn-1]==0) prior=prior+33;
            else if(wall[turn-1]<5) prior=prior+24;
            else if(wall[turn-1]<15) prior=prior+9;
            // Card 29 burns 5 warriors, clamped, so the penalty is twice the warriors held, at
            // most 10.
            if(warrior[turn-1]>5) prior=prior-10;
            else prior=prior-2*warrior[turn-1];
        }
        if(kart ==30){ // 30 строка
            prior=prior+4;
            if(wall[turn-1]==0) prior=prior+5;
            else if(wall[turn-1]<5) prior=prior+4;
            else if(wall[turn-1]<15) prior=prior+1;
            if(tower[turn-1]+1>=maxtower[turn-1]) prior=100;
          else prior=prior+6;
        }
        // Card 31 only scores when the player's wall is higher, since otherwise it hurts the
        // player or nobody; opponent tower 2 with 1 barrack gives 100 and then 60, for 160.
        if(kart ==31) { // 31 строка
             if(wall[turn-1]>wall[3-turn-1]){
                if(tower[3-turn-1]<=2) prior=100;
                else prior=prior+12;
                if(barrack[3-turn-1]<3) prior=prior+60;
                else if((barrack[3-turn-1]<5)&(warrior[3-turn-1]<25)) prior=prior+45;
                else prior=prior+20;
             } } // если не-то - то вероятность нулевая. т.е. 0.
        if(kart ==32) {// 32 строка
            prior=prior+12;
            if(wall[turn-1]==0) prior=prior+30;
            else if(wall[turn-1]<5) prior=prior+21;
            else if(wall[turn-1]<15) prior=prior+6;
          if(barrack[turn-1]<barrack[3-turn-1]){
                if(barrack[turn-1]<3) prior=prior+55;
                else if((barrack[turn-1]<5)&(warrior[turn-1]<25)) prior=prior+45;
                else prior=prior+20;  }
        }
        if(kart ==33) { // 33 строка
            if(wall[turn-1]==0) prior=prior+32;
            else if(wall[turn-1]<5) prior=prior+22;
            else if(wall[turn-1]<15) prior=prior+7;
            if(wall[3-turn-1]+tower[3-turn-1]<=6) prior=100;
               else prior=prior+24;
        }
        // Card 34 is worth 8 per point of wall gained by the swap and 0 when the player's wall is
        // not lower.
        if(kart ==34) {// 34 строка
            if(wall[turn-1]>=wall[3-turn-1]) ;  // если не-то - то вероятность нулевая. т.е. 0.
               else    prior=prior+8*(wall[3-turn-1]-wall[turn-1]);
        }
        // Card 35 gets 50 for keeping the turn plus 6, or 100 when one more tower point wins.
        if(kart ==35){ // 35 строка
            prior=prior+50;
            if(tower[turn-1]+1>=maxtower[turn-1]) prior=100;
           else prior=prior+6;
        }
        if(kart ==36) { // 36 строка
            prior=prior+50;
            if(tower[3-turn-1]<=1) prior=100;
            else prior=prior+6;
        }
        if(kart ==37){ // 37 строка
            if(tower[turn-1]+3>=maxtower[turn-1]) prior=100;
            else prior=prior+18;
        }
        if(kart ==38) { // 38 строка
            if(monastery[turn-1]<3) prior=prior+60;
            else if((monastery[turn-1]<5)&(mana[turn-1]<25)) prior=prior+45;
            else prior=prior+20;
        }
        if(kart ==39) { // 39 строка
            prior=prior+20;
        }
        if(kart ==40){ // 40 строка
           if(tower[turn-1]+8>=maxtower[turn-1]) prior=100;
            else prior=prior+46;
        }
        // Two finishing checks run in order: own tower within 2 of maxtower gives 100, then 12 is
        // added unless the opponent's tower is at most 2, which sets 100 again; so the first alone
        // gives 112.
        if(kart ==41){ // 41 строка
            if(tower[turn-1]+2>=maxtower[turn-1]) prior=100;
            else prior=prior+12;
            if(tower[3-turn-1]<=2) prior=100;
            else prior=prior+12;
        }
        if(kart ==42){ // 42 строка
            if(monastery[turn-1]<3) prior=prior+60;
            else if((monastery[turn-1]<5)&(mana[turn-1]<25)) prior=prior+45;
            else prior=prior+20;
            if(tower[turn-1]+2>=maxtower[turn-1]) prior=100;
            else prior=prior+18;
            // Card 42 also adds 1 to the opponent's tower, so it scores 0 when that would bring
            // the opponent to maxtower; the test uses the player's maxtower, which game sets equal
            // for both.
            if(tower[3-turn-1]+1>=maxtower[turn-1]) prior=0;
            else prior=prior-6;
        }
        if(kart ==43){ // 43 строка
               if(tower[3-turn-1]<=3) prior=100;
                else prior=prior+18;
        }
        if(kart ==44){ // 44 строка
            if(tower[turn-1]+5>=maxtower[turn-1]) prior=100;
            else prior=prior+30;
        }
        if(kart ==45){ // 45 строка
            if(tower[3-turn-1]<=5) prior=100;
            else prior=prior+30;
        }
        if(kart ==46){ // 46 строка
            // Card 46 costs 5 tower, so it scores 0 when that would leave the tower at 0 or below,
            // and 60 only with fewer than 4 monasteries and a tower above 10.
            if(monastery[turn-1]<4) if(tower[turn-1]>10) prior=prior+60;
            if(tower[turn-1]<=5) prior=0;
        }
        if(kart ==47) { // 47 строка
            if(monastery[turn-1]<3) prior=prior+60;
            else if((monastery[turn-1]<5)&(mana[turn-1]<25)) prior=prior+45;
            else prior=prior+20;
            if(wall[turn-1]==0) prior=prior+15;
            else if(wall[turn-1]<5) prior=prior+12;
            else if(wall[turn-1]<15) prior=prior+3;
            if(tower[turn-1]+3>=maxtower[turn-1]) prior=100;
            else prior=prior+18;
        }
        if(kart ==48){ // 48 строка
         if((monastery[turn-1]<monastery[3-turn-1])){
            if(monastery[turn-1]<3) prior=prior+(50+10*(monastery[turn-1]-monastery[3-turn-1]));
            else if((monastery[turn-1]<5)&(mana[turn-1]<25)) prior=prior+(35+10*(monastery[turn-1]-monastery[3-turn-1]));
            else prior=prior+(10+(monastery[turn-1]-monastery[3-turn-1])*10);  }
        }
        if(kart ==49){ // 49 строка
            if(tower[turn-1]+8>=maxtower[turn-1]) prior=100;
               else prior=prior+46;
        }
        if(kart ==50) { // 50 строка
            if(monastery[turn-1]<3) prior=prior+60;
            else if((monastery[turn-1]<5)&(mana[turn-1]<25)) prior=prior+45;
            else prior=prior+20;
            if(tower[turn-1]+5>=maxtower[turn-1]) prior=100;
               else  prior=prior+30;
        }
       // Card 51 adds rather than assigns: 100 when its 9 damage would finish the tower, 50 when
       // no monastery is left to lose, 40 more with more than 5.
       if(kart ==51) { // 51 строка
           if(tower[3-turn-1]<=9) prior=prior+100;
           if(monastery[turn-1]==0) prior=prior+50;
           if(monastery[turn-1]>5) prior=prior+40;
        }
        if(kart ==52) { // 52 строка
            if(tower[turn-1]+5>=maxtower[turn-1]) prior=100;
            else prior=prior+30;
           if(mineral[3-turn-1]>6) prior=prior+12;
            else prior=prior+2*mineral[3-turn-1];
        }
        if(kart ==53) { // 53 строка
           if(tower[turn-1]+11>=maxtower[turn-1]) prior=100;
            else prior=prior+49;
        }
        if(kart ==54) { // 54 строка
            // Card 54 scores only when its 7 damage would finish the opponent's tower; otherwise
            // it stays 0 and is never played.
            if(tower[3-turn-1]<=7) prior=100;
        }
        if(kart ==55){ // 55 строка
           if(tower[turn-1]+6>=maxtower[turn-1]) prior=100;
           else prior=prior+36;
           if(tower[3-turn-1]<=4) prior=100;
           else prior=prior+24;
        }
        if(kart ==56){ // 56 строка
           if(tower[turn-1]+7>=maxtower[turn-1]) prior=100;
            else prior=prior+42;
              // Card 56 burns 10 mineral, so the penalty is twice the mineral held, at most 20.
              if(mineral[turn-1]>10) prior=prior-20;
               else  prior=prior-2*mineral[turn-1];
        }
        if(kart ==57){ // 57 строка
           if(tower[turn-1]+8>=maxtower[turn-1]) prior=100;
          else prior=prior+45;
            if(wall[turn-1]==0) prior=prior+15;
            else if(wall[turn-1]<5) prior=prior+12;
            else if(wall[turn-1]<15) prior=prior+3;
        }
          if(kart ==58){ // 58 строка
           if(barrack[turn-1]<3) prior=prior+60;
            else if((barrack[turn-1]<5)&(warrior[turn-1]<25)) prior=prior+45;
            else prior=prior+20;
              if(tower[turn-1]+8>=maxtower[turn-1]) prior=100;
             else  prior=prior+45;
        }
        if(kart ==59) { // 59 строка
           if(tower[turn-1]+15>=maxtower[turn-1]) prior=100;
            else prior=prior+53;
        }
        if(kart ==60){ // 60 строка
           if(tower[turn-1]+10>=maxtower[turn-1]) prior=100;
           else prior=prior+47;
            if(wall[turn-1]==0) prior=prior+25;
            else if(wall[turn-1]<5) prior=prior+16;
            else if(wall[turn-1]<15) prior=prior+5;
            prior=prior+10;
        }
        if(kart ==61) { // 61 строка
            if(tower[turn-1]+12>=maxtower[turn-1]) prior=100;
           else  prior=prior+49;
            if(wall[3-turn-1]+tower[3-turn-1]<=6) prior=100;
            else prior=prior+24;
        }
        if(kart ==62){ // 62 строка
           if(tower[turn-1]+20>=maxtower[turn-1]) prior=100;
            else prior=prior+58;
        }
        if(kart ==63) { // 63 строка
           if(tower[turn-1]+11>=maxtower[turn-1]) prior=100;
            else prior=prior+48;
           // Card 63 costs 6 wall, clamped: an empty wall loses nothing and earns 20, a wall under
           // 4 costs 12 and one under 15 costs 24.
           if(wall[turn-1]==0) prior=prior+20;
            else if(wall[turn-1]<4)  prior=prior-12;
            else if(wall[turn-1]<15) prior=prior-24;
        }
        if(kart ==64) { // 64 строка
          if(tower[turn-1]<tower[3-turn-1]) {
             if(tower[turn-1]+2>=maxtower[turn-1]) prior=100;
            else prior=prior+12;             }
               else  {
             if(tower[turn-1]+1>=maxtower[turn-1]) prior=100;
            else prior=prior+6;             }
        }
        if(kart ==65) { // 65 строка
             prior=prior+6;
               // Card 65 also raises the opponent's tower, so it scores 0 when that would reach
               // the opponent's maxtower; otherwise the added 6 and subtracted 6 cancel.
               if(tower[3-turn-1]+1>=maxtower[3-turn-1]) prior=0;
               else prior=prior-6;
              if(tower[turn-1]+1>=maxtower[turn-1]) prior=100;
              else prior=prior+6;
        }
        if(kart ==66){ // 66 строка
           if(tower[turn-1]+4>=maxtower[turn-1]) prior=100;
            else prior=prior+24;
            if(tower[3-turn-1]<=2) prior=100;
            else prior=prior+12;
                 if(warrior[3-turn-1]>3) prior=prior-6;
               else  prior=prior-2*warrior[3-turn-1];
        }
        if(kart ==67) { // 67 строка
             // Card 67 mirrors the branch pullcart takes: with the taller tower it wins when the
             // opponent's tower is 8 or less; otherwise it scores only when wall plus tower is 8
             // or less.
             if(tower[turn-1]>wall[3-turn-1]) {
                if(tower[3-turn-1]<=8) prior=100;
                 else prior=prior+45;          }
            else if(wall[3-turn-1]+tower[3-turn-1]<=8) prior=100;
        }
        if(kart ==68) { // 68 строка
           if(tower[turn-1]+13>=maxtower[turn-1]) prior=100;
             else  prior=prior+50;
            prior=prior+24;
        }
        if(kart ==69) { // 69 строка
           if(warrior[3-turn-1]>8) prior=prior+16;
            else prior=prior+2*warrior[3-turn-1];
            if(warrior[turn-1]>8) prior=prior-16;
               else  prior=prior-2*warrior[turn-1];
         }
         if(kart ==70){ // 70 строка
          // Card 70 gets 50 for keeping the turn plus 8, or 100 when its 2 damage finishes the
          // opponent.
          if(wall[3-turn-1]+tower[3-turn-1]<=2) prior=100;
           else  prior=prior+50+8;
         }
         if(kart ==71){ // 71 строка
           if(wall[3-turn-1]+tower[3-turn-1]<=4) prior=100;
             else  prior=prior+16;
               if(mana[turn-1]>3) prior=prior-6;
               else  prior=prior-2*mana[turn-1];
         }
         if(kart ==72){ // 72 строка
           if(barrack[turn-1]<3) prior=prior+60;
           else if((barrack[turn-1]<5)&(warrior[turn-1]<25)) prior=prior+45;
          else prior=prior+20;
         }
         if(kart ==73){ // 73 строка
          prior=prior+20;
          }
           if(kart ==74){ // 74 строка
                   // Card 74 also costs the player 3 wall with carry-over, so -100 marks it as
                   // self-destructive when own wall plus tower is 3 or less; the finishing check
                   // after it can still raise that to 100.
                   if(wall[turn-1]+tower[turn-1]<=3) prior=-100;
          if(wall[3-turn-1]+tower[3-turn-1]<=6) prior=100;
            if((wall[3-turn-1]<7)&(wall[turn-1]>3)) prior=prior+10;
        }
          if(kart ==75){ // 75 строка
           if(wall[turn-1]==1) prior=-100;
          if(tower[3-turn-1]<=3) prior=100;
        else prior=prior+14;
    }
         if(kart ==76) {// 76 строка
          prior=prior+50;
            if(tower[3-turn-1]<=2) prior=100;
                 else prior=prior+12;
           }
          if(kart ==77) {// 77 строка
          // Finishing check pattern: card 77 deals 5 with carry-over, so opponent wall plus tower
          // of 5 or less scores 100.
          if(wall[3-turn-1]+tower[3-turn-1]<=5) prior=100;
          else prior=prior+20;
          }
          if(kart ==78) { // 78 строка
          if(wall[turn-1]==0) prior=prior+15;
            else if(wall[turn-1]<5) prior=prior+12;
            else if(wall[turn-1]<15) prior=prior+3;
          if(wall[3-turn-1]+tower[3-turn-1]<=4) prior=100;
          else prior=prior+16;
          }
      if(kart ==79) {// 79 строка
          if(tower[3-turn-1]<=4) prior=100;
          else prior=prior+24;
             }
          if(kart ==80){ // 80 строка
           // Card 80 adds two barracks, so it uses a richer producer ladder of 70, 55 and 30.
           if(barrack[turn-1]<3) prior=prior+70;
           else if((barrack[turn-1]<5)&(warrior[turn-1]<25)) prior=prior+55;
          else prior=prior+30;
         }
        if(kart ==81) {// 81 строка
           if(wall[3-turn-1]+tower[3-turn-1]<=2) prior=100;
           else prior=prior+8;
          if(wall[turn-1]==0) prior=prior+20;
            else if(wall[turn-1]<5) prior=prior+16;
            else if(wall[turn-1]<15) prior=prior+4;
           if(tower[turn-1]+2>=maxtower[turn-1]) prior=100;
            else prior=prior+12;
        }
        if(kart ==82){ // 82 строка
         if(barrack[3-turn-1]>barrack[turn-1]) {
                if(barrack[turn-1]>2) prior=prior+10;
                else  prior=prior+35;           }
        }
        if(kart ==83) {// 83 строка
           if(wall[3-turn-1]+tower[3-turn-1]<=6) prior=100;
           else prior=prior+24;
         }
        if(kart ==84){ // 84 строка
          if((wall[3-turn-1]+tower[3-turn-1]<=7))prior=100;
          else prior=prior+27;
         }
            if(kart ==85) {// 85 строка
         if(wall[3-turn-1]+tower[3-turn-1]<=6) prior=100;
         else  prior=prior+24;
               if(warrior[turn-1]>3) prior=prior-6;
               else  prior=prior-2*warrior[turn-1];
         }
         if(kart ==86){ // 86 строка
          if((wall[3-turn-1]+tower[3-turn-1]) <=6) prior=100;
          else prior=prior+5;
         }
            if(kart ==87){ // 87 строка
               // Card 87 with the wall down sends all 10 damage to the tower, so the finishing
               // test compares the tower alone with 10.
               if(wall[3-turn-1]==0) {
           if(tower[3-turn-1]<=10) prior=100;
           else  prior=prior+48;     }
            else  {
          if(wall[3-turn-1]+tower[3-turn-1]<=6) prior=100;
          else prior=prior+24;                   }
         }
          if(kart ==88){ // 88 строка
          if(wall[3-turn-1]+tower[3-turn-1]<=9) prior=100;
          else prior=prior+30;
         }
          if(kart ==89){ // 89 строка
                 // Card 89 against a wall above 10 cannot finish the opponent, so it scores a flat
                 // 28.
                 if(wall[3-turn-1]>10) prior=prior+28;
             else {
            if(wall[3-turn-1]+tower[3-turn-1]<=7) prior=100;
          else prior=prior+25;                   }
         }
       if(kart ==90) {// 90 строка
            if(monastery[turn-1]>monastery[3-turn-1]) {
           if(wall[3-turn-1]+tower[3-turn-1]<=12) prior=100;
          else prior=prior+30;                }
               else  {
               if(wall[3-turn-1]+tower[3-turn-1]<=8) prior=100;
          else prior=prior+26;                     }
         }
         if(kart ==91) { // 91 строка
            if(wall[turn-1]>wall[3-turn-1]) {
           if(tower[3-turn-1]<=6) prior=100;
            else  prior=prior+36;           }
            else  {
                if(wall[3-turn-1]+tower[3-turn-1]<=6) prior=100;
                 else  prior=prior+24;          }
        }
         if(kart ==92) { // 92 строка
           if(tower[turn-1]+5>=maxtower[turn-1]) prior=100;
            else prior=prior+30;
               if(warrior[3-turn-1]>8) prior=prior+16;
            else prior=prior+2*warrior[3-turn-1];
        }
         if(kart ==93){ // 93 строка
         if(barrack[3-turn-1]<3) prior=prior+60;
            else if((barrack[3-turn-1]<5)&(warrior[3-turn-1]<25)) prior=prior+45;
            else prior=prior+20;
          if(wall[3-turn-1]+tower[3-turn-1]<=8) prior=100;
          else prior=prior+26;
         }
         if(kart ==94){ // 94 строка
               // Card 94 scores the stolen amounts: three times the opponent's mineral up to 15,
               // three times its mana up to 30.
               if(mineral[3-turn-1]>5) prior=prior+15;
                else  prior=prior+3*mineral[3-turn-1];
                 if(mana[3-turn-1]>10) prior=prior+30;
                else prior=prior+3*mana[3-turn-1];
         }
         if(kart ==95){ // 95 строка
           if((wall[turn-1]==0)) prior=prior+20;
            else if(wall[turn-1]<5) prior=prior+16;
            else if(wall[turn-1]<15) prior=prior+4;
            if((wall[3-turn-1]+tower[3-turn-1])<=10) prior=100;
            else prior=prior+28;
         }
         if(kart ==96) {// 96 строка
           if((wall[3-turn-1]+tower[3-turn-1])<=10) prior=100;
                else prior=prior+28;
               if(warrior[3-turn-1]>5) prior=prior+10;
                else  prior=prior+2*warrior[3-turn-1];
                 if(barrack[3-turn-1]<3) prior=prior+60;
            else if((barrack[3-turn-1]<5)&(warrior[3-turn-1]<25)) prior=prior+45;
                 else prior=prior+20;
         }
        if(kart ==97) {// 97 строка
           if((wall[3-turn-1]+tower[3-turn-1])<=20) prior=100;
                else prior=prior+40;
               if(mana[3-turn-1]>10) prior=prior+20;
                else  prior=prior+2*mana[3-turn-1];
                 if(barrack[3-turn-1]<3) prior=prior+60;
            else if((barrack[3-turn-1]<5)&(warrior[3-turn-1]<25)) prior=prior+45;
                 else prior=prior+20;
         }
         if(kart ==98) { // 98 строка
            if(wall[turn-1]>wall[3-turn-1]) {
               if(wall[3-turn-1]+tower[3-turn-1]<=3) prior=100;
               else prior=prior+12;           }
               else  {
             if(wall[3-turn-1]+tower[3-turn-1]<=2) prior=100;
                 else prior=prior+8;              }
          }
         if(kart ==99){ // 99 строка
         if(wall[3-turn-1]+tower[3-turn-1]<=3) prior=100;
          else prior=prior+14;
          }
         if(kart ==100){ // 100 строка
         if(wall[3-turn-1]+tower[3-turn-1]<=8) prior=100;
          else prior=prior+15;
              // Card 100 costs the player 3 tower, so it scores 0 when own wall plus tower is 3 or
              // less, overriding any finishing score.
              if(wall[turn-1]+tower[turn-1]<=3) prior=0;
      }
        if(kart ==101){ // 101 строка
         if(wall[3-turn-1]+tower[3-turn-1]<=13) prior=100;
         else prior=prior+31;
              if(mana[turn-1]>3) prior=prior-6;
                else prior=prior-2*mana[turn-1];
         }
         if(kart ==102){ // 102 строка
        if(tower[3-turn-1]<=12) prior=100;
         else prior=prior+50;
          }
        return(prior);
    }

	// computer's turn
	public static void turnai() throws Exception {
		// Scores each of the six hand slots of the player in turn.
		int[] cartisbest = new int[6];

		for (int i = 1; 6 >= i; ++i) { cartisbest[i-1] = aiprioritetcart(cart[i-1][turn-1]); }

		// true when no card has a positive priority
		boolean zero = true;
		for (int i = 1; 6 >= i; ++i) { if (cartisbest[i-1] > 0) { zero = false; } }

		while ( ((int)System.currentTimeMillis() - ms < 1000) != false) { }; ms = (int)System.currentTimeMillis();

		// After the one-second pause, a hand with no positive score, or the discard-only step,
		// leads to a discard of a random slot; passing turnretrydropp as retry keeps the turn
		// after cards 39 or 73 and passes it otherwise.
		if (zero | (turnretrydropp == 1)) { turn = (droppcart(((RNG.nextInt()&0x7fffffff) % 6 + 1), turn, turnretrydropp)); }
		else {
			// best starts from slot 1; since some score is positive here, best ends positive, and
			// only affordable cards score non-zero, so pullcart below always plays the card.
			int best = cartisbest[1-1];
			for (int i = 2; 6 >= i; ++i) { if (cartisbest[i-1] > best) { best = cartisbest[i-1]; } }

			int slot = 0;
			// Picks uniformly among the slots tied at the best score by drawing slots until one
			// matches; at least one does, so the loop ends.
			do {
				 slot = ((RNG.nextInt()&0x7fffffff) % 6 + 1);
			} while (cartisbest[slot-1] != best);

			turn = pullcart(slot, turn);

		}

	}

	/**
	 * Sets up and runs one game against the CPU until gameover has run, then starts a new
	 * background track. Starting values come from tipgame and difficult, and player 1 always moves
	 * first.
	 */
	public static void game() throws Exception {
		boolean miss = false;

		// The CPU rating is reset to 1600 every game and serves as the opponent rating in
		// gameover's Elo update.
		rating[2-1] = 1600;

		if ((soundenable == 1) != false) {
			Lib_player.select(0);
			// Track 1..12: non-negative nextInt modulo 12, plus 1.
			int trackbackground = (RNG.nextInt() & 0x7fffffff) % (13-1) + 1;

			
			// Music uses player channel 0 and effects channel 1; a result other than -1 from any
			// P.a call ends the app.
			if ( ~P.a("/SoundTrack ("+trackbackground+").mid", "audio/midi") != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }

			if ( ~P.a(-1) != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }
		if ( ~P.a() != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }

		}

		// Game types: 1 has tower 20, wall 5, goal 50, two of each producer and 5 of each stock; 2
		// has wall 10, goal 75 and three producers; 3 has tower 30, wall 15, goal 100, four
		// producers and 10 stocks; 4 has wall 10, goal 200, one producer and 15 stocks. Both
		// players get the same values.
		if ((tipgame == 1) != false) { for (int i = 1; 2 >= i; ++i) { 	tower[i-1] = 20; 	wall[i-1] = 05; 	maxtower[i-1] = 50; 	mine[i-1] = 2; 	monastery[i-1] = 2; 	barrack[i-1] = 2; 	mineral[i-1] = 5; 	mana[i-1] = 5; 	warrior[i-1] = 5; } }
		if ((tipgame == 2) != false) { for (int i = 1; 2 >= i; ++i) { 	tower[i-1] = 20; 	wall[i-1] = 10; 	maxtower[i-1] = 75; 	mine[i-1] = 3; 	monastery[i-1] = 3; 	barrack[i-1] = 3; 	mineral[i-1] = 5; 	mana[i-1] = 5; 	warrior[i-1] = 5; } }
		if ((tipgame == 3) != false) {  for (int i = 1; 2 >= i; ++i) {	tower[i-1] = 30;	wall[i-1] = 15;	maxtower[i-1] = 100;	mine[i-1] = 4;	monastery[i-1] = 4;	barrack[i-1] = 4;	mineral[i-1] = 10;mana[i-1] = 10;	warrior[i-1] = 10;} }
		if ((tipgame == 4) != false) { for (int i = 1; 2 >= i; ++i) { 	tower[i-1] = 20; 	wall[i-1] = 10; 	maxtower[i-1] = 200; 	mine[i-1] = 1; 	monastery[i-1] = 1; 	barrack[i-1] = 1; 	mineral[i-1] = 15; 	mana[i-1] = 15; 	warrior[i-1] = 15; } }

		// Difficulty adds one of each producer to player 1 on easy and to the CPU on hard.
		if ((difficult == 1) != false) { mine[1-1]++ ; monastery[1-1]++ ; barrack[1-1]++ ; }
		if ((difficult == 3) != false) { mine[2-1]++ ; monastery[2-1]++ ; barrack[2-1]++ ; }

		name[2-1] = "CPU";

		turn = 1;
		// oldturn starts as player 2 so the first gocarts call clears the table, and player 1
		// receives its first income before moving.
		oldturn = 3-turn;
		turninit(turn);
		usepress = 0;
		turnretrydropp = 0;

		endgame = 0;

		// A fresh frame mark so the first frame wait and the CPU's one-second pause count from
		// here.
		ms = (int)System.currentTimeMillis();

		do {
			if ((turn == 1) != false) { // player 

				// Acts on release: a held touch only sets usepress, and the first poll without a
				// touch runs the hit test on the stored release point.
				if ((Lib_sensor.pointer_state() == 1) != false) { usepress = 1; }
				else {
					// Discard strips, y 335..357 under each slot, are tested before card bodies, y
					// 229..357, which contain them, so a tap on a strip always discards. Slot n
					// spans x from 7+(n-1)*106 to 103+(n-1)*106.
					if ((usepress == 1) != false) { usepress = 0;

						// cart
						if (((Lib_sensor.pointer_released_x() >= 7)&(Lib_sensor.pointer_released_x() <= 103)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(1, 1, turnretrydropp);  }
						else if (((Lib_sensor.pointer_released_x() >= 113)&(Lib_sensor.pointer_released_x() <= 209)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(2, 1, turnretrydropp);  }
						else if (((Lib_sensor.pointer_released_x() >= 219)&(Lib_sensor.pointer_released_x() <= 315)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(3, 1, turnretrydropp);  }
						else if (((Lib_sensor.pointer_released_x() >= 325)&(Lib_sensor.pointer_released_x() <= 421)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(4, 1, turnretrydropp);  }
						else if (((Lib_sensor.pointer_released_x() >= 431)&(Lib_sensor.pointer_released_x() <= 527)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(5, 1, turnretrydropp);  }
						else if (((Lib_sensor.pointer_released_x() >= 537)&(Lib_sensor.pointer_released_x() <= 633)&(Lib_sensor.pointer_released_y() >= 335)&(Lib_sensor.pointer_released_y() <= 357)) != false) { turn = droppcart(6, 1, turnretrydropp);  }

						else {
							// During the discard-only step, taps on card bodies are ignored.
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
				// turnai waits for its own pause, runs the animation and sets turn itself.
				turnai();
			}

			// Redrawn every pass, at most one frame per 50 ms.
			draw();

			while ( ((int)System.currentTimeMillis() - ms < 50) != false) { }; ms = (int)System.currentTimeMillis();
			T.repaint();
			T.serviceRepaints();

			// Player i wins when the other's tower is 0 or below or its own tower reaches
			// maxtower; gameover(1) shows the win banner and gameover(2) the loss banner, from
			// player 1's side.
			for (int i = 1; 2 >= i; ++i) { if (((tower[3-i-1] <= 0)|(tower[i-1] >= maxtower[i-1])) != false) {
				gameover(i);
				endgame = 1;
			} }

		} while ( (endgame == 1) == false);

		// A new random track is started after the game with the same steps as at its start.
		if ((soundenable == 1) != false) {
			Lib_player.select(0);
			int trackbackground = (RNG.nextInt() & 0x7fffffff) % (13-1) + 1;

			
			if ( ~P.a("/SoundTrack ("+trackbackground+").mid", "audio/midi") != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }

			if ( ~P.a(-1) != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }
		if ( ~P.a() != 0) { FW.fw.destroyApp(true); Thread.currentThread().join(); Thread.sleep(1000);  }

		}
	}

	/**
	 * Shows the result banner, waits for a tap, updates player 1's counters and rating, saves them
	 * and redeals through init. winer is 1 for a player 1 win and 2 for a loss.
	 */
	public static void gameover(int winer) throws Exception {
		int ypos = 0;

		// The banner slides down 10 pixels per frame from -64; the loop stops once ypos passes
		// 104, after 18 frames at 106, and the hold loop then draws it at 104.
		ypos = -74;
		do {
			ypos = ypos + 10;
			draw();
			if ((winer == 1) != false) { G.drawImage(winimg, 0, ypos, Graphics.TOP | Graphics.LEFT); }
			if ((winer == 2) != false) { G.drawImage(loseimg, 0, ypos, Graphics.TOP | Graphics.LEFT); }
			while ( ((int)System.currentTimeMillis() - ms < 50) != false) { }; ms = (int)System.currentTimeMillis();
			T.repaint();
			T.serviceRepaints();
		} while ( (ypos > 104) == false);

		// The banner stays until a touch is released.
		do {	
			draw();
			if ((winer == 1) != false) { G.drawImage(winimg, 0, 104, Graphics.TOP | Graphics.LEFT); }
			if ((winer == 2) != false) { G.drawImage(loseimg, 0, 104, Graphics.TOP | Graphics.LEFT); }

			while ( ((int)System.currentTimeMillis() - ms < 50) != false) { }; ms = (int)System.currentTimeMillis();
			T.repaint();
			T.serviceRepaints();

			if ((Lib_sensor.pointer_state() == 1) != false) { usepress = 1; }
			else {
				if ((usepress == 1) != false) { usepress = 0; break; }
			}	
		} while (true);

		int score;
		// score is 1 for a win and 0 for a loss; there is no draw case.
		if ((winer == 1) != false) { score = 1; valuewin[1-1]++ ; }
		else { score = 0; valuelose[1-1]++ ; }

		// Elo update in fixed point: expected = 1 / (1 + 10^((opponent - own) / 400))
		int k = F.fI(32, 0);
		int one = F.fI(1, 0);
		int ten = F.fI(10, 0);
		// Example: both at 1600, diff 0, 10^0 = 1, expected 1/2, so a win adds 32*(1 - 0.5) = 16
		// for 1616 and a loss takes 16. At 1700, diff is -100 and expected about 0.64, so a loss
		// costs about 20.
		int diff = rating[2-1] - rating[1-1];
		int scale = F.fI(400, 0);
		int power = F.p(ten, F.D(F.fI(diff), scale));
		int expected = F.D(one, F.fI(1) + power);
		rating[1-1] = rating[1-1] + F.tI(F.M(k, F.fI(score) - expected));

		// Saved before init, which shows the loading caption and redeals for the next game.
		saverms();
		init();
	}

	/**
	 * Shows the help image and returns on the first touch press, with a click when sound is on;
	 * unlike the game it does not wait for the release.
	 */
	public static void help() throws Exception {
		int ypos = 0;

		G.drawImage(menubackgroundimg, 0, 0, Graphics.TOP | Graphics.LEFT);
		for (int i = 1; 10 >= i; ++i) { G.drawImage(menubackgroundimg1, 0, 0, Graphics.TOP | Graphics.LEFT); }
		G.drawImage(menublackimg, 0, 0, Graphics.TOP | Graphics.LEFT);
		G.drawImage(menuhelptextimg, 0, 0, Graphics.TOP | Graphics.LEFT);

		T.repaint();
		T.serviceRepaints();

		do {

			while ( ((int)System.currentTimeMillis() - ms < 100) != false) { }; ms = (int)System.currentTimeMillis();

			if ((Lib_sensor.pointer_state() == 1) != false) { usepress = 1; }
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


    /**
     * Draws the settings screen into G without pushing it: each label once in the dark colour and
     * again 4 pixels up and left in white, then menuselectimg beside the current sound, game type
     * and difficulty choice.
     */
    public static void drawmenu() throws Exception {
        int i;
        G.drawImage(menubackgroundimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        for (i = 1; 10 >= i; i++) {
            G.drawImage(menubackgroundimg1, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        G.drawImage(menublackimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        Lib_font32.font(1);
        Lib_font32.color(51, 0, 0, 0);
        Lib_font32.drawstring("Назад", 20, 25);
        Lib_font32.drawstring("Вкл", 291, 47);
        Lib_font32.drawstring("Выкл", 434, 47);
        Lib_font32.drawstring("Без музыки", 308, 90);
        Lib_font32.drawstring("Быстрая (игра до 50)", 96, 129);
        Lib_font32.drawstring("Классика (игра до 75)", 384, 129);
        Lib_font32.drawstring("Долгая (игра до 100)", 48, 168);
        Lib_font32.drawstring("Огромная (игра до 200)", 341, 168);
        Lib_font32.drawstring("Легкая (игрок имеет бонус)", 31, 253);
        Lib_font32.drawstring("Средняя (нет бонуса)", 393, 253);
        Lib_font32.drawstring("Повышенная (противник имеет бонус)", 92, 304);
        Lib_font32.drawstring("Настройки", 182, 25);
        Lib_font32.drawstring("Звук:", 149, 47);
        Lib_font32.drawstring("Условие победы:", 36, 90);
        Lib_font32.drawstring("Сложность:", 134, 217);
        /*
         Текст поверх тени
         */
        Lib_font32.color(255, 255, 255, 255);
        Lib_font32.drawstring("Назад", 16, 21);
        Lib_font32.drawstring("Вкл", 287, 43);
        Lib_font32.drawstring("Выкл", 430, 43);
        Lib_font32.drawstring("Без музыки", 304, 86);
        Lib_font32.drawstring("Быстрая (игра до 50)", 92, 125);
        Lib_font32.drawstring("Классика (игра до 75)", 380, 125);
        Lib_font32.drawstring("Долгая (игра до 100)", 44, 164);
        Lib_font32.drawstring("Огромная (игра до 200)", 337, 164);
        Lib_font32.drawstring("Легкая (игрок имеет бонус)", 27, 249);
        Lib_font32.drawstring("Средняя (нет бонуса)", 389, 249);
        Lib_font32.drawstring("Повышенная (противник имеет бонус)", 88, 300);
        Lib_font32.drawstring("Настройки", 178, 21);
        Lib_font32.drawstring("Звук:", 145, 43);
        Lib_font32.drawstring("Условие победы:", 32, 86);
        Lib_font32.drawstring("Сложность:", 130, 213);

        if ((soundenable == 1) != false) {
            G.drawImage(menuselectimg, 254, 40, Graphics.TOP | Graphics.LEFT);
        }
        if ((soundenable == 0) != false) {
            G.drawImage(menuselectimg, 400, 40, Graphics.TOP | Graphics.LEFT);
        }
        if ((soundenable == 2) != false) {
            G.drawImage(menuselectimg, 274, 86, Graphics.TOP | Graphics.LEFT);
        }
        if ((difficult == 1) != false) {
            G.drawImage(menuselectimg, 0, 245, Graphics.TOP | Graphics.LEFT);
        }
        if ((difficult == 2) != false) {
            G.drawImage(menuselectimg, 359, 245, Graphics.TOP | Graphics.LEFT);
        }
        if ((difficult == 3) != false) {
            G.drawImage(menuselectimg, 58, 295, Graphics.TOP | Graphics.LEFT);
        }

        if ((tipgame == 1) != false) {
            G.drawImage(menuselectimg, 60, 121, Graphics.TOP | Graphics.LEFT);
        }
        if ((tipgame == 2) != false) {
            G.drawImage(menuselectimg, 348, 121, Graphics.TOP | Graphics.LEFT);
        }
        if ((tipgame == 3) != false) {
            G.drawImage(menuselectimg, 13, 162, Graphics.TOP | Graphics.LEFT);
        }
        if ((tipgame == 4) != false) {
            G.drawImage(menuselectimg, 302, 162, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Runs the settings screen: every 100 ms it checks for a released touch, applies every hit box
     * containing the release point, redraws and clicks; the back box then saves with saverms and
     * leaves. Boxes lie over the white label positions.
     */
    public static void setng() throws Exception {
        int i;
        int back = 0;
        drawmenu();
        T.repaint();
        T.serviceRepaints();
        for (;;) {//Цикл
            // Busy polling: the loop spins through continue until 100 ms have passed since ms.
            if (((int) System.currentTimeMillis() - ms < 100) != false) {
                continue;
            }
            ms = (int) System.currentTimeMillis();
            // i is always 1 here and stands for the pressed state, the sound-on value and the
            // effects channel.
            i = 1;
            if ((Lib_sensor.pointer_state() == i)) {
                usepress = i;
            } else if ((usepress == 1)) {
                usepress = 0;
                if ((((Lib_sensor.pointer_released_x() >= 16) & (Lib_sensor.pointer_released_x() <= 91))
                        & (Lib_sensor.pointer_released_y() >= 21) & (Lib_sensor.pointer_released_y() <= 49))) {
                    back = 1;
                }

                //Включаем звук и случайный саундтрек
                if (((Lib_sensor.pointer_released_x() >= 287) & (Lib_sensor.pointer_released_x() <= 337)
                        & (Lib_sensor.pointer_released_y() >= 43) & (Lib_sensor.pointer_released_y() <= 69))) {
                    // Turning sound on starts a random track 1..12 on channel 0 straight away.
                    soundenable = i;
                    Lib_player.select(0);
                    int n;
                    n = (RNG.nextInt() & 0x7fffffff)
                            % (12) + 1;
                    String trackname;
                    trackname = "/SoundTrack (" + n;
                    //При ошибке плеера закрываем приложение
                    if (P.a(trackname + ").mid", "audio/midi") != -1) {
                        FW.fw.destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a(-1) != -1) {
                        FW.fw.destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a() != -1) {
                        FW.fw.destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                }

                //Выключаем звук
                if (((Lib_sensor.pointer_released_x() >= 430) & (Lib_sensor.pointer_released_x() <= 495)
                        & (Lib_sensor.pointer_released_y() >= 43) & (Lib_sensor.pointer_released_y() <= 69))) {
                    // Off and effects-only both select channel 0 and call P.b; only the stored
                    // value differs, and later code plays clicks for 2 but not for 0.
                    soundenable = 0;
                    Lib_player.select(0);
                    P.b();
                }
                //Выключаем фоновую музыку
                if (((Lib_sensor.pointer_released_x() >= 304) & (Lib_sensor.pointer_released_x() <= 444)
                        & (Lib_sensor.pointer_released_y() >= 86) & (Lib_sensor.pointer_released_y() <= 106))) {
                    soundenable = 2;
                    Lib_player.select(0);
                    P.b();
                }
                //Тип игры
                //Быстрая игра
                if (((Lib_sensor.pointer_released_x() >= 92) & (Lib_sensor.pointer_released_x() <= 345)
                        & (Lib_sensor.pointer_released_y() >= 125) & (Lib_sensor.pointer_released_y() <= 152))) {
                    tipgame = 1;
                }
                //Классическая игра
                if (((Lib_sensor.pointer_released_x() >= 380) & (Lib_sensor.pointer_released_x() <= 628)
                        & (Lib_sensor.pointer_released_y() >= 125) & (Lib_sensor.pointer_released_y() <= 152))) {
                    tipgame = 2;
                }
                //Долгая игра
                if (((Lib_sensor.pointer_released_x() >= 44) & (Lib_sensor.pointer_released_x() <= 298)
                        & (Lib_sensor.pointer_released_y() >= 164) & (Lib_sensor.pointer_released_y() <= 191))) {
                    tipgame = 3;
                }
                //Огромная игра
                if (((Lib_sensor.pointer_released_x() >= 337) & (Lib_sensor.pointer_released_x() <= 619)
                        & (Lib_sensor.pointer_released_y() >= 164) & (Lib_sensor.pointer_released_y() <= 191))) {
                    tipgame = 4;
                }
                //Сложность
                //Легко
                if (((Lib_sensor.pointer_released_x() >= 27) & (Lib_sensor.pointer_released_x() <= 355)
                        & (Lib_sensor.pointer_released_y() >= 249) & (Lib_sensor.pointer_released_y() <= 274))) {
                    difficult = 1;
                }
                //Средне
                if (((Lib_sensor.pointer_released_x() >= 389) & (Lib_sensor.pointer_released_x() <= 640)
                        & (Lib_sensor.pointer_released_y() >= 249) & (Lib_sensor.pointer_released_y() <= 274))) {
                    difficult = 2;
                }
                //Повышенная
                if (((Lib_sensor.pointer_released_x() >= 88) & (Lib_sensor.pointer_released_x() <= 544)
                        & (Lib_sensor.pointer_released_y() >= 300) & (Lib_sensor.pointer_released_y() <= 329))) {
                    difficult = 3;
                }
                // Redrawn after every release, even one outside every box.
                drawmenu();
                if ((soundenable > 0) != false) {
                    Lib_player.select(i);
                    if (P.a("/click.wav", "audio/x-wav") != -1) {
                        FW.fw.destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a(i) != -1) {
                        FW.fw.destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a() != -1) {
                        FW.fw.destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                }
                T.repaint();
                T.serviceRepaints();
            }
            // Tested after the redraw and click, so tapping back still clicks before the settings
            // are saved.
            if (back == 1) {//Назад
                saverms();
                break;
            }
        }
    }

    /**
     * Text screen; any touch press returns to the caller after a click when sound is on.
     */
    public static void about() throws Exception {
        int i;
        G.drawImage(menubackgroundimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        for (i = 1; 10 >= i; i++) {
            G.drawImage(menubackgroundimg1, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        G.drawImage(menublackimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        Lib_font32.font(1);
        Lib_font32.color(51, 0, 0, 0);
        Lib_font32.drawstring("Об игре", 140, 18);
        Lib_font32.drawstring("Разработчик: ExampleDev (nick001) 2012г.", 42, 67);
        Lib_font32.drawstring("Идея стырена с HeroesWM.ru", 71, 129);
        Lib_font32.drawstring("Часть ресурсов взята оттуда же.", 100, 189);
        Lib_font32.drawstring("Разработано с божьей помощью.", 23, 255);
        Lib_font32.drawstring("Версия: 0.5.0", 452, 326);
        /*
         Текст поверх тени
         */
        Lib_font32.color(255, 255, 255, 255);
        Lib_font32.drawstring("Об игре", 136, 14);
        Lib_font32.drawstring("Разработчик: ExampleDev (nick001) 2012г.", 38, 63);
        Lib_font32.drawstring("Идея стырена с HeroesWM.ru", 67, 125);
        Lib_font32.drawstring("Часть ресурсов взята оттуда же.", 96, 185);
        Lib_font32.drawstring("Разработано с божьей помощью.", 19, 251);
        Lib_font32.drawstring("Версия: 0.5.0", 448, 322);
        T.repaint();
        T.serviceRepaints();
        for (;;) {//Цикл
            if (((int) System.currentTimeMillis() - ms < 100) != false) {
                continue;
            }
            ms = (int) System.currentTimeMillis();
            if ((Lib_sensor.pointer_state() == 1)) {
                usepress = 1;
            }
            if ((usepress == 1)) {
                if ((soundenable > 0) != false) {
                    Lib_player.select(1);
                    if (P.a("/click.wav", "audio/x-wav") != -1) {
                        FW.fw.destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a(1) != -1) {
                        FW.fw.destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a() != -1) {
                        FW.fw.destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                }
                usepress = 0;
                break;
            }
        }
    }

	//stats----------------------------------------------------------------------------------------------------

	public static void stats() throws Exception
	{

		// Shows player 1's name, rating, wins and losses and returns on the first touch press.
		int gamestage=0;

		G.drawImage(menubackgroundimg, 0, 0, Graphics.TOP | Graphics.LEFT);
		for(int a=1;a<=10;a++){
			G.drawImage(menubackgroundimg1, 0, 0, Graphics.TOP | Graphics.LEFT);
		}

		G.drawImage(menublackimg, 0, 0, Graphics.TOP | Graphics.LEFT);

		Lib_font32.font(1);

		Lib_font32.color(51,0,0,0);
		
		Lib_font32.drawstring("Статистика",140,18);
		
		Lib_font32.drawstring("Имя игрока: "+name[1-1],42,67);
		
		Lib_font32.drawstring("Рейтинг: "+rating[1-1],71,129);
		
		Lib_font32.drawstring("Количество побед: "+valuewin[1-1],100,189);

		Lib_font32.drawstring("Количество поражений: "+valuelose[1-1],23,255);

		Lib_font32.drawstring("Версия: 0.5.0",452,326);


		Lib_font32.color(255,255,255,255);

		Lib_font32.drawstring("Статистика",136,14);
		
		Lib_font32.drawstring("Имя игрока: "+name[1-1],38,63);
		
		Lib_font32.drawstring("Рейтинг: "+rating[1-1],67,125);
		
		Lib_font32.drawstring("Количество побед: "+valuewin[1-1],96,185);

		Lib_font32.drawstring("Количество поражений: "+valuelose[1-1],19,251);

		Lib_font32.drawstring("Версия: 0.5.0",448,322);

		T.repaint();
		T.serviceRepaints();

	 	while (gamestage==0)
		{
			while((int)System.currentTimeMillis()-ms<100);
			ms=(int)System.currentTimeMillis();

			if (Lib_sensor.pointer_state()==1)
				usepress=1;
			
			if (usepress==1)
			{
			
				gamestage=1;
	
				if (soundenable>0)
				{
					Lib_player.select(1);
		
					if (P.a("/click.wav","audio/x-wav")!=-1)
					{
						FW.fw.destroyApp(true);
						Thread.currentThread().join();
						Thread.sleep(1000);
					}
					if (P.a(1)!=-1)
					{
						FW.fw.destroyApp(true);
						Thread.currentThread().join();
						Thread.sleep(1000);
					}
					if (P.a()!=-1)
			 		{
						FW.fw.destroyApp(true);
						Thread.currentThread().join();
						Thread.sleep(1000);
			 		}																		
				}		

				usepress=0;
			}

	   	}

	}

//game menu ----------------------------------------------------------------------------------------------------


	public static void menu() throws Exception
	{
		// Draws the main menu, waits for a released tap inside one of six boxes, clicks, runs the
		// chosen screen and returns; R calls it again in its endless loop, so the menu is redrawn
		// after every screen.
		int gamestage=0;

		G.drawImage(menubackgroundimg, 0, 0, Graphics.TOP | Graphics.LEFT);
		for(int a=0;a<=10;a++){
			G.drawImage(menubackgroundimg1, 0, 0, Graphics.TOP | Graphics.LEFT);
		}

		G.drawImage(menublackimg, 0, 0, Graphics.TOP | Graphics.LEFT);

		Lib_font32.font(1);

		Lib_font32.color(51,0,0,0);
		
		Lib_font32.drawstring("Одиночная игра",223,30);
		Lib_font32.drawstring("Статистика",380,102);
		Lib_font32.drawstring("Помощь",184,167);
		Lib_font32.drawstring("Об игре",138,210);
		Lib_font32.drawstring("Настройки",317,136);
		Lib_font32.drawstring("Выход",229,276);

		Lib_font32.color(255,255,255,255);
		
		Lib_font32.drawstring("Одиночная игра",219,26);
		Lib_font32.drawstring("Статистика",376,98);
		Lib_font32.drawstring("Помощь",180,163);
		Lib_font32.drawstring("Об игре",134,206);
		Lib_font32.drawstring("Настройки",313,132);
		Lib_font32.drawstring("Выход",225,272);

		T.repaint();
		T.serviceRepaints();

		while((int)System.currentTimeMillis()-ms<100);
		ms=(int)System.currentTimeMillis();
	 	// Polls every 100 ms; gamestage 1..5 picks game, help, about, settings or statistics,
	 	// while the exit box calls destroyApp and then joins the current thread, which waits
	 	// forever.
	 	while (gamestage==0)
		{
			while((int)System.currentTimeMillis()-ms<100);
			ms=(int)System.currentTimeMillis();

			if (Lib_sensor.pointer_state()==1)
				usepress=1;
			else
				if (usepress==1)
				{
					usepress=0;
					// Boxes are tested in order and the first match wins; each covers its white
					// label drawn above.
					if ((Lib_sensor.pointer_released_x()>=219 & Lib_sensor.pointer_released_x()<=409) & (Lib_sensor.pointer_released_y()>=26 & Lib_sensor.pointer_released_y()<=52))//singleplayer
						gamestage=1;
						else
						if ((Lib_sensor.pointer_released_x()>=180 & Lib_sensor.pointer_released_x()<=275) & (Lib_sensor.pointer_released_y()>=163 & Lib_sensor.pointer_released_y()<=188))//help
							gamestage=2;
							else
							if ((Lib_sensor.pointer_released_x()>=134 & Lib_sensor.pointer_released_x()<=229) & (Lib_sensor.pointer_released_y()>=206 & Lib_sensor.pointer_released_y()<=233))//about
								gamestage=3;
															
								else
								if ((Lib_sensor.pointer_released_x()>=313 & Lib_sensor.pointer_released_x()<=390) & (Lib_sensor.pointer_released_y()>=132 & Lib_sensor.pointer_released_y()<=158))//settings
									gamestage=4;
								   else
								   if ((Lib_sensor.pointer_released_x()>=376 & Lib_sensor.pointer_released_x()<=507) & (Lib_sensor.pointer_released_y()>=98 & Lib_sensor.pointer_released_y()<=121 ))//stats
									   gamestage=5;
								   	  else
								   	  if ((Lib_sensor.pointer_released_x()>=225 & Lib_sensor.pointer_released_x()<=301) & (Lib_sensor.pointer_released_y()>=272 & Lib_sensor.pointer_released_y()<=296))//exit
									   	{
										   FW.fw.destroyApp(true);
										   Thread.currentThread().join();
										   Thread.sleep(1000);
									   	}
			    }

			// Clicks once for the chosen item, runs its screen and returns.
			if (gamestage>0)
			{

				if (soundenable>0)
				{
					Lib_player.select(1);
	
					if (P.a("/click.wav","audio/x-wav")!=-1)
					{
						FW.fw.destroyApp(true);
						Thread.currentThread().join();
						Thread.sleep(1000);
					}
					if (P.a(1)!=-1)
					{
						FW.fw.destroyApp(true);
						Thread.currentThread().join();
						Thread.sleep(1000);
					}
					if (P.a()!=-1)
			 		{
						FW.fw.destroyApp(true);
						Thread.currentThread().join();
						Thread.sleep(1000);
			 		}																		
				}

				if (gamestage==1)
					game();

				if (gamestage==2)
					help();

				if (gamestage==3)
					about();

				if (gamestage==4)
					setng();

				if (gamestage==5)
					stats();

	      		return;
			}

	   	}

	}

//logo----------------------------------------------------------------------------------------------------

	public static void logo() throws Exception
	{

		// Plays a nine-frame logo animation twice at 300 ms per frame, each frame drawn at 207,49
		// over the logo background.
		Image[] smile;
		smile = new Image[9];
		for(IC[0]=0; IC[0]<=8; IC[0]++)
			smile[IC[0]] = Image.createImage(1, 1);

		Image.createImage(1, 1);

		String file;
		for(int a=1;a<=9;a++)
		{
			file ="/LogoSmile (" + a;
			smile[a-1]=Image.createImage(file + ").png");
		}

		Image logo_main=Image.createImage("/Logo.png");

		// Fresh frame mark so the first frame also lasts 300 ms.
		ms=(int)System.currentTimeMillis();
    	for(int a=1;a<=9;a++)
		{
			G.drawImage(logo_main, 0, 0, Graphics.TOP | Graphics.LEFT);
			G.drawImage(smile[a-1], 207, 49, Graphics.TOP | Graphics.LEFT);
			
			T.repaint();
			T.serviceRepaints();
			
			while((int)System.currentTimeMillis()-ms<300);
			ms=(int)System.currentTimeMillis();
		}
    	for(int a=1;a<=9;a++)
		{
			G.drawImage(logo_main, 0, 0, Graphics.TOP | Graphics.LEFT);
			G.drawImage(smile[a-1], 207, 49, Graphics.TOP | Graphics.LEFT);
			
			T.repaint();
			T.serviceRepaints();
			
			while((int)System.currentTimeMillis()-ms<300);
			ms=(int)System.currentTimeMillis();
		}

	}

	
	
			/**
			 * First screen after loading: shows the stored name and sound choice, loops until the
			 * continue box is tapped and then saves the settings. Tapping the name line replaces
			 * the canvas with a five-character TextBox until a command arrives.
			 */
			public static void preview ()	throws Exception{
				
				boolean continuePressed=false;//нажато "Продолжить"
				ms=(int)System.currentTimeMillis();
				G.drawImage(menubackgroundimg,0,0, Graphics.TOP | Graphics.LEFT);
				T.repaint();
				T.serviceRepaints();
				// Two one-second holds on the plain background, then eleven overlay passes 100 ms
				// apart.
				while ((int)System.currentTimeMillis()-ms<1000){
				};
				ms=(int)System.currentTimeMillis();
				G.drawImage(menubackgroundimg,0,0, Graphics.TOP | Graphics.LEFT);
				T.repaint();
				T.serviceRepaints();
				while ((int)System.currentTimeMillis()-ms<1000){
				};
				ms=(int)System.currentTimeMillis();
				for( int i = 0; i<=10; i = i+1 ){
					G.drawImage(menubackgroundimg1,0,0, Graphics.TOP | Graphics.LEFT);
					T.repaint();
					T.serviceRepaints();
					while ((int)System.currentTimeMillis()-ms<100){
					};
					ms=(int)System.currentTimeMillis();
				};
				G.drawImage(menublackimg,0,0, Graphics.TOP | Graphics.LEFT);	
				// Labels are drawn ten times 100 ms apart, the shadow first and then the bright
				// copy 4 pixels up and left.
				for( int i = 0; i<=9; i = i+1 ){
					Lib_font32.font(1);
					Lib_font32.color(10,0,0,0);
					Lib_font32.drawstring("Имя игрока: "+name[0],105,30);
					Lib_font32.drawstring("Продолжить",488,328);
					Lib_font32.drawstring("Звук:",265,149);
					Lib_font32.drawstring("Вкл",191,202);
					Lib_font32.drawstring("Выкл",386,202);
					Lib_font32.drawstring("Без музыки",241,277);
					Lib_font32.color(51,255,255,255);
					Lib_font32.drawstring("Имя игрока: "+name[0],101,26);
					Lib_font32.drawstring("Продолжить",484,324);
					Lib_font32.drawstring("Звук:",261,145);
					Lib_font32.drawstring("Вкл",187,198);
					Lib_font32.drawstring("Выкл",382,198);
					Lib_font32.drawstring("Без музыки",237,273);
					T.repaint();
					T.serviceRepaints();
					while ((int)System.currentTimeMillis()-ms<100){
					};
					ms=(int)System.currentTimeMillis();
				};
				// The marker shows the stored sound choice: 1 at the on label, 0 at off, 2 at the
				// effects-only label.
				if (soundenable==1)
					G.drawImage(menuselectimg,152,195, Graphics.TOP | Graphics.LEFT);
				if (soundenable==0)
					G.drawImage(menuselectimg,347,195, Graphics.TOP | Graphics.LEFT);
				if (soundenable==2)
					G.drawImage(menuselectimg,202,270, Graphics.TOP | Graphics.LEFT);
							
				T.repaint();
				T.serviceRepaints();
				while (true){
					while ((int)System.currentTimeMillis()-ms<100){
					};
					ms=(int)System.currentTimeMillis();
					if (Lib_sensor.pointer_state()==1)
						usepress=1;
					else if (usepress==1){
						usepress=0;
						//касание отпущено: проверка попадания в области надписей
						if  ((Lib_sensor.pointer_released_x()>=484)&(Lib_sensor.pointer_released_x()<=628)&(Lib_sensor.pointer_released_y()>=324)&(Lib_sensor.pointer_released_y()<=345))
							{
							// Continue only sets a flag; the click and redraw still happen, and
							// the save and return come at the end of this pass.
							continuePressed=true;
						}
						else if ((Lib_sensor.pointer_released_x()>=187)&(Lib_sensor.pointer_released_x()<=230)&(Lib_sensor.pointer_released_y()>=198)&(Lib_sensor.pointer_released_y()<=220))					
							soundenable=1;
						else if ((Lib_sensor.pointer_released_x()>=382)&(Lib_sensor.pointer_released_x()<=440)&(Lib_sensor.pointer_released_y()>=198)&(Lib_sensor.pointer_released_y()<=220))					
							soundenable=0;
						else if ((Lib_sensor.pointer_released_x()>=237)&(Lib_sensor.pointer_released_x()<=370)&(Lib_sensor.pointer_released_y()>=273)&(Lib_sensor.pointer_released_y()<=296))					
							soundenable=2;					
						else if ((Lib_sensor.pointer_released_x()>=105)&(Lib_sensor.pointer_released_x()<=517)&(Lib_sensor.pointer_released_y()>=30)&(Lib_sensor.pointer_released_y()<=46))
							{
							// The TextBox limits the name to 5 characters with no input
							// constraint; LCDUI throws IllegalArgumentException if name[0] is
							// already longer than that.
							FW.TB=new TextBox("Введите имя",name[0],5,0);
							Display.getDisplay(FW.fw).setCurrent(FW.TB);
							FW.CD=FW.TB;
							FW.TB.setCommandListener(FW.fw);
							// The OK command goes onto the same TextBox, which FW.CD now refers
							// to.
							Command OK=new Command("Ок",Command.SCREEN,1);
							FW.CD.addCommand(OK);
							Command pressed;
							//ожидание нажатия команды
							do{
								// Polls FW.LC every 100 ms, clearing it each time, until a
								// non-null value appears.
								Thread.sleep(100);
								pressed=FW.LC;
								FW.LC=null;
							}while (pressed==null);
							// The canvas becomes current again once the name is read, and FW.CD
							// follows it.
							name[0]=FW.TB.getString();
							Display.getDisplay(FW.fw).setCurrent(T);
							FW.CD=T;
						}
						if  (soundenable>0)
							{
								Lib_player.select(1);
								if (~P.a("/click.wav","audio/x-wav")!=0){
									FW.fw.destroyApp (true);
									Thread.currentThread().join();
									Thread.sleep(1000);
								}
								if (~P.a(1)!=0){
									FW.fw.destroyApp (true);
									Thread.currentThread().join();
									Thread.sleep(1000);
								}							
								if (~P.a()!=0)
								{
									FW.fw.destroyApp (true);
									Thread.currentThread().join();
									Thread.sleep(1000);
								}					
						}
						// The whole screen is redrawn after every release so the new name and
						// sound marker show.
						G.drawImage(menubackgroundimg,0,0, Graphics.TOP | Graphics.LEFT);	
						G.drawImage(menubackgroundimg,0,0, Graphics.TOP | Graphics.LEFT);	
						for( int i = 0; i<=10; i = i+1 ){
							G.drawImage(menubackgroundimg1,0,0, Graphics.TOP | Graphics.LEFT);
						};
						G.drawImage(menublackimg,0,0, Graphics.TOP | Graphics.LEFT);
						Lib_font32.color(51,0,0,0);
						Lib_font32.drawstring("Имя игрока: "+name[0],105,30);
						Lib_font32.drawstring("Продолжить",488,328);
						Lib_font32.drawstring("Звук:",265,149);
						Lib_font32.drawstring("Вкл",191,202);
						Lib_font32.drawstring("Выкл",386,202);
						Lib_font32.drawstring("Без музыки",241,277);
						Lib_font32.color(255,255,255,255);
						Lib_font32.drawstring("Имя игрока: "+name[0],101,26);
						Lib_font32.drawstring("Продолжить",484,324);
						Lib_font32.drawstring("Звук:",261,145);
						Lib_font32.drawstring("Вкл",187,198);
						Lib_font32.drawstring("Выкл",382,198);
						Lib_font32.drawstring("Без музыки",237,273);
						if (soundenable==1)
							G.drawImage(menuselectimg,152,195, Graphics.TOP | Graphics.LEFT);
						if (soundenable==0)
							G.drawImage(menuselectimg,347,195, Graphics.TOP | Graphics.LEFT);
						if (soundenable==2)
							G.drawImage(menuselectimg,202,270, Graphics.TOP | Graphics.LEFT);
									
						T.repaint();
						T.serviceRepaints();
					}
					// Settings are saved only when leaving; earlier taps change the statics only.
					if (continuePressed){
						saverms();
						return;
					}
				}
				};
	/**
	 * Body of the run thread: allocates state, loads assets and settings, then loops on the menu
	 * forever. Arrays and 1x1 placeholder images are created before logo and init, so the image
	 * and state fields are non-null when first used.
	 */
	public static void R () throws Exception{
		RNG=new Random();
		IC=new int[25];//массив для счётчиков
		//Games State
		KC=0;
		KP=0;
		//Building
		barrackimg=new Image[2];//Изображение казарм
		// IC[0] is the counter for these fill loops.
		IC[0]=0;
		do{
			barrackimg[IC[0]]=Image.createImage(1,1);
			IC[0]++;
		}while (IC[0]<=1);
		
		mineimg=new Image[2];//Изображение цехов
		IC[0]=0;
		do{
			mineimg[IC[0]]=Image.createImage(1,1);
			IC[0]++;
		}while (IC[0]<=1);
				
		monasteryimg=new Image[2];//Изображение монастыря
		IC[0]=0;
		do{
			monasteryimg[IC[0]]=Image.createImage(1,1);
			IC[0]++;
		}while (IC[0]<=1);
				
		towerimg=new Image[2];//Изображение башни
		IC[0]=0;
		do{
			towerimg[IC[0]]=Image.createImage(1,1);
			IC[0]++;
		}while (IC[0]<=1);
		
		wallimg=new Image[2];//Изображение стены
		IC[0]=0;
		do{
			wallimg[IC[0]]=Image.createImage(1,1);		
			IC[0]++;
		}while (IC[0]<=1);
		
		// Six slots with three columns each: both hands and the table.
		cart=new int[6][3];
		xcart=new int[6];		
		ycart=new int[6];
		droppcartb=new int[6];
		cartc=new int[102];//всего карт
		cartimg=new Image[102];//Изображение
		IC[0]=0;
		do{
			cartimg[IC[0]]=Image.createImage(1,1);
			IC[0]++;
		}while (IC[0]<=101);
		valuecart=new int[102];//Цена
		
		barrack=new int[2];//Наличие казарм
		mine=new int[2];//Наличие цехов
		monastery=new int[2];//Наличие монастыря
		mineral=new int[2];//мин
		mana=new int[2];//мана
		warrior=new int[2];
		tower=new int[2];//Количество башен
		wall=new int[2];//Наличие стены
		maxtower=new int[2];
		rating=new int[2];//Рейтинг
		valuewin=new int[2];//Количество очков рейтинга победы
		valuelose=new int[2];//Количество очков рейтинга поражения
		
		name=new String[2];
		IC[0]=0;
		do{
			name[IC[0]]=new String ();
			IC[0]++;
		}while (IC[0]<=1);
		
		downbackgr=Image.createImage(1,1);//Фон нижний
		
		upbackgr=Image.createImage(1,1);//Фон
		towersignature=Image.createImage(1,1);//Надпись башен
		wallsignature=Image.createImage(1,1);//Надпись стены
		resetcartimg=Image.createImage(1,1);//Изображение анулирования покупки
		droppcartimg=Image.createImage(1,1);//Изображение доступности выкидывания карт
		noresimg=Image.createImage(1,1);//Изображение недостатка ресурсов
		winimg=Image.createImage(1,1);//Победа
		loseimg=Image.createImage(1,1);//Поражение
		menubackgroundimg=Image.createImage(1,1);
		menubackgroundimg1=Image.createImage(1,1);
		menuhelptextimg=Image.createImage(1,1);
		menuselectimg=Image.createImage(1,1);
		menublackimg=Image.createImage(1,1);
		soundtextimg=Image.createImage(1,1);
		nameboximg=Image.createImage(1,1);
		
		// Zero until game and loadrms set real values.
		turn=0;//Номер хода
		oldturn=0;
		usepress=0;
		turnretrydropp=0;//Номер хода выкидывания карты
		ms=0;
		endgame=0;
		difficult=0;//Сложность
		soundenable=0;//Включен ли звук
		tipgame=0;//Тип игры
		 //логотип
 			logo();
 			// Font 0 serves the in-game numbers in draw, font 1 the menus and loading caption.
 			Lib_font32.init(2);//два шрифта
 			Lib_font32.font(0);
 			Lib_font32.loadfont("Font1");
 			Lib_font32.font(1);//второй шрифт
 			Lib_font32.loadfont("Font2");
 			
 			// Two player channels: the code selects 0 for music and 1 for effects.
 			Lib_player.init(2);
 			Lib_sensor.init();
			// init needs the arrays above and font 1 for its loading caption, so it follows both.
			init ();
			// Settings are loaded before preview, which shows the stored name and sound choice.
			loadrms ();
 			preview();
			  
 			// Start-up music plays only for soundenable 1; 2 keeps effects without music.
 			if  (soundenable==1)//запуск музыки начала игры и выбор её играть или нет
				{
					Lib_player.select(0);
					int track=(RNG.nextInt()&0x7fffffff) % 12+1;
					
					if (~P.a("/SoundTrack ("+track+").mid","audio/midi")!=0){
						FW.fw.destroyApp (true);
						Thread.currentThread().join();
						Thread.sleep(1000);
					}
					if (~P.a(-1)!=0){
						FW.fw.destroyApp (true);
						Thread.currentThread().join();
						Thread.sleep(1000);
					}							
					if (~P.a()!=0)
					{
						FW.fw.destroyApp (true);
						Thread.currentThread().join();
						Thread.sleep(1000);
					}			
				}	
			
	// menu returns after each screen, so this loop brings the menu back.
	while (true){//меню
		menu();
		if (false){
			FW.fw.destroyApp (true);
			break;			
		}
	}
};
}

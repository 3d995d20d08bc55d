import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Settings and about screens. All state is static and shared, so T, G and the images must be set
 * before any method here runs.
 */
public class M extends GameCanvas implements Runnable {

    public static Image menubackgroundimg;
    public static Image menubackgroundimg1;
    public static Image menublackimg;
    public static Image menuselectimg;
    public static Random RNG;
    public static M T;
    /**
     * Time of the last poll, truncated to int.
     */
    public static int ms;
    public static Graphics G;
    /**
     * 1 while the pointer is down, cleared once the release has been handled.
     */
    public static int usepress;
    /**
     * 1 sound on, 0 sound off, 2 click only without background music.
     */
    public static int soundenable;
    /**
     * 1..4 picks the win target 50, 75, 100 or 200, as the labels show.
     */
    public static int tipgame;
    /**
     * 1 easy, 2 medium, 3 hard.
     */
    public static int difficult;

    public static void drawmenu() throws Exception {
        int i;
        G.drawImage(menubackgroundimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Drawing the same image ten times at one spot only changes the picture if it has partly
        // transparent pixels, which build up with each pass.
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

        // Only the markers matching the current values are drawn. A value out of range leaves its
        // group unmarked.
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

    public static void setng() throws Exception {
        int i;
        int back = 0;
        drawmenu();
        T.repaint();
        T.serviceRepaints();
        for (;;) {//Цикл
            // Polls at most every 100 ms. ms holds the clock truncated to int, and this
            // subtraction wraps the same way, so the gap stays correct across int overflow as long
            // as it is under about 24 days.
            if (((int) System.currentTimeMillis() - ms < 100) != false) {
                continue;
            }
            ms = (int) System.currentTimeMillis();
            i = 1;
            // A press only sets usepress. The buttons act on the first poll after the release,
            // using the release point.
            if ((Lib_sensor.pointer_state() == i)) {
                usepress = i;
            } else if ((usepress == 1)) {
                usepress = 0;
                // Each hit box starts at its white label's origin. No two boxes overlap, so one
                // release changes at most one setting.
                if ((((Lib_sensor.pointer_released_x() >= 16) & (Lib_sensor.pointer_released_x() <= 91))
                        & (Lib_sensor.pointer_released_y() >= 21) & (Lib_sensor.pointer_released_y() <= 49))) {
                    back = 1;
                }

                //Включаем звук и случайный саундтрек
                if (((Lib_sensor.pointer_released_x() >= 287) & (Lib_sensor.pointer_released_x() <= 337)
                        & (Lib_sensor.pointer_released_y() >= 43) & (Lib_sensor.pointer_released_y() <= 69))) {
                    soundenable = i;
                    Lib_player.select(0);
                    int n;
                    // Masking the sign bit keeps the remainder non-negative, so n is always 1..12.
                    // For example, nextInt() = 25 gives 25 % 12 + 1 = 2 and the file "/SoundTrack
                    // (2).mid".
                    n = (RNG.nextInt() & 0x7fffffff)
                            % (12) + 1;
                    String midige;
                    midige = "/SoundTrack (" + n;
                    //При ошибке плеера закрываем приложение
                    if (P.a(midige + ").mid", "audio/midi") != -1) {
                        (FW.fw).destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a(-1) != -1) {
                        (FW.fw).destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a() != -1) {
                        (FW.fw).destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                }

                //Выключаем звук
                if (((Lib_sensor.pointer_released_x() >= 430) & (Lib_sensor.pointer_released_x() <= 495)
                        & (Lib_sensor.pointer_released_y() >= 43) & (Lib_sensor.pointer_released_y() <= 69))) {
                    soundenable = 0;
                    // Selection 0 is used for the soundtrack and selection 1 for the click in both
                    // menus; keep them apart.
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
                // The menu is redrawn and the click played after every release, even one that hit
                // no box.
                drawmenu();
                // Values 1 and 2 both play the click, so "Без музыки" silences only the
                // soundtrack.
                if ((soundenable > 0) != false) {
                    Lib_player.select(i);
                    if (P.a("/click.wav", "audio/x-wav") != -1) {
                        (FW.fw).destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a(i) != -1) {
                        (FW.fw).destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a() != -1) {
                        (FW.fw).destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                }
                T.repaint();
                T.serviceRepaints();
            }
            // Settings are saved only when leaving through Back, after the click for this release
            // has already played.
            if (back == 1) {//Назад
                saverms();
                break;
            }
        }
    }

    public static void about() throws Exception {
        int i;
        G.drawImage(menubackgroundimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        for (i = 1; 10 >= i; i++) {
            G.drawImage(menubackgroundimg1, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        G.drawImage(menublackimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        Lib_font32.font(1);
        Lib_font32.color(51, 0, 0, 0);
        Lib_font32.drawstring("Об игре", 136, 14);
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
            // Leaves on the press, not on release. If usepress is still 1 on entry, the screen
            // closes at the first poll.
            if ((usepress == 1)) {
                if ((soundenable > 0) != false) {
                    Lib_player.select(1);
                    if (P.a("/click.wav", "audio/x-wav") != -1) {
                        (FW.fw).destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a(1) != -1) {
                        (FW.fw).destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                    if (P.a() != -1) {
                        (FW.fw).destroyApp(true);
                        Thread.currentThread().join();
                        Thread.sleep(1000);
                    }
                }
                usepress = 0;
                break;
            }
        }
    }
}

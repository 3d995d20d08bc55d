import java.util.Random;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas implements Runnable
{
	public static Random RNG;
	public static M T;
	public static Graphics G;

	//Games State
	public static int KC,KP;
	//Вспомогательные
	public static int IC[];//массив для счётчиков
	
	//Building
	public static Image barrackimg[];//Изображение казарм
	public static int barrack[];//Наличие казарм
	
	public static int cart[][];//Массив для ивента выкидывания карт
	public static int xcart[];
	public static int ycart[];		
	public static int droppcartb[];
	public static int cartc[];//всего карт
	public static Image cartimg[];//Изображение
	public static int valuecart[];//Цена
	
	public static Image downbackgr;//Фон нижний
	public static int difficult;//Сложность
	public static int mana[];//мана
	public static Image droppcartimg;//Изображение доступности выкидывания карт
	public static Image loseimg;//Поражение
	public static int endgame;//Закончился гейм или нет
	public static Image mineimg[];//Изображение цехов
	public static int mine[];//Наличие цехов
	public static int maxtower[];
	public static Image menubackgroundimg,menubackgroundimg1,menuhelptextimg,menublackimg,menuselectimg;
	public static Image monasteryimg[];//Изображение монастыря
	public static int monastery[];//Наличие монастыря
	public static int mineral[];//мин
	public static int ms;//время начала отсчёта паузы
	public static Image towerimg[];//Изображение башни
	public static int tower[];//Количество башен
	public static int rating[];//Рейтинг
	public static String name[];//Имя
	public static Image noresimg;//Изображение недостатка ресурсов
	public static Image nameboximg;//Окно имени
	public static int oldturn;//Предыдущий ход
	public static Image resetcartimg;//Изображение анулирования покупки
	public static Image soundtextimg;
	public static int soundenable;//Включен ли звук
	public static int tipgame;//Подсказки
	public static Image wallimg[];//Изображение стены
	public static Image upbackgr;//Фон
	public static Image towersignature;//Надпись башен
	public static int turn;//Номер хода
	public static int turnretrydropp;//Номер хода выкидывания карты
	public static int usepress;//использование касаний
	public static int wall[];//Наличие стены
	public static int warrior[];
	public static int valuewin[];//Количество очков рейтинга победы
	public static int valuelose[];//Количество очков рейтинга поражения
	public static Image wallsignature;//Надпись стены
	public static Image winimg;//Победа
	
	
			/**
			 * Splash sequence: the background is held twice for one second, then 11 frames at 100
			 * ms, then the settings screen, which blocks until "Продолжить" is tapped.
			 */
			public static void preview ()	throws Exception{
				
				Command reset = new Command("",Command.SCREEN,1);
				boolean continuePressed=false;//нажато "Продолжить"
				ms=(int)System.currentTimeMillis();
				graphics_splash:
				{
					G.drawImage(menubackgroundimg,0,0,20);
					T.repaint();
					T.serviceRepaints();
				}
				// ms keeps only the low 32 bits of the clock. Int subtraction still yields the
				// true elapsed time for short waits, even when the truncated value wraps.
				while ((int)System.currentTimeMillis()-ms<1000){
				};
				ms=(int)System.currentTimeMillis();
				G.drawImage(menubackgroundimg,0,0,20);
				T.repaint();
				T.serviceRepaints();
				while ((int)System.currentTimeMillis()-ms<1000){
				};
				ms=(int)System.currentTimeMillis();
				for( int circle_1 = 0; circle_1<=10; circle_1 = circle_1+1 ){
					G.drawImage(menubackgroundimg1,0,0,20);
					T.repaint();
					T.serviceRepaints();
					while ((int)System.currentTimeMillis()-ms<100){
					};
					ms=(int)System.currentTimeMillis();
				};
				G.drawImage(menublackimg,0,0,20);	
				// menublackimg is drawn once before this loop, so the ten passes pile onto the
				// same frame at 100 ms intervals instead of replacing each other.
				for( int circle_1 = 0; circle_1<=9; circle_1 = circle_1+1 ){
					Lib_font32.font(1);
					Lib_font32.color(10,0,0,0);
					// Each label is drawn twice, the first copy 4 px right and down of the second.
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
				// Exactly one marker is drawn for the values 0, 1 and 2; any other value shows
				// none.
				if (soundenable==1)
					G.drawImage(menuselectimg,152,195,20);
				if (soundenable==0)
					G.drawImage(menuselectimg,347,195,20);
				if (soundenable==2)
					G.drawImage(menuselectimg,202,270,20);
							
				T.repaint();
				T.serviceRepaints();
				while (true){
					while ((int)System.currentTimeMillis()-ms<100){
					};
					ms=(int)System.currentTimeMillis();
					// A tap acts only once, on the first poll after the pointer is released.
					// usepress records that it was down.
					if (Lib_sensor.pointer_state()==1)
						usepress=1;
					else if (usepress==1){
						usepress=0;
						//касание отпущено: проверка попадания в области надписей
						if  ((Lib_sensor.pointer_released_x()>=484)&(Lib_sensor.pointer_released_x()<=628)&(Lib_sensor.pointer_released_y()>=324)&(Lib_sensor.pointer_released_y()<=345))
							{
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
							// The name is limited to 5 characters. The MIDP TextBox constructor
							// throws if name[0] is already longer than that.
							FW.TB=new TextBox("Введите имя",name[0],5,0);
							Display.getDisplay(FW.fw).setCurrent(FW.TB);
							FW.CD=(Displayable)FW.TB;
							((Displayable)FW.TB).setCommandListener(FW.fw);
							Command OK=new Command("Ок",Command.SCREEN,1);
							FW.CD.addCommand(OK);
							Command pressed;
							//ожидание нажатия команды
							do{
								Thread.sleep(100);
								pressed=FW.LC;
								FW.LC=null;
							}while (pressed==null);
							name[0]=FW.TB.getString();
							Display.getDisplay(FW.fw).setCurrent(T);
							FW.CD=T;
						}
						// The click plays for both 1 and 2. Music in R starts only for 1.
						if  (soundenable>0)
							{
								// Slot 1 is for clicks and slot 0 for music; Lib_player.init(2)
								// provides both.
								Lib_player.select(1);
								// ~x is 0 only when x is -1, so each call here counts as
								// successful only when it returns -1; any other result destroys
								// the app.
								if (~P.a("/click.wav","audio/x-wav")!=0){
									FW.fw.destroyApp (true);
									// Joining the current thread never returns, so this thread
									// stays held after destroyApp.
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
						// The whole settings screen is rebuilt after every release so the marker
						// follows the new soundenable.
						G.drawImage(menubackgroundimg,0,0,20);	
						G.drawImage(menubackgroundimg,0,0,20);	
						for( int circle_1 = 0; circle_1<=10; circle_1 = circle_1+1 ){
							G.drawImage(menubackgroundimg1,0,0,20);
						};
						G.drawImage(menublackimg,0,0,20);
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
							G.drawImage(menuselectimg,152,195,20);
						if (soundenable==0)
							G.drawImage(menuselectimg,347,195,20);
						if (soundenable==2)
							G.drawImage(menuselectimg,202,270,20);
									
						T.repaint();
						T.serviceRepaints();
					}
					// This is checked after the redraw, and the settings are saved by saverms
					// before returning.
					if (continuePressed){
						saverms();
						return;
					}
				}
				};
	/**
	 * Defaults are set before loadrms so stored values can override them. loadrms must run before
	 * preview, which shows name[0] and soundenable.
	 */
	public static void R () throws Exception{
		RNG=new Random();
		IC=new int[25];//массив для счётчиков
		//Games State
		KC=0;
		KP=0;
		//Building
		barrackimg=new Image[2];//Изображение казарм
		IC[0]=0;
		// IC[0] is the counter; indices 0 and 1 each get a 1x1 image so no slot is null.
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
		
		cart=new int[6][3];
		xcart=new int[6];		
		ycart=new int[6];
		droppcartb=new int[6];
		// Cards are indexed from 0 to 101.
		cartc=new int[102];//всего карт
		cartimg=new Image[102];//Изображение
		IC[0]=0;
		do{
			cartimg[IC[0]]=Image.createImage(1,1);
			IC[0]++;
		}while (IC[0]<=101);
		valuecart=new int[102];//Цена
		
		// Each array has two entries, one per side.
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
			// Names start empty until loadrms or the name box sets them.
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
		
		turn=0;//Номер хода
		oldturn=0;
		usepress=0;
		turnretrydropp=0;//Номер хода выкидывания карты
		ms=0;
		endgame=0;
		difficult=0;//Сложность
		soundenable=0;//Включен ли звук
		tipgame=0;//Подсказки
		 //логотип
 			logo();
 			Lib_font32.init(2);//два шрифта
 			Lib_font32.font(0);
 			Lib_font32.loadfont("Font1");
 			Lib_font32.font(1);//второй шрифт
 			Lib_font32.loadfont("Font2");
 			
 			Lib_player.init(2);
 			Lib_sensor.init();
			init ();
			loadrms ();
 			preview();
			  
 			if  (soundenable==1)//запуск музыки начала игры и выбор её играть или нет
				{
					Lib_player.select(0);
					// Masking off the sign bit keeps the remainder non-negative, giving a track
					// number from 1 to 12. For example, nextInt() = -5 masks to 2147483643, which
					// is 3 mod 12, so track 4 plays.
					int rand_0=(RNG.nextInt()&0x7fffffff) % 12+1;
					
					if (~P.a("/SoundTrack ("+rand_0+").mid","audio/midi")!=0){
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
			
	while (true){//меню
		menu();
		if (false){
			FW.fw.destroyApp (true);
			break;			
		}
	}
};
}

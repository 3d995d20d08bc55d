import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Canvas that draws the logo, main menu and statistics screens into the shared Graphics G, then
 * pushes each finished frame with repaint and serviceRepaints.
 */
public class M extends GameCanvas implements Runnable
{

	public static M T;

	public static Graphics G;
	public static int[] IC;
	public static Image menubackgroundimg;
	public static Image menubackgroundimg1;
	public static Image menublackimg;
	public static int ms;
	public static int[] rating;
	public static String[] name;
	public static int soundenable;
	public static int usepress;
	public static int[] valuewin;
	public static int[] valuelose;

	//stats----------------------------------------------------------------------------------------------------

	public static void stats() throws Exception
	{

		int gamestage=0;

		G.drawImage(menubackgroundimg, 0, 0,20);
		for(int a=1;a<=10;a++){
			G.drawImage(menubackgroundimg1, 0, 0,20);
		}

		G.drawImage(menublackimg, 0, 0,20);

		Lib_font32.font(1);

		Lib_font32.color(51,0,0,0);
		
		Lib_font32.drawstring("Статистика",136,14);
		
		Lib_font32.drawstring("Имя игрока: "+name[1-1],42,67);
		
		Lib_font32.drawstring("Рейтинг: "+rating[1-1],71,129);
		
		Lib_font32.drawstring("Количество побед: "+valuewin[1-1],100,189);

		Lib_font32.drawstring("Количество поражений: "+valuelose[1-1],23,255);

		Lib_font32.drawstring("Версия: 0.5.0",452,326);


		// The white pass must come after the dark pass at +4,+4 so that the dark text shows as a
		// drop shadow.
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
				(usepress)=1;
			
			// Any press leaves this screen; unlike the menu, it does not wait for release.
			if (usepress==1)
			{
			
				gamestage=1;
	
				if (soundenable>0)
				{
					Lib_player.select(1);
		
					// Any result other than -1 from P.a ends the application.
					if (P.a("/click.wav","audio/x-wav")!=-1)
					{
						FW.fw.destroyApp(true);
						// A thread joining itself never returns, so execution stops here after
						// destroyApp.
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
		int gamestage=0;

		G.drawImage(menubackgroundimg, 0, 0,20);
		for(int a=0;a<=10;a++){
			G.drawImage(menubackgroundimg1, 0, 0,20);
		}

		G.drawImage(menublackimg, 0, 0,20);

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
	 	while (gamestage==0)
		{
			while((int)System.currentTimeMillis()-ms<100);
			ms=(int)System.currentTimeMillis();

			if (Lib_sensor.pointer_state()==1)
				(usepress)=1;
			else
				if (usepress==1)
				{
					usepress=0;
					// Each rectangle starts at the white text origin of its label, e.g. single
					// player spans 219..409 by 26..52.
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

	      		// Returns after one dispatched screen; a release outside every label keeps
	      		// polling.
	      		return;
			}

	   	}

	}

//logo----------------------------------------------------------------------------------------------------

	public static void logo() throws Exception
	{

		Image[] smile;
		smile = new Image[9];
		// Fills every slot with a 1x1 image before the real frames are loaded.
		for(IC[0]=0; IC[0]<=8; IC[0]++)
			smile[IC[0]] = Image.createImage(1, 1);

		Image.createImage(1, 1);

		String folder;
		for(int a=1;a<=9;a++)
		{
			// Builds names like "/LogoSmile (1).png" to "/LogoSmile (9).png".
			folder ="/LogoSmile (" + a;
			smile[a-1]=Image.createImage(folder + ").png");
		}

		Image logo_main=Image.createImage("/Logo.png");

		ms=(int)System.currentTimeMillis();
    	// Nine frames at 300 ms each, played twice, take about 5.4 s.
    	for(int a=1;a<=9;a++)
		{
			G.drawImage(logo_main, 0, 0,20);
			G.drawImage(smile[a-1], 207, 49,20);
			
			T.repaint();
			T.serviceRepaints();
			
			while((int)System.currentTimeMillis()-ms<300);
			ms=(int)System.currentTimeMillis();
		}
    	for(int a=1;a<=9;a++)
		{
			G.drawImage(logo_main, 0, 0,20);
			G.drawImage(smile[a-1], 207, 49,20);
			
			T.repaint();
			T.serviceRepaints();
			
			while((int)System.currentTimeMillis()-ms<300);
			ms=(int)System.currentTimeMillis();
		}

	}

}

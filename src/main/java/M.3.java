import javax.microedition.lcdui.game.GameCanvas;

/**
 * All game state is static and shared by every caller. Each array holds one value per player: slot
 * turn-1 belongs to the player whose turn it is, and slot 3-turn-1 belongs to the other player.
 */
public class M extends GameCanvas implements Runnable {
 public static int tower [],wall [],maxtower [];
 public static int mine [],mineral [],mana [];
 public static int monastery[],barrack[],warrior[];
 /**
  * turn must be 1 or 2. With 1 the slots are 0 (own) and 1 (opponent), and with 2 they are 1 and
  * 0. Any other value indexes outside the arrays or makes both sides the same slot.
  */
 public static int turn;


    /**
     * Scores card kart for the player in turn, and a higher score means the card is more wanted.
     * At most one kart block runs, and kart 18 or any number above 102 matches none, so it scores
     * 0. A met threshold usually sets a flat 100, but later additions in the same block can still
     * move the score past 100 or below 0.
     */
    public static int aiprioritetcart(int kart)  throws Exception{
        int prior,result,enemy;
        prior=0;result=0;enemy=0;
        // считаем полезность карты, в зависимости от заданных параметров возвращаем
        // кволичество очков
        if(haveres(kart, turn) ==0) return 0; // нельзя разыграть - 0
        // Each side's term is capped at 16. Opponent mineral 5 gives +10, own mineral 12 gives
        // -16, so the card scores -6.
        if(kart == 1){ // 1 строка
            prior=prior+((mineral[3-turn-1]>8)?16:(2*mineral[3-turn-1]));
            prior=prior-((mineral[turn-1]>8)?16:(2*mineral[turn-1]));
        }
        if(kart == 2) prior=prior+100; // 2 строка
        if(kart == 3) {// 3 строка
            prior=prior+50;
            // Wall ladder used by many cards: wall 0 gets the biggest bonus, 1 to 4 less, 5 to 14
            // least, and 15 or more gets nothing.
            if(wall[turn-1]==0) prior=prior+5;
            else if(wall[turn-1]<5) prior=prior+4;
            else if(wall[turn-1]<15) prior=prior+1;
        }
        if(kart ==4) { // 4 строка
            // Building ladder: under 3 gets the most. 3 or 4 gets the middle value only while the
            // resource stays under 25, and anything else gets the low value.
            if(mine[turn-1]<3) prior=prior+60;
            else if((mine[turn-1]<5)&(mineral[turn-1]<25)) prior=prior+45;
            else prior=prior+20;
        }
        if(kart ==5){ // 5 строка
            // Plain assignment here gives the same result as adding, because prior is still 0 at
            // this point.
            if(mine[turn-1]<3) prior=60;
            else if((mine[turn-1]<5)&(mineral[turn-1]<25)) prior=45;
            else prior=prior+20;
            // The +11 for trailing the opponent in mines is added on top of whichever ladder step
            // applied.
            if(mine[turn-1]<mine[3-turn-1]) prior=prior+11;
        }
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
             prior=prior-((mana[turn-1]>8)?16:(2*mana[turn-1]));
        }
        if(kart ==8){ // 8 строка
            if((mine[turn-1]<mine[3-turn-1])){
            // Inside this branch the mine difference is negative, so the bonus shrinks as the gap
            // grows. Own 1 against 4 gives 50-30=20, and own 0 against 6 gives 50-60=-10.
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
       if(kart ==13) { // 13 строка
           // ничего, что все в плюс, вторая часть в минус
            if(wall[3-turn-1]<5) prior=prior+(4*wall[3-turn-1]);
            else prior=prior+20;
            if(wall[turn-1]<5) prior=prior-(4*wall[turn-1]);
            else prior=prior-20;
           // The +50 applies only when the enemy-wall part outweighs the own-wall part. Enemy wall
           // 3 gives +12 and own wall 2 gives -8, so the net is 4 and the score is 54.
           if(prior>0) prior=prior+50;
        }
        if(kart ==14) {// 14 строка
            prior=prior+50;
            if(monastery[turn-1]<3) prior=prior+40;
            else if((monastery[turn-1]<5)&(mana[turn-1]<25)) prior=prior+30;
            else prior=prior+20;
        }
        if(kart ==15){ // 15 строка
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
        if(kart ==23){ // 23 строка
            if(wall[turn-1]==0) prior=prior+25;
            else if(wall[turn-1]<5) prior=prior+20;
            else if(wall[turn-1]<15) prior=prior+6;
           // The flat 100 replaces the wall bonus added just above, so the score is either exactly
           // 100 or the wall bonus plus 18.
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
            // The warrior penalty is capped at 10. Warrior 3 costs 6.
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
        if(kart ==34) {// 34 строка
            if(wall[turn-1]>=wall[3-turn-1]) ;  // если не-то - то вероятность нулевая. т.е. 0.
               else    prior=prior+8*(wall[3-turn-1]-wall[turn-1]);
        }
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
        if(kart ==41){ // 41 строка
            if(tower[turn-1]+2>=maxtower[turn-1]) prior=100;
            else prior=prior+12;
            // This second threshold is checked after the first. If the first set 100 and this one
            // misses, the score ends at 112. If the first missed (12) and this one hits, the score
            // is 100.
            if(tower[3-turn-1]<=2) prior=100;
            else prior=prior+12;
        }
        if(kart ==42){ // 42 строка
            if(monastery[turn-1]<3) prior=prior+60;
            else if((monastery[turn-1]<5)&(mana[turn-1]<25)) prior=prior+45;
            else prior=prior+20;
            if(tower[turn-1]+2>=maxtower[turn-1]) prior=100;
            else prior=prior+18;
            // This line runs last, so a 0 here wipes both the building bonus and any 100 set
            // above.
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
            // The +60 needs both conditions: monastery under 4 and tower over 10.
            if(monastery[turn-1]<4) if(tower[turn-1]>10) prior=prior+60;
            // A tower of 5 or less forces 0 even if the +60 above applied.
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
            else if((monastery[turn-1]<5)&(mineral[turn-1]<25)) prior=prior+(35+10*(monastery[turn-1]-monastery[3-turn-1]));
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
       if(kart ==51) { // 51 строка
           // Unlike most cards this adds 100 instead of assigning it, so enemy tower 9 or less
           // with monastery 0 scores 150.
           if(tower[3-turn-1]<=9) prior=prior+100;
           if(monastery[turn-1]==0) prior=prior+50;
           if(monastery[turn-1]>5) prior=prior+40;
        }
        if(kart ==52) { // 52 строка
            if(tower[turn-1]+5>=maxtower[turn-1]) prior=100;
            else prior=prior+30;
           // The opponent-mineral bonus is added after the tower check, so a met tower threshold
           // can still end above 100, up to 112.
           if(mineral[3-turn-1]>6) prior=prior+12;
            else prior=prior+2*mineral[3-turn-1];
        }
        if(kart ==53) { // 53 строка
           if(tower[turn-1]+11>=maxtower[turn-1]) prior=100;
            else prior=prior+49;
        }
        if(kart ==54) { // 54 строка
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
               // Opponent tower within 1 of its maximum forces 0. The own-tower check below can
               // still lift the score to 100 or add 6.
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
             // The branch depends on own tower against the enemy wall. When own tower is not
             // higher, there is no bonus unless the enemy wall plus tower is 8 or less.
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
          if(wall[3-turn-1]+tower[3-turn-1]<=2) prior=100;
           else  prior=prior+50+8;
         }
         if(kart ==71){ // 71 строка
           if(wall[3-turn-1]+tower[3-turn-1]<=4) prior=100;
             else  prior=prior+16;
               if(mana[turn-1]>3) prior=prior-6;
               else  prior=prior-2*mana[3-turn-1];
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
                   // Own wall plus tower of 3 or less gives -100, but the next line can still
                   // overwrite it with 100.
                   if(wall[turn-1]+tower[turn-1]<=3) prior=-100;
          if(wall[3-turn-1]+tower[3-turn-1]<=6) prior=100;
            // This +10 applies after either flat value: -100 becomes -90, and 100 becomes 110.
            if((wall[3-turn-1]<7)&(wall[turn-1]>3)) prior=prior+10;
        }
          if(kart ==75){ // 75 строка
           // Only a wall of exactly 1 gives -100. An enemy tower of 3 or less then replaces it
           // with 100, otherwise the score ends at -86.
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
               // With no enemy wall the threshold is on the tower alone (10 or less). Otherwise it
               // is on wall plus tower (6 or less).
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
                 // An enemy wall over 10 gives +28 without any kill check.
                 if(wall[3-turn-1]>10) prior=prior+28;
             else {
            if(wall[3-turn-1]+tower[3-turn-1]<=7) prior=100;
          else prior=prior+25;                   }
         }
       if(kart ==90) {// 90 строка
            // Having more monasteries than the opponent raises the kill threshold from 8 to 12.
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
           // This threshold is the highest used (20). Together with the mana and barrack bonuses
           // the score can reach 180.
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
              // This runs last, so own wall plus tower of 3 or less forces 0 even after a flat
              // 100.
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
        // The result is unbounded. It can be negative, for example -100 or a large mine gap, and
        // it can exceed 100.
        return(prior);
    }
}

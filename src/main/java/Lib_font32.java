/*
 * Renders text with bitmap fonts, where each font slot pairs a PNG glyph strip with a 768-byte
 * table that gives each glyph's position and width. init must run first to size the per-slot
 * arrays, then loadfont or loadfont2 fills the current slot and font selects a slot. format
 * word-wraps a string into the shared text vector and counts lines in max. movedown and moveup
 * scroll through those lines, and drawtextwindow draws the visible ones inside the window set by
 * textwindow. Lines of the form "[IMG n]" draw entry n of the image vector instead of text.
 */
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Bitmap font rendering from PNG glyph strips and DAT width/offset tables

public class Lib_font32 {

	/**
	 * One strip image per slot; glyphs sit side by side in a single row, so the strip height is
	 * the character height.
	 */
	private static Image[] font = null;
	/**
	 * Indexed [entry][slot]: for character code c, entries (c-32)*3 and +1 are the low and high
	 * bytes of the glyph's x offset in the strip, and +2 is its width.
	 */
	private static short[][] table;
	private static int h_char;
	private static int tx, ty;
	private static int tw, th;
	/**
	 * Number of lines currently held in text, including the blank lines that format adds under
	 * images.
	 */
	private static int max;
	/**
	 * Extra pixels added to every glyph width of a slot, nonzero only for fonts flagged as italic.
	 */
	private static int italic[];
	/**
	 * Scratch pixel buffer of h_char*h_char ints, so a glyph can be at most h_char pixels wide.
	 */
	private static int buf[];
	private static int color[];
	private static int leading;
	private static int spacing;
	private static int align;
	private static int current = 0;
	/**
	 * The scroll position is cline rows of textheight()+leading pixels plus cshift pixels.
	 */
	private static int cshift;
	private static int cline;
	
	/**
	 * Wrapped lines produced by format and read by drawtextwindow.
	 */
	public static Vector text;
	public static Vector image;
	
	
	public static void textwindow(int x, int y, int w, int h) {
		tx=x; ty=y; tw=w; th=h;
	}
	
	public static void addimage(Image pic) {	//ссылки на картинки
		image.addElement(pic);
	}
	
	public static void removeimages() {
		image.removeAllElements();
	}
	
	public static int textheight() {
		return font[current].getHeight();
	}
	
	public static int textheight(int f) {
		return font[f].getHeight();
	}
	
	/**
	 * Swaps only the strip image; the current slot's width table stays as loaded.
	 */
	public static void modify(Image img) {
		font[current] = img;
	}

	/**
	 * Reallocates the scratch buffer for the new height, but only when the slot already has an
	 * image.
	 */
	public static void font(int id) {	//ид шрифта (списка)
		current=id;
		if (font[current]!=null) {
			h_char = font[current].getHeight();
			buf=new int[h_char*h_char];//буфер для наложения цвета
		}
	}
	
	public static void leading(int d) {	//межстрочный интервал
		leading=d;
	}
	
	public static void spacing(int d) {	//межсимвольный интервал
		spacing=d;
	}
	
	public static void align(int type) {//выключка 0,1,2
		align=type;
	}

	public static int getposition() {//смещение прокрутки
		return cline*(textheight()+leading)+cshift;
	}

	/**
	 * Scrolls forward by deltaY pixels and clamps at the end. Example with row height 12
	 * (textheight 10, leading 2), max 20 and th 100: content is 238 pixels, so an overshoot sets
	 * cline=20-8-1=11 and cshift=9*12-2-100=6, a position of 138, which is 238-100. Content no
	 * taller than the window leaves the position unchanged.
	 */
	public static void movedown(int deltaY) {
		int pos=cline*(textheight()+leading)+cshift+deltaY;
		if (pos+th<max*(textheight()+leading)-leading) {
			cline=pos/(textheight()+leading);
			cshift=pos-cline*(textheight()+leading);
		} else if (max*(textheight()+leading)-leading>th) {//можно крутить
			cline=max-th/(textheight()+leading)-1;
			cshift=(max-cline)*(textheight()+leading)-leading-th;
		}
	}

	/**
	 * Scrolls back by deltaY pixels; any result at or below zero resets to the top.
	 */
	public static void moveup(int deltaY) {
		int pos=cline*(textheight()+leading)+cshift-deltaY;
		if (pos>0) {
			cline=pos/(textheight()+leading);
			cshift=pos-cline*(textheight()+leading);
		} else {
			cshift=0;
			cline=0;
		}
	}

	/**
	 * Sums the table widths plus italic and spacing for each glyph, then drops the trailing
	 * spacing, so an empty string gives -spacing. A space is measured as the digit zero, and codes
	 * below 32 add nothing.
	 */
	public static int textwidth(String text) {
		int len = 0;
		int old = current;
		int code;
		for (int i=0; i<text.length(); i++) {
			code=getNum(text.charAt(i));
			if (code==32) code=48; // пробел равен цифре ноль
			if (code<32) continue; //не ловим служебные коды
			len += table[(code-32)*3+2][current] + italic[current] + spacing;
		}
		current=old;
		return len-spacing;
	}

	/**
	 * cmd 0 clears the lines and scroll; any other value pulls the last line back off and
	 * continues it with the new text. Returns the total height in pixels, max rows minus one
	 * leading.
	 */
	public static int format(String text, int cmd) {//text - текст для форматирования, cmd - с чистки или дописать
		StringBuffer tmp = new StringBuffer();
		StringBuffer str = new StringBuffer();
		int i, n;
		int code;
		if (cmd==0) {
			Lib_font32.text.removeAllElements();
			max=0;
			cshift=0;
			cline=0;
		} else {
			if (Lib_font32.text.size()>0) {
				text=((String) Lib_font32.text.elementAt(Lib_font32.text.size()-1)).trim()+text;
				Lib_font32.text.removeElementAt(Lib_font32.text.size()-1);
				max--;
			}
		}
		n = text.length();
		int len = 0;
		int tlen = 0;
		// tmp collects the current word and str the finished words of the line; len is the width
		// of str. A character is appended and the measurement repeated for every input character.
		for (i = 0; i < n; i++) {
			code=getNum(text.charAt(i));
			tmp.append(String.valueOf((char)(code)));
			int x=textwidth(String.valueOf(tmp));
			// A single word wider than the window is hard-broken before the character that
			// overflowed it, and i-- reprocesses that character on the next line.
			if (x>tw) {
				len=0;
				Lib_font32.text.addElement((String.valueOf(tmp)).substring(0,tmp.length()-1));
				i--;
				max++;
				tmp=new StringBuffer();
			} else {
				// The word no longer fits after the line so far; the loop scans ahead to the next
				// space or code 13 to measure the whole word before choosing to move it to a new
				// line or to break it.
				if (len+x>tw) {
					int s=x, t=i, c=code;
					while (t<n && c!=32 && c!=13) {
						t++;
						s+=textwidth(String.valueOf((char)(c)));
						if (t<n) c=getNum(text.charAt(t));
					}
					if (s<tw) {
						len=0;
						Lib_font32.text.addElement(String.valueOf(str));
						max++;
						str=new StringBuffer();
					} else {
						len=0;
						Lib_font32.text.addElement(String.valueOf(str) + (String.valueOf(tmp)).substring(0,tmp.length()-1));
						i--;
						max++;
						str=new StringBuffer();
						tmp=new StringBuffer();
					}
				}
				// Code 13 ends a line at once, whatever its width.
				if (code==13) {
					str.append(String.valueOf(tmp));
					tlen=len+x;
					tmp=new StringBuffer();
					len=0;
					Lib_font32.text.addElement(String.valueOf(str));
					max++;
					str=new StringBuffer();
					if (((String)Lib_font32.text.elementAt(Lib_font32.text.size()-1)).startsWith("[IMG")) {
						String txt = (String) Lib_font32.text.elementAt(Lib_font32.text.size()-1);
						txt=txt.substring(4,txt.indexOf("]")).trim();
						// Reserves blank lines under an image line, the image height divided by
						// textheight plus one: a 40-pixel image with 12-pixel text adds 4 lines.
						int h=((Image)image.elementAt(Integer.parseInt(txt))).getHeight()/textheight()+1;//картинка увеличивает строчку
						for (int j=0; j<h; j++) Lib_font32.text.addElement(" ");
						max+=h;
					}
				}
				if (code==32) { //если пробел - здесь можно разрывать строки
					str.append(String.valueOf(tmp));
					len+=x;
					tmp=new StringBuffer();
				}
			}
		}
		str.append(String.valueOf(tmp));
		if (str.length()>0) {
			Lib_font32.text.addElement(String.valueOf(str));//остаток 
			max++;
		}
		return max*(textheight()+leading)-leading; 
	}


	/**
	 * Draws a slice of text starting 8 lines above cline, so an image whose "[IMG" line has
	 * scrolled above the window, but whose reserved blank lines remain, is still drawn.
	 */
	public static void drawtextwindow() { //рисуем
		int old = current;
		int y;
		int n;
		String str;
		if (tx>0 && ty-textheight()<0) y=0;
		if (ty+th<FW.CD.getHeight()) {
			int s=textheight();
			if (ty+th+s>FW.CD.getHeight()) y=FW.CD.getHeight()-ty-th;
		}
		// Visible rows plus one, reduced to the lines left after cline when fewer remain.
		n=th/(textheight()+leading)+1;
		if (max-cline<n+1) n=max-cline; else n++;
		y=ty-8*(textheight()+leading)-cshift;
		for (int i=-8; i<n; i++) {
			if (i+cline<0) {
				y+=textheight()+leading;
				continue;
			}
			str = (String)text.elementAt(i+cline);
			if (str.startsWith("[IMG")) {//если картинка
				int ic = Integer.parseInt(str.substring(4,str.indexOf("]")).trim());
				M.G.drawImage((Image)image.elementAt(ic),tx+(tw/2-((Image)image.elementAt(ic)).getWidth()/2),y, Graphics.TOP | Graphics.LEFT);
			} else { //если текст
				// Text more than 16 pixels above the window is skipped; drawing stops at the first
				// text line below it.
				if (y<ty-16) {	//пропустим ненужное
					y+=textheight()+leading;
				} else if (y>ty+th) break;//рисуем только нужное
				else {
					int ofs=0;
					switch(align) {
						case 1: ofs=(tw-textwidth(str))/2; break;//центровка
						case 2: ofs=tw-textwidth(str); break;//по правому краю
					}
					drawstring(str,tx+ofs,y);
					y+=textheight()+leading;
				}
			}
		}
		current=old;
	}

	/**
	 * Packs the channels as ARGB for the current slot; each value must be 0..255 or it spills into
	 * the neighbouring channel.
	 */
	public static void color(int alpha, int R, int G, int B) {//цвет шрифта
		color[current] = (alpha << 24) | (R << 16) | G << 8 | B;
	}

	/**
	 * Copies the glyph's pixels out of the strip and recolours them. Returns the advance in
	 * pixels, or 0 for codes below a space.
	 */
	private static int drawChar(char c, int x, int y) { //рисуем символ
		if (c<' ') return 0;//не рисуем коды меньше пробела(это не пробел)
		int xadv=0;
		if (font!=null) {
			int ofs;
			int n; // ширина символа
			int k; // номер символа
			int i;

			k = getNum(c);
			if(k == 32) {
				return textwidth("0");
			}
			ofs = ((k - 32) * 3);

			// Bytes were stored sign-extended, so they are masked before being combined into the x
			// offset.
			i = ((table[ofs + 1][current] & 0xFF) << 8) + (table[ofs][current] & 0xFF);
			n = table[ofs + 2][current] + italic[current];

			// The copy starts two pixels left of the stored offset.
			font[current].getRGB(buf,0,n,i-2,0,n,h_char);
			
			// Pixels whose RGB is pure black take the font colour; all others keep their RGB with
			// alpha 0 and so are not drawn, since drawRGB processes alpha.
			for (int index=0; index<buf.length; index++) {
				int col = buf[index] & 0xFFFFFF;
				if (col==0) col = color[current];
				buf[index] = col;
			}
			M.G.drawRGB(buf,0,n,x,y,n,h_char, true);

			if(c == ' ') {
				n = (h_char >> 2);
			}

			xadv = n;
		}
		return xadv;
	}

	/**
	 * Folds character codes into the 0..255 range the width table covers. The listed code points
	 * get fixed values; any other code above 255 is shifted down by 848, so 1040 becomes 192.
	 */
	private static int getNum(int c) {//смещения для русских символов
		switch(c) {
		case 1025: c = 168; break;
		case 1028: c = 170; break;
		case 1030: c = 178; break;
		case 1031: c = 175; break;
		case 1105: c = 184; break;
		case 1108: c = 186; break;
		case 1110: c = 179; break;
		case 1111: c = 191; break;
		case 1168: c = 165; break;
		case 1169: c = 180; break;
		}
		if(c > 255) c -= 848;
		return c;
	}

	/**
	 * Each character advances by its returned width plus spacing.
	 */
	public static void drawstring(String text, int x, int y) {
		int x_i = x;
 		M.G.setColor(color[current]);
 
 		for (int i = 0; i < text.length(); i++) {
 			x = x_i;
 			x_i += drawChar(text.charAt(i),x, y) + spacing;
 		}
 	}

	/**
	 * Must run before any other call; count is the number of font slots, and the window defaults
	 * to the full canvas.
	 */
	public static void init(int count) {
 			align = 0;
 			leading = 0;
 			spacing = 0;
 			cshift = 0;
 			cline = 0;
 			ty = 0;
 			tx = 0;
 			tw=FW.CD.getWidth();
 			th=FW.CD.getHeight();

 			table = new short[768][count];
 			font = new Image[count];
 			color = new int[count];
 			italic = new int[count];
 			
 			text = new Vector();
 			image = new Vector();
	}

	public static void loadfont(String name) {
		loadfont2(name,name);
	}
	
	/**
	 * Fills the current slot. Read or decode failures are swallowed, so the table may stay partly
	 * filled.
	 */
	public static void loadfont2(String imgname,String tablename) {
		try {
			font[current] = Image.createImage("/"+imgname+".png");
			InputStream is = M.T.getClass().getResourceAsStream("/"+tablename+".dat");
			byte[] buf = new byte[768];
			int offset = 0;
			int n;
			while ((n = is.read(buf, offset, buf.length - offset)) > 0) offset += n;
			is.close();
			for(int i = 0; i < 768; i++) {
				table[i][current] = buf[i];
			}
			h_char = font[current].getHeight();
			// Each slot keeps its own italic slant.
			if(table[1][current] == 1) {
				italic[current] = h_char / 4;
			}
		} catch(Exception e) {
		}
		//init buffer for rgb
		h_char = font[current].getHeight();
		buf=new int[h_char*h_char];
	}
}

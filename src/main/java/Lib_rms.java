/*
 * Stores strings and images in MIDP record stores, and lists the names of existing stores. A
 * string record holds the writeUTF form, and an image record holds the raw ARGB ints of every
 * pixel, row by row, with no dimensions. Most failures become -1, null or an empty string, and the
 * save methods ignore them.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

class Lib_rms {

	/**
	 * Store names from the last getlist call; getrec reads from it.
	 */
	public static String[] list;

	public static RecordStore opensuite(String storeName, String vendorName, String appName ) {	//открыть хранилище другого набора
		try {
			return RecordStore.openRecordStore(storeName, vendorName, appName);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns 0 on success and -1 when the store rejects the change.
	 */
	public static int setmode(RecordStore rs, int auth, int w) {	//установка режимов
		try {
			rs.setMode(auth,(w==0)); //0=запись другим приложениям разрешена, !0=запрещена
		} catch (Exception e) {	//RecordStore.AUTHMODE_PRIVATE, Приложение, создавшее хранилище, имеет к нему исключительный доступ.

			return -1;	//RecordStore.AUTHMODE_ANY, Другие приложения тоже имеют доступ к данному хранилищу.
		}
		return 0;
	}

	/**
	 * Refreshes list and returns its length, 0 when no stores exist.
	 */
	public static int getlist() {		//создание списка хранилищ
		list=RecordStore.listRecordStores();
		if (list==null) return 0;	//хранилищ ещё нет
		return list.length;
	}

	/**
	 * Requires getlist first and an index below its result.
	 */
	public static String getrec(int record) {	//имя хранилища из списка
		return list[record];
	}

	/**
	 * Returns the new record id, or -1 on failure.
	 */
	public static int addstring(RecordStore rs, String chars) {	//добавление строки
		try {
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bas);
		dos.writeUTF(chars);
		byte[] b = bas.toByteArray();  			//2 байта длины + строка в modified UTF-8

		return rs.addRecord(b,0,b.length);
		} catch (Exception e) { return -1; }
	}

	/**
	 * Writes four bytes per pixel, so a 10x10 image takes 400 bytes; returns the new record id or
	 * -1.
	 */
	public static int addpicture(RecordStore rs, Image ik) {	//добавление картинки
		try {
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bas);
		int[] Buffer=new int[ik.getHeight()*ik.getWidth()];
		ik.getRGB( Buffer, 0, ik.getWidth(), 0, 0, ik.getWidth(), ik.getHeight() );
		for(int i=0;i<Buffer.length;i++) {
			dos.writeInt(Buffer[i]);
		}
		byte[] b = bas.toByteArray();
		
		return rs.addRecord(b,0,b.length);
		} catch (Exception e) { return -1; }
	}

	/**
	 * Replaces record n with the string in writeUTF form.
	 */
	public static void savestring(RecordStore rs, String chars, int n) {
		try {
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bas);
		dos.writeUTF(chars);
		byte[] b = bas.toByteArray();
		
		rs.setRecord(n,b,0,b.length);
		} catch (Exception e) { }
	}

	public static void savepicture(RecordStore rs, Image ik, int n) {
		try {
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bas);
		int[] Buffer=new int[ik.getHeight()*ik.getWidth()];
		ik.getRGB( Buffer, 0, ik.getWidth(), 0, 0, ik.getWidth(), ik.getHeight() );
		for(int i=0;i<Buffer.length;i++) dos.writeInt(Buffer[i]);
		byte[] b = bas.toByteArray();
		rs.setRecord(n,b,0,b.length);
		} catch (Exception e) { }
	}

	/**
	 * Returns an empty string when the record is missing or unreadable.
	 */
	public static String loadstring(RecordStore rs, int n) {
		String chars="";
		try {
		ByteArrayInputStream bais = new ByteArrayInputStream(rs.getRecord(n));
		DataInputStream dis = new DataInputStream(bais);
		chars=dis.readUTF();
		} catch (Exception e) { return ""; }
		return chars;
	}

	/**
	 * The caller must supply the width and height used when saving, since the record does not hold
	 * them; a record shorter than w*h*4 bytes makes readFully fail and returns null.
	 */
	public static Image loadpicture(RecordStore rs, int n,int w,int h) {
		Image ik=null;
		try {
		ByteArrayInputStream bais = new ByteArrayInputStream(rs.getRecord(n));
		DataInputStream dis = new DataInputStream(bais);
		byte[] b=new byte[w*h*4]; dis.readFully(b);	//4 байта на пиксель для 32bit rgba
		int[] b2=new int[w*h]; 
		bais = new ByteArrayInputStream(b);
		dis = new DataInputStream(bais);
		for(int i=0;i<b2.length;i++) b2[i]=dis.readInt();
		ik = Image.createRGBImage(b2,w,h,true);
		} catch (Exception e) { return null;  }
		return ik;
	}
}

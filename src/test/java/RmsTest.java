/*
 * Checks that M.saverms and M.loadrms write and read back through record stores, the defaults
 * loadrms gives when the stores are deleted, and Lib_rms's record helpers used directly on
 * emulator stores. Stores persist across tests in the JVM, so each test writes what it reads or
 * deletes first.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The game's memory, saverms and loadrms, and the library Lib_rms under it. */
public class RmsTest {

    @BeforeClass
    public static void boot() throws Exception {
        Phone.boot();
    }

    @Test
    public void savedNameSettingsAndRatingAreReadBack() throws Exception {
        M.name[0] = "Ivan";
        M.soundenable = 0;
        M.tipgame = 3;
        M.difficult = 1;
        M.rating[0] = 1650;
        M.valuewin[0] = 4;
        M.valuelose[0] = 2;
        M.saverms();
        M.name[0] = "";
        // Every field gets 9 and the name is emptied, so any value read back can only come from
        // the store.
        M.soundenable = M.tipgame = M.difficult = M.rating[0] = M.valuewin[0] = M.valuelose[0] = 9;
        M.loadrms();
        assertEquals("Ivan", M.name[0]);
        assertEquals(0, M.soundenable);
        assertEquals(3, M.tipgame);
        assertEquals(1, M.difficult);
        assertEquals(1650, M.rating[0]);
        assertEquals(4, M.valuewin[0]);
        assertEquals(2, M.valuelose[0]);
    }

    @Test
    public void emptyStoresGiveTheDefaults() throws Exception {
        // RS.L deletes each store by name and ignores one that is absent, so loadrms finds nothing
        // and falls back to its defaults.
        RS.L("Name");
        RS.L("Setting");
        RS.L("Rating");
        M.loadrms();
        assertEquals("Игрок", M.name[0]);
        assertEquals(2, M.soundenable);
        assertEquals(1, M.tipgame);
        assertEquals(2, M.difficult);
        assertEquals(1600, M.rating[0]);
        assertEquals(0, M.valuewin[0]);
        assertEquals(0, M.valuelose[0]);
    }

    private static int[] pixels(Image picture) {
        int[] rgb = new int[picture.getWidth() * picture.getHeight()];
        picture.getRGB(rgb, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        return rgb;
    }

    @Test
    public void libRmsKeepsStringsAndPicturesInRecords() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("Records", true);
        // addstring returns the new record's id, starting at 1; savestring overwrites record 1 in
        // place.
        assertEquals(1, Lib_rms.addstring(rs, "один"));
        assertEquals(2, Lib_rms.addstring(rs, "two"));
        Lib_rms.savestring(rs, "три", 1);
        assertEquals("три", Lib_rms.loadstring(rs, 1));
        assertEquals("two", Lib_rms.loadstring(rs, 2));
        // An id with no record reads as the empty string, not an exception.
        assertEquals("", Lib_rms.loadstring(rs, 9));

        int[] first = {0xFF112233, 0xFF445566, 0xFF778899, 0xFF000000, 0xFFFFFFFF, 0xFFABCDEF};
        int[] second = {0xFF010203, 0xFF040506, 0xFF070809, 0xFF0A0B0C, 0xFF0D0E0F, 0xFF101112};
        // The 3×2 image's pixels go into the next record, id 3 after the two strings; loadpicture
        // must be given the width and height again.
        int id = Lib_rms.addpicture(rs, Image.createRGBImage(first, 3, 2, false));
        assertEquals(3, id);
        assertArrayEquals(first, pixels(Lib_rms.loadpicture(rs, id, 3, 2)));
        Lib_rms.savepicture(rs, Image.createRGBImage(second, 3, 2, false), id);
        assertArrayEquals(second, pixels(Lib_rms.loadpicture(rs, id, 3, 2)));
        // A 4×4 size does not fit the six stored pixels and gives null.
        assertNull(Lib_rms.loadpicture(rs, id, 4, 4));
        rs.closeRecordStore();
    }

    @Test
    public void libRmsListsTheStoresAndSetsTheirMode() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("Listed", true);
        // getlist returns the number of stores, and getrec(i) the name of the i-th.
        int n = Lib_rms.getlist();
        String[] names = new String[n];
        for (int i = 0; i < n; i++) {
            names[i] = Lib_rms.getrec(i);
        }
        assertTrue(Arrays.asList(names).contains("Listed"));
        assertEquals(0, Lib_rms.setmode(rs, RecordStore.AUTHMODE_ANY, 0));
        Lib_rms.addstring(rs, "shared");
        // opensuite opens a store by name with vendor and suite names; reading "shared" back shows
        // it reached the same store, and an absent name gives null.
        assertEquals("shared", Lib_rms.loadstring(Lib_rms.opensuite("Listed", "Vendor", "Suite"), 1));
        rs.closeRecordStore();
        assertNull(Lib_rms.opensuite("Absent", "Vendor", "Suite"));
    }
}

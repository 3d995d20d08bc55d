import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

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
}

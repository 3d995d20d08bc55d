// Replacement for the runtime's record store helper RS, written from the game's calls.

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class RS {

    /** Opens the store called name, creating it if absent. */
    public static RecordStore j(String name) throws RecordStoreException {
        return RecordStore.openRecordStore(name, true);
    }

    /** The number of records in rs. */
    public static int j(RecordStore rs) throws RecordStoreException {
        return rs.getNumRecords();
    }

    /** Deletes the store called name; an absent store is no error. */
    public static void L(String name) throws RecordStoreException {
        try {
            RecordStore.deleteRecordStore(name);
        } catch (RecordStoreNotFoundException e) {
        }
    }

    /** Closes rs. */
    public static void L(RecordStore rs) throws RecordStoreException {
        rs.closeRecordStore();
    }
}

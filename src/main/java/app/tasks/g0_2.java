/*
 * Subclasses RoomOpenHelper, its Delegate and its ValidationResult only to forward constructor
 * arguments; all behavior is RoomOpenHelper's.
 */
package app.tasks;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

/** Room's RoomOpenHelper under its R8 name, with its Delegate (a_2) and ValidationResult (b_2). */
public class g0_2 extends RoomOpenHelper {
    public g0_2(DatabaseConfiguration configuration, a_2 delegate, String identityHash, String legacyHash) {
        // On open, Room checks the hash stored in the database against identityHash and legacyHash
        // and refuses a file matching neither.
        super(configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}

/*
 * Gives Room data access to the tutors_db table: insertTutor writes a list of Tutor rows in one
 * transaction, and the two queries read rows back into Tutor objects inside a Single. The
 * insertion adapter binds each Tutor field to a numbered placeholder in the same order as the
 * column list of its INSERT statement. Both queries read the same ten columns by name, so the
 * table, the column list, the bind order and the Tutor constructor order must all stay in step.
 * Each query's statement is acquired up front and released in the callable's finalize.
 */
package app.tutor;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.tasks.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ll.Single;

public final class TutorDaoImpl implements TutorDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it compiles the statement from
   * createQuery and fills it through bind for each entity.
   */
  private final EntityInsertionAdapter<Tutor> __insertionAdapterOfTutor;

  public TutorDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTutor = new EntityInsertionAdapter<Tutor>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final Tutor entity) {
        // Placeholder indexes are 1-based and follow the column list in createQuery, so 1 is
        // tutorId, 2 is order, and so on up to 10 for image. Each nullable string field binds SQL
        // NULL when absent instead of failing.
        if (entity.getTutorId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTutorId());
        }
        // order is a primitive int, so it is bound directly with no null check.
        statement.bindLong(2, entity.getOrder());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getProfession() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProfession());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLocation());
        }
        if (entity.getLevel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLevel());
        }
        if (entity.getTargetLanguage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTargetLanguage());
        }
        if (entity.getTargetLanguageVariant() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTargetLanguageVariant());
        }
        if (entity.getImage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getImage());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces it instead of raising a conflict error, so inserting the same tutor twice keeps
        // only the latest copy.
        return "INSERT OR REPLACE INTO `tutors_db` (`tutorId`,`order`,`name`,`profession`,`description`,`location`,`level`,`targetLanguage`,`targetLanguageVariant`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every Tutor column is a plain string or integer.
    return Collections.emptyList();
  }

  @Override
  public void insertTutor(final List<Tutor> tutor) {
    // Throws if called from inside a suspending transaction, where this blocking write is not
    // allowed.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
      // and endTransaction in the finally block rolls back every row of the list. An empty list
      // commits nothing.
      this.__insertionAdapterOfTutor.insert(tutor);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Single<List<Tutor>> getTutors(final String targetLanguage) {
    // LIKE with no wildcard in the argument acts as an equality test that SQLite applies
    // case-insensitively for ASCII, so "en" also matches "EN". A % or _ inside the argument widens
    // the match.
    final String _sql = "SELECT * FROM tutors_db WHERE targetLanguage LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null language binds NULL, and LIKE NULL is never true, so no rows match and the result
    // list is empty.
    if (targetLanguage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLanguage);
    }
    // The cursor work sits in the callable, so the query runs when that callable is invoked, not
    // when getTutors is called.
    return RxRoom.createSingle(new Callable<List<Tutor>>() {
      @Override
      public List<Tutor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; getColumnIndexOrThrow throws if
          // the table lacks one of these columns.
          final int _cursorIndexOfTutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "profession");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguage");
          final int _cursorIndexOfTargetLanguageVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguageVariant");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          // Presized to the row count so the list does not grow while filling.
          final List<Tutor> _result = new ArrayList<Tutor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tutor _item;
            final String _tmpTutorId;
            // Each string column is read as null when the stored value is NULL, matching the null
            // binding on insert.
            if (_cursor.isNull(_cursorIndexOfTutorId)) {
              _tmpTutorId = null;
            } else {
              _tmpTutorId = _cursor.getString(_cursorIndexOfTutorId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpProfession;
            if (_cursor.isNull(_cursorIndexOfProfession)) {
              _tmpProfession = null;
            } else {
              _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final String _tmpTargetLanguage;
            if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
              _tmpTargetLanguage = null;
            } else {
              _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
            }
            final String _tmpTargetLanguageVariant;
            if (_cursor.isNull(_cursorIndexOfTargetLanguageVariant)) {
              _tmpTargetLanguageVariant = null;
            } else {
              _tmpTargetLanguageVariant = _cursor.getString(_cursorIndexOfTargetLanguageVariant);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item = new Tutor(_tmpTutorId,_tmpOrder,_tmpName,_tmpProfession,_tmpDescription,_tmpLocation,_tmpLevel,_tmpTargetLanguage,_tmpTargetLanguageVariant,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failed read or mapping still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query statement to Room's pool only when the callable is garbage collected,
        // not after each run, so the same bound statement stays usable for every run of the
        // callable.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Tutor> getTutorByOrder(final int order) {
    // order is quoted with backticks because ORDER is an SQL keyword. LIKE compares the stored
    // integer as text, so order 3 matches only a row whose order is 3, not 13 or 30.
    final String _sql = "SELECT * FROM tutors_db WHERE `order` LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int order is bound as a long, so no null case exists here.
    _statement.bindLong(_argIndex, order);
    return RxRoom.createSingle(new Callable<Tutor>() {
      @Override
      public Tutor call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "profession");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguage");
          final int _cursorIndexOfTargetLanguageVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguageVariant");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final Tutor _result;
          // Only the first matching row is read; any further rows with the same order are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpTutorId;
            if (_cursor.isNull(_cursorIndexOfTutorId)) {
              _tmpTutorId = null;
            } else {
              _tmpTutorId = _cursor.getString(_cursorIndexOfTutorId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpProfession;
            if (_cursor.isNull(_cursorIndexOfProfession)) {
              _tmpProfession = null;
            } else {
              _tmpProfession = _cursor.getString(_cursorIndexOfProfession);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final String _tmpTargetLanguage;
            if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
              _tmpTargetLanguage = null;
            } else {
              _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
            }
            final String _tmpTargetLanguageVariant;
            if (_cursor.isNull(_cursorIndexOfTargetLanguageVariant)) {
              _tmpTargetLanguageVariant = null;
            } else {
              _tmpTargetLanguageVariant = _cursor.getString(_cursorIndexOfTargetLanguageVariant);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result = new Tutor(_tmpTutorId,_tmpOrder,_tmpName,_tmpProfession,_tmpDescription,_tmpLocation,_tmpLevel,_tmpTargetLanguage,_tmpTargetLanguageVariant,_tmpImage);
          } else {
            _result = null;
          }
          // With no matching row, call throws EmptyResultSetException instead of returning null,
          // and the message carries the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}

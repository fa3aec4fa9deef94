/*
 * Maps SkillExercise objects to and from rows of the writing_db table and exposes them through
 * blocking writes and RxJava reads. The constructor prepares three reusable write paths: an
 * insert-or-replace adapter, an update adapter keyed on skillExerciseId, and a shared delete-all
 * statement. Each write method runs inside its own database transaction, so a failure rolls back
 * every row it touched. The read methods build and bind a pooled query when called but run it only
 * when the returned Single or Flowable is subscribed, turning cursor rows into SkillExercise
 * objects with one seven-column mapping; the Flowable also re-queries whenever writing_db changes.
 */
package app.writing.skill;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SkillExerciseDaoImpl implements SkillExerciseDao {
  // Database that owns every statement below; all queries and transactions go through it.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, binding the seven columns in the order of the
  // column list in its SQL.
  private final EntityInsertionAdapter<SkillExercise> __insertionAdapterOfSkillExercise;

  // Rewrites all seven columns of the row whose skillExerciseId equals the entity's own id.
  private final EntityDeletionOrUpdateAdapter<SkillExercise> __updateAdapterOfSkillExercise;

  // One compiled DELETE statement, acquired and released around each deleteDb call so it is reused
  // rather than compiled again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDb;

  // The adapters and the statement are only defined here; their SQL is compiled when a statement
  // is first acquired.
  public SkillExerciseDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkillExercise = new EntityInsertionAdapter<SkillExercise>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SkillExercise entity) {
        // Bind positions follow the column list in createQuery, so 1 is skillExerciseId and 7 is
        // isCompleted. A null string is bound as SQL NULL rather than passed to bindString.
        if (entity.getSkillExerciseId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSkillExerciseId());
        }
        // Numeric fields are bound with bindLong and have no null branch.
        statement.bindLong(2, entity.getGarreNixNumber());
        if (entity.getSkillExerciseType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSkillExerciseType());
        }
        if (entity.getSkillExerciseTitleEnGb() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSkillExerciseTitleEnGb());
        }
        if (entity.getSkillExerciseDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSkillExerciseDescription());
        }
        if (entity.getSkillExerciseTargetLanguage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSkillExerciseTargetLanguage());
        }
        // isCompleted is stored as an integer; the read methods turn it back into an int with
        // getInt.
        statement.bindLong(7, entity.isCompleted());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary-key constraint is deleted
        // and replaced instead of failing, so inserting an exercise with a key already stored
        // overwrites the stored row.
        return "INSERT OR REPLACE INTO `writing_db` (`skillExerciseId`,`garreNixNumber`,`skillExerciseType`,`skillExerciseTitleEnGb`,`skillExerciseDescription`,`skillExerciseTargetLanguage`,`isCompleted`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    // Binds the same seven SET values as the insert adapter, plus an eighth for the WHERE clause.
    this.__updateAdapterOfSkillExercise = new EntityDeletionOrUpdateAdapter<SkillExercise>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SkillExercise entity) {
        if (entity.getSkillExerciseId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSkillExerciseId());
        }
        statement.bindLong(2, entity.getGarreNixNumber());
        if (entity.getSkillExerciseType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSkillExerciseType());
        }
        if (entity.getSkillExerciseTitleEnGb() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSkillExerciseTitleEnGb());
        }
        if (entity.getSkillExerciseDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSkillExerciseDescription());
        }
        if (entity.getSkillExerciseTargetLanguage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSkillExerciseTargetLanguage());
        }
        statement.bindLong(7, entity.isCompleted());
        // Position 8 repeats the id for WHERE skillExerciseId = ?, so the row is found by the
        // entity's current id; a null id matches no row because a comparison with NULL is never
        // true.
        if (entity.getSkillExerciseId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSkillExerciseId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw; an entity whose id
        // matches no row updates zero rows without error.
        return "UPDATE OR ABORT `writing_db` SET `skillExerciseId` = ?,`garreNixNumber` = ?,`skillExerciseType` = ?,`skillExerciseTitleEnGb` = ?,`skillExerciseDescription` = ?,`skillExerciseTargetLanguage` = ?,`isCompleted` = ? WHERE `skillExerciseId` = ?";
      }
    };
    // Takes no arguments, so the same compiled statement serves every call.
    this.__preparedStmtOfDeleteDb = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM writing_db";
        return _query;
      }
    };
  }

  // Empty list: the mapping in this class reads and writes only strings and integers, so no
  // converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteDb() {
    // Checks that the call is not made from inside a suspending transaction, before any statement
    // is acquired.
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and released in finally, so the shared statement is
    // returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDb.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of writing_db; on an empty table it succeeds and deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; otherwise the delete is rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteDb.release(_stmt);
    }
  }

  @Override
  public Single<List<SkillExercise>> getSingleGarreNix() {
    // No arguments, so the pooled query is acquired with a bind count of zero.
    final String _sql = "SELECT * FROM writing_db";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs yet: the Callable executes on each subscription, so each subscriber sees the
    // table as it is then, not as it was when this method was called.
    return RxRoom.createSingle(new Callable<List<SkillExercise>>() {
      @Override
      @NonNull
      public List<SkillExercise> call() {
        // Runs the pooled query; the cursor is closed in finally whether the mapping succeeds or
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query, since SELECT * fixes no order here; a
          // missing column throws before any row is read.
          final int _cursorIndexOfSkillExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseId");
          final int _cursorIndexOfGarreNixNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "garreNixNumber");
          final int _cursorIndexOfSkillExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseType");
          final int _cursorIndexOfSkillExerciseTitleEnGb = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseTitleEnGb");
          final int _cursorIndexOfSkillExerciseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseDescription");
          final int _cursorIndexOfSkillExerciseTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseTargetLanguage");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          // Presized to the row count; an empty table yields an empty list, not an error.
          final List<SkillExercise> _result = new ArrayList<SkillExercise>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SkillExercise _item;
            final String _tmpSkillExerciseId;
            // String columns keep NULL as null instead of reading the cell through getString.
            if (_cursor.isNull(_cursorIndexOfSkillExerciseId)) {
              _tmpSkillExerciseId = null;
            } else {
              _tmpSkillExerciseId = _cursor.getString(_cursorIndexOfSkillExerciseId);
            }
            final int _tmpGarreNixNumber;
            // getInt turns a NULL cell into 0, so a NULL garreNixNumber or isCompleted comes back
            // as 0.
            _tmpGarreNixNumber = _cursor.getInt(_cursorIndexOfGarreNixNumber);
            final String _tmpSkillExerciseType;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseType)) {
              _tmpSkillExerciseType = null;
            } else {
              _tmpSkillExerciseType = _cursor.getString(_cursorIndexOfSkillExerciseType);
            }
            final String _tmpSkillExerciseTitleEnGb;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseTitleEnGb)) {
              _tmpSkillExerciseTitleEnGb = null;
            } else {
              _tmpSkillExerciseTitleEnGb = _cursor.getString(_cursorIndexOfSkillExerciseTitleEnGb);
            }
            final String _tmpSkillExerciseDescription;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseDescription)) {
              _tmpSkillExerciseDescription = null;
            } else {
              _tmpSkillExerciseDescription = _cursor.getString(_cursorIndexOfSkillExerciseDescription);
            }
            final String _tmpSkillExerciseTargetLanguage;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseTargetLanguage)) {
              _tmpSkillExerciseTargetLanguage = null;
            } else {
              _tmpSkillExerciseTargetLanguage = _cursor.getString(_cursorIndexOfSkillExerciseTargetLanguage);
            }
            final int _tmpIsCompleted;
            _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
            // Arguments follow the constructor's order, which matches the seven columns bound by
            // the adapters.
            _item = new SkillExercise(_tmpSkillExerciseId,_tmpGarreNixNumber,_tmpSkillExerciseType,_tmpSkillExerciseTitleEnGb,_tmpSkillExerciseDescription,_tmpSkillExerciseTargetLanguage,_tmpIsCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is finalized, so the same bound
      // statement serves every subscription until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<SkillExercise>> getGarreNix() {
    final String _sql = "SELECT * FROM writing_db";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers writing_db with Room's invalidation tracking: the Callable runs once at
    // subscription and again after each committed change to that table, for example after
    // insertGarreNix, updateGarreNix or deleteDb, emitting a new list each time.
    return RxRoom.createFlowable(__db, false, new String[] {
      "writing_db"}, new Callable<List<SkillExercise>>() {
      @Override
      @NonNull
      public List<SkillExercise> call() {
        // Same row mapping as getSingleGarreNix; only the emission differs, a fresh list per table
        // change instead of one result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSkillExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseId");
          final int _cursorIndexOfGarreNixNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "garreNixNumber");
          final int _cursorIndexOfSkillExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseType");
          final int _cursorIndexOfSkillExerciseTitleEnGb = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseTitleEnGb");
          final int _cursorIndexOfSkillExerciseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseDescription");
          final int _cursorIndexOfSkillExerciseTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseTargetLanguage");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final List<SkillExercise> _result = new ArrayList<SkillExercise>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SkillExercise _item;
            final String _tmpSkillExerciseId;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseId)) {
              _tmpSkillExerciseId = null;
            } else {
              _tmpSkillExerciseId = _cursor.getString(_cursorIndexOfSkillExerciseId);
            }
            final int _tmpGarreNixNumber;
            _tmpGarreNixNumber = _cursor.getInt(_cursorIndexOfGarreNixNumber);
            final String _tmpSkillExerciseType;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseType)) {
              _tmpSkillExerciseType = null;
            } else {
              _tmpSkillExerciseType = _cursor.getString(_cursorIndexOfSkillExerciseType);
            }
            final String _tmpSkillExerciseTitleEnGb;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseTitleEnGb)) {
              _tmpSkillExerciseTitleEnGb = null;
            } else {
              _tmpSkillExerciseTitleEnGb = _cursor.getString(_cursorIndexOfSkillExerciseTitleEnGb);
            }
            final String _tmpSkillExerciseDescription;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseDescription)) {
              _tmpSkillExerciseDescription = null;
            } else {
              _tmpSkillExerciseDescription = _cursor.getString(_cursorIndexOfSkillExerciseDescription);
            }
            final String _tmpSkillExerciseTargetLanguage;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseTargetLanguage)) {
              _tmpSkillExerciseTargetLanguage = null;
            } else {
              _tmpSkillExerciseTargetLanguage = _cursor.getString(_cursorIndexOfSkillExerciseTargetLanguage);
            }
            final int _tmpIsCompleted;
            _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
            _item = new SkillExercise(_tmpSkillExerciseId,_tmpGarreNixNumber,_tmpSkillExerciseType,_tmpSkillExerciseTitleEnGb,_tmpSkillExerciseDescription,_tmpSkillExerciseTargetLanguage,_tmpIsCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release-on-finalize rule as the Single queries; the statement lives as long as the
      // Flowable's Callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<SkillExercise> getGarreNixById(final String skillExerciseId) {
    // LIKE, not =, so % and _ in the argument act as wildcards, and under SQLite's default LIKE
    // ASCII letters match regardless of case; for example "AB1" finds a row stored as "ab1".
    final String _sql = "SELECT * FROM writing_db WHERE skillExerciseId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens now, at call time; a null id binds NULL, LIKE NULL matches nothing, and the
    // Single fails with EmptyResultSetException.
    if (skillExerciseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skillExerciseId);
    }
    return RxRoom.createSingle(new Callable<SkillExercise>() {
      @Override
      public SkillExercise call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSkillExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseId");
          final int _cursorIndexOfGarreNixNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "garreNixNumber");
          final int _cursorIndexOfSkillExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseType");
          final int _cursorIndexOfSkillExerciseTitleEnGb = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseTitleEnGb");
          final int _cursorIndexOfSkillExerciseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseDescription");
          final int _cursorIndexOfSkillExerciseTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseTargetLanguage");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final SkillExercise _result;
          // Only the first matching row is read; if a pattern such as "ab%" matches both "abc" and
          // "abd", which one comes first is not fixed without ORDER BY.
          if (_cursor.moveToFirst()) {
            final String _tmpSkillExerciseId;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseId)) {
              _tmpSkillExerciseId = null;
            } else {
              _tmpSkillExerciseId = _cursor.getString(_cursorIndexOfSkillExerciseId);
            }
            final int _tmpGarreNixNumber;
            _tmpGarreNixNumber = _cursor.getInt(_cursorIndexOfGarreNixNumber);
            final String _tmpSkillExerciseType;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseType)) {
              _tmpSkillExerciseType = null;
            } else {
              _tmpSkillExerciseType = _cursor.getString(_cursorIndexOfSkillExerciseType);
            }
            final String _tmpSkillExerciseTitleEnGb;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseTitleEnGb)) {
              _tmpSkillExerciseTitleEnGb = null;
            } else {
              _tmpSkillExerciseTitleEnGb = _cursor.getString(_cursorIndexOfSkillExerciseTitleEnGb);
            }
            final String _tmpSkillExerciseDescription;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseDescription)) {
              _tmpSkillExerciseDescription = null;
            } else {
              _tmpSkillExerciseDescription = _cursor.getString(_cursorIndexOfSkillExerciseDescription);
            }
            final String _tmpSkillExerciseTargetLanguage;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseTargetLanguage)) {
              _tmpSkillExerciseTargetLanguage = null;
            } else {
              _tmpSkillExerciseTargetLanguage = _cursor.getString(_cursorIndexOfSkillExerciseTargetLanguage);
            }
            final int _tmpIsCompleted;
            _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
            _result = new SkillExercise(_tmpSkillExerciseId,_tmpGarreNixNumber,_tmpSkillExerciseType,_tmpSkillExerciseTitleEnGb,_tmpSkillExerciseDescription,_tmpSkillExerciseTargetLanguage,_tmpIsCompleted);
          } else {
            _result = null;
          }
          // A missing row becomes an error instead of null, since a Single cannot emit null; the
          // message carries the SQL text.
          if(_result == null) {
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

  @Override
  public Single<List<SkillExercise>> getGarreNixByType(final String skillExerciseType) {
    // Same LIKE matching as getGarreNixById, including wildcards and case, but every match is
    // returned.
    final String _sql = "SELECT * FROM writing_db WHERE skillExerciseType LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, which matches no row, so the Single emits an empty list rather than
    // failing.
    if (skillExerciseType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skillExerciseType);
    }
    return RxRoom.createSingle(new Callable<List<SkillExercise>>() {
      @Override
      @NonNull
      public List<SkillExercise> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSkillExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseId");
          final int _cursorIndexOfGarreNixNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "garreNixNumber");
          final int _cursorIndexOfSkillExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseType");
          final int _cursorIndexOfSkillExerciseTitleEnGb = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseTitleEnGb");
          final int _cursorIndexOfSkillExerciseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseDescription");
          final int _cursorIndexOfSkillExerciseTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "skillExerciseTargetLanguage");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final List<SkillExercise> _result = new ArrayList<SkillExercise>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SkillExercise _item;
            final String _tmpSkillExerciseId;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseId)) {
              _tmpSkillExerciseId = null;
            } else {
              _tmpSkillExerciseId = _cursor.getString(_cursorIndexOfSkillExerciseId);
            }
            final int _tmpGarreNixNumber;
            _tmpGarreNixNumber = _cursor.getInt(_cursorIndexOfGarreNixNumber);
            final String _tmpSkillExerciseType;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseType)) {
              _tmpSkillExerciseType = null;
            } else {
              _tmpSkillExerciseType = _cursor.getString(_cursorIndexOfSkillExerciseType);
            }
            final String _tmpSkillExerciseTitleEnGb;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseTitleEnGb)) {
              _tmpSkillExerciseTitleEnGb = null;
            } else {
              _tmpSkillExerciseTitleEnGb = _cursor.getString(_cursorIndexOfSkillExerciseTitleEnGb);
            }
            final String _tmpSkillExerciseDescription;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseDescription)) {
              _tmpSkillExerciseDescription = null;
            } else {
              _tmpSkillExerciseDescription = _cursor.getString(_cursorIndexOfSkillExerciseDescription);
            }
            final String _tmpSkillExerciseTargetLanguage;
            if (_cursor.isNull(_cursorIndexOfSkillExerciseTargetLanguage)) {
              _tmpSkillExerciseTargetLanguage = null;
            } else {
              _tmpSkillExerciseTargetLanguage = _cursor.getString(_cursorIndexOfSkillExerciseTargetLanguage);
            }
            final int _tmpIsCompleted;
            _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
            _item = new SkillExercise(_tmpSkillExerciseId,_tmpGarreNixNumber,_tmpSkillExerciseType,_tmpSkillExerciseTitleEnGb,_tmpSkillExerciseDescription,_tmpSkillExerciseTargetLanguage,_tmpIsCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on finalize like the other queries, so the type bound above stays fixed for every
      // subscription.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertGarreNix(final List<SkillExercise> garreNix) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the insert once per element in list order inside one transaction, so an
      // exception on any element rolls back those already written. An empty list commits nothing;
      // two elements with the same key leave the later one's values because of OR REPLACE.
      __insertionAdapterOfSkillExercise.insert(garreNix);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the insert succeeded; without setTransactionSuccessful
      // the work is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateGarreNix(final SkillExercise skillExercise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE once; the count of changed rows it returns is discarded,
      // so an entity that matches no row leaves the table unchanged without any signal to the
      // caller.
      __updateAdapterOfSkillExercise.handle(skillExercise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

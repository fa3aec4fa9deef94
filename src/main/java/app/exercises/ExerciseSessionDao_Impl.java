/*
 * Stores and reads per-exercise answer results in one SQLite table through Room. The constructor
 * prepares an insert adapter and a shared delete statement once. The write methods wrap those in a
 * transaction inside a callable. The read methods bind a pooled query and hand it to query or
 * getSingleSessionResult, and both of those map rows through read. The Boolean column is written
 * as 1 or 0 and read back as non-zero; the three optional text columns go through bindNullable on
 * write and isNull on read, so a null survives the round trip.
 */
package app.exercises;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ll.t_2;

import room.RxRoom;

import tl.CompletableFromCallable;

/**
 * Room DAO implementation for the exercise_session_db table of ExerciseSessionResult rows, keyed by
 * exercisesId. Writes run in their own transaction when the returned Completable is subscribed;
 * reads run when the returned Single is subscribed.
 */
public final class ExerciseSessionDao_Impl implements SessionResultDao {
  /**
   * The database that every statement and transaction of this DAO runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor, so its compiled insert is reused by every insertSessionResult
   * call.
   */
  private final EntityInsertionAdapter<ExerciseSessionResult> __insertionAdapterOfExerciseSessionResult;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDb;

  public ExerciseSessionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseSessionResult = new EntityInsertionAdapter<ExerciseSessionResult>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, saving a result for an exercisesId that is already stored overwrites
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `exercise_session_db` (`exercisesId`,`conceptId`,`batchNumber`,`conceptType`,`didAnswerCorrectly`,`attemptsBeforeCorrect`,`incorrectAttempts`,`exercisesType`,`exercisesSubType`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ExerciseSessionResult entity) {
        // Placeholder indices follow the column list in createQuery, so moving a column there
        // without moving its bind here would store values in the wrong columns. Only conceptType,
        // exercisesType and exercisesSubType may be null.
        statement.bindString(1, entity.getExercisesId());
        statement.bindString(2, entity.getConceptId());
        statement.bindLong(3, entity.getBatchNumber());
        bindNullable(statement, 4, entity.getConceptType());
        // True is stored as 1 and false as 0; read turns any non-zero value back into true.
        statement.bindLong(5, entity.getDidAnswerCorrectly() ? 1 : 0);
        statement.bindLong(6, entity.getAttemptsBeforeCorrect());
        statement.bindLong(7, entity.getIncorrectAttempts());
        bindNullable(statement, 8, entity.getExercisesType());
        bindNullable(statement, 9, entity.getExercisesSubType());
      }
    };
    this.__preparedStmtOfDeleteDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM exercise_session_db";
      }
    };
  }

  /**
   * No column needs a type converter, because every field is text, an integer or a Boolean stored
   * as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes SQL NULL for a missing value, so the isNull check in read gives null back instead of
   * text.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public reactive.Completable insertSessionResult(final ExerciseSessionResult exerciseSessionResult) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // If insert throws, endTransaction runs without setTransactionSuccessful and the insert is
        // rolled back; nothing is committed unless the insert returned.
        __db.beginTransaction();
        try {
          __insertionAdapterOfExerciseSessionResult.insert(exerciseSessionResult);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public reactive.Completable deleteDb() {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDb.acquire();
        __db.beginTransaction();
        try {
          // There is no WHERE clause, so every stored result is removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDb.release(_stmt);
        }
      }
    });
  }

  @Override
  public t_2<List<ExerciseSessionResult>> getSessionResult() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM exercise_session_db", 0));
  }

  @Override
  public t_2<List<ExerciseSessionResult>> getSessionResultByBatchNumber(final int batchNumber) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM exercise_session_db WHERE batchNumber = ?", 1);
    // The batchNumber fills the single placeholder. With 3, only rows whose batchNumber is 3 come
    // back, and an empty list when none match.
    _statement.bindLong(1, batchNumber);
    return query(_statement);
  }

  /** Fails with EmptyResultSetException when no row has this exercisesId, as Room's Single queries do. */
  @Override
  public t_2<ExerciseSessionResult> getSingleSessionResult(final String exercisesId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM exercise_session_db WHERE exercisesId = ?", 1);
    _statement.bindString(1, exercisesId);
    return RxRoom.createSingle(new Callable<ExerciseSessionResult>() {
      @Override
      public ExerciseSessionResult call() {
        // Reads all matching rows and keeps the first; with exercisesId as the key there is at
        // most one.
        final List<ExerciseSessionResult> _rows = read(_statement);
        if (_rows.isEmpty()) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _rows.get(0);
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is collected, so the bound query
        // stays usable for every run of the callable.
        _statement.release();
      }
    });
  }

  /**
   * Shared by the two list reads. An empty table or an unmatched batch gives an empty list, not an
   * error.
   */
  private t_2<List<ExerciseSessionResult>> query(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<List<ExerciseSessionResult>>() {
      @Override
      public List<ExerciseSessionResult> call() {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<ExerciseSessionResult> read(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop, so the column order of SELECT * does
      // not matter. A missing column throws here, before any row is read.
      final int _cursorIndexOfExercisesId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercisesId");
      final int _cursorIndexOfConceptId = CursorUtil.getColumnIndexOrThrow(_cursor, "conceptId");
      final int _cursorIndexOfBatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "batchNumber");
      final int _cursorIndexOfConceptType = CursorUtil.getColumnIndexOrThrow(_cursor, "conceptType");
      final int _cursorIndexOfDidAnswerCorrectly = CursorUtil.getColumnIndexOrThrow(_cursor, "didAnswerCorrectly");
      final int _cursorIndexOfAttemptsBeforeCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsBeforeCorrect");
      final int _cursorIndexOfIncorrectAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectAttempts");
      final int _cursorIndexOfExercisesType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercisesType");
      final int _cursorIndexOfExercisesSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercisesSubType");
      final List<ExerciseSessionResult> _result = new ArrayList<ExerciseSessionResult>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ExerciseSessionResult(
            _cursor.getString(_cursorIndexOfExercisesId),
            _cursor.getString(_cursorIndexOfConceptId),
            _cursor.getInt(_cursorIndexOfBatchNumber),
            _cursor.isNull(_cursorIndexOfConceptType) ? null : _cursor.getString(_cursorIndexOfConceptType),
            _cursor.getInt(_cursorIndexOfDidAnswerCorrectly) != 0,
            _cursor.getInt(_cursorIndexOfAttemptsBeforeCorrect),
            _cursor.getInt(_cursorIndexOfIncorrectAttempts),
            _cursor.isNull(_cursorIndexOfExercisesType) ? null : _cursor.getString(_cursorIndexOfExercisesType),
            _cursor.isNull(_cursorIndexOfExercisesSubType) ? null : _cursor.getString(_cursorIndexOfExercisesSubType)));
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even when a row fails to map.
      _cursor.close();
    }
  }
}

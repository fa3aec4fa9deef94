/*
 * Stores and reads per-level exercise progress rows in the exercises_progress_db table through
 * Room's low-level helpers, returning Completable, Single and Flowable values instead of running
 * the SQL directly. Writes go through one shared insertion adapter and one shared delete
 * statement, each run inside a transaction on the shared RoomDatabase. Reads bind the language and
 * variant filters up front into a RoomSQLiteQuery. A Callable then runs that query, maps every
 * cursor row into an ExercisesProgressEntity by column name, and closes the cursor. The bound
 * query is released only when that Callable is finalized, so it serves every run of the Callable
 * until then.
 */
package app.exercises;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.tasks.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ll.Completable;
import ll.Flowable;
import ll.Single;

import tl.CompletableFromCallable;

/**
 * Each method returns a deferred value, and the SQL runs only when the wrapped Callable is called.
 * The read methods acquire and bind their query in the method body before returning.
 */
public final class ExercisesProgressDaoImpl implements ExerciseProgressDao {
  /**
   * Database shared by every Callable here; all transactions, queries and statement acquisitions
   * go through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for single and list inserts, so both write with the
   * same SQL and the same column-to-placeholder binding.
   */
  private final EntityInsertionAdapter<ExercisesProgressEntity> __insertionAdapterOfExercisesProgressEntity;

  /**
   * Reusable DELETE statement; each use acquires it first and releases it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDb;

  /**
   * The anonymous subclasses only supply SQL text and binding logic here, each holding the
   * database they were created with.
   */
  public ExercisesProgressDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExercisesProgressEntity = new EntityInsertionAdapter<ExercisesProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing row on a primary or
        // unique key replaces that row instead of failing. The order of the column list fixes the
        // placeholder positions that bind fills.
        return "INSERT OR REPLACE INTO `exercises_progress_db` (`level`,`targetLanguage`,`targetLanguageVariant`,`wordsTotal`,`wordsCompleted`,`grammarTotal`,`grammarCompleted`,`wordsEncountered`,`grammarEncountered`,`currentExerciseLevel`,`currentExerciseLevelName`,`levelName`,`order`,`percentageProgress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 14 in the same order as the column list above. Adding or
      // reordering a column needs matching edits here, in the SQL, and in the read mappings below.
      @Override
      public void bind(final SupportSQLiteStatement statement, final ExercisesProgressEntity entity) {
        // Each nullable text field is bound with bindNull when absent, so a null level is stored
        // as SQL NULL in position 1 instead of as text.
        if (entity.getLevel() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLevel());
        }
        if (entity.getTargetLanguage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTargetLanguage());
        }
        if (entity.getTargetLanguageVariant() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTargetLanguageVariant());
        }
        // Count fields are bound with bindLong with no null check, so these columns always receive
        // a number.
        statement.bindLong(4, entity.getWordsTotal());
        statement.bindLong(5, entity.getWordsCompleted());
        statement.bindLong(6, entity.getGrammarTotal());
        statement.bindLong(7, entity.getGrammarCompleted());
        statement.bindLong(8, entity.getWordsEncountered());
        statement.bindLong(9, entity.getGrammarEncountered());
        if (entity.getCurrentExerciseLevel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCurrentExerciseLevel());
        }
        if (entity.getCurrentExerciseLevelName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCurrentExerciseLevelName());
        }
        if (entity.getLevelName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLevelName());
        }
        // order and percentageProgress are likewise numeric and take the last two placeholders, 13
        // and 14.
        statement.bindLong(13, entity.getOrder());
        statement.bindLong(14, entity.getPercentageProgress());
      }
    };
    // Shared statement that empties the whole table; it has no WHERE clause and no parameters.
    this.__preparedStmtOfDeleteDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exercises_progress_db";
        return _query;
      }
    };
  }

  /**
   * Every column is read here as String or int, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes one entity inside its own transaction when the Completable's Callable runs.
   */
  @Override
  public Completable insertExerciseProgress(final ExercisesProgressEntity profile) {
    // The insert sits inside a Callable, so calling this method alone does no database work.
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The order begin, insert, mark successful, end is what commits the write. If insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfExercisesProgressEntity.insert(profile);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction sits in finally, so it runs on success and on failure alike and the
          // transaction is not left open.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Writes the whole list in one transaction, so it is all or nothing. For example, if the third
   * of five entities fails to insert, the first two are rolled back as well and none are stored.
   */
  @Override
  public Completable insertExercisesProgress(final List<ExercisesProgressEntity> profiles) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through the same INSERT OR REPLACE, so two entries with the same key
          // leave only the one inserted later.
          __insertionAdapterOfExercisesProgressEntity.insert(profiles);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Removes every row from the table inside a transaction.
   */
  @Override
  public Completable deleteDb() {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is taken before the transaction and handed back in finally after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDb.acquire();
        __db.beginTransaction();
        try {
          // Executes the DELETE; the returned count of affected rows is discarded.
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

  /**
   * Returns all progress rows for a language once, using the same SQL and row mapping as
   * getExercisesProgress.
   */
  @Override
  public Single<List<ExercisesProgressEntity>> getExerciseProgressByLanguage(
      final String targetLanguage, final String targetLanguageVariant) {
    // SQLite's LIKE ignores ASCII case and treats percent and underscore as wildcards, so a plain
    // value such as "es" also matches "ES". A null variant makes the parenthesised test true for
    // every row, so ("es", null) returns rows of every variant, while ("es", "mx") keeps only rows
    // whose variant is like "mx". A null language leaves targetLanguage LIKE NULL, which is never
    // true, so no rows come back.
    final String _sql = "SELECT * FROM exercises_progress_db WHERE targetLanguage LIKE ? AND (? IS NULL OR targetLanguageVariant LIKE ? )";
    // Three placeholders are declared because the variant appears twice in the SQL, and each
    // question mark needs its own binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (targetLanguage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLanguage);
    }
    // Positions 2 and 3 both receive the variant: position 2 feeds the IS NULL test and position 3
    // feeds the LIKE test.
    _argIndex = 2;
    if (targetLanguageVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLanguageVariant);
    }
    _argIndex = 3;
    if (targetLanguageVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLanguageVariant);
    }
    // The query is bound now but runs only inside call. Because call executes this same bound
    // statement, the statement is released in finalize below, not after the first run.
    return RxRoom.createSingle(new Callable<List<ExercisesProgressEntity>>() {
      @Override
      public List<ExercisesProgressEntity> call() throws Exception {
        // Each call opens a fresh cursor over the shared bound statement, and the cursor is closed
        // in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *, so the mapping does not
          // depend on the table's column order. A missing column makes getColumnIndexOrThrow throw
          // before any row is read.
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguage");
          final int _cursorIndexOfTargetLanguageVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguageVariant");
          final int _cursorIndexOfWordsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsTotal");
          final int _cursorIndexOfWordsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsCompleted");
          final int _cursorIndexOfGrammarTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "grammarTotal");
          final int _cursorIndexOfGrammarCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "grammarCompleted");
          final int _cursorIndexOfWordsEncountered = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsEncountered");
          final int _cursorIndexOfGrammarEncountered = CursorUtil.getColumnIndexOrThrow(_cursor, "grammarEncountered");
          final int _cursorIndexOfCurrentExerciseLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "currentExerciseLevel");
          final int _cursorIndexOfCurrentExerciseLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentExerciseLevelName");
          final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPercentageProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageProgress");
          // The list is presized to the row count, and an empty result yields an empty list, not
          // an error.
          final List<ExercisesProgressEntity> _result = new ArrayList<ExercisesProgressEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so each matching row is visited once. With no
          // ORDER BY, the SQL does not fix their order.
          while (_cursor.moveToNext()) {
            final ExercisesProgressEntity _item;
            final String _tmpLevel;
            // A NULL text column is read back as null, mirroring the bindNull path on insert.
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
            final int _tmpWordsTotal;
            // Count columns are read with getInt and no null check, matching the numeric bindings
            // on insert.
            _tmpWordsTotal = _cursor.getInt(_cursorIndexOfWordsTotal);
            final int _tmpWordsCompleted;
            _tmpWordsCompleted = _cursor.getInt(_cursorIndexOfWordsCompleted);
            final int _tmpGrammarTotal;
            _tmpGrammarTotal = _cursor.getInt(_cursorIndexOfGrammarTotal);
            final int _tmpGrammarCompleted;
            _tmpGrammarCompleted = _cursor.getInt(_cursorIndexOfGrammarCompleted);
            final int _tmpWordsEncountered;
            _tmpWordsEncountered = _cursor.getInt(_cursorIndexOfWordsEncountered);
            final int _tmpGrammarEncountered;
            _tmpGrammarEncountered = _cursor.getInt(_cursorIndexOfGrammarEncountered);
            final String _tmpCurrentExerciseLevel;
            if (_cursor.isNull(_cursorIndexOfCurrentExerciseLevel)) {
              _tmpCurrentExerciseLevel = null;
            } else {
              _tmpCurrentExerciseLevel = _cursor.getString(_cursorIndexOfCurrentExerciseLevel);
            }
            final String _tmpCurrentExerciseLevelName;
            if (_cursor.isNull(_cursorIndexOfCurrentExerciseLevelName)) {
              _tmpCurrentExerciseLevelName = null;
            } else {
              _tmpCurrentExerciseLevelName = _cursor.getString(_cursorIndexOfCurrentExerciseLevelName);
            }
            final String _tmpLevelName;
            if (_cursor.isNull(_cursorIndexOfLevelName)) {
              _tmpLevelName = null;
            } else {
              _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpPercentageProgress;
            _tmpPercentageProgress = _cursor.getInt(_cursorIndexOfPercentageProgress);
            // Constructor arguments follow the same 14-field order as the insert column list.
            _item = new ExercisesProgressEntity(_tmpLevel,_tmpTargetLanguage,_tmpTargetLanguageVariant,_tmpWordsTotal,_tmpWordsCompleted,_tmpGrammarTotal,_tmpGrammarCompleted,_tmpWordsEncountered,_tmpGrammarEncountered,_tmpCurrentExerciseLevel,_tmpCurrentExerciseLevelName,_tmpLevelName,_tmpOrder,_tmpPercentageProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the statement here ties its lifetime to the garbage collection of this Callable,
      // so the bound arguments remain available for every run of call before that.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and mapping as getExerciseProgressByLanguage, but returned as a Flowable. The table
   * name passed alongside is the only table the query reads.
   */
  @Override
  public Flowable<List<ExercisesProgressEntity>> getExercisesProgress(final String targetLanguage,
      final String targetLanguageVariant) {
    final String _sql = "SELECT * FROM exercises_progress_db WHERE targetLanguage LIKE ? AND (? IS NULL OR targetLanguageVariant LIKE ? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (targetLanguage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLanguage);
    }
    _argIndex = 2;
    if (targetLanguageVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLanguageVariant);
    }
    _argIndex = 3;
    if (targetLanguageVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLanguageVariant);
    }
    // Each run of call re-executes the one bound statement and builds a fresh list, so each list
    // reflects the table contents at the time of that run.
    return RxRoom.createFlowable(__db, false, new String[] {"exercises_progress_db"}, new Callable<List<ExercisesProgressEntity>>() {
      @Override
      public List<ExercisesProgressEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguage");
          final int _cursorIndexOfTargetLanguageVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguageVariant");
          final int _cursorIndexOfWordsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsTotal");
          final int _cursorIndexOfWordsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsCompleted");
          final int _cursorIndexOfGrammarTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "grammarTotal");
          final int _cursorIndexOfGrammarCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "grammarCompleted");
          final int _cursorIndexOfWordsEncountered = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsEncountered");
          final int _cursorIndexOfGrammarEncountered = CursorUtil.getColumnIndexOrThrow(_cursor, "grammarEncountered");
          final int _cursorIndexOfCurrentExerciseLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "currentExerciseLevel");
          final int _cursorIndexOfCurrentExerciseLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentExerciseLevelName");
          final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPercentageProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageProgress");
          // Same row mapping as the Single query above; a change to one needs mirroring in the
          // other and in the single-row lookup.
          final List<ExercisesProgressEntity> _result = new ArrayList<ExercisesProgressEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExercisesProgressEntity _item;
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
            final int _tmpWordsTotal;
            _tmpWordsTotal = _cursor.getInt(_cursorIndexOfWordsTotal);
            final int _tmpWordsCompleted;
            _tmpWordsCompleted = _cursor.getInt(_cursorIndexOfWordsCompleted);
            final int _tmpGrammarTotal;
            _tmpGrammarTotal = _cursor.getInt(_cursorIndexOfGrammarTotal);
            final int _tmpGrammarCompleted;
            _tmpGrammarCompleted = _cursor.getInt(_cursorIndexOfGrammarCompleted);
            final int _tmpWordsEncountered;
            _tmpWordsEncountered = _cursor.getInt(_cursorIndexOfWordsEncountered);
            final int _tmpGrammarEncountered;
            _tmpGrammarEncountered = _cursor.getInt(_cursorIndexOfGrammarEncountered);
            final String _tmpCurrentExerciseLevel;
            if (_cursor.isNull(_cursorIndexOfCurrentExerciseLevel)) {
              _tmpCurrentExerciseLevel = null;
            } else {
              _tmpCurrentExerciseLevel = _cursor.getString(_cursorIndexOfCurrentExerciseLevel);
            }
            final String _tmpCurrentExerciseLevelName;
            if (_cursor.isNull(_cursorIndexOfCurrentExerciseLevelName)) {
              _tmpCurrentExerciseLevelName = null;
            } else {
              _tmpCurrentExerciseLevelName = _cursor.getString(_cursorIndexOfCurrentExerciseLevelName);
            }
            final String _tmpLevelName;
            if (_cursor.isNull(_cursorIndexOfLevelName)) {
              _tmpLevelName = null;
            } else {
              _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpPercentageProgress;
            _tmpPercentageProgress = _cursor.getInt(_cursorIndexOfPercentageProgress);
            _item = new ExercisesProgressEntity(_tmpLevel,_tmpTargetLanguage,_tmpTargetLanguageVariant,_tmpWordsTotal,_tmpWordsCompleted,_tmpGrammarTotal,_tmpGrammarCompleted,_tmpWordsEncountered,_tmpGrammarEncountered,_tmpCurrentExerciseLevel,_tmpCurrentExerciseLevelName,_tmpLevelName,_tmpOrder,_tmpPercentageProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the Single version, the statement outlives individual runs of call and is freed when
      // this Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one level's progress for a language, with the same variant rule as the list queries.
   */
  @Override
  public Single<ExercisesProgressEntity> getSingleExerciseProgress(final String entryLevel,
      final String targetLanguage, final String targetLanguageVariant) {
    // Adds a level LIKE filter in front of the language and variant filters, giving four
    // placeholders. For example, ("level1", "es", null) matches rows whose level is like level1
    // and whose language is like es, of any variant.
    final String _sql = "SELECT * FROM exercises_progress_db WHERE level LIKE ? AND targetLanguage LIKE ? AND (? IS NULL OR targetLanguageVariant LIKE ? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (entryLevel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryLevel);
    }
    _argIndex = 2;
    if (targetLanguage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLanguage);
    }
    _argIndex = 3;
    if (targetLanguageVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLanguageVariant);
    }
    // The variant again fills two slots, 3 for the IS NULL test and 4 for the LIKE test.
    _argIndex = 4;
    if (targetLanguageVariant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLanguageVariant);
    }
    return RxRoom.createSingle(new Callable<ExercisesProgressEntity>() {
      @Override
      public ExercisesProgressEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguage");
          final int _cursorIndexOfTargetLanguageVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguageVariant");
          final int _cursorIndexOfWordsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsTotal");
          final int _cursorIndexOfWordsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsCompleted");
          final int _cursorIndexOfGrammarTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "grammarTotal");
          final int _cursorIndexOfGrammarCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "grammarCompleted");
          final int _cursorIndexOfWordsEncountered = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsEncountered");
          final int _cursorIndexOfGrammarEncountered = CursorUtil.getColumnIndexOrThrow(_cursor, "grammarEncountered");
          final int _cursorIndexOfCurrentExerciseLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "currentExerciseLevel");
          final int _cursorIndexOfCurrentExerciseLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentExerciseLevelName");
          final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "levelName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPercentageProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageProgress");
          final ExercisesProgressEntity _result;
          // Only the first row is mapped and any further matching rows are ignored. Without ORDER
          // BY, the SQL does not fix which row comes first.
          if (_cursor.moveToFirst()) {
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
            final int _tmpWordsTotal;
            _tmpWordsTotal = _cursor.getInt(_cursorIndexOfWordsTotal);
            final int _tmpWordsCompleted;
            _tmpWordsCompleted = _cursor.getInt(_cursorIndexOfWordsCompleted);
            final int _tmpGrammarTotal;
            _tmpGrammarTotal = _cursor.getInt(_cursorIndexOfGrammarTotal);
            final int _tmpGrammarCompleted;
            _tmpGrammarCompleted = _cursor.getInt(_cursorIndexOfGrammarCompleted);
            final int _tmpWordsEncountered;
            _tmpWordsEncountered = _cursor.getInt(_cursorIndexOfWordsEncountered);
            final int _tmpGrammarEncountered;
            _tmpGrammarEncountered = _cursor.getInt(_cursorIndexOfGrammarEncountered);
            final String _tmpCurrentExerciseLevel;
            if (_cursor.isNull(_cursorIndexOfCurrentExerciseLevel)) {
              _tmpCurrentExerciseLevel = null;
            } else {
              _tmpCurrentExerciseLevel = _cursor.getString(_cursorIndexOfCurrentExerciseLevel);
            }
            final String _tmpCurrentExerciseLevelName;
            if (_cursor.isNull(_cursorIndexOfCurrentExerciseLevelName)) {
              _tmpCurrentExerciseLevelName = null;
            } else {
              _tmpCurrentExerciseLevelName = _cursor.getString(_cursorIndexOfCurrentExerciseLevelName);
            }
            final String _tmpLevelName;
            if (_cursor.isNull(_cursorIndexOfLevelName)) {
              _tmpLevelName = null;
            } else {
              _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpPercentageProgress;
            _tmpPercentageProgress = _cursor.getInt(_cursorIndexOfPercentageProgress);
            _result = new ExercisesProgressEntity(_tmpLevel,_tmpTargetLanguage,_tmpTargetLanguageVariant,_tmpWordsTotal,_tmpWordsCompleted,_tmpGrammarTotal,_tmpGrammarCompleted,_tmpWordsEncountered,_tmpGrammarEncountered,_tmpCurrentExerciseLevel,_tmpCurrentExerciseLevelName,_tmpLevelName,_tmpOrder,_tmpPercentageProgress);
          } else {
            // With no row the result stays null, so the check below can turn it into an error.
            _result = null;
          }
          // An empty match fails the Single with EmptyResultSetException carrying the SQL text,
          // instead of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release-on-finalize rule as the other queries.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}

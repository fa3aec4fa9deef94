/*
 * Defines the concrete Room database for exercise session results, stored in the single table
 * `exercise_session_db` keyed by `exercisesId`. createOpenHelper builds an SQLite open helper
 * around an anonymous callback that creates, drops and validates that table and records the open
 * database. onOpen also starts the change tracker, which watches only this table. The instance
 * lazily creates one shared session DAO and can empty the table in clearAllTables.
 */
package com.raltefen.kaizenlanguages.data.db.exercises;

import android.content.Context;

import app.tasks.f0_2;
import app.tasks.g0_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.tasks.r_2;
import app.exercises.ExerciseSessionDao_Impl;
import app.exercises.SessionResultDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ExerciseSessionDb_Impl extends ExerciseSessionDb {
  /**
   * Null until getExercisesSessionDao first runs. Volatile, so a reader outside the lock never
   * sees a partly built DAO.
   */
  private volatile SessionResultDao _exerciseSessionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first string passed after this callback matches the identity hash stored by
    // createAllTables.
    final g0_2 _openCallback = new g0_2(config, new g0_2.a_2(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Keep this statement and onValidateSchema in step: nine columns, `exercisesId` as the
        // TEXT primary key, `conceptId` and every INTEGER column NOT NULL, and the other TEXT
        // columns nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_session_db` (`exercisesId` TEXT NOT NULL, `conceptId` TEXT NOT NULL, `batchNumber` INTEGER NOT NULL, `conceptType` TEXT, `didAnswerCorrectly` INTEGER NOT NULL, `attemptsBeforeCorrect` INTEGER NOT NULL, `incorrectAttempts` INTEGER NOT NULL, `exercisesType` TEXT, `exercisesSubType` TEXT, PRIMARY KEY(`exercisesId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Replacing the fixed row means repeated runs never leave more than one stored hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c41ce73daff576ce68095f18ce8b119')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // room_master_table survives; only the data table goes.
        db.execSQL("DROP TABLE IF EXISTS `exercise_session_db`");
        // The loop only null-checks each callback and calls nothing on it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull((f0_2.b_2) mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // The callbacks are null-checked here as well, without being called.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull((f0_2.b_2) mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is recorded and tracking is initialized before callbacks receive it, so
        // their writes are already observed.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((f0_2.b_2) mCallbacks.get(_i)).a(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        g4.c_2.a(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public g0_2.b_2 onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity of nine equals the number of columns. The third argument is true exactly
        // for the NOT NULL columns, and the fourth is 1 only for the primary key `exercisesId`.
        final HashMap<String, g4.d_2.a_2> _columnsExerciseSessionDb = new HashMap<String, g4.d_2.a_2>(9);
        _columnsExerciseSessionDb.put("exercisesId", new g4.d_2.a_2("exercisesId", "TEXT", true, 1, null, 1));
        _columnsExerciseSessionDb.put("conceptId", new g4.d_2.a_2("conceptId", "TEXT", true, 0, null, 1));
        _columnsExerciseSessionDb.put("batchNumber", new g4.d_2.a_2("batchNumber", "INTEGER", true, 0, null, 1));
        _columnsExerciseSessionDb.put("conceptType", new g4.d_2.a_2("conceptType", "TEXT", false, 0, null, 1));
        _columnsExerciseSessionDb.put("didAnswerCorrectly", new g4.d_2.a_2("didAnswerCorrectly", "INTEGER", true, 0, null, 1));
        _columnsExerciseSessionDb.put("attemptsBeforeCorrect", new g4.d_2.a_2("attemptsBeforeCorrect", "INTEGER", true, 0, null, 1));
        _columnsExerciseSessionDb.put("incorrectAttempts", new g4.d_2.a_2("incorrectAttempts", "INTEGER", true, 0, null, 1));
        _columnsExerciseSessionDb.put("exercisesType", new g4.d_2.a_2("exercisesType", "TEXT", false, 0, null, 1));
        _columnsExerciseSessionDb.put("exercisesSubType", new g4.d_2.a_2("exercisesSubType", "TEXT", false, 0, null, 1));
        // Empty because the CREATE statement defines neither foreign keys nor indices.
        final HashSet<g4.d_2.b_2> _foreignKeysExerciseSessionDb = new HashSet<g4.d_2.b_2>(0);
        final HashSet<g4.d_2.d_3> _indicesExerciseSessionDb = new HashSet<g4.d_2.d_3>(0);
        final g4.d_2 _infoExerciseSessionDb = new g4.d_2("exercise_session_db", _columnsExerciseSessionDb, _foreignKeysExerciseSessionDb, _indicesExerciseSessionDb);
        final g4.d_2 _existingExerciseSessionDb = g4.d_2.a(db, "exercise_session_db");
        // A mismatch returns a failed result listing the expected and found table descriptions
        // side by side.
        if (!_infoExerciseSessionDb.equals(_existingExerciseSessionDb)) {
          return new g0_2.b_2(false, "exercise_session_db(com.raltefen.kaizenlanguages.data.db.exercises.ExerciseSessionResult).\n"
                  + " Expected:\n" + _infoExerciseSessionDb + "\n"
                  + " Found:\n" + _existingExerciseSessionDb);
        }
        return new g0_2.b_2(true, null);
      }
    }, "3c41ce73daff576ce68095f18ce8b119", "1d506f3065929753f60600e3cc519d0b");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected before any helper exists. A null name gives an in-memory
    // database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The trailing false flags turn off the no-backup directory and data loss on corruption
    // recovery.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public r_2 createInvalidationTracker() {
    // With no shadow tables or views, only `exercise_session_db` is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new r_2(this, _shadowTablesMap, _viewTables, "exercise_session_db");
  }

  @Override
  public void clearAllTables() {
    // The thread check comes before opening the writable database, so a main-thread call fails
    // without touching the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Wrapped in a transaction, so a failure rolls the delete back.
      _db.execSQL("DELETE FROM `exercise_session_db`");
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, then forces a full write-ahead log checkpoint and closes the
      // unused cursor.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is rejected inside a transaction, so it runs only when no outer transaction remains
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SessionResultDao getExercisesSessionDao() {
    // The unlocked read serves every call after the first. The recheck inside synchronized ensures
    // only one ExerciseSessionDao_Impl is ever built.
    if (_exerciseSessionDao != null) {
      return _exerciseSessionDao;
    } else {
      synchronized(this) {
        if(_exerciseSessionDao == null) {
          _exerciseSessionDao = new ExerciseSessionDao_Impl(this);
        }
        return _exerciseSessionDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist for this database.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation requires.
    _typeConvertersMap.put(SessionResultDao.class, ExerciseSessionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}

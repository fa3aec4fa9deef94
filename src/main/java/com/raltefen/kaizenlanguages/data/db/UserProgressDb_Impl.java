/*
 * Defines the concrete Room database for the user progress record, whose data lives in the single
 * table `social_db` keyed by `uid`. createOpenHelper wraps an anonymous callback, which creates,
 * drops and checks that table, into an SQLite open helper built from the given configuration.
 * onOpen stores the open database and starts change tracking before registered callbacks see it,
 * and the tracker from createInvalidationTracker watches only `social_db`. The same instance hands
 * out one lazily built progress DAO and can empty the table with clearAllTables.
 */
package com.raltefen.kaizenlanguages.data.db;

import android.content.Context;

import app.tasks.f0_2;
import app.tasks.g0_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.tasks.r_2;
import progress.ProgressDao;
import progress.UserProgressDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Covers the casts of entries in mCallbacks to f0_2.b_2 in the callback methods below.
 */
@SuppressWarnings("unchecked")
public final class UserProgressDb_Impl extends UserProgressDb {
  /**
   * Stays null until the first getUserProgressDao call. Volatile, so a thread that reads it
   * non-null without the lock also sees a fully constructed object.
   */
  private volatile ProgressDao _userProgressDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first of the two strings passed after this callback is the same identity hash that
    // createAllTables writes into room_master_table.
    final g0_2 _openCallback = new g0_2(config, new g0_2.a_2(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Must match onValidateSchema column for column: 29 columns, `uid` is the TEXT primary
        // key, every INTEGER column is NOT NULL, and every other TEXT column accepts null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `social_db` (`uid` TEXT NOT NULL, `emailAddress` TEXT, `bestStreak` INTEGER NOT NULL, `currentStreak` INTEGER NOT NULL, `dailyGoal` INTEGER NOT NULL, `displayName` TEXT, `currentTargetLanguage` TEXT, `targetLanguages` TEXT, `currentSupportLanguage` TEXT, `supportLanguages` TEXT, `lastUpdated` TEXT, `streakLastUpdated` TEXT, `lastOnline` TEXT, `japaneseTotalScore` INTEGER NOT NULL, `spanishMexicanTotalScore` INTEGER NOT NULL, `spanishCastilianTotalScore` INTEGER NOT NULL, `englishBritishTotalScore` INTEGER NOT NULL, `englishAmericanTotalScore` INTEGER NOT NULL, `todayScore` INTEGER NOT NULL, `todayCompletionCount` INTEGER NOT NULL, `lessonsCompleted` INTEGER NOT NULL, `flashcardExercisesCompleted` INTEGER NOT NULL, `reviewExercisesCompleted` INTEGER NOT NULL, `writingExercisesCompleted` INTEGER NOT NULL, `status` TEXT, `targetLanguageVariant` TEXT, `genderIdentity` TEXT, `targetLanguageCharacterSet` TEXT, `isLocalOnly` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again overwrites
        // the stored hash instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c1490f024ec57dbd2e84503cca670ad')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the data table is dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `social_db`");
        // Each registered callback is only null-checked here; no method is called on it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull((f0_2.b_2) mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // As in dropAllTables, the callbacks are checked for null but not invoked.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull((f0_2.b_2) mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored and change tracking is set up before the callbacks run, so anything
        // a callback does through this database is already tracked.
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
        // The third argument is true exactly where the CREATE statement says NOT NULL. The fourth
        // is 1 only for `uid`, the PRIMARY KEY column. A column added to the table must be added
        // both here and in createAllTables, or validation fails.
        final HashMap<String, g4.d_2.a_2> _columnsUserProgress = new HashMap<String, g4.d_2.a_2>(29);
        _columnsUserProgress.put("uid", new g4.d_2.a_2("uid", "TEXT", true, 1, null, 1));
        _columnsUserProgress.put("emailAddress", new g4.d_2.a_2("emailAddress", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("bestStreak", new g4.d_2.a_2("bestStreak", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("currentStreak", new g4.d_2.a_2("currentStreak", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("dailyGoal", new g4.d_2.a_2("dailyGoal", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("displayName", new g4.d_2.a_2("displayName", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("currentTargetLanguage", new g4.d_2.a_2("currentTargetLanguage", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("targetLanguages", new g4.d_2.a_2("targetLanguages", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("currentSupportLanguage", new g4.d_2.a_2("currentSupportLanguage", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("supportLanguages", new g4.d_2.a_2("supportLanguages", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("lastUpdated", new g4.d_2.a_2("lastUpdated", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("streakLastUpdated", new g4.d_2.a_2("streakLastUpdated", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("lastOnline", new g4.d_2.a_2("lastOnline", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("japaneseTotalScore", new g4.d_2.a_2("japaneseTotalScore", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("spanishMexicanTotalScore", new g4.d_2.a_2("spanishMexicanTotalScore", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("spanishCastilianTotalScore", new g4.d_2.a_2("spanishCastilianTotalScore", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("englishBritishTotalScore", new g4.d_2.a_2("englishBritishTotalScore", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("englishAmericanTotalScore", new g4.d_2.a_2("englishAmericanTotalScore", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("todayScore", new g4.d_2.a_2("todayScore", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("todayCompletionCount", new g4.d_2.a_2("todayCompletionCount", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("lessonsCompleted", new g4.d_2.a_2("lessonsCompleted", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("flashcardExercisesCompleted", new g4.d_2.a_2("flashcardExercisesCompleted", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("reviewExercisesCompleted", new g4.d_2.a_2("reviewExercisesCompleted", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("writingExercisesCompleted", new g4.d_2.a_2("writingExercisesCompleted", "INTEGER", true, 0, null, 1));
        _columnsUserProgress.put("status", new g4.d_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("targetLanguageVariant", new g4.d_2.a_2("targetLanguageVariant", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("genderIdentity", new g4.d_2.a_2("genderIdentity", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("targetLanguageCharacterSet", new g4.d_2.a_2("targetLanguageCharacterSet", "TEXT", false, 0, null, 1));
        _columnsUserProgress.put("isLocalOnly", new g4.d_2.a_2("isLocalOnly", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the CREATE statement declares no foreign keys and no
        // indices.
        final HashSet<g4.d_2.b_2> _foreignKeysUserProgress = new HashSet<g4.d_2.b_2>(0);
        final HashSet<g4.d_2.d_3> _indicesUserProgress = new HashSet<g4.d_2.d_3>(0);
        final g4.d_2 _infoUserProgress = new g4.d_2("social_db", _columnsUserProgress, _foreignKeysUserProgress, _indicesUserProgress);
        // Reads the description of the table as it exists in the open file, to compare with the
        // expected one built above.
        final g4.d_2 _existingUserProgress = g4.d_2.a(db, "social_db");
        // When the two are not equal, the failed result carries both descriptions, so the message
        // shows exactly which part differs.
        if (!_infoUserProgress.equals(_existingUserProgress)) {
          return new g0_2.b_2(false, "social_db(com.raltefen.kaizenlanguages.data.db.progress.UserProgress).\n"
                  + " Expected:\n" + _infoUserProgress + "\n"
                  + " Found:\n" + _existingUserProgress);
        }
        return new g0_2.b_2(true, null);
      }
    }, "4c1490f024ec57dbd2e84503cca670ad", "8f0f902d8debcdc698588986cd3c70fe");
    final Context _context = config.context;
    final String _name = config.name;
    // Only the context is required; the name is passed on as is. With a null name,
    // SupportSQLiteOpenHelper opens an in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags keep the file out of the no-backup directory and disallow data loss on
    // corruption recovery.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public r_2 createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker reports changes to `social_db`
    // alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new r_2(this, _shadowTablesMap, _viewTables, "social_db");
  }

  @Override
  public void clearAllTables() {
    // The check runs before the writable database is opened, so a call on the main thread fails
    // before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction, so the table is either fully emptied or left
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `social_db`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when the DELETE throws. The FULL checkpoint copies the write-ahead log back into
      // the main file, and its cursor is closed at once because only its side effect matters.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProgressDao getUserProgressDao() {
    // Double-checked locking: the common path reads the volatile field without locking, and the
    // second check under the lock stops two threads from each building a DAO.
    if (_userProgressDao != null) {
      return _userProgressDao;
    } else {
      synchronized(this) {
        if(_userProgressDao == null) {
          _userProgressDao = new UserProgressDaoImpl(this);
        }
        return _userProgressDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so the list is always empty.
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
    // Keyed by the DAO interface, not the implementation, and filled with whatever converter
    // classes the implementation reports.
    _typeConvertersMap.put(ProgressDao.class, UserProgressDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}

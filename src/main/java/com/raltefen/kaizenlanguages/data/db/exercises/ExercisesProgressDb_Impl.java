/*
 * Keeps per-level exercise progress in a Room database made of one table whose key is level plus
 * target language. createOpenHelper builds a version-1 RoomOpenHelper delegate that creates,
 * drops, opens and schema-checks that table, and passes it as the callback to the SQLite helper
 * from the configured factory. The invalidation tracker watches the same table, and clearAllTables
 * empties it. getExercisesProgressDao lazily builds one ExercisesProgressDaoImpl that all callers
 * share. The converter map ties that DAO class to the converters it reports, while the
 * auto-migration hooks return empty collections.
 */
package com.raltefen.kaizenlanguages.data.db.exercises;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.exercises.ExerciseProgressDao;
import app.exercises.ExercisesProgressDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExercisesProgressDb_Impl extends ExercisesProgressDb {
  // Volatile so that a DAO assigned under the lock is seen fully built by threads that read it
  // without locking.
  private volatile ExerciseProgressDao _exercisesProgressDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration settings) {
    // Version 1 is what Room compares with the version stored in the file to choose between first
    // creation and an upgrade through registered migrations.
    final androidx.room.RoomOpenHelper _openHelper = new androidx.room.RoomOpenHelper(settings, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The composite key allows one row per level and target language pair. Two rows with the
        // same level but different target languages can coexist, while a second row for the same
        // pair conflicts. targetLanguageVariant is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercises_progress_db` (`level` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, `targetLanguageVariant` TEXT, `wordsTotal` INTEGER NOT NULL, `wordsCompleted` INTEGER NOT NULL, `grammarTotal` INTEGER NOT NULL, `grammarCompleted` INTEGER NOT NULL, `wordsEncountered` INTEGER NOT NULL, `grammarEncountered` INTEGER NOT NULL, `currentExerciseLevel` TEXT NOT NULL, `currentExerciseLevelName` TEXT NOT NULL, `levelName` TEXT NOT NULL, `order` INTEGER NOT NULL, `percentageProgress` INTEGER NOT NULL, PRIMARY KEY(`level`, `targetLanguage`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On later opens Room reads the hash in row 42 and compares it with the two hashes passed
        // to RoomOpenHelper below, and the open fails when neither matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ac10318742a4ec0daa4ea4103a52d2b')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // This runs on a destructive fallback migration, and createAllTables then rebuilds the
        // table empty, so all stored progress is lost.
        db.execSQL("DROP TABLE IF EXISTS `exercises_progress_db`");
        // mCallbacks holds the builder's callbacks and may be null when none were added, which is
        // why each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is set up and before any callback runs, so
        // code reached from those callbacks sees an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The expected table has 14 columns, and the map is sized to match. In each Column the
        // boolean means NOT NULL, and the next number is the position in the primary key, with 0
        // meaning the column is not part of it. So level is key column 1 and targetLanguage is key
        // column 2.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsExercisesProgressDb = new HashMap<String, androidx.room.util.TableInfo.Column>(14);
        _columnsExercisesProgressDb.put("level", new androidx.room.util.TableInfo.Column("level", "TEXT", true, 1, null, 1));
        _columnsExercisesProgressDb.put("targetLanguage", new androidx.room.util.TableInfo.Column("targetLanguage", "TEXT", true, 2, null, 1));
        _columnsExercisesProgressDb.put("targetLanguageVariant", new androidx.room.util.TableInfo.Column("targetLanguageVariant", "TEXT", false, 0, null, 1));
        _columnsExercisesProgressDb.put("wordsTotal", new androidx.room.util.TableInfo.Column("wordsTotal", "INTEGER", true, 0, null, 1));
        _columnsExercisesProgressDb.put("wordsCompleted", new androidx.room.util.TableInfo.Column("wordsCompleted", "INTEGER", true, 0, null, 1));
        _columnsExercisesProgressDb.put("grammarTotal", new androidx.room.util.TableInfo.Column("grammarTotal", "INTEGER", true, 0, null, 1));
        _columnsExercisesProgressDb.put("grammarCompleted", new androidx.room.util.TableInfo.Column("grammarCompleted", "INTEGER", true, 0, null, 1));
        _columnsExercisesProgressDb.put("wordsEncountered", new androidx.room.util.TableInfo.Column("wordsEncountered", "INTEGER", true, 0, null, 1));
        _columnsExercisesProgressDb.put("grammarEncountered", new androidx.room.util.TableInfo.Column("grammarEncountered", "INTEGER", true, 0, null, 1));
        _columnsExercisesProgressDb.put("currentExerciseLevel", new androidx.room.util.TableInfo.Column("currentExerciseLevel", "TEXT", true, 0, null, 1));
        _columnsExercisesProgressDb.put("currentExerciseLevelName", new androidx.room.util.TableInfo.Column("currentExerciseLevelName", "TEXT", true, 0, null, 1));
        _columnsExercisesProgressDb.put("levelName", new androidx.room.util.TableInfo.Column("levelName", "TEXT", true, 0, null, 1));
        _columnsExercisesProgressDb.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsExercisesProgressDb.put("percentageProgress", new androidx.room.util.TableInfo.Column("percentageProgress", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysExercisesProgressDb = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesExercisesProgressDb = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoExercisesProgressDb = new androidx.room.util.TableInfo("exercises_progress_db", _columnsExercisesProgressDb, _foreignKeysExercisesProgressDb, _indicesExercisesProgressDb);
        // read() loads the real columns, keys and indices from the file. Any difference in name,
        // type, nullability or key position makes equals false, and the Expected/Found text below
        // is then reported.
        final androidx.room.util.TableInfo _existingExercisesProgressDb = androidx.room.util.TableInfo.read(db, "exercises_progress_db");
        if (!_infoExercisesProgressDb.equals(_existingExercisesProgressDb)) {
          return new RoomOpenHelper.ValidationResult(false, "exercises_progress_db(com.raltefen.kaizenlanguages.data.db.exercises.ExercisesProgressEntity).\n"
                  + " Expected:\n" + _infoExercisesProgressDb + "\n"
                  + " Found:\n" + _existingExercisesProgressDb);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6ac10318742a4ec0daa4ea4103a52d2b", "eb3dae4f5d0ba2d8cab1aecb639c46cb");
    // The settings name becomes the file name, and RoomOpenHelper receives the helper's create,
    // upgrade and open events and forwards them to the delegate above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(settings.context).name(settings.name).callback(_openHelper).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = settings.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty maps mean that no FTS shadow tables and no views have to be mapped onto the one
    // observed table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "exercises_progress_db");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allowed it, because the delete, checkpoint
    // and VACUUM below all block on disk I/O.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `exercises_progress_db`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block runs even when the DELETE throws. The cursor from the FULL checkpoint is
      // closed at once, because only the side effect of writing the log into the file is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ExerciseProgressDao.class, ExercisesProgressDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so the specs argument is ignored and an empty fixed-size list is
    // returned.
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public ExerciseProgressDao getExercisesProgressDao() {
    // Double-checked locking: the unlocked read handles the usual case, and the second null check
    // inside the lock stops two threads that both saw null from each building a DAO.
    if (_exercisesProgressDao != null) {
      return _exercisesProgressDao;
    } else {
      synchronized(this) {
        if(_exercisesProgressDao == null) {
          _exercisesProgressDao = new ExercisesProgressDaoImpl(this);
        }
        return _exercisesProgressDao;
      }
    }
  }
}

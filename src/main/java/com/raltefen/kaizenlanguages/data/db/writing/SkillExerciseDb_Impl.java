/*
 * Provides the Room database for one table, writing_db, which holds skill exercises. It creates
 * and validates the table's schema when SQLite opens the file, tracks that table for changes,
 * deletes all rows on request, and hands out a single shared DAO. Room calls createOpenHelper to
 * get the SQLite helper, and that helper runs the delegate's create, migrate, validate and open
 * callbacks. onOpen stores the opened database and starts invalidation tracking before any DAO
 * query runs. The DAO is built lazily and cached in a volatile field under double-checked locking.
 */
package com.raltefen.kaizenlanguages.data.db.writing;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.writing.skill.SkillExerciseDao;
import app.writing.skill.SkillExerciseDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SkillExerciseDb_Impl extends SkillExerciseDb {
  // Volatile so that a DAO assigned inside the synchronized block is seen fully by threads that
  // read the field without taking the lock.
  private volatile SkillExerciseDao _skillExerciseDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The first hash is written into room_master_table when the tables are
    // created and is compared with the stored value on later opens.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // This column list must match onValidateSchema exactly, or validation fails on the next
        // open. skillExerciseId is the primary key, so a second row with the same id conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `writing_db` (`skillExerciseId` TEXT NOT NULL, `garreNixNumber` INTEGER NOT NULL, `skillExerciseType` TEXT NOT NULL, `skillExerciseTitleEnGb` TEXT NOT NULL, `skillExerciseDescription` TEXT NOT NULL, `skillExerciseTargetLanguage` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`skillExerciseId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row, even if this
        // statement runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c363dd73e700f5737f15006a62ef121')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the exercise table is dropped, so room_master_table survives.
        db.execSQL("DROP TABLE IF EXISTS `writing_db`");
        if (SkillExerciseDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SkillExerciseDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(SkillExerciseDb_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (SkillExerciseDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SkillExerciseDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(SkillExerciseDb_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored and tracking is started before user callbacks run, so those
        // callbacks see a database that is fully initialised.
        SkillExerciseDb_Impl.this.mDatabase = db;
        SkillExerciseDb_Impl.this.internalInitInvalidationTracker(db);
        if (SkillExerciseDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SkillExerciseDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SkillExerciseDb_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives the name, type affinity, not-null flag and primary-key position (1 for
        // skillExerciseId, 0 for the others), with no default value.
        final HashMap<String, TableInfo.Column> _columnsWritingDb = new HashMap<String, TableInfo.Column>(7);
        _columnsWritingDb.put("skillExerciseId", new TableInfo.Column("skillExerciseId", "TEXT", true, 1, null, 1));
        _columnsWritingDb.put("garreNixNumber", new TableInfo.Column("garreNixNumber", "INTEGER", true, 0, null, 1));
        _columnsWritingDb.put("skillExerciseType", new TableInfo.Column("skillExerciseType", "TEXT", true, 0, null, 1));
        _columnsWritingDb.put("skillExerciseTitleEnGb", new TableInfo.Column("skillExerciseTitleEnGb", "TEXT", true, 0, null, 1));
        _columnsWritingDb.put("skillExerciseDescription", new TableInfo.Column("skillExerciseDescription", "TEXT", true, 0, null, 1));
        _columnsWritingDb.put("skillExerciseTargetLanguage", new TableInfo.Column("skillExerciseTargetLanguage", "TEXT", true, 0, null, 1));
        _columnsWritingDb.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWritingDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWritingDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWritingDb = new TableInfo("writing_db", _columnsWritingDb, _foreignKeysWritingDb, _indicesWritingDb);
        final TableInfo _existingWritingDb = TableInfo.read(db, "writing_db");
        // TableInfo.read describes the table as it exists on disk. Any difference returns false
        // along with both descriptions, and this makes opening the database fail.
        if (!_infoWritingDb.equals(_existingWritingDb)) {
          return new RoomOpenHelper.ValidationResult(false, "writing_db(com.raltefen.kaizenlanguages.data.db.writing.SkillExercise).\n"
                  + " Expected:\n" + _infoWritingDb + "\n"
                  + " Found:\n" + _existingWritingDb);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c363dd73e700f5737f15006a62ef121", "6f75d7a1d241a1c66b05a2029eabe6ec");
    final Context _context = config.context;
    final String _name = config.name;
    // Checked after the delegate is built but before the factory is asked for a helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // writing_db is the only observed table, and there are no shadow tables or views, so both maps
    // stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "writing_db");
  }

  @Override
  public void clearAllTables() {
    // Blocking I/O follows, so calling this on the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `writing_db`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the log is checkpointed into the main file even when the delete
      // throws.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside a transaction. If the caller's own outer transaction is
        // still open, this step is skipped.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's converter classes are keyed by the DAO class so Room can check that they were
    // supplied when the database was built.
    _typeConvertersMap.put(SkillExerciseDao.class, SkillExerciseDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined, so an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public SkillExerciseDao getGarreNixDao() {
    // The fast path reads without a lock. The second null check inside the lock stops two racing
    // threads from each building a DAO.
    if (_skillExerciseDao != null) {
      return _skillExerciseDao;
    } else {
      synchronized(this) {
        if(_skillExerciseDao == null) {
          _skillExerciseDao = new SkillExerciseDaoImpl(this);
        }
        return _skillExerciseDao;
      }
    }
  }
}

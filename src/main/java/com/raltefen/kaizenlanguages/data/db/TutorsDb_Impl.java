/*
 * Backs TutorsDb with a Room-managed SQLite file that holds the single tutors_db table.
 * createOpenHelper supplies a delegate that creates, drops, validates and opens that table, and
 * passes the resulting helper to the factory from the configuration. onOpen records the connection
 * and starts an invalidation tracker limited to tutors_db. Callers share one TutorDao, created on
 * first request, and clearAllTables wipes the table and compacts the file off the main thread.
 */
package com.raltefen.kaizenlanguages.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.tutor.TutorDao;
import app.tutor.TutorDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation of TutorsDb: the tutors_db table of Tutor rows, keyed by tutorId.
 */
public final class TutorsDb_Impl extends TutorsDb {
  /**
   * Cached DAO shared by all callers; it is volatile so the unlocked read in getTutorDao sees a
   * finished object.
   */
  private volatile TutorDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The identity string passed after the delegate is the same one written into
    // room_master_table, and an existing file whose stored string differs will not open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // tutorId alone is the key, so a second row with the same id conflicts. order is
        // backquoted because it is an SQL keyword, and only targetLanguageVariant may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tutors_db` (`tutorId` TEXT NOT NULL, `order` INTEGER NOT NULL, `name` TEXT NOT NULL, `profession` TEXT NOT NULL, `description` TEXT NOT NULL, `location` TEXT NOT NULL, `level` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, `targetLanguageVariant` TEXT, `image` TEXT NOT NULL, PRIMARY KEY(`tutorId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4871cc9e35a5ae72a9278a1288cae588')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only tutors_db is dropped; callbacks are told afterwards that its rows were discarded.
        db.execSQL("DROP TABLE IF EXISTS `tutors_db`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is saved before the tracker starts and before the onOpen callbacks run,
        // so they see this database as open.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears full-text-search sync triggers ahead of a migration; tutors_db itself declares
        // none.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected columns, with capacity 10 for the ten columns. tutorId has primary-key position
        // 1 and every other column has 0, and only targetLanguageVariant is nullable.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<>(10);
        _columns.put("tutorId", new TableInfo.Column("tutorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("profession", new TableInfo.Column("profession", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("targetLanguage", new TableInfo.Column("targetLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("targetLanguageVariant", new TableInfo.Column("targetLanguageVariant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("tutors_db", _columns, new HashSet<>(0), new HashSet<>(0));
        // The tables are compared as a whole. For example, a file whose image column allows null
        // would not match, and the open is refused with both shapes in the message.
        final TableInfo _existing = TableInfo.read(db, "tutors_db");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "tutors_db(app.tutor.Tutor).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4871cc9e35a5ae72a9278a1288cae588");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables to map, so only writes to tutors_db notify observers.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "tutors_db");
  }

  @Override
  public void clearAllTables() {
    // Refused on the main thread, because the delete, checkpoint and VACUUM all block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tutors_db`");
      super.setTransactionSuccessful();
    } finally {
      // This sits in finally so the transaction always ends, rolled back if the delete threw. The
      // checkpoint then flushes the write-ahead log.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it runs only when no transaction is open on
      // this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Keyed by DAO type; the list is whatever TutorDaoImpl reports it needs.
    _typeConvertersMap.put(TutorDao.class, TutorDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist at version 1.
    return new HashSet<>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Collections.emptyList();
  }

  @Override
  public TutorDao getTutorDao() {
    // Double-checked creation: an unlocked read comes first, then a re-check under the lock, so
    // only one TutorDaoImpl is ever built.
    if (_dao != null) {
      return _dao;
    }
    synchronized (this) {
      if (_dao == null) {
        _dao = new TutorDaoImpl(this);
      }
      return _dao;
    }
  }
}

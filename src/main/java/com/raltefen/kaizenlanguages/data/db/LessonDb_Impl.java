/*
 * Opens and manages the SQLite file behind LessonDb through Room. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, validates and opens the single lessons_db table,
 * then hands that helper to the open-helper factory from the configuration. When the database
 * opens, onOpen stores the handle and starts the invalidation tracker, which watches only
 * lessons_db. All callers share one LessonDao, built on first request, and clearAllTables empties
 * the table and then compacts the file.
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

import app.lesson.LessonDao;
import app.lesson.LessonDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation of LessonDb: the lessons_db table of Lesson rows, keyed by tutor, lesson and target language as LessonDaoImpl updates them.
 */
public final class LessonDb_Impl extends LessonDb {
  /**
   * Holds the lazily built DAO; it is volatile so that a thread reading it as non-null outside the
   * lock also sees a fully constructed object.
   */
  private volatile LessonDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The identity string passed after the delegate is the same one written into
    // room_master_table, and the two must match for an existing file to open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The three-column primary key runs in the order tutorId, lessonId, targetLanguage, so the
        // same tutor and lesson may appear once per target language. Columns without NOT NULL may
        // hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lessons_db` (`tutorName` TEXT NOT NULL, `lessonNumber` INTEGER NOT NULL, `tutorId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `level` TEXT, `levelEsEs` TEXT, `levelEsMx` TEXT, `lessonTitle` TEXT, `lessonTitleEsEs` TEXT, `lessonTitleEsMx` TEXT, `lessonType` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, `targetLanguageVariant` TEXT, `lessonDescription` TEXT, `lessonDescriptionEsEs` TEXT, `lessonDescriptionEsMx` TEXT, `lessonsLearned` TEXT, `lessonsLearnedEsEs` TEXT, `lessonsLearnedEsMx` TEXT, `isCompleted` INTEGER NOT NULL, `shouldAnimate` INTEGER NOT NULL, PRIMARY KEY(`tutorId`, `lessonId`, `targetLanguage`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with the fixed id 42 is the single record that holds the identity string; INSERT
        // OR REPLACE keeps it to one row if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c203690d59851f0e24dd3d2bf8f3e7b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the data table and leaves room_master_table in place; registered callbacks
        // are then told that the data was lost through a destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `lessons_db`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // mCallbacks may be null, hence the guard; each hook that notifies callbacks makes the
        // same check.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored before the tracker is initialised and before callbacks run, so code
        // in those callbacks already sees this database as open.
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
        // Removes full-text-search sync triggers before a migration; this schema itself declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected shape of lessons_db column by column. The fourth argument is the
        // column's place in the primary key, 0 for none, so tutorId, lessonId and targetLanguage
        // get 1, 2 and 3 to match the PRIMARY KEY order above.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<>(21);
        _columns.put("tutorName", new TableInfo.Column("tutorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonNumber", new TableInfo.Column("lessonNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("tutorId", new TableInfo.Column("tutorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonId", new TableInfo.Column("lessonId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("levelEsEs", new TableInfo.Column("levelEsEs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("levelEsMx", new TableInfo.Column("levelEsMx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonTitle", new TableInfo.Column("lessonTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonTitleEsEs", new TableInfo.Column("lessonTitleEsEs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonTitleEsMx", new TableInfo.Column("lessonTitleEsMx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonType", new TableInfo.Column("lessonType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("targetLanguage", new TableInfo.Column("targetLanguage", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("targetLanguageVariant", new TableInfo.Column("targetLanguageVariant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonDescription", new TableInfo.Column("lessonDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonDescriptionEsEs", new TableInfo.Column("lessonDescriptionEsEs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonDescriptionEsMx", new TableInfo.Column("lessonDescriptionEsMx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonsLearned", new TableInfo.Column("lessonsLearned", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonsLearnedEsEs", new TableInfo.Column("lessonsLearnedEsEs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lessonsLearnedEsMx", new TableInfo.Column("lessonsLearnedEsMx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("shouldAnimate", new TableInfo.Column("shouldAnimate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so an index added to the file by other
        // means makes the comparison fail.
        final TableInfo _info = new TableInfo("lessons_db", _columns, new HashSet<>(0), new HashSet<>(0));
        // Reads the real table from the open file. Any difference in a column's type, nullability
        // or key position fails validation; for example, a stored level column declared NOT NULL
        // would not equal the expected nullable one.
        final TableInfo _existing = TableInfo.read(db, "lessons_db");
        if (!_info.equals(_existing)) {
          // The message carries both table descriptions so the mismatch can be traced, and a false
          // result stops the open.
          return new RoomOpenHelper.ValidationResult(false, "lessons_db(app.lesson.Lesson).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c203690d59851f0e24dd3d2bf8f3e7b");
    // Only the context, file name and callback are taken from config; the factory in config
    // decides how the file is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow or view tables, so observers are notified
    // only of writes to lessons_db.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "lessons_db");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because the delete, checkpoint and VACUUM all block on
    // disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db, so that the invalidation
      // tracker takes part in it.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `lessons_db`");
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally, so a failed delete is rolled back and the transaction is still
      // closed. The checkpoint then folds the write-ahead log into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so VACUUM is skipped while an outer transaction
      // on this connection is still open; otherwise it rebuilds the file to reclaim the freed
      // pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Lists the converter classes that LessonDaoImpl reports it needs, keyed by the DAO type.
    _typeConvertersMap.put(LessonDao.class, LessonDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations, so only version 1 is described.
    return new HashSet<>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Collections.emptyList();
  }

  @Override
  public LessonDao getLessonDao() {
    // Fast path without locking once the DAO exists. The second null check inside the lock stops
    // two threads that both saw null from each building an instance.
    if (_dao != null) {
      return _dao;
    }
    synchronized (this) {
      if (_dao == null) {
        _dao = new LessonDaoImpl(this);
      }
      return _dao;
    }
  }
}

/*
 * Keeps user records in a Room database with a single user_db table keyed by uid. createOpenHelper
 * supplies a version-2 RoomOpenHelper delegate that creates, drops, opens and validates that
 * table, and hands it as the callback to the SQLite helper built by the configured factory. The
 * invalidation tracker observes user_db, and clearAllTables deletes its rows. getSharedUserDao
 * lazily creates one UserDaoImpl that all callers share. No auto-migrations or specs are declared,
 * and the converter map ties UserDao to the converters it reports.
 */
package com.raltefen.kaizenlanguages.data.db.user;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.user.UserDao;
import app.user.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SharedUserDb_Impl extends SharedUserDb {
  // Volatile so that the unlocked read in getSharedUserDao never sees a DAO that is only partly
  // constructed.
  private volatile UserDao _sharedUserDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration settings) {
    // With version 2, a file that reports a lower version is upgraded through registered
    // migrations. It is dropped and recreated only if destructive fallback was enabled on the
    // builder, and otherwise the open fails.
    final androidx.room.RoomOpenHelper _openHelper = new androidx.room.RoomOpenHelper(settings, new androidx.room.RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Among the text columns only uid is NOT NULL, while all five lesson-number integers are
        // NOT NULL. So every row must supply those numbers even when no lesson has been completed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_db` (`uid` TEXT NOT NULL, `displayName` TEXT, `email` TEXT, `userStatus` TEXT, `allLanguagesExpiresDate` TEXT, `allLanguagesSubStatus` TEXT, `inviteCode` TEXT, `lastSpanishCastilianCompletedLessonId` TEXT, `lastSpanishMexicanCompletedLessonId` TEXT, `lastEnglishBritishCompletedLessonId` TEXT, `lastEnglishAmericanCompletedLessonId` TEXT, `lastJapaneseCompletedLessonId` TEXT, `lastSpanishCastilianCompletedLessonNumber` INTEGER NOT NULL, `lastSpanishMexicanCompletedLessonNumber` INTEGER NOT NULL, `lastEnglishBritishCompletedLessonNumber` INTEGER NOT NULL, `lastEnglishAmericanCompletedLessonNumber` INTEGER NOT NULL, `lastJapaneseCompletedLessonNumber` INTEGER NOT NULL, `targetLanguage` TEXT, `targetLanguageVariant` TEXT, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must match one of the two hashes passed to RoomOpenHelper below on
        // each later open, or Room rejects the file as having an unexpected schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '096c93754530fd239a4cfedc462bb2af')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // After this drop, createAllTables recreates user_db empty, so every stored user row is
        // lost. Callbacks learn of it through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `user_db`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // These callbacks fire only when the file is first created, after createAllTables has
        // built the table, so they can rely on user_db existing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Storing the connection first means the invalidation tracker and the open callbacks all
        // work against this same connection.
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
        // Nineteen columns are expected. uid alone has key position 1 and every other column has
        // 0. The false flags mark the nullable text columns, and true marks uid and the integer
        // lesson numbers.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserDb = new HashMap<String, androidx.room.util.TableInfo.Column>(19);
        _columnsUserDb.put("uid", new androidx.room.util.TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsUserDb.put("displayName", new androidx.room.util.TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("userStatus", new androidx.room.util.TableInfo.Column("userStatus", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("allLanguagesExpiresDate", new androidx.room.util.TableInfo.Column("allLanguagesExpiresDate", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("allLanguagesSubStatus", new androidx.room.util.TableInfo.Column("allLanguagesSubStatus", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("inviteCode", new androidx.room.util.TableInfo.Column("inviteCode", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("lastSpanishCastilianCompletedLessonId", new androidx.room.util.TableInfo.Column("lastSpanishCastilianCompletedLessonId", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("lastSpanishMexicanCompletedLessonId", new androidx.room.util.TableInfo.Column("lastSpanishMexicanCompletedLessonId", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("lastEnglishBritishCompletedLessonId", new androidx.room.util.TableInfo.Column("lastEnglishBritishCompletedLessonId", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("lastEnglishAmericanCompletedLessonId", new androidx.room.util.TableInfo.Column("lastEnglishAmericanCompletedLessonId", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("lastJapaneseCompletedLessonId", new androidx.room.util.TableInfo.Column("lastJapaneseCompletedLessonId", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("lastSpanishCastilianCompletedLessonNumber", new androidx.room.util.TableInfo.Column("lastSpanishCastilianCompletedLessonNumber", "INTEGER", true, 0, null, 1));
        _columnsUserDb.put("lastSpanishMexicanCompletedLessonNumber", new androidx.room.util.TableInfo.Column("lastSpanishMexicanCompletedLessonNumber", "INTEGER", true, 0, null, 1));
        _columnsUserDb.put("lastEnglishBritishCompletedLessonNumber", new androidx.room.util.TableInfo.Column("lastEnglishBritishCompletedLessonNumber", "INTEGER", true, 0, null, 1));
        _columnsUserDb.put("lastEnglishAmericanCompletedLessonNumber", new androidx.room.util.TableInfo.Column("lastEnglishAmericanCompletedLessonNumber", "INTEGER", true, 0, null, 1));
        _columnsUserDb.put("lastJapaneseCompletedLessonNumber", new androidx.room.util.TableInfo.Column("lastJapaneseCompletedLessonNumber", "INTEGER", true, 0, null, 1));
        _columnsUserDb.put("targetLanguage", new androidx.room.util.TableInfo.Column("targetLanguage", "TEXT", false, 0, null, 1));
        _columnsUserDb.put("targetLanguageVariant", new androidx.room.util.TableInfo.Column("targetLanguageVariant", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUserDb = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesUserDb = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoUserDb = new androidx.room.util.TableInfo("user_db", _columnsUserDb, _foreignKeysUserDb, _indicesUserDb);
        // If the table in the file differs in any column, type, nullability or key position,
        // equals is false. The failed result then carries both descriptions, and Room turns it
        // into an error.
        final androidx.room.util.TableInfo _existingUserDb = androidx.room.util.TableInfo.read(db, "user_db");
        if (!_infoUserDb.equals(_existingUserDb)) {
          return new RoomOpenHelper.ValidationResult(false, "user_db(com.raltefen.kaizenlanguages.data.db.user.SharedUser).\n"
                  + " Expected:\n" + _infoUserDb + "\n"
                  + " Found:\n" + _existingUserDb);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "096c93754530fd239a4cfedc462bb2af", "91f181beac55f3b21ad65deea77e7958");
    // The factory from the settings builds the actual helper. Its create, upgrade and open events
    // go to RoomOpenHelper, which calls the delegate above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(settings.context).name(settings.name).callback(_openHelper).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = settings.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // user_db is the only table registered, so observers of this database are notified only of
    // writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_db");
  }

  @Override
  public void clearAllTables() {
    // This fails fast on the main thread unless the builder allowed it, because everything after
    // it does blocking disk work.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_db`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits the delete only when it closes the outermost transaction, and the
      // FULL checkpoint then copies the write-ahead log into the database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it runs only when no outer transaction
      // remains open. Otherwise the freed space stays in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks this map against the converters given to the builder, using whatever list
    // UserDaoImpl reports it needs.
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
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
    // There are no auto-migrations, so the specs map passed in goes unread and an empty list comes
    // back.
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public UserDao getSharedUserDao() {
    // The fast path skips locking once the DAO exists. The repeated null check inside the lock
    // ensures that concurrent first callers still end up sharing one instance.
    if (_sharedUserDao != null) {
      return _sharedUserDao;
    } else {
      synchronized(this) {
        if(_sharedUserDao == null) {
          _sharedUserDao = new UserDaoImpl(this);
        }
        return _sharedUserDao;
      }
    }
  }
}

/*
 * Opens the app's SQLite database through Room. createOpenHelper gives Room a delegate that
 * creates, drops and checks the single table and wires up the invalidation tracker on open.
 * clearAllTables empties that table, and getProductInfoDao makes one DAO lazily and shares it with
 * every caller.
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

import app.productinfo.ProductInfoDao;
import app.productinfo.ProductInfoRoomDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation of AppDatabase: the product_db table of ProductInfoEntity rows, keyed by productId.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO set under the lock is seen by threads that read it without the lock.
   */
  private volatile ProductInfoDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Sets schema version 1; Room compares it with the stored version to choose between creating,
    // opening and migrating.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL, so no stored row ever has a missing value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_db` (`productId` TEXT NOT NULL, `duration` TEXT NOT NULL, `productUnitType` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `totalPrice` TEXT NOT NULL, `pricePerUnitType` TEXT NOT NULL, `savingTotal` TEXT NOT NULL, `show12MothFreeTrial` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for the fixed id. Its hash must equal the one
        // passed after the delegate, or Room refuses to open the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bb98084a05586e13b9f387f56e93c882')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `product_db`");
        // Reached only on destructive migration; registered callbacks are told once the table has
        // been dropped.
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
        // mDatabase is set before the tracker is initialised and before callbacks run, so both see
        // the open database.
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
        // Runs before any migration so that FTS sync triggers do not fire while tables change;
        // this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<>(8);
        // The 1 marks productId as the first primary-key column, 0 on the others keeps them out of
        // the key, and true means NOT NULL.
        _columns.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("productUnitType", new TableInfo.Column("productUnitType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("totalPrice", new TableInfo.Column("totalPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("pricePerUnitType", new TableInfo.Column("pricePerUnitType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("savingTotal", new TableInfo.Column("savingTotal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("show12MothFreeTrial", new TableInfo.Column("show12MothFreeTrial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("product_db", _columns, new HashSet<>(0), new HashSet<>(0));
        final TableInfo _existing = TableInfo.read(db, "product_db");
        // Any difference in a column's name, type, nullability or key position fails validation,
        // and the message prints what was expected next to what was found.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "product_db(app.productinfo.ProductInfoEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bb98084a05586e13b9f387f56e93c882");
    // config.name picks the database file; when it is null, the database is held in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "product_db");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `product_db`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deleted rows leave the log too; the cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(ProductInfoDao.class, ProductInfoRoomDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs here and no auto-migrations below, so every version change
    // needs a manual migration or a destructive fallback.
    return new HashSet<>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Collections.emptyList();
  }

  @Override
  public ProductInfoDao getProductInfoDao() {
    // Fast path without the lock; the second null check under the lock stops two threads from
    // creating separate DAOs.
    if (_dao != null) {
      return _dao;
    }
    synchronized (this) {
      if (_dao == null) {
        _dao = new ProductInfoRoomDao(this);
      }
      return _dao;
    }
  }
}

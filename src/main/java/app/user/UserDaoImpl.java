/*
 * Maps SharedUser objects to rows of the user_db table through Room, with reads wrapped in
 * reactive types. The constructor prepares three entity adapters and two shared statements. Each
 * write method runs one of them inside a transaction that it opens and closes itself. Three read
 * methods build the same nineteen-column SharedUser from the first row of a query: two emit it
 * once and fail on an empty table, while getSharedUser re-reads whenever user_db changes and
 * yields null when the table is empty. Column order is shared by the insert, update and read code,
 * so all of them must change together.
 */
package app.user;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Flowable;
import rx.Single;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class UserDaoImpl implements UserDao {
  /**
   * The database that every adapter, statement and query here runs against, and on which every
   * write method here opens and ends its transaction.
   */
  private final RoomDatabase db;

  /**
   * Writes all nineteen columns. The SQL is INSERT OR REPLACE, so an insert whose row conflicts on
   * a unique key replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<SharedUser> insertionAdapterOfSharedUser;

  /**
   * Deletes by uid alone. No other field of the passed user decides which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<SharedUser> deletionAdapterOfSharedUser;

  /**
   * Rewrites every column of the row whose uid equals the passed user's uid, and writes that same
   * uid back into the row.
   */
  private final EntityDeletionOrUpdateAdapter<SharedUser> updateAdapterOfSharedUser;

  /**
   * Empties user_db with no WHERE clause. Because the statement is shared, repeated deleteDb calls
   * reuse one statement object.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteDb;

  /**
   * Changes only userStatus for one uid. Parameter 1 is the status and parameter 2 is the uid, in
   * the same order as updateUserSub's arguments.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdateUserSub;

  /**
   * Runs no SQL. It only builds the adapters and statements, and each one supplies its SQL text
   * through createQuery.
   */
  public UserDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfSharedUser = new EntityInsertionAdapter<SharedUser>(__db) {
      @Override
      public String createQuery() {
        // The placeholders are positional: the k-th column in this list takes the value bound at
        // index k in bind below. For example, email is third and is bound at index 3, and
        // targetLanguageVariant is nineteenth and is bound at 19.
        return "INSERT OR REPLACE INTO `user_db` (`uid`,`displayName`,`email`,`userStatus`,`allLanguagesExpiresDate`,`allLanguagesSubStatus`,`inviteCode`,`lastSpanishCastilianCompletedLessonId`,`lastSpanishMexicanCompletedLessonId`,`lastEnglishBritishCompletedLessonId`,`lastEnglishAmericanCompletedLessonId`,`lastJapaneseCompletedLessonId`,`lastSpanishCastilianCompletedLessonNumber`,`lastSpanishMexicanCompletedLessonNumber`,`lastEnglishBritishCompletedLessonNumber`,`lastEnglishAmericanCompletedLessonNumber`,`lastJapaneseCompletedLessonNumber`,`targetLanguage`,`targetLanguageVariant`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SharedUser value) {
        // uid goes first, at index 1. A null uid is still inserted as NULL, and then no delete or
        // update in this class can reach that row, because their WHERE clauses use uid = ?.
        if (value.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUid());
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDisplayName());
        }
        if (value.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEmail());
        }
        if (value.getUserStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUserStatus());
        }
        if (value.getAllLanguagesExpiresDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAllLanguagesExpiresDate());
        }
        if (value.getAllLanguagesSubStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAllLanguagesSubStatus());
        }
        if (value.getInviteCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getInviteCode());
        }
        if (value.getLastSpanishCastilianCompletedLessonId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLastSpanishCastilianCompletedLessonId());
        }
        if (value.getLastSpanishMexicanCompletedLessonId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLastSpanishMexicanCompletedLessonId());
        }
        if (value.getLastEnglishBritishCompletedLessonId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLastEnglishBritishCompletedLessonId());
        }
        if (value.getLastEnglishAmericanCompletedLessonId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getLastEnglishAmericanCompletedLessonId());
        }
        if (value.getLastJapaneseCompletedLessonId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getLastJapaneseCompletedLessonId());
        }
        // The five lesson numbers are bound with no null check and widened to long, so a lesson
        // number of 3 is stored as the integer 3 at its index.
        statement.bindLong(13, value.getLastSpanishCastilianCompletedLessonNumber());
        statement.bindLong(14, value.getLastSpanishMexicanCompletedLessonNumber());
        statement.bindLong(15, value.getLastEnglishBritishCompletedLessonNumber());
        statement.bindLong(16, value.getLastEnglishAmericanCompletedLessonNumber());
        statement.bindLong(17, value.getLastJapaneseCompletedLessonNumber());
        // The two target language fields come after the five numbers, at positions 18 and 19,
        // exactly where they appear in the column list.
        if (value.getTargetLanguage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getTargetLanguage());
        }
        if (value.getTargetLanguageVariant() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getTargetLanguageVariant());
        }
      }
    };
    // Only the uid is bound, and the rest of the passed object is ignored, so a user object
    // holding only the right uid is enough to delete the row.
    this.deletionAdapterOfSharedUser = new EntityDeletionOrUpdateAdapter<SharedUser>(__db) {
      @Override
      public String createQuery() {
        // uid = NULL is never true in SQL, so deleting a user whose uid is null removes nothing.
        return "DELETE FROM `user_db` WHERE `uid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SharedUser value) {
        if (value.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUid());
        }
      }
    };
    // The update adapter repeats the insert's binding for indexes 1 to 19 and adds a twentieth
    // index for the WHERE clause.
    this.updateAdapterOfSharedUser = new EntityDeletionOrUpdateAdapter<SharedUser>(__db) {
      @Override
      public String createQuery() {
        // The WHERE placeholder is index 20, after the nineteen SET values. OR ABORT makes a
        // constraint clash abort this statement. A uid that matches no row updates nothing and
        // raises no error.
        return "UPDATE OR ABORT `user_db` SET `uid` = ?,`displayName` = ?,`email` = ?,`userStatus` = ?,`allLanguagesExpiresDate` = ?,`allLanguagesSubStatus` = ?,`inviteCode` = ?,`lastSpanishCastilianCompletedLessonId` = ?,`lastSpanishMexicanCompletedLessonId` = ?,`lastEnglishBritishCompletedLessonId` = ?,`lastEnglishAmericanCompletedLessonId` = ?,`lastJapaneseCompletedLessonId` = ?,`lastSpanishCastilianCompletedLessonNumber` = ?,`lastSpanishMexicanCompletedLessonNumber` = ?,`lastEnglishBritishCompletedLessonNumber` = ?,`lastEnglishAmericanCompletedLessonNumber` = ?,`lastJapaneseCompletedLessonNumber` = ?,`targetLanguage` = ?,`targetLanguageVariant` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SharedUser value) {
        if (value.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUid());
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDisplayName());
        }
        if (value.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEmail());
        }
        if (value.getUserStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUserStatus());
        }
        if (value.getAllLanguagesExpiresDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAllLanguagesExpiresDate());
        }
        if (value.getAllLanguagesSubStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAllLanguagesSubStatus());
        }
        if (value.getInviteCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getInviteCode());
        }
        if (value.getLastSpanishCastilianCompletedLessonId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLastSpanishCastilianCompletedLessonId());
        }
        if (value.getLastSpanishMexicanCompletedLessonId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getLastSpanishMexicanCompletedLessonId());
        }
        if (value.getLastEnglishBritishCompletedLessonId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLastEnglishBritishCompletedLessonId());
        }
        if (value.getLastEnglishAmericanCompletedLessonId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getLastEnglishAmericanCompletedLessonId());
        }
        if (value.getLastJapaneseCompletedLessonId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getLastJapaneseCompletedLessonId());
        }
        statement.bindLong(13, value.getLastSpanishCastilianCompletedLessonNumber());
        statement.bindLong(14, value.getLastSpanishMexicanCompletedLessonNumber());
        statement.bindLong(15, value.getLastEnglishBritishCompletedLessonNumber());
        statement.bindLong(16, value.getLastEnglishAmericanCompletedLessonNumber());
        statement.bindLong(17, value.getLastJapaneseCompletedLessonNumber());
        if (value.getTargetLanguage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getTargetLanguage());
        }
        if (value.getTargetLanguageVariant() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getTargetLanguageVariant());
        }
        // Index 20 binds the same uid as index 1. The row is therefore found by the uid the object
        // already carries, and this update can never change a user's uid.
        if (value.getUid() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getUid());
        }
      }
    };
    // The two shared statements below take their arguments at call time, unlike the entity
    // adapters, which bind from a SharedUser object.
    this.preparedStmtOfDeleteDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_db";
        return _query;
      }
    };
    this.preparedStmtOfUpdateUserSub = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_db SET userStatus = ? WHERE uid = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column is read and written as a plain string or integer,
   * with no type converter involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertUser(final SharedUser sharedUser) {
    // Throws if the current thread is inside a suspending transaction, before any transaction or
    // statement work begins.
    this.db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and the endTransaction in finally
    // rolls the insert back. The exception still reaches the caller.
    this.db.beginTransaction();
    try {
      // Binds the user through the insertion adapter's bind method above and executes the INSERT
      // OR REPLACE within this transaction.
      this.insertionAdapterOfSharedUser.insert(sharedUser);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final SharedUser sharedUser) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is ignored here, so deleting a
      // user with no row finishes silently.
      this.deletionAdapterOfSharedUser.handle(sharedUser);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateUser(final SharedUser sharedUser) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // As with delete, the count of affected rows is dropped. A user whose uid has no row leaves
      // the table unchanged, and the caller is not told.
      this.updateAdapterOfSharedUser.handle(sharedUser);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateUserSub(final String userStatus, final String uid) {
    this.db.assertNotSuspendingTransaction();
    // Acquires the shared statement before binding. The finally block below returns it so that
    // later calls can reuse it, even when the update throws.
    final SupportSQLiteStatement _stmt = this.preparedStmtOfUpdateUserSub.acquire();
    int _argIndex = 1;
    // Example: updateUserSub("active", "u1") binds "active" at 1 and "u1" at 2. A null userStatus
    // stores NULL, and a null uid binds NULL, which matches no row.
    if (userStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userStatus);
    }
    _argIndex = 2;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    // Only the execution runs inside the transaction, because the binding above happens first. A
    // failed update is rolled back by endTransaction.
    this.db.beginTransaction();
    try {
      // The number of changed rows is discarded, so an unknown uid is not reported.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // The statement is released last, after the transaction has ended, on both the success path
      // and the failure path.
      this.preparedStmtOfUpdateUserSub.release(_stmt);
    }
  }

  @Override
  public Single<SharedUser> getCurrentUser() {
    // Has no WHERE clause, so this reads whichever row SQLite returns first, with no ORDER BY to
    // fix which row that is.
    final String _sql = "SELECT * FROM user_db";
    // The query is acquired with zero arguments, once per call to getCurrentUser rather than once
    // per subscription, so every subscription to the returned Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Single runs this callable on subscription. Any exception it throws, including the
    // empty-result case below, reaches subscribers as the Single's error.
    return RxRoom.createSingle(new Callable<SharedUser>() {
      @Override
      public SharedUser call() throws Exception {
        // Each run opens a fresh cursor, and the finally block closes it whether mapping succeeds
        // or throws.
        final Cursor _cursor = DBUtil.query(UserDaoImpl.this.db, _statement, false, null);
        try {
          // Column positions are looked up by name. A missing column throws here, before any row
          // is read, so SELECT * must keep returning all nineteen names.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfAllLanguagesExpiresDate = CursorUtil.getColumnIndexOrThrow(_cursor, "allLanguagesExpiresDate");
          final int _cursorIndexOfAllLanguagesSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "allLanguagesSubStatus");
          final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
          final int _cursorIndexOfLastSpanishCastilianCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishCastilianCompletedLessonId");
          final int _cursorIndexOfLastSpanishMexicanCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishMexicanCompletedLessonId");
          final int _cursorIndexOfLastEnglishBritishCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishBritishCompletedLessonId");
          final int _cursorIndexOfLastEnglishAmericanCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishAmericanCompletedLessonId");
          final int _cursorIndexOfLastJapaneseCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastJapaneseCompletedLessonId");
          final int _cursorIndexOfLastSpanishCastilianCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishCastilianCompletedLessonNumber");
          final int _cursorIndexOfLastSpanishMexicanCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishMexicanCompletedLessonNumber");
          final int _cursorIndexOfLastEnglishBritishCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishBritishCompletedLessonNumber");
          final int _cursorIndexOfLastEnglishAmericanCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishAmericanCompletedLessonNumber");
          final int _cursorIndexOfLastJapaneseCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastJapaneseCompletedLessonNumber");
          final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguage");
          final int _cursorIndexOfTargetLanguageVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguageVariant");
          final SharedUser _result;
          // Only the first row is mapped. If user_db holds several rows, the others are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            // Each string column is null-checked, so a NULL cell becomes a null field on
            // SharedUser.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpUserStatus;
            if (_cursor.isNull(_cursorIndexOfUserStatus)) {
              _tmpUserStatus = null;
            } else {
              _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
            }
            final String _tmpAllLanguagesExpiresDate;
            if (_cursor.isNull(_cursorIndexOfAllLanguagesExpiresDate)) {
              _tmpAllLanguagesExpiresDate = null;
            } else {
              _tmpAllLanguagesExpiresDate = _cursor.getString(_cursorIndexOfAllLanguagesExpiresDate);
            }
            final String _tmpAllLanguagesSubStatus;
            if (_cursor.isNull(_cursorIndexOfAllLanguagesSubStatus)) {
              _tmpAllLanguagesSubStatus = null;
            } else {
              _tmpAllLanguagesSubStatus = _cursor.getString(_cursorIndexOfAllLanguagesSubStatus);
            }
            final String _tmpInviteCode;
            if (_cursor.isNull(_cursorIndexOfInviteCode)) {
              _tmpInviteCode = null;
            } else {
              _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
            }
            final String _tmpLastSpanishCastilianCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastSpanishCastilianCompletedLessonId)) {
              _tmpLastSpanishCastilianCompletedLessonId = null;
            } else {
              _tmpLastSpanishCastilianCompletedLessonId = _cursor.getString(_cursorIndexOfLastSpanishCastilianCompletedLessonId);
            }
            final String _tmpLastSpanishMexicanCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastSpanishMexicanCompletedLessonId)) {
              _tmpLastSpanishMexicanCompletedLessonId = null;
            } else {
              _tmpLastSpanishMexicanCompletedLessonId = _cursor.getString(_cursorIndexOfLastSpanishMexicanCompletedLessonId);
            }
            final String _tmpLastEnglishBritishCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastEnglishBritishCompletedLessonId)) {
              _tmpLastEnglishBritishCompletedLessonId = null;
            } else {
              _tmpLastEnglishBritishCompletedLessonId = _cursor.getString(_cursorIndexOfLastEnglishBritishCompletedLessonId);
            }
            final String _tmpLastEnglishAmericanCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastEnglishAmericanCompletedLessonId)) {
              _tmpLastEnglishAmericanCompletedLessonId = null;
            } else {
              _tmpLastEnglishAmericanCompletedLessonId = _cursor.getString(_cursorIndexOfLastEnglishAmericanCompletedLessonId);
            }
            final String _tmpLastJapaneseCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastJapaneseCompletedLessonId)) {
              _tmpLastJapaneseCompletedLessonId = null;
            } else {
              _tmpLastJapaneseCompletedLessonId = _cursor.getString(_cursorIndexOfLastJapaneseCompletedLessonId);
            }
            // Lesson numbers are read with getInt and no null check, unlike the string columns,
            // and are narrowed back to int from the long they were stored as.
            final int _tmpLastSpanishCastilianCompletedLessonNumber;
            _tmpLastSpanishCastilianCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastSpanishCastilianCompletedLessonNumber);
            final int _tmpLastSpanishMexicanCompletedLessonNumber;
            _tmpLastSpanishMexicanCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastSpanishMexicanCompletedLessonNumber);
            final int _tmpLastEnglishBritishCompletedLessonNumber;
            _tmpLastEnglishBritishCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastEnglishBritishCompletedLessonNumber);
            final int _tmpLastEnglishAmericanCompletedLessonNumber;
            _tmpLastEnglishAmericanCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastEnglishAmericanCompletedLessonNumber);
            final int _tmpLastJapaneseCompletedLessonNumber;
            _tmpLastJapaneseCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastJapaneseCompletedLessonNumber);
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
            // Arguments follow the INSERT column order and end with the target language and its
            // variant. Reordering SharedUser's constructor parameters would silently swap values
            // of the same type.
            _result = new SharedUser(_tmpUid,_tmpDisplayName,_tmpEmail,_tmpUserStatus,_tmpAllLanguagesExpiresDate,_tmpAllLanguagesSubStatus,_tmpInviteCode,_tmpLastSpanishCastilianCompletedLessonId,_tmpLastSpanishMexicanCompletedLessonId,_tmpLastEnglishBritishCompletedLessonId,_tmpLastEnglishAmericanCompletedLessonId,_tmpLastJapaneseCompletedLessonId,_tmpLastSpanishCastilianCompletedLessonNumber,_tmpLastSpanishMexicanCompletedLessonNumber,_tmpLastEnglishBritishCompletedLessonNumber,_tmpLastEnglishAmericanCompletedLessonNumber,_tmpLastJapaneseCompletedLessonNumber,_tmpTargetLanguage,_tmpTargetLanguageVariant);
          } else {
            _result = null;
          }
          // An empty table leaves _result null, which becomes an EmptyResultSetException whose
          // message includes the SQL, so subscribers get an error rather than a value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is finalized, because every subscription
      // reuses the same query and it cannot be released after a single run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<SharedUser> getUserById(final String uid) {
    // Uses LIKE rather than =, so % and _ in uid act as wildcards and ASCII letters match
    // regardless of case. A pattern like "u%" can match several rows, and only the first is
    // mapped.
    final String _sql = "SELECT * FROM user_db WHERE uid LIKE ?";
    // One argument slot is reserved, and it is filled right away at call time, not when the Single
    // is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL. LIKE NULL matches no row, so the Single fails with
    // EmptyResultSetException.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return RxRoom.createSingle(new Callable<SharedUser>() {
      @Override
      public SharedUser call() throws Exception {
        // The mapping below repeats getCurrentUser's column for column. A schema change must be
        // made here, there and in getSharedUser.
        final Cursor _cursor = DBUtil.query(UserDaoImpl.this.db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfAllLanguagesExpiresDate = CursorUtil.getColumnIndexOrThrow(_cursor, "allLanguagesExpiresDate");
          final int _cursorIndexOfAllLanguagesSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "allLanguagesSubStatus");
          final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
          final int _cursorIndexOfLastSpanishCastilianCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishCastilianCompletedLessonId");
          final int _cursorIndexOfLastSpanishMexicanCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishMexicanCompletedLessonId");
          final int _cursorIndexOfLastEnglishBritishCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishBritishCompletedLessonId");
          final int _cursorIndexOfLastEnglishAmericanCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishAmericanCompletedLessonId");
          final int _cursorIndexOfLastJapaneseCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastJapaneseCompletedLessonId");
          final int _cursorIndexOfLastSpanishCastilianCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishCastilianCompletedLessonNumber");
          final int _cursorIndexOfLastSpanishMexicanCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishMexicanCompletedLessonNumber");
          final int _cursorIndexOfLastEnglishBritishCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishBritishCompletedLessonNumber");
          final int _cursorIndexOfLastEnglishAmericanCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishAmericanCompletedLessonNumber");
          final int _cursorIndexOfLastJapaneseCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastJapaneseCompletedLessonNumber");
          final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguage");
          final int _cursorIndexOfTargetLanguageVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguageVariant");
          final SharedUser _result;
          // Maps the first matching row only, as in getCurrentUser.
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpUserStatus;
            if (_cursor.isNull(_cursorIndexOfUserStatus)) {
              _tmpUserStatus = null;
            } else {
              _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
            }
            final String _tmpAllLanguagesExpiresDate;
            if (_cursor.isNull(_cursorIndexOfAllLanguagesExpiresDate)) {
              _tmpAllLanguagesExpiresDate = null;
            } else {
              _tmpAllLanguagesExpiresDate = _cursor.getString(_cursorIndexOfAllLanguagesExpiresDate);
            }
            final String _tmpAllLanguagesSubStatus;
            if (_cursor.isNull(_cursorIndexOfAllLanguagesSubStatus)) {
              _tmpAllLanguagesSubStatus = null;
            } else {
              _tmpAllLanguagesSubStatus = _cursor.getString(_cursorIndexOfAllLanguagesSubStatus);
            }
            final String _tmpInviteCode;
            if (_cursor.isNull(_cursorIndexOfInviteCode)) {
              _tmpInviteCode = null;
            } else {
              _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
            }
            final String _tmpLastSpanishCastilianCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastSpanishCastilianCompletedLessonId)) {
              _tmpLastSpanishCastilianCompletedLessonId = null;
            } else {
              _tmpLastSpanishCastilianCompletedLessonId = _cursor.getString(_cursorIndexOfLastSpanishCastilianCompletedLessonId);
            }
            final String _tmpLastSpanishMexicanCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastSpanishMexicanCompletedLessonId)) {
              _tmpLastSpanishMexicanCompletedLessonId = null;
            } else {
              _tmpLastSpanishMexicanCompletedLessonId = _cursor.getString(_cursorIndexOfLastSpanishMexicanCompletedLessonId);
            }
            final String _tmpLastEnglishBritishCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastEnglishBritishCompletedLessonId)) {
              _tmpLastEnglishBritishCompletedLessonId = null;
            } else {
              _tmpLastEnglishBritishCompletedLessonId = _cursor.getString(_cursorIndexOfLastEnglishBritishCompletedLessonId);
            }
            final String _tmpLastEnglishAmericanCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastEnglishAmericanCompletedLessonId)) {
              _tmpLastEnglishAmericanCompletedLessonId = null;
            } else {
              _tmpLastEnglishAmericanCompletedLessonId = _cursor.getString(_cursorIndexOfLastEnglishAmericanCompletedLessonId);
            }
            final String _tmpLastJapaneseCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastJapaneseCompletedLessonId)) {
              _tmpLastJapaneseCompletedLessonId = null;
            } else {
              _tmpLastJapaneseCompletedLessonId = _cursor.getString(_cursorIndexOfLastJapaneseCompletedLessonId);
            }
            final int _tmpLastSpanishCastilianCompletedLessonNumber;
            _tmpLastSpanishCastilianCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastSpanishCastilianCompletedLessonNumber);
            final int _tmpLastSpanishMexicanCompletedLessonNumber;
            _tmpLastSpanishMexicanCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastSpanishMexicanCompletedLessonNumber);
            final int _tmpLastEnglishBritishCompletedLessonNumber;
            _tmpLastEnglishBritishCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastEnglishBritishCompletedLessonNumber);
            final int _tmpLastEnglishAmericanCompletedLessonNumber;
            _tmpLastEnglishAmericanCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastEnglishAmericanCompletedLessonNumber);
            final int _tmpLastJapaneseCompletedLessonNumber;
            _tmpLastJapaneseCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastJapaneseCompletedLessonNumber);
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
            // Builds the user from the same nineteen values, in the same order, as the other two
            // read methods.
            _result = new SharedUser(_tmpUid,_tmpDisplayName,_tmpEmail,_tmpUserStatus,_tmpAllLanguagesExpiresDate,_tmpAllLanguagesSubStatus,_tmpInviteCode,_tmpLastSpanishCastilianCompletedLessonId,_tmpLastSpanishMexicanCompletedLessonId,_tmpLastEnglishBritishCompletedLessonId,_tmpLastEnglishAmericanCompletedLessonId,_tmpLastJapaneseCompletedLessonId,_tmpLastSpanishCastilianCompletedLessonNumber,_tmpLastSpanishMexicanCompletedLessonNumber,_tmpLastEnglishBritishCompletedLessonNumber,_tmpLastEnglishAmericanCompletedLessonNumber,_tmpLastJapaneseCompletedLessonNumber,_tmpTargetLanguage,_tmpTargetLanguageVariant);
          } else {
            _result = null;
          }
          // No matching uid ends in an error rather than a null value, so callers must handle the
          // error path to detect an unknown user.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound query when this callable is finalized. Until then, re-subscribing
      // reruns the query with the uid bound at call time.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<SharedUser> getSharedUser() {
    final String _sql = "SELECT * FROM user_db";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming user_db as the observed table makes the Flowable rerun this callable when that table
    // changes, for example after insertUser, updateUserSub or deleteDb. The false argument means
    // the read is not wrapped in a transaction.
    return RxRoom.createFlowable(db, false, new String[]{"user_db"}, new Callable<SharedUser>() {
      @Override
      public SharedUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(UserDaoImpl.this.db, _statement, false, null);
        try {
          // Column lookups run again on every re-query, because each run opens a new cursor.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfAllLanguagesExpiresDate = CursorUtil.getColumnIndexOrThrow(_cursor, "allLanguagesExpiresDate");
          final int _cursorIndexOfAllLanguagesSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "allLanguagesSubStatus");
          final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
          final int _cursorIndexOfLastSpanishCastilianCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishCastilianCompletedLessonId");
          final int _cursorIndexOfLastSpanishMexicanCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishMexicanCompletedLessonId");
          final int _cursorIndexOfLastEnglishBritishCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishBritishCompletedLessonId");
          final int _cursorIndexOfLastEnglishAmericanCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishAmericanCompletedLessonId");
          final int _cursorIndexOfLastJapaneseCompletedLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastJapaneseCompletedLessonId");
          final int _cursorIndexOfLastSpanishCastilianCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishCastilianCompletedLessonNumber");
          final int _cursorIndexOfLastSpanishMexicanCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSpanishMexicanCompletedLessonNumber");
          final int _cursorIndexOfLastEnglishBritishCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishBritishCompletedLessonNumber");
          final int _cursorIndexOfLastEnglishAmericanCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEnglishAmericanCompletedLessonNumber");
          final int _cursorIndexOfLastJapaneseCompletedLessonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastJapaneseCompletedLessonNumber");
          final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguage");
          final int _cursorIndexOfTargetLanguageVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguageVariant");
          final SharedUser _result;
          // Maps the first row only, like the two Single reads, but handles an empty table
          // differently, as noted at the return below.
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpUserStatus;
            if (_cursor.isNull(_cursorIndexOfUserStatus)) {
              _tmpUserStatus = null;
            } else {
              _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
            }
            final String _tmpAllLanguagesExpiresDate;
            if (_cursor.isNull(_cursorIndexOfAllLanguagesExpiresDate)) {
              _tmpAllLanguagesExpiresDate = null;
            } else {
              _tmpAllLanguagesExpiresDate = _cursor.getString(_cursorIndexOfAllLanguagesExpiresDate);
            }
            final String _tmpAllLanguagesSubStatus;
            if (_cursor.isNull(_cursorIndexOfAllLanguagesSubStatus)) {
              _tmpAllLanguagesSubStatus = null;
            } else {
              _tmpAllLanguagesSubStatus = _cursor.getString(_cursorIndexOfAllLanguagesSubStatus);
            }
            final String _tmpInviteCode;
            if (_cursor.isNull(_cursorIndexOfInviteCode)) {
              _tmpInviteCode = null;
            } else {
              _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
            }
            final String _tmpLastSpanishCastilianCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastSpanishCastilianCompletedLessonId)) {
              _tmpLastSpanishCastilianCompletedLessonId = null;
            } else {
              _tmpLastSpanishCastilianCompletedLessonId = _cursor.getString(_cursorIndexOfLastSpanishCastilianCompletedLessonId);
            }
            final String _tmpLastSpanishMexicanCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastSpanishMexicanCompletedLessonId)) {
              _tmpLastSpanishMexicanCompletedLessonId = null;
            } else {
              _tmpLastSpanishMexicanCompletedLessonId = _cursor.getString(_cursorIndexOfLastSpanishMexicanCompletedLessonId);
            }
            final String _tmpLastEnglishBritishCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastEnglishBritishCompletedLessonId)) {
              _tmpLastEnglishBritishCompletedLessonId = null;
            } else {
              _tmpLastEnglishBritishCompletedLessonId = _cursor.getString(_cursorIndexOfLastEnglishBritishCompletedLessonId);
            }
            final String _tmpLastEnglishAmericanCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastEnglishAmericanCompletedLessonId)) {
              _tmpLastEnglishAmericanCompletedLessonId = null;
            } else {
              _tmpLastEnglishAmericanCompletedLessonId = _cursor.getString(_cursorIndexOfLastEnglishAmericanCompletedLessonId);
            }
            final String _tmpLastJapaneseCompletedLessonId;
            if (_cursor.isNull(_cursorIndexOfLastJapaneseCompletedLessonId)) {
              _tmpLastJapaneseCompletedLessonId = null;
            } else {
              _tmpLastJapaneseCompletedLessonId = _cursor.getString(_cursorIndexOfLastJapaneseCompletedLessonId);
            }
            final int _tmpLastSpanishCastilianCompletedLessonNumber;
            _tmpLastSpanishCastilianCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastSpanishCastilianCompletedLessonNumber);
            final int _tmpLastSpanishMexicanCompletedLessonNumber;
            _tmpLastSpanishMexicanCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastSpanishMexicanCompletedLessonNumber);
            final int _tmpLastEnglishBritishCompletedLessonNumber;
            _tmpLastEnglishBritishCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastEnglishBritishCompletedLessonNumber);
            final int _tmpLastEnglishAmericanCompletedLessonNumber;
            _tmpLastEnglishAmericanCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastEnglishAmericanCompletedLessonNumber);
            final int _tmpLastJapaneseCompletedLessonNumber;
            _tmpLastJapaneseCompletedLessonNumber = _cursor.getInt(_cursorIndexOfLastJapaneseCompletedLessonNumber);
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
            _result = new SharedUser(_tmpUid,_tmpDisplayName,_tmpEmail,_tmpUserStatus,_tmpAllLanguagesExpiresDate,_tmpAllLanguagesSubStatus,_tmpInviteCode,_tmpLastSpanishCastilianCompletedLessonId,_tmpLastSpanishMexicanCompletedLessonId,_tmpLastEnglishBritishCompletedLessonId,_tmpLastEnglishAmericanCompletedLessonId,_tmpLastJapaneseCompletedLessonId,_tmpLastSpanishCastilianCompletedLessonNumber,_tmpLastSpanishMexicanCompletedLessonNumber,_tmpLastEnglishBritishCompletedLessonNumber,_tmpLastEnglishAmericanCompletedLessonNumber,_tmpLastJapaneseCompletedLessonNumber,_tmpTargetLanguage,_tmpTargetLanguageVariant);
          } else {
            _result = null;
          }
          // No empty-result check here: an empty table returns null instead of throwing as
          // getCurrentUser and getUserById do.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by every re-run of the stream, so it is released only when this
      // callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteDb() {
    // The acquire, transaction and release steps run in the same order as in updateUserSub, with
    // nothing to bind.
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteDb.acquire();
    this.db.beginTransaction();
    try {
      // Removes every row. If getSharedUser is subscribed, its next read finds the empty table and
      // yields null.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Released in finally, so the shared delete statement is returned even when the delete
      // throws.
      this.preparedStmtOfDeleteDb.release(_stmt);
    }
  }
}

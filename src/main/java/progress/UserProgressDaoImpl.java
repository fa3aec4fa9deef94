/*
 * Stores and reads user progress in the SQLite table social_db through a Room database. The
 * constructor builds two objects that later calls reuse: an insertion adapter, whose SQL lists 29
 * columns and whose bind step fills the 29 placeholders from a UserProgress, and a shared DELETE
 * statement. Writes (insertUserProgress and deleteDb) run inside a database transaction that
 * commits only if the statement finishes without throwing. Both reads run the same SELECT and map
 * the first cursor row back into a UserProgress, and the two list columns pass through the same
 * converter used on write. On an empty table the single read fails with an exception, while the
 * stream version yields null.
 */
package progress;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import androidx.room.RoomDatabase;
import app.tasks.InsertionAdapter;
import app.tasks.QueryHelper;
import app.tasks.SharedStatement;
import app.tasks.SqlQuery;

import database.ColumnUtil;
import database.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import json.ListJsonConverter;

import reactive.ResultStream;
import reactive.SingleResult;

/**
 * Implements ProgressDao against the table social_db; every method works through the one
 * RoomDatabase passed to the constructor, so inserts, deletes and reads share its transactions.
 */
public final class UserProgressDaoImpl implements ProgressDao {
  /**
   * Handed to the insertion adapter and the shared statement in the constructor, and used directly
   * for transactions and cursor queries, so every operation here targets this one database.
   */
  private final RoomDatabase __db;

  /**
   * Created once and reused by every insertUserProgress call; it pairs the INSERT text from
   * createQuery with the bind logic below.
   */
  private final InsertionAdapter<UserProgress> __insertionAdapterOfUserProgress;

  /**
   * One converter instance is shared by bind and by both readers, so lists are written and read
   * back with the same string form; changing that form affects how rows already on disk are
   * decoded.
   */
  private final ListJsonConverter __arrayConverter = new ListJsonConverter();

  /**
   * Holds the DELETE statement; deleteDb acquires it for one execution and releases it afterwards.
   */
  private final SharedStatement __preparedStmtOfDeleteDb;

  /**
   * Only builds the adapter and statement objects; no SQL runs until a DAO method is called.
   */
  public UserProgressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProgress = new InsertionAdapter<UserProgress>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder numbers used in bind: uid is ?1, the language
        // lists are ?8 and ?10, isLocalOnly is ?29. Adding or reordering a column needs the same
        // change in bind and in both readers. Under SQLite's OR REPLACE rule, an existing row that
        // conflicts on a unique or primary key is deleted and the new row inserted, so saving an
        // entity with an existing key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `social_db` (`uid`,`emailAddress`,`bestStreak`,`currentStreak`,`dailyGoal`,`displayName`,`currentTargetLanguage`,`targetLanguages`,`currentSupportLanguage`,`supportLanguages`,`lastUpdated`,`streakLastUpdated`,`lastOnline`,`japaneseTotalScore`,`spanishMexicanTotalScore`,`spanishCastilianTotalScore`,`englishBritishTotalScore`,`englishAmericanTotalScore`,`todayScore`,`todayCompletionCount`,`lessonsCompleted`,`flashcardExercisesCompleted`,`reviewExercisesCompleted`,`writingExercisesCompleted`,`status`,`targetLanguageVariant`,`genderIdentity`,`targetLanguageCharacterSet`,`isLocalOnly`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserProgress entity) {
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        if (entity.getEmailAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEmailAddress());
        }
        // Streaks and the daily goal are ints widened to long by bindLong, so any int value is
        // stored unchanged.
        statement.bindLong(3, entity.getBestStreak());
        statement.bindLong(4, entity.getCurrentStreak());
        statement.bindLong(5, entity.getDailyGoal());
        if (entity.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDisplayName());
        }
        if (entity.getCurrentTargetLanguage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCurrentTargetLanguage());
        }
        // SQLite has no list type, so targetLanguages is turned into one string for column 8; if
        // the converter returns null, the column is stored as NULL instead of text.
        final String _tmp = __arrayConverter.fromArrayList(entity.getTargetLanguages());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (entity.getCurrentSupportLanguage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCurrentSupportLanguage());
        }
        // Same conversion for supportLanguages into column 10, with the same null rule.
        final String _tmp_1 = __arrayConverter.fromArrayList(entity.getSupportLanguages());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (entity.getLastUpdated() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLastUpdated());
        }
        if (entity.getStreakLastUpdated() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStreakLastUpdated());
        }
        if (entity.getLastOnline() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLastOnline());
        }
        // Placeholders 14 through 24 take the per-language totals and the daily and exercise
        // counters in the same order as the column list; swapping two lines here would silently
        // store values in the wrong columns.
        statement.bindLong(14, entity.getJapaneseTotalScore());
        statement.bindLong(15, entity.getSpanishMexicanTotalScore());
        statement.bindLong(16, entity.getSpanishCastilianTotalScore());
        statement.bindLong(17, entity.getEnglishBritishTotalScore());
        statement.bindLong(18, entity.getEnglishAmericanTotalScore());
        statement.bindLong(19, entity.getTodayScore());
        statement.bindLong(20, entity.getTodayCompletionCount());
        statement.bindLong(21, entity.getLessonsCompleted());
        statement.bindLong(22, entity.getFlashcardExercisesCompleted());
        statement.bindLong(23, entity.getReviewExercisesCompleted());
        statement.bindLong(24, entity.getWritingExercisesCompleted());
        if (entity.getStatus() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getStatus());
        }
        if (entity.getTargetLanguageVariant() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getTargetLanguageVariant());
        }
        if (entity.getGenderIdentity() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getGenderIdentity());
        }
        if (entity.getTargetLanguageCharacterSet() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getTargetLanguageCharacterSet());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; both readers turn any
        // nonzero value back into true.
        final int _tmp_2 = entity.isLocalOnly() ? 1 : 0;
        statement.bindLong(29, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteDb = new SharedStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row of social_db, not just one user's row.
        final String _query = "DELETE FROM social_db";
        return _query;
      }
    };
  }

  @Override
  public void deleteDb() {
    // Room's check that the caller is not inside a suspending transaction on this thread; it runs
    // before any statement is taken or transaction opened.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDb.acquire();
    __db.beginTransaction();
    try {
      _stmt.execute();
      // Reached only if execute returns normally; this mark is what lets endTransaction commit
      // instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDb.release(_stmt);
    }
  }

  @Override
  public SingleResult<UserProgress> getSingleUserProgress() {
    final String _sql = "SELECT * FROM social_db";
    // The count 0 matches the SQL, which has no placeholders to bind.
    final SqlQuery _statement = SqlQuery.create(_sql, 0);
    return QueryHelper.createSingle(new Callable<UserProgress>() {
      @Override
      public UserProgress call() {
        final Cursor _cursor = CursorUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before any row is read, so the mapping
          // does not depend on the order in which SELECT * returns columns.
          final int _cursorIndexOfUid = ColumnUtil.getColumnIndex(_cursor, "uid");
          final int _cursorIndexOfEmailAddress = ColumnUtil.getColumnIndex(_cursor, "emailAddress");
          final int _cursorIndexOfBestStreak = ColumnUtil.getColumnIndex(_cursor, "bestStreak");
          final int _cursorIndexOfCurrentStreak = ColumnUtil.getColumnIndex(_cursor, "currentStreak");
          final int _cursorIndexOfDailyGoal = ColumnUtil.getColumnIndex(_cursor, "dailyGoal");
          final int _cursorIndexOfDisplayName = ColumnUtil.getColumnIndex(_cursor, "displayName");
          final int _cursorIndexOfCurrentTargetLanguage = ColumnUtil.getColumnIndex(_cursor, "currentTargetLanguage");
          final int _cursorIndexOfTargetLanguages = ColumnUtil.getColumnIndex(_cursor, "targetLanguages");
          final int _cursorIndexOfCurrentSupportLanguage = ColumnUtil.getColumnIndex(_cursor, "currentSupportLanguage");
          final int _cursorIndexOfSupportLanguages = ColumnUtil.getColumnIndex(_cursor, "supportLanguages");
          final int _cursorIndexOfLastUpdated = ColumnUtil.getColumnIndex(_cursor, "lastUpdated");
          final int _cursorIndexOfStreakLastUpdated = ColumnUtil.getColumnIndex(_cursor, "streakLastUpdated");
          final int _cursorIndexOfLastOnline = ColumnUtil.getColumnIndex(_cursor, "lastOnline");
          final int _cursorIndexOfJapaneseTotalScore = ColumnUtil.getColumnIndex(_cursor, "japaneseTotalScore");
          final int _cursorIndexOfSpanishMexicanTotalScore = ColumnUtil.getColumnIndex(_cursor, "spanishMexicanTotalScore");
          final int _cursorIndexOfSpanishCastilianTotalScore = ColumnUtil.getColumnIndex(_cursor, "spanishCastilianTotalScore");
          final int _cursorIndexOfEnglishBritishTotalScore = ColumnUtil.getColumnIndex(_cursor, "englishBritishTotalScore");
          final int _cursorIndexOfEnglishAmericanTotalScore = ColumnUtil.getColumnIndex(_cursor, "englishAmericanTotalScore");
          final int _cursorIndexOfTodayScore = ColumnUtil.getColumnIndex(_cursor, "todayScore");
          final int _cursorIndexOfTodayCompletionCount = ColumnUtil.getColumnIndex(_cursor, "todayCompletionCount");
          final int _cursorIndexOfLessonsCompleted = ColumnUtil.getColumnIndex(_cursor, "lessonsCompleted");
          final int _cursorIndexOfFlashcardExercisesCompleted = ColumnUtil.getColumnIndex(_cursor, "flashcardExercisesCompleted");
          final int _cursorIndexOfReviewExercisesCompleted = ColumnUtil.getColumnIndex(_cursor, "reviewExercisesCompleted");
          final int _cursorIndexOfWritingExercisesCompleted = ColumnUtil.getColumnIndex(_cursor, "writingExercisesCompleted");
          final int _cursorIndexOfStatus = ColumnUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfTargetLanguageVariant = ColumnUtil.getColumnIndex(_cursor, "targetLanguageVariant");
          final int _cursorIndexOfGenderIdentity = ColumnUtil.getColumnIndex(_cursor, "genderIdentity");
          final int _cursorIndexOfTargetLanguageCharacterSet = ColumnUtil.getColumnIndex(_cursor, "targetLanguageCharacterSet");
          final int _cursorIndexOfLocalOnly = ColumnUtil.getColumnIndex(_cursor, "isLocalOnly");
          final UserProgress _result;
          // Only the first row is read. With no WHERE or ORDER BY, if the table holds several
          // rows, SQLite decides which comes first. On an empty table moveToFirst returns false,
          // _result becomes null, and the check below throws.
          if (_cursor.moveToFirst()) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final int _tmpBestStreak;
            // Numeric columns are read straight into primitive ints with no null check, matching
            // bind, which never writes NULL into them.
            _tmpBestStreak = _cursor.getInt(_cursorIndexOfBestStreak);
            final int _tmpCurrentStreak;
            _tmpCurrentStreak = _cursor.getInt(_cursorIndexOfCurrentStreak);
            final int _tmpDailyGoal;
            _tmpDailyGoal = _cursor.getInt(_cursorIndexOfDailyGoal);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpCurrentTargetLanguage;
            if (_cursor.isNull(_cursorIndexOfCurrentTargetLanguage)) {
              _tmpCurrentTargetLanguage = null;
            } else {
              _tmpCurrentTargetLanguage = _cursor.getString(_cursorIndexOfCurrentTargetLanguage);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTargetLanguages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTargetLanguages);
            }
            final List<String> _tmpTargetLanguages;
            // The stored string (or null when the column is NULL) is decoded back into the list by
            // the same converter that encoded it in bind; what null turns into is up to that
            // converter.
            _tmpTargetLanguages = __arrayConverter.fromString(_tmp);
            final String _tmpCurrentSupportLanguage;
            if (_cursor.isNull(_cursorIndexOfCurrentSupportLanguage)) {
              _tmpCurrentSupportLanguage = null;
            } else {
              _tmpCurrentSupportLanguage = _cursor.getString(_cursorIndexOfCurrentSupportLanguage);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSupportLanguages)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSupportLanguages);
            }
            final List<String> _tmpSupportLanguages;
            // Same decoding for the support language list read from column supportLanguages.
            _tmpSupportLanguages = __arrayConverter.fromString(_tmp_1);
            final String _tmpLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpLastUpdated = null;
            } else {
              _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            }
            final String _tmpStreakLastUpdated;
            if (_cursor.isNull(_cursorIndexOfStreakLastUpdated)) {
              _tmpStreakLastUpdated = null;
            } else {
              _tmpStreakLastUpdated = _cursor.getString(_cursorIndexOfStreakLastUpdated);
            }
            final String _tmpLastOnline;
            if (_cursor.isNull(_cursorIndexOfLastOnline)) {
              _tmpLastOnline = null;
            } else {
              _tmpLastOnline = _cursor.getString(_cursorIndexOfLastOnline);
            }
            final int _tmpJapaneseTotalScore;
            _tmpJapaneseTotalScore = _cursor.getInt(_cursorIndexOfJapaneseTotalScore);
            final int _tmpSpanishMexicanTotalScore;
            _tmpSpanishMexicanTotalScore = _cursor.getInt(_cursorIndexOfSpanishMexicanTotalScore);
            final int _tmpSpanishCastilianTotalScore;
            _tmpSpanishCastilianTotalScore = _cursor.getInt(_cursorIndexOfSpanishCastilianTotalScore);
            final int _tmpEnglishBritishTotalScore;
            _tmpEnglishBritishTotalScore = _cursor.getInt(_cursorIndexOfEnglishBritishTotalScore);
            final int _tmpEnglishAmericanTotalScore;
            _tmpEnglishAmericanTotalScore = _cursor.getInt(_cursorIndexOfEnglishAmericanTotalScore);
            final int _tmpTodayScore;
            _tmpTodayScore = _cursor.getInt(_cursorIndexOfTodayScore);
            final int _tmpTodayCompletionCount;
            _tmpTodayCompletionCount = _cursor.getInt(_cursorIndexOfTodayCompletionCount);
            final int _tmpLessonsCompleted;
            _tmpLessonsCompleted = _cursor.getInt(_cursorIndexOfLessonsCompleted);
            final int _tmpFlashcardExercisesCompleted;
            _tmpFlashcardExercisesCompleted = _cursor.getInt(_cursorIndexOfFlashcardExercisesCompleted);
            final int _tmpReviewExercisesCompleted;
            _tmpReviewExercisesCompleted = _cursor.getInt(_cursorIndexOfReviewExercisesCompleted);
            final int _tmpWritingExercisesCompleted;
            _tmpWritingExercisesCompleted = _cursor.getInt(_cursorIndexOfWritingExercisesCompleted);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTargetLanguageVariant;
            if (_cursor.isNull(_cursorIndexOfTargetLanguageVariant)) {
              _tmpTargetLanguageVariant = null;
            } else {
              _tmpTargetLanguageVariant = _cursor.getString(_cursorIndexOfTargetLanguageVariant);
            }
            final String _tmpGenderIdentity;
            if (_cursor.isNull(_cursorIndexOfGenderIdentity)) {
              _tmpGenderIdentity = null;
            } else {
              _tmpGenderIdentity = _cursor.getString(_cursorIndexOfGenderIdentity);
            }
            final String _tmpTargetLanguageCharacterSet;
            if (_cursor.isNull(_cursorIndexOfTargetLanguageCharacterSet)) {
              _tmpTargetLanguageCharacterSet = null;
            } else {
              _tmpTargetLanguageCharacterSet = _cursor.getString(_cursorIndexOfTargetLanguageCharacterSet);
            }
            final boolean _tmpIsLocalOnly;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLocalOnly);
            // Reverses the 1/0 encoding from bind: a stored 1 gives true, 0 gives false, and any
            // other nonzero value such as 2 also gives true.
            _tmpIsLocalOnly = _tmp_2 != 0;
            // Values are passed by position, so this argument order must match the UserProgress
            // constructor's parameter order; a mismatch between two String fields would compile
            // yet swap their data.
            _result = new UserProgress(_tmpUid,_tmpEmailAddress,_tmpBestStreak,_tmpCurrentStreak,_tmpDailyGoal,_tmpDisplayName,_tmpCurrentTargetLanguage,_tmpTargetLanguages,_tmpCurrentSupportLanguage,_tmpSupportLanguages,_tmpLastUpdated,_tmpStreakLastUpdated,_tmpLastOnline,_tmpJapaneseTotalScore,_tmpSpanishMexicanTotalScore,_tmpSpanishCastilianTotalScore,_tmpEnglishBritishTotalScore,_tmpEnglishAmericanTotalScore,_tmpTodayScore,_tmpTodayCompletionCount,_tmpLessonsCompleted,_tmpFlashcardExercisesCompleted,_tmpReviewExercisesCompleted,_tmpWritingExercisesCompleted,_tmpStatus,_tmpTargetLanguageVariant,_tmpGenderIdentity,_tmpTargetLanguageCharacterSet,_tmpIsLocalOnly);
          } else {
            _result = null;
          }
          // Turns an empty table into an error carrying the SQL text, so the SingleResult fails
          // instead of delivering null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.sql);
          }
          return _result;
        } finally {
          // Runs on both the normal return and the thrown EmptyResultSetException, so the cursor
          // is closed in either case.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ResultStream<UserProgress> getUserProgress() {
    final String _sql = "SELECT * FROM social_db";
    final SqlQuery _statement = SqlQuery.create(_sql, 0);
    // The table array names only social_db, the one table the SELECT reads; a query that also read
    // other tables would need them listed here too.
    return QueryHelper.createFlow(__db, false, new String[]{"social_db"}, new Callable<UserProgress>() {
      @Override
      public UserProgress call() {
        final Cursor _cursor = CursorUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = ColumnUtil.getColumnIndex(_cursor, "uid");
          final int _cursorIndexOfEmailAddress = ColumnUtil.getColumnIndex(_cursor, "emailAddress");
          final int _cursorIndexOfBestStreak = ColumnUtil.getColumnIndex(_cursor, "bestStreak");
          final int _cursorIndexOfCurrentStreak = ColumnUtil.getColumnIndex(_cursor, "currentStreak");
          final int _cursorIndexOfDailyGoal = ColumnUtil.getColumnIndex(_cursor, "dailyGoal");
          final int _cursorIndexOfDisplayName = ColumnUtil.getColumnIndex(_cursor, "displayName");
          final int _cursorIndexOfCurrentTargetLanguage = ColumnUtil.getColumnIndex(_cursor, "currentTargetLanguage");
          final int _cursorIndexOfTargetLanguages = ColumnUtil.getColumnIndex(_cursor, "targetLanguages");
          final int _cursorIndexOfCurrentSupportLanguage = ColumnUtil.getColumnIndex(_cursor, "currentSupportLanguage");
          final int _cursorIndexOfSupportLanguages = ColumnUtil.getColumnIndex(_cursor, "supportLanguages");
          final int _cursorIndexOfLastUpdated = ColumnUtil.getColumnIndex(_cursor, "lastUpdated");
          final int _cursorIndexOfStreakLastUpdated = ColumnUtil.getColumnIndex(_cursor, "streakLastUpdated");
          final int _cursorIndexOfLastOnline = ColumnUtil.getColumnIndex(_cursor, "lastOnline");
          final int _cursorIndexOfJapaneseTotalScore = ColumnUtil.getColumnIndex(_cursor, "japaneseTotalScore");
          final int _cursorIndexOfSpanishMexicanTotalScore = ColumnUtil.getColumnIndex(_cursor, "spanishMexicanTotalScore");
          final int _cursorIndexOfSpanishCastilianTotalScore = ColumnUtil.getColumnIndex(_cursor, "spanishCastilianTotalScore");
          final int _cursorIndexOfEnglishBritishTotalScore = ColumnUtil.getColumnIndex(_cursor, "englishBritishTotalScore");
          final int _cursorIndexOfEnglishAmericanTotalScore = ColumnUtil.getColumnIndex(_cursor, "englishAmericanTotalScore");
          final int _cursorIndexOfTodayScore = ColumnUtil.getColumnIndex(_cursor, "todayScore");
          final int _cursorIndexOfTodayCompletionCount = ColumnUtil.getColumnIndex(_cursor, "todayCompletionCount");
          final int _cursorIndexOfLessonsCompleted = ColumnUtil.getColumnIndex(_cursor, "lessonsCompleted");
          final int _cursorIndexOfFlashcardExercisesCompleted = ColumnUtil.getColumnIndex(_cursor, "flashcardExercisesCompleted");
          final int _cursorIndexOfReviewExercisesCompleted = ColumnUtil.getColumnIndex(_cursor, "reviewExercisesCompleted");
          final int _cursorIndexOfWritingExercisesCompleted = ColumnUtil.getColumnIndex(_cursor, "writingExercisesCompleted");
          final int _cursorIndexOfStatus = ColumnUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfTargetLanguageVariant = ColumnUtil.getColumnIndex(_cursor, "targetLanguageVariant");
          final int _cursorIndexOfGenderIdentity = ColumnUtil.getColumnIndex(_cursor, "genderIdentity");
          final int _cursorIndexOfTargetLanguageCharacterSet = ColumnUtil.getColumnIndex(_cursor, "targetLanguageCharacterSet");
          final int _cursorIndexOfLocalOnly = ColumnUtil.getColumnIndex(_cursor, "isLocalOnly");
          final UserProgress _result;
          // Same first-row rule as the single read: only one row is mapped, and an empty table
          // leaves _result null.
          if (_cursor.moveToFirst()) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final int _tmpBestStreak;
            _tmpBestStreak = _cursor.getInt(_cursorIndexOfBestStreak);
            final int _tmpCurrentStreak;
            _tmpCurrentStreak = _cursor.getInt(_cursorIndexOfCurrentStreak);
            final int _tmpDailyGoal;
            _tmpDailyGoal = _cursor.getInt(_cursorIndexOfDailyGoal);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpCurrentTargetLanguage;
            if (_cursor.isNull(_cursorIndexOfCurrentTargetLanguage)) {
              _tmpCurrentTargetLanguage = null;
            } else {
              _tmpCurrentTargetLanguage = _cursor.getString(_cursorIndexOfCurrentTargetLanguage);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTargetLanguages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTargetLanguages);
            }
            final List<String> _tmpTargetLanguages;
            _tmpTargetLanguages = __arrayConverter.fromString(_tmp);
            final String _tmpCurrentSupportLanguage;
            if (_cursor.isNull(_cursorIndexOfCurrentSupportLanguage)) {
              _tmpCurrentSupportLanguage = null;
            } else {
              _tmpCurrentSupportLanguage = _cursor.getString(_cursorIndexOfCurrentSupportLanguage);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSupportLanguages)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSupportLanguages);
            }
            final List<String> _tmpSupportLanguages;
            _tmpSupportLanguages = __arrayConverter.fromString(_tmp_1);
            final String _tmpLastUpdated;
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmpLastUpdated = null;
            } else {
              _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            }
            final String _tmpStreakLastUpdated;
            if (_cursor.isNull(_cursorIndexOfStreakLastUpdated)) {
              _tmpStreakLastUpdated = null;
            } else {
              _tmpStreakLastUpdated = _cursor.getString(_cursorIndexOfStreakLastUpdated);
            }
            final String _tmpLastOnline;
            if (_cursor.isNull(_cursorIndexOfLastOnline)) {
              _tmpLastOnline = null;
            } else {
              _tmpLastOnline = _cursor.getString(_cursorIndexOfLastOnline);
            }
            final int _tmpJapaneseTotalScore;
            _tmpJapaneseTotalScore = _cursor.getInt(_cursorIndexOfJapaneseTotalScore);
            final int _tmpSpanishMexicanTotalScore;
            _tmpSpanishMexicanTotalScore = _cursor.getInt(_cursorIndexOfSpanishMexicanTotalScore);
            final int _tmpSpanishCastilianTotalScore;
            _tmpSpanishCastilianTotalScore = _cursor.getInt(_cursorIndexOfSpanishCastilianTotalScore);
            final int _tmpEnglishBritishTotalScore;
            _tmpEnglishBritishTotalScore = _cursor.getInt(_cursorIndexOfEnglishBritishTotalScore);
            final int _tmpEnglishAmericanTotalScore;
            _tmpEnglishAmericanTotalScore = _cursor.getInt(_cursorIndexOfEnglishAmericanTotalScore);
            final int _tmpTodayScore;
            _tmpTodayScore = _cursor.getInt(_cursorIndexOfTodayScore);
            final int _tmpTodayCompletionCount;
            _tmpTodayCompletionCount = _cursor.getInt(_cursorIndexOfTodayCompletionCount);
            final int _tmpLessonsCompleted;
            _tmpLessonsCompleted = _cursor.getInt(_cursorIndexOfLessonsCompleted);
            final int _tmpFlashcardExercisesCompleted;
            _tmpFlashcardExercisesCompleted = _cursor.getInt(_cursorIndexOfFlashcardExercisesCompleted);
            final int _tmpReviewExercisesCompleted;
            _tmpReviewExercisesCompleted = _cursor.getInt(_cursorIndexOfReviewExercisesCompleted);
            final int _tmpWritingExercisesCompleted;
            _tmpWritingExercisesCompleted = _cursor.getInt(_cursorIndexOfWritingExercisesCompleted);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTargetLanguageVariant;
            if (_cursor.isNull(_cursorIndexOfTargetLanguageVariant)) {
              _tmpTargetLanguageVariant = null;
            } else {
              _tmpTargetLanguageVariant = _cursor.getString(_cursorIndexOfTargetLanguageVariant);
            }
            final String _tmpGenderIdentity;
            if (_cursor.isNull(_cursorIndexOfGenderIdentity)) {
              _tmpGenderIdentity = null;
            } else {
              _tmpGenderIdentity = _cursor.getString(_cursorIndexOfGenderIdentity);
            }
            final String _tmpTargetLanguageCharacterSet;
            if (_cursor.isNull(_cursorIndexOfTargetLanguageCharacterSet)) {
              _tmpTargetLanguageCharacterSet = null;
            } else {
              _tmpTargetLanguageCharacterSet = _cursor.getString(_cursorIndexOfTargetLanguageCharacterSet);
            }
            final boolean _tmpIsLocalOnly;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLocalOnly);
            _tmpIsLocalOnly = _tmp_2 != 0;
            _result = new UserProgress(_tmpUid,_tmpEmailAddress,_tmpBestStreak,_tmpCurrentStreak,_tmpDailyGoal,_tmpDisplayName,_tmpCurrentTargetLanguage,_tmpTargetLanguages,_tmpCurrentSupportLanguage,_tmpSupportLanguages,_tmpLastUpdated,_tmpStreakLastUpdated,_tmpLastOnline,_tmpJapaneseTotalScore,_tmpSpanishMexicanTotalScore,_tmpSpanishCastilianTotalScore,_tmpEnglishBritishTotalScore,_tmpEnglishAmericanTotalScore,_tmpTodayScore,_tmpTodayCompletionCount,_tmpLessonsCompleted,_tmpFlashcardExercisesCompleted,_tmpReviewExercisesCompleted,_tmpWritingExercisesCompleted,_tmpStatus,_tmpTargetLanguageVariant,_tmpGenderIdentity,_tmpTargetLanguageCharacterSet,_tmpIsLocalOnly);
          } else {
            _result = null;
          }
          // No empty-result check here: on an empty table the Callable returns null instead of
          // throwing.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the shared query object when this Callable is finalized, matching the release
        // in the single version.
        _statement.release();
      }
    });
  }

  @Override
  public void insertUserProgress(final UserProgress userProgress) {
    // Same suspending-transaction check as deleteDb, made before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProgress.insert(userProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list, declaring no extra type converters; the list conversion uses the
   * __arrayConverter instance this class creates itself. The list from Collections.emptyList
   * cannot be modified.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

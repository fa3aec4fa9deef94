/*
 * Stores and reads Lesson rows in the lessons_db table of a Room database. Writes go through three
 * objects built once in the constructor: an INSERT OR REPLACE adapter, an UPDATE OR ABORT adapter
 * keyed on tutorId, lessonId and targetLanguage, and a whole-table DELETE statement. Each write
 * method runs its work inside its own transaction on the shared db. The four read methods bind
 * their arguments at once but open a cursor only inside a Callable's call(), turning each row into
 * a Lesson with the same 21-column mapping the writers use. The column list in each SQL string
 * must stay aligned with the bind indexes, while reads look columns up by name.
 */
package app.lesson;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import androidx.room.RoomDatabase;
import app.tasks.h0_2;
import app.tasks.j0_2;
import app.tasks.l0_2;
import app.tasks.o_2;
import app.tasks.p_2;

import g4.b_2;
import g4.c_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ll.t_2;

/**
 * Every method here works against the single RoomDatabase passed to the constructor. No per-call
 * state is kept on the instance beyond the three reusable write helpers, so all mutable data lives
 * in the database itself.
 */
public final class LessonDaoImpl implements LessonDao {
    /**
     * Shared by every write method for transactions and by every read callable for opening
     * cursors. It is captured as LessonDaoImpl.this.db inside the anonymous callables, so those
     * callables keep this DAO reachable for as long as they live.
     */
    private final RoomDatabase db;

    /**
     * Built once and reused for each insert. Its createQuery and bind overrides below define both
     * the SQL and how a Lesson fills the 21 placeholders.
     */
    private final p_2<Lesson> insertionAdapter;

    /**
     * Built once and reused for each update. Its bind fills 24 placeholders: 21 new column values
     * plus 3 key values for the WHERE clause.
     */
    private final o_2<Lesson> updateAdapter;

    /**
     * Holds the whole-table delete. deleteDb takes a statement from it with acquire and must hand
     * the same statement back with release.
     */
    private final l0_2 deleteDbStatement;

    /**
     * Only builds the three write helpers; no SQL runs here. The anonymous subclasses capture
     * nothing but db, so constructing the DAO is cheap and the statements are prepared lazily by
     * the helpers.
     */
    public LessonDaoImpl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new p_2<Lesson>(db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder numbering used by bind: tutorName is 1,
                // lessonNumber 2, and so on to shouldAnimate at 21. With OR REPLACE, a new row
                // that clashes with a uniqueness constraint of the table replaces the old row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `lessons_db` (`tutorName`,`lessonNumber`,`tutorId`,`lessonId`,`level`,`levelEsEs`,`levelEsMx`,`lessonTitle`,`lessonTitleEsEs`,`lessonTitleEsMx`,`lessonType`,`targetLanguage`,`targetLanguageVariant`,`lessonDescription`,`lessonDescriptionEsEs`,`lessonDescriptionEsMx`,`lessonsLearned`,`lessonsLearnedEsEs`,`lessonsLearnedEsMx`,`isCompleted`,`shouldAnimate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 21 in the exact order of the INSERT column list. Adding or
            // moving a column means changing the SQL string, this method, the update bind and the
            // cursor reads together, or values will land in the wrong columns.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final Lesson value) {
                // Nullable String getters are checked first because a null must be bound with
                // bindNull; the same check-then-bind pattern repeats for each text column below.
                if (value.getTutorName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTutorName());
                }
                // lessonNumber is bound with bindLong and no null check, so the getter is taken to
                // return a primitive number.
                stmt.bindLong(2, value.getLessonNumber());
                if (value.getTutorId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTutorId());
                }
                if (value.getLessonId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLessonId());
                }
                if (value.getLevel() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLevel());
                }
                if (value.getLevelEsEs() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLevelEsEs());
                }
                if (value.getLevelEsMx() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLevelEsMx());
                }
                if (value.getLessonTitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLessonTitle());
                }
                if (value.getLessonTitleEsEs() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLessonTitleEsEs());
                }
                if (value.getLessonTitleEsMx() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLessonTitleEsMx());
                }
                if (value.getLessonType() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLessonType());
                }
                if (value.getTargetLanguage() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTargetLanguage());
                }
                if (value.getTargetLanguageVariant() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTargetLanguageVariant());
                }
                if (value.getLessonDescription() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLessonDescription());
                }
                if (value.getLessonDescriptionEsEs() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLessonDescriptionEsEs());
                }
                if (value.getLessonDescriptionEsMx() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLessonDescriptionEsMx());
                }
                if (value.getLessonsLearned() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLessonsLearned());
                }
                if (value.getLessonsLearnedEsEs() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getLessonsLearnedEsEs());
                }
                if (value.getLessonsLearnedEsMx() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLessonsLearnedEsMx());
                }
                // isCompleted is bound as a plain number, not as a boolean. The read queries test
                // isCompleted = 1, so any other stored value, such as 2, is treated as not
                // completed by getCompletedLessons.
                stmt.bindLong(20, value.isCompleted());
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // the cursor reads turn it back with a != 0 test.
                final int _tmp = value.getShouldAnimate() ? 1 : 0;
                stmt.bindLong(21, _tmp);
            }
        };
        this.updateAdapter = new o_2<Lesson>(db) {
            @Override
            public String createQuery() {
                // SET rewrites all 21 columns, key columns included, and the WHERE clause picks
                // the row by tutorId, lessonId and targetLanguage using =. With OR ABORT, a
                // constraint violation aborts the statement, and the caller's transaction is then
                // rolled back as well.
                return "UPDATE OR ABORT `lessons_db` SET `tutorName` = ?,`lessonNumber` = ?,`tutorId` = ?,`lessonId` = ?,`level` = ?,`levelEsEs` = ?,`levelEsMx` = ?,`lessonTitle` = ?,`lessonTitleEsEs` = ?,`lessonTitleEsMx` = ?,`lessonType` = ?,`targetLanguage` = ?,`targetLanguageVariant` = ?,`lessonDescription` = ?,`lessonDescriptionEsEs` = ?,`lessonDescriptionEsMx` = ?,`lessonsLearned` = ?,`lessonsLearnedEsEs` = ?,`lessonsLearnedEsMx` = ?,`isCompleted` = ?,`shouldAnimate` = ? WHERE `tutorId` = ? AND `lessonId` = ? AND `targetLanguage` = ?";
            }

            // Placeholders 1 to 21 mirror the insert bind exactly; 22 to 24 repeat the key values
            // for the WHERE clause. Because the keys are written back into themselves, an update
            // never moves a row to a different key.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final Lesson value) {
                if (value.getTutorName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTutorName());
                }
                // Same primitive bind as in the insert; positions 1 to 21 here must keep matching
                // the SET order in the query above.
                stmt.bindLong(2, value.getLessonNumber());
                if (value.getTutorId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTutorId());
                }
                if (value.getLessonId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLessonId());
                }
                if (value.getLevel() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLevel());
                }
                if (value.getLevelEsEs() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLevelEsEs());
                }
                if (value.getLevelEsMx() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLevelEsMx());
                }
                if (value.getLessonTitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLessonTitle());
                }
                if (value.getLessonTitleEsEs() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLessonTitleEsEs());
                }
                if (value.getLessonTitleEsMx() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLessonTitleEsMx());
                }
                if (value.getLessonType() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLessonType());
                }
                // targetLanguage fills both SET slot 12 and WHERE slot 24, so both must read from
                // the same getter or the row found would not be the row described.
                if (value.getTargetLanguage() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTargetLanguage());
                }
                if (value.getTargetLanguageVariant() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTargetLanguageVariant());
                }
                if (value.getLessonDescription() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLessonDescription());
                }
                if (value.getLessonDescriptionEsEs() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLessonDescriptionEsEs());
                }
                if (value.getLessonDescriptionEsMx() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLessonDescriptionEsMx());
                }
                if (value.getLessonsLearned() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLessonsLearned());
                }
                if (value.getLessonsLearnedEsEs() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getLessonsLearnedEsEs());
                }
                if (value.getLessonsLearnedEsMx() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLessonsLearnedEsMx());
                }
                // The same numeric encoding as the insert keeps isCompleted comparable with the =
                // 1 filter used by getCompletedLessons.
                stmt.bindLong(20, value.isCompleted());
                final int _tmp = value.getShouldAnimate() ? 1 : 0;
                stmt.bindLong(21, _tmp);
                // Key columns for the WHERE clause
                if (value.getTutorId() == null) {
                    // The WHERE clause uses =, and in SQL a comparison with NULL is never true. So
                    // a Lesson with a null tutorId, lessonId or targetLanguage matches no row and
                    // the update changes nothing.
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTutorId());
                }
                if (value.getLessonId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLessonId());
                }
                // Third key value, bound last because targetLanguage is the last condition in the
                // WHERE clause.
                if (value.getTargetLanguage() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getTargetLanguage());
                }
            }
        };
        // No WHERE clause and no placeholders, so the statement needs no binding and empties the
        // whole table each time it runs.
        this.deleteDbStatement = new l0_2(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM lessons_db";
            }
        };
    }

    /**
     * Removes every lesson row in one transaction. The statement is taken from deleteDbStatement
     * before the transaction begins and is given back only after the transaction has ended.
     */
    @Override
    public void deleteDb() {
        // Room check run before any transaction work starts; if it throws, no statement has been
        // acquired yet, so nothing needs releasing.
        this.db.assertNotSuspendingTransaction();
        // Acquired outside the try block, so the finally block's release always refers to a
        // statement that was actually obtained.
        final SupportSQLiteStatement stmt = this.deleteDbStatement.acquire();
        db.beginTransaction();
        try {
            // The affected-row count returned by executeUpdateDelete is ignored, so an already
            // empty table is not treated as an error.
            stmt.executeUpdateDelete();
            // Reached only if the delete did not throw. Without this mark, endTransaction rolls
            // the delete back.
            db.setTransactionSuccessful();
        } finally {
            // endTransaction comes before release, so the statement is handed back only once the
            // transaction has been committed or rolled back.
            db.endTransaction();
            deleteDbStatement.release(stmt);
        }
    }

    /**
     * Writes the whole list in a single transaction. If any row fails, nothing from the list is
     * kept, because setTransactionSuccessful is never reached and endTransaction rolls back. An
     * empty list simply commits an empty transaction.
     */
    @Override
    public void insertLessons(final List<Lesson> lessons) {
        this.db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Each Lesson passes through the adapter's bind, so the column mapping defined in the
            // constructor applies to every element.
            insertionAdapter.insert(lessons);
            // Marks the batch as committed only after every element has been handed to the
            // adapter.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Updates a single lesson found by its three key columns. A Lesson whose keys match no stored
     * row leaves the table unchanged and does not throw here.
     */
    @Override
    public void updatedLesson(final Lesson lesson) {
        this.db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The Lesson goes through the update adapter's bind, which supplies the 24 placeholder
            // values, including the three WHERE keys.
            updateAdapter.handle(lesson);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same as updatedLesson but for a list, with one transaction for the whole list. An abort on
     * any element rolls back the updates already applied to earlier elements.
     */
    @Override
    public void updateLessons(final List<Lesson> lessons) {
        this.db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The list is passed whole to the adapter, so the single transaction opened above
            // covers each element's update.
            updateAdapter.handleMultiple(lessons);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns lessons with isCompleted = 1 for a language and, optionally, a variant. Arguments
     * are bound now, but the cursor is opened only when the callable's call() runs, so this method
     * itself does no query work.
     */
    @Override
    public t_2<List<Lesson>> getCompletedLessons(String language, String languageVariant) {
        // LIKE in SQLite is case-insensitive for ASCII and treats % and _ as wildcards, so "es"
        // also matches "ES". The (? IS NULL OR ...) form makes the variant optional: with a null
        // variant the clause is true and every variant matches. With "mx", only rows whose variant
        // is like "mx" pass. There is no ORDER BY, so row order is not fixed.
        final String _sql = "SELECT * FROM lessons_db WHERE isCompleted = 1 AND targetLanguage LIKE ?  AND (? IS NULL OR targetLanguageVariant LIKE ? )";
        // The count 3 must equal the number of ? marks in the SQL; the variant occupies two of
        // them.
        final h0_2 _statement = h0_2.h(_sql, 3);
        int _argIndex = 1;
        // A null language binds NULL, and targetLanguage LIKE NULL is never true in SQL, so the
        // query then returns an empty list rather than every language.
        if (language == null) {
            _statement.p0(_argIndex);
        } else {
            _statement.u(_argIndex, language);
        }
        // Slot 2 feeds the IS NULL test. It must carry the same value as slot 3, or the
        // optional-variant logic breaks.
        _argIndex = 2;
        if (languageVariant == null) {
            _statement.p0(_argIndex);
        } else {
            _statement.u(_argIndex, languageVariant);
        }
        // Slot 3 feeds the LIKE comparison. It is only reached in SQL when slot 2 is non-null.
        _argIndex = 3;
        if (languageVariant == null) {
            _statement.p0(_argIndex);
        } else {
            _statement.u(_argIndex, languageVariant);
        }
        // Passes the callable to j0_2.b and returns that call's result. The bound statement is
        // captured by the callable, so each call() reuses the same arguments.
        return j0_2.b(new Callable<List<Lesson>>() {
            // Object.finalize runs when the callable becomes unreachable, not after each call().
            // That lets call() be run more than once before the statement's n is invoked.
            @Override
            public void finalize() {
                _statement.n();
            }

            // Runs the query and builds a fresh list each time it is invoked. The cursor is closed
            // in finally even if reading a row throws.
            @Override
            public List<Lesson> call() {
                // Opened through c_2.b with the DAO's database and the bound statement. The cursor
                // is owned by this method and must be closed here.
                final Cursor _cursor = c_2.b(LessonDaoImpl.this.db, _statement, false, null);
                try {
                    // Each column index is looked up by name once, before the loop, so each row
                    // read uses a plain int. The order of these lookups does not depend on the
                    // table's column order.
                    final int _cursorIndexOfTutorName = b_2.a(_cursor, "tutorName");
                    final int _cursorIndexOfLessonNumber = b_2.a(_cursor, "lessonNumber");
                    final int _cursorIndexOfTutorId = b_2.a(_cursor, "tutorId");
                    final int _cursorIndexOfLessonId = b_2.a(_cursor, "lessonId");
                    final int _cursorIndexOfLevel = b_2.a(_cursor, "level");
                    final int _cursorIndexOfLevelEsEs = b_2.a(_cursor, "levelEsEs");
                    final int _cursorIndexOfLevelEsMx = b_2.a(_cursor, "levelEsMx");
                    final int _cursorIndexOfLessonTitle = b_2.a(_cursor, "lessonTitle");
                    final int _cursorIndexOfLessonTitleEsEs = b_2.a(_cursor, "lessonTitleEsEs");
                    final int _cursorIndexOfLessonTitleEsMx = b_2.a(_cursor, "lessonTitleEsMx");
                    final int _cursorIndexOfLessonType = b_2.a(_cursor, "lessonType");
                    final int _cursorIndexOfTargetLanguage = b_2.a(_cursor, "targetLanguage");
                    final int _cursorIndexOfTargetLanguageVariant = b_2.a(_cursor, "targetLanguageVariant");
                    final int _cursorIndexOfLessonDescription = b_2.a(_cursor, "lessonDescription");
                    final int _cursorIndexOfLessonDescriptionEsEs = b_2.a(_cursor, "lessonDescriptionEsEs");
                    final int _cursorIndexOfLessonDescriptionEsMx = b_2.a(_cursor, "lessonDescriptionEsMx");
                    final int _cursorIndexOfLessonsLearned = b_2.a(_cursor, "lessonsLearned");
                    final int _cursorIndexOfLessonsLearnedEsEs = b_2.a(_cursor, "lessonsLearnedEsEs");
                    final int _cursorIndexOfLessonsLearnedEsMx = b_2.a(_cursor, "lessonsLearnedEsMx");
                    final int _cursorIndexOfIsCompleted = b_2.a(_cursor, "isCompleted");
                    final int _cursorIndexOfShouldAnimate = b_2.a(_cursor, "shouldAnimate");
                    // Pre-sized to the cursor's row count so adding rows does not grow the list.
                    // No matching rows gives an empty list, not null.
                    final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
                    // moveToNext starts before the first row, so the first iteration reads row one
                    // and the loop stops after the last row.
                    while (_cursor.moveToNext()) {
                        final Lesson _item;
                        final String _tmpTutorName;
                        if (_cursor.isNull(_cursorIndexOfTutorName)) {
                            _tmpTutorName = null;
                        } else {
                            _tmpTutorName = _cursor.getString(_cursorIndexOfTutorName);
                        }
                        final int _tmpLessonNumber;
                        // Read without a null check, matching the primitive bind used on write.
                        _tmpLessonNumber = _cursor.getInt(_cursorIndexOfLessonNumber);
                        final String _tmpTutorId;
                        if (_cursor.isNull(_cursorIndexOfTutorId)) {
                            _tmpTutorId = null;
                        } else {
                            _tmpTutorId = _cursor.getString(_cursorIndexOfTutorId);
                        }
                        final String _tmpLessonId;
                        if (_cursor.isNull(_cursorIndexOfLessonId)) {
                            _tmpLessonId = null;
                        } else {
                            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
                        }
                        final String _tmpLevel;
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _tmpLevel = null;
                        } else {
                            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        }
                        final String _tmpLevelEsEs;
                        if (_cursor.isNull(_cursorIndexOfLevelEsEs)) {
                            _tmpLevelEsEs = null;
                        } else {
                            _tmpLevelEsEs = _cursor.getString(_cursorIndexOfLevelEsEs);
                        }
                        final String _tmpLevelEsMx;
                        if (_cursor.isNull(_cursorIndexOfLevelEsMx)) {
                            _tmpLevelEsMx = null;
                        } else {
                            _tmpLevelEsMx = _cursor.getString(_cursorIndexOfLevelEsMx);
                        }
                        final String _tmpLessonTitle;
                        if (_cursor.isNull(_cursorIndexOfLessonTitle)) {
                            _tmpLessonTitle = null;
                        } else {
                            _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle);
                        }
                        final String _tmpLessonTitleEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonTitleEsEs)) {
                            _tmpLessonTitleEsEs = null;
                        } else {
                            _tmpLessonTitleEsEs = _cursor.getString(_cursorIndexOfLessonTitleEsEs);
                        }
                        final String _tmpLessonTitleEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonTitleEsMx)) {
                            _tmpLessonTitleEsMx = null;
                        } else {
                            _tmpLessonTitleEsMx = _cursor.getString(_cursorIndexOfLessonTitleEsMx);
                        }
                        final String _tmpLessonType;
                        if (_cursor.isNull(_cursorIndexOfLessonType)) {
                            _tmpLessonType = null;
                        } else {
                            _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
                        }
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
                        final String _tmpLessonDescription;
                        if (_cursor.isNull(_cursorIndexOfLessonDescription)) {
                            _tmpLessonDescription = null;
                        } else {
                            _tmpLessonDescription = _cursor.getString(_cursorIndexOfLessonDescription);
                        }
                        final String _tmpLessonDescriptionEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonDescriptionEsEs)) {
                            _tmpLessonDescriptionEsEs = null;
                        } else {
                            _tmpLessonDescriptionEsEs = _cursor.getString(_cursorIndexOfLessonDescriptionEsEs);
                        }
                        final String _tmpLessonDescriptionEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonDescriptionEsMx)) {
                            _tmpLessonDescriptionEsMx = null;
                        } else {
                            _tmpLessonDescriptionEsMx = _cursor.getString(_cursorIndexOfLessonDescriptionEsMx);
                        }
                        final String _tmpLessonsLearned;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearned)) {
                            _tmpLessonsLearned = null;
                        } else {
                            _tmpLessonsLearned = _cursor.getString(_cursorIndexOfLessonsLearned);
                        }
                        final String _tmpLessonsLearnedEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearnedEsEs)) {
                            _tmpLessonsLearnedEsEs = null;
                        } else {
                            _tmpLessonsLearnedEsEs = _cursor.getString(_cursorIndexOfLessonsLearnedEsEs);
                        }
                        final String _tmpLessonsLearnedEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearnedEsMx)) {
                            _tmpLessonsLearnedEsMx = null;
                        } else {
                            _tmpLessonsLearnedEsMx = _cursor.getString(_cursorIndexOfLessonsLearnedEsMx);
                        }
                        final int _tmpIsCompleted;
                        // Kept as an int rather than turned into a boolean, the same way it was
                        // written.
                        _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
                        final boolean _tmpShouldAnimate;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfShouldAnimate);
                        // Any non-zero stored value counts as true, so a stored 1 and a stored 5
                        // both yield true.
                        _tmpShouldAnimate = _tmp != 0;
                        // The 21 values are passed in the same order as the table's column list
                        // and the write binds.
                        _item = new Lesson(_tmpTutorName, _tmpLessonNumber, _tmpTutorId, _tmpLessonId, _tmpLevel, _tmpLevelEsEs, _tmpLevelEsMx, _tmpLessonTitle, _tmpLessonTitleEsEs, _tmpLessonTitleEsMx, _tmpLessonType, _tmpTargetLanguage, _tmpTargetLanguageVariant, _tmpLessonDescription, _tmpLessonDescriptionEsEs, _tmpLessonDescriptionEsMx, _tmpLessonsLearned, _tmpLessonsLearnedEsEs, _tmpLessonsLearnedEsMx, _tmpIsCompleted, _tmpShouldAnimate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally releases it on both the normal return and any
                    // exception from the reads.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns every lesson for a language and optional variant, completed or not, sorted by
     * lessonNumber. Binding and the deferred cursor work the same way as in getCompletedLessons.
     */
    @Override
    public t_2<List<Lesson>> getLessonsByLanguage(String language, String languageVariant) {
        // The only list query with ORDER BY. For example, rows with lessonNumber 3, 1 and 2 come
        // back as 1, 2, 3, and ties keep no guaranteed order.
        final String _sql = "SELECT * FROM lessons_db WHERE targetLanguage LIKE ? AND (? IS NULL OR targetLanguageVariant LIKE ? ) ORDER BY lessonNumber ASC";
        final h0_2 _statement = h0_2.h(_sql, 3);
        int _argIndex = 1;
        if (language == null) {
            _statement.p0(_argIndex);
        } else {
            _statement.u(_argIndex, language);
        }
        // Variant goes into both slot 2 and slot 3 so that a null variant makes the whole variant
        // condition true.
        _argIndex = 2;
        if (languageVariant == null) {
            _statement.p0(_argIndex);
        } else {
            _statement.u(_argIndex, languageVariant);
        }
        _argIndex = 3;
        if (languageVariant == null) {
            _statement.p0(_argIndex);
        } else {
            _statement.u(_argIndex, languageVariant);
        }
        // As in getCompletedLessons, the statement built above is reused by every call() until the
        // callable is finalized.
        return j0_2.b(new Callable<List<Lesson>>() {
            @Override
            public void finalize() {
                _statement.n();
            }

            @Override
            public List<Lesson> call() {
                // The query runs here, on whatever thread invokes call(), not on the thread that
                // called getLessonsByLanguage.
                final Cursor _cursor = c_2.b(LessonDaoImpl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfTutorName = b_2.a(_cursor, "tutorName");
                    final int _cursorIndexOfLessonNumber = b_2.a(_cursor, "lessonNumber");
                    final int _cursorIndexOfTutorId = b_2.a(_cursor, "tutorId");
                    final int _cursorIndexOfLessonId = b_2.a(_cursor, "lessonId");
                    final int _cursorIndexOfLevel = b_2.a(_cursor, "level");
                    final int _cursorIndexOfLevelEsEs = b_2.a(_cursor, "levelEsEs");
                    final int _cursorIndexOfLevelEsMx = b_2.a(_cursor, "levelEsMx");
                    final int _cursorIndexOfLessonTitle = b_2.a(_cursor, "lessonTitle");
                    final int _cursorIndexOfLessonTitleEsEs = b_2.a(_cursor, "lessonTitleEsEs");
                    final int _cursorIndexOfLessonTitleEsMx = b_2.a(_cursor, "lessonTitleEsMx");
                    final int _cursorIndexOfLessonType = b_2.a(_cursor, "lessonType");
                    final int _cursorIndexOfTargetLanguage = b_2.a(_cursor, "targetLanguage");
                    final int _cursorIndexOfTargetLanguageVariant = b_2.a(_cursor, "targetLanguageVariant");
                    final int _cursorIndexOfLessonDescription = b_2.a(_cursor, "lessonDescription");
                    final int _cursorIndexOfLessonDescriptionEsEs = b_2.a(_cursor, "lessonDescriptionEsEs");
                    final int _cursorIndexOfLessonDescriptionEsMx = b_2.a(_cursor, "lessonDescriptionEsMx");
                    final int _cursorIndexOfLessonsLearned = b_2.a(_cursor, "lessonsLearned");
                    final int _cursorIndexOfLessonsLearnedEsEs = b_2.a(_cursor, "lessonsLearnedEsEs");
                    final int _cursorIndexOfLessonsLearnedEsMx = b_2.a(_cursor, "lessonsLearnedEsMx");
                    final int _cursorIndexOfIsCompleted = b_2.a(_cursor, "isCompleted");
                    final int _cursorIndexOfShouldAnimate = b_2.a(_cursor, "shouldAnimate");
                    // Pre-sized from the cursor. An unknown language yields an empty list.
                    final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
                    // Rows arrive already sorted by the SQL, so the list keeps lessonNumber order
                    // without sorting in Java.
                    while (_cursor.moveToNext()) {
                        final Lesson _item;
                        final String _tmpTutorName;
                        if (_cursor.isNull(_cursorIndexOfTutorName)) {
                            _tmpTutorName = null;
                        } else {
                            _tmpTutorName = _cursor.getString(_cursorIndexOfTutorName);
                        }
                        final int _tmpLessonNumber;
                        _tmpLessonNumber = _cursor.getInt(_cursorIndexOfLessonNumber);
                        final String _tmpTutorId;
                        if (_cursor.isNull(_cursorIndexOfTutorId)) {
                            _tmpTutorId = null;
                        } else {
                            _tmpTutorId = _cursor.getString(_cursorIndexOfTutorId);
                        }
                        final String _tmpLessonId;
                        if (_cursor.isNull(_cursorIndexOfLessonId)) {
                            _tmpLessonId = null;
                        } else {
                            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
                        }
                        final String _tmpLevel;
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _tmpLevel = null;
                        } else {
                            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        }
                        final String _tmpLevelEsEs;
                        if (_cursor.isNull(_cursorIndexOfLevelEsEs)) {
                            _tmpLevelEsEs = null;
                        } else {
                            _tmpLevelEsEs = _cursor.getString(_cursorIndexOfLevelEsEs);
                        }
                        final String _tmpLevelEsMx;
                        if (_cursor.isNull(_cursorIndexOfLevelEsMx)) {
                            _tmpLevelEsMx = null;
                        } else {
                            _tmpLevelEsMx = _cursor.getString(_cursorIndexOfLevelEsMx);
                        }
                        final String _tmpLessonTitle;
                        if (_cursor.isNull(_cursorIndexOfLessonTitle)) {
                            _tmpLessonTitle = null;
                        } else {
                            _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle);
                        }
                        final String _tmpLessonTitleEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonTitleEsEs)) {
                            _tmpLessonTitleEsEs = null;
                        } else {
                            _tmpLessonTitleEsEs = _cursor.getString(_cursorIndexOfLessonTitleEsEs);
                        }
                        final String _tmpLessonTitleEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonTitleEsMx)) {
                            _tmpLessonTitleEsMx = null;
                        } else {
                            _tmpLessonTitleEsMx = _cursor.getString(_cursorIndexOfLessonTitleEsMx);
                        }
                        final String _tmpLessonType;
                        if (_cursor.isNull(_cursorIndexOfLessonType)) {
                            _tmpLessonType = null;
                        } else {
                            _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
                        }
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
                        final String _tmpLessonDescription;
                        if (_cursor.isNull(_cursorIndexOfLessonDescription)) {
                            _tmpLessonDescription = null;
                        } else {
                            _tmpLessonDescription = _cursor.getString(_cursorIndexOfLessonDescription);
                        }
                        final String _tmpLessonDescriptionEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonDescriptionEsEs)) {
                            _tmpLessonDescriptionEsEs = null;
                        } else {
                            _tmpLessonDescriptionEsEs = _cursor.getString(_cursorIndexOfLessonDescriptionEsEs);
                        }
                        final String _tmpLessonDescriptionEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonDescriptionEsMx)) {
                            _tmpLessonDescriptionEsMx = null;
                        } else {
                            _tmpLessonDescriptionEsMx = _cursor.getString(_cursorIndexOfLessonDescriptionEsMx);
                        }
                        final String _tmpLessonsLearned;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearned)) {
                            _tmpLessonsLearned = null;
                        } else {
                            _tmpLessonsLearned = _cursor.getString(_cursorIndexOfLessonsLearned);
                        }
                        final String _tmpLessonsLearnedEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearnedEsEs)) {
                            _tmpLessonsLearnedEsEs = null;
                        } else {
                            _tmpLessonsLearnedEsEs = _cursor.getString(_cursorIndexOfLessonsLearnedEsEs);
                        }
                        final String _tmpLessonsLearnedEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearnedEsMx)) {
                            _tmpLessonsLearnedEsMx = null;
                        } else {
                            _tmpLessonsLearnedEsMx = _cursor.getString(_cursorIndexOfLessonsLearnedEsMx);
                        }
                        final int _tmpIsCompleted;
                        _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
                        final boolean _tmpShouldAnimate;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfShouldAnimate);
                        // Non-zero means true, matching the 1 or 0 written by the adapters.
                        _tmpShouldAnimate = _tmp != 0;
                        // Built in the same order as the other readers; a change to Lesson's
                        // fields must be made in all four readers.
                        _item = new Lesson(_tmpTutorName, _tmpLessonNumber, _tmpTutorId, _tmpLessonId, _tmpLevel, _tmpLevelEsEs, _tmpLevelEsMx, _tmpLessonTitle, _tmpLessonTitleEsEs, _tmpLessonTitleEsMx, _tmpLessonType, _tmpTargetLanguage, _tmpTargetLanguageVariant, _tmpLessonDescription, _tmpLessonDescriptionEsEs, _tmpLessonDescriptionEsMx, _tmpLessonsLearned, _tmpLessonsLearnedEsEs, _tmpLessonsLearnedEsMx, _tmpIsCompleted, _tmpShouldAnimate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Released in finally so a failed read does not leave the cursor open.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns one lesson whose lessonId is like the argument. Unlike the list queries, an empty
     * result is an error rather than an empty value.
     */
    @Override
    public t_2<Lesson> getLessonByLessonId(String lessonId) {
        // LIKE, not =, so % or _ in lessonId act as wildcards and case is ignored for ASCII. For
        // example, "L_1" also matches "LA1". Several rows may match, but only the first is used.
        final String _sql = "SELECT * FROM lessons_db WHERE lessonId LIKE ?";
        final h0_2 _statement = h0_2.h(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL; lessonId LIKE NULL matches nothing, so the call ends in
        // EmptyResultSetException.
        if (lessonId == null) {
            _statement.p0(_argIndex);
        } else {
            _statement.u(_argIndex, lessonId);
        }
        // The callable's result type is a single Lesson, unlike the list-returning readers.
        return j0_2.b(new Callable<Lesson>() {
            @Override
            public void finalize() {
                _statement.n();
            }

            @Override
            public Lesson call() {
                // The query runs when call() is invoked. The finally block below closes this
                // cursor on both the found and the not-found paths.
                final Cursor _cursor = c_2.b(LessonDaoImpl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfTutorName = b_2.a(_cursor, "tutorName");
                    final int _cursorIndexOfLessonNumber = b_2.a(_cursor, "lessonNumber");
                    final int _cursorIndexOfTutorId = b_2.a(_cursor, "tutorId");
                    final int _cursorIndexOfLessonId = b_2.a(_cursor, "lessonId");
                    final int _cursorIndexOfLevel = b_2.a(_cursor, "level");
                    final int _cursorIndexOfLevelEsEs = b_2.a(_cursor, "levelEsEs");
                    final int _cursorIndexOfLevelEsMx = b_2.a(_cursor, "levelEsMx");
                    final int _cursorIndexOfLessonTitle = b_2.a(_cursor, "lessonTitle");
                    final int _cursorIndexOfLessonTitleEsEs = b_2.a(_cursor, "lessonTitleEsEs");
                    final int _cursorIndexOfLessonTitleEsMx = b_2.a(_cursor, "lessonTitleEsMx");
                    final int _cursorIndexOfLessonType = b_2.a(_cursor, "lessonType");
                    final int _cursorIndexOfTargetLanguage = b_2.a(_cursor, "targetLanguage");
                    final int _cursorIndexOfTargetLanguageVariant = b_2.a(_cursor, "targetLanguageVariant");
                    final int _cursorIndexOfLessonDescription = b_2.a(_cursor, "lessonDescription");
                    final int _cursorIndexOfLessonDescriptionEsEs = b_2.a(_cursor, "lessonDescriptionEsEs");
                    final int _cursorIndexOfLessonDescriptionEsMx = b_2.a(_cursor, "lessonDescriptionEsMx");
                    final int _cursorIndexOfLessonsLearned = b_2.a(_cursor, "lessonsLearned");
                    final int _cursorIndexOfLessonsLearnedEsEs = b_2.a(_cursor, "lessonsLearnedEsEs");
                    final int _cursorIndexOfLessonsLearnedEsMx = b_2.a(_cursor, "lessonsLearnedEsMx");
                    final int _cursorIndexOfIsCompleted = b_2.a(_cursor, "isCompleted");
                    final int _cursorIndexOfShouldAnimate = b_2.a(_cursor, "shouldAnimate");
                    // Assigned on both branches so the null test below can tell found from not
                    // found.
                    final Lesson _result;
                    // Reads only the first row. Further matches from a wildcard pattern are
                    // skipped, and since the query has no ORDER BY, which row comes first is not
                    // fixed.
                    if (_cursor.moveToFirst()) {
                        final String _tmpTutorName;
                        if (_cursor.isNull(_cursorIndexOfTutorName)) {
                            _tmpTutorName = null;
                        } else {
                            _tmpTutorName = _cursor.getString(_cursorIndexOfTutorName);
                        }
                        final int _tmpLessonNumber;
                        _tmpLessonNumber = _cursor.getInt(_cursorIndexOfLessonNumber);
                        final String _tmpTutorId;
                        if (_cursor.isNull(_cursorIndexOfTutorId)) {
                            _tmpTutorId = null;
                        } else {
                            _tmpTutorId = _cursor.getString(_cursorIndexOfTutorId);
                        }
                        final String _tmpLessonId;
                        if (_cursor.isNull(_cursorIndexOfLessonId)) {
                            _tmpLessonId = null;
                        } else {
                            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
                        }
                        final String _tmpLevel;
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _tmpLevel = null;
                        } else {
                            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        }
                        final String _tmpLevelEsEs;
                        if (_cursor.isNull(_cursorIndexOfLevelEsEs)) {
                            _tmpLevelEsEs = null;
                        } else {
                            _tmpLevelEsEs = _cursor.getString(_cursorIndexOfLevelEsEs);
                        }
                        final String _tmpLevelEsMx;
                        if (_cursor.isNull(_cursorIndexOfLevelEsMx)) {
                            _tmpLevelEsMx = null;
                        } else {
                            _tmpLevelEsMx = _cursor.getString(_cursorIndexOfLevelEsMx);
                        }
                        final String _tmpLessonTitle;
                        if (_cursor.isNull(_cursorIndexOfLessonTitle)) {
                            _tmpLessonTitle = null;
                        } else {
                            _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle);
                        }
                        final String _tmpLessonTitleEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonTitleEsEs)) {
                            _tmpLessonTitleEsEs = null;
                        } else {
                            _tmpLessonTitleEsEs = _cursor.getString(_cursorIndexOfLessonTitleEsEs);
                        }
                        final String _tmpLessonTitleEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonTitleEsMx)) {
                            _tmpLessonTitleEsMx = null;
                        } else {
                            _tmpLessonTitleEsMx = _cursor.getString(_cursorIndexOfLessonTitleEsMx);
                        }
                        final String _tmpLessonType;
                        if (_cursor.isNull(_cursorIndexOfLessonType)) {
                            _tmpLessonType = null;
                        } else {
                            _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
                        }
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
                        final String _tmpLessonDescription;
                        if (_cursor.isNull(_cursorIndexOfLessonDescription)) {
                            _tmpLessonDescription = null;
                        } else {
                            _tmpLessonDescription = _cursor.getString(_cursorIndexOfLessonDescription);
                        }
                        final String _tmpLessonDescriptionEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonDescriptionEsEs)) {
                            _tmpLessonDescriptionEsEs = null;
                        } else {
                            _tmpLessonDescriptionEsEs = _cursor.getString(_cursorIndexOfLessonDescriptionEsEs);
                        }
                        final String _tmpLessonDescriptionEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonDescriptionEsMx)) {
                            _tmpLessonDescriptionEsMx = null;
                        } else {
                            _tmpLessonDescriptionEsMx = _cursor.getString(_cursorIndexOfLessonDescriptionEsMx);
                        }
                        final String _tmpLessonsLearned;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearned)) {
                            _tmpLessonsLearned = null;
                        } else {
                            _tmpLessonsLearned = _cursor.getString(_cursorIndexOfLessonsLearned);
                        }
                        final String _tmpLessonsLearnedEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearnedEsEs)) {
                            _tmpLessonsLearnedEsEs = null;
                        } else {
                            _tmpLessonsLearnedEsEs = _cursor.getString(_cursorIndexOfLessonsLearnedEsEs);
                        }
                        final String _tmpLessonsLearnedEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearnedEsMx)) {
                            _tmpLessonsLearnedEsMx = null;
                        } else {
                            _tmpLessonsLearnedEsMx = _cursor.getString(_cursorIndexOfLessonsLearnedEsMx);
                        }
                        final int _tmpIsCompleted;
                        _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
                        final boolean _tmpShouldAnimate;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfShouldAnimate);
                        _tmpShouldAnimate = _tmp != 0;
                        _result = new Lesson(_tmpTutorName, _tmpLessonNumber, _tmpTutorId, _tmpLessonId, _tmpLevel, _tmpLevelEsEs, _tmpLevelEsMx, _tmpLessonTitle, _tmpLessonTitleEsEs, _tmpLessonTitleEsMx, _tmpLessonType, _tmpTargetLanguage, _tmpTargetLanguageVariant, _tmpLessonDescription, _tmpLessonDescriptionEsEs, _tmpLessonDescriptionEsMx, _tmpLessonsLearned, _tmpLessonsLearnedEsEs, _tmpLessonsLearnedEsMx, _tmpIsCompleted, _tmpShouldAnimate);
                    } else {
                        // No row matched, so a null marker is set and turned into an exception
                        // just below.
                        _result = null;
                    }
                    // The method never returns null: callers get either a Lesson or
                    // EmptyResultSetException.
                    if (_result == null) {
                        // Room's EmptyResultSetException is thrown from inside call(), so it
                        // surfaces wherever the callable is run. Its message includes the
                        // statement's D field.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.D);
                    }
                    return _result;
                } finally {
                    // Runs even when the exception above is thrown, so the cursor is not left
                    // open.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns the lessons of one tutor in one target language. There is no variant filter and no
     * ORDER BY, so all variants are included and row order is not fixed.
     */
    @Override
    public t_2<List<Lesson>> getLessonsByTutorId(String tutorId, String targetLanguage) {
        // Both conditions use LIKE, so wildcards and ASCII case-insensitivity apply to tutorId as
        // well as to the language.
        final String _sql = "SELECT * FROM lessons_db WHERE tutorId LIKE ? AND targetLanguage LIKE ?";
        final h0_2 _statement = h0_2.h(_sql, 2);
        int _argIndex = 1;
        // A null tutorId binds NULL, and tutorId LIKE NULL is never true, so the result is an
        // empty list.
        if (tutorId == null) {
            _statement.p0(_argIndex);
        } else {
            _statement.u(_argIndex, tutorId);
        }
        _argIndex = 2;
        // Unlike the variant in the other queries, a null targetLanguage is not optional here: it
        // also yields an empty list.
        if (targetLanguage == null) {
            _statement.p0(_argIndex);
        } else {
            _statement.u(_argIndex, targetLanguage);
        }
        // The two bound arguments are fixed now; each call() re-runs the query with them against
        // the current table contents.
        return j0_2.b(new Callable<List<Lesson>>() {
            @Override
            public void finalize() {
                _statement.n();
            }

            @Override
            public List<Lesson> call() {
                // The cursor opened here reflects the table at the time call() runs, not at the
                // time getLessonsByTutorId was called.
                final Cursor _cursor = c_2.b(LessonDaoImpl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfTutorName = b_2.a(_cursor, "tutorName");
                    final int _cursorIndexOfLessonNumber = b_2.a(_cursor, "lessonNumber");
                    final int _cursorIndexOfTutorId = b_2.a(_cursor, "tutorId");
                    final int _cursorIndexOfLessonId = b_2.a(_cursor, "lessonId");
                    final int _cursorIndexOfLevel = b_2.a(_cursor, "level");
                    final int _cursorIndexOfLevelEsEs = b_2.a(_cursor, "levelEsEs");
                    final int _cursorIndexOfLevelEsMx = b_2.a(_cursor, "levelEsMx");
                    final int _cursorIndexOfLessonTitle = b_2.a(_cursor, "lessonTitle");
                    final int _cursorIndexOfLessonTitleEsEs = b_2.a(_cursor, "lessonTitleEsEs");
                    final int _cursorIndexOfLessonTitleEsMx = b_2.a(_cursor, "lessonTitleEsMx");
                    final int _cursorIndexOfLessonType = b_2.a(_cursor, "lessonType");
                    final int _cursorIndexOfTargetLanguage = b_2.a(_cursor, "targetLanguage");
                    final int _cursorIndexOfTargetLanguageVariant = b_2.a(_cursor, "targetLanguageVariant");
                    final int _cursorIndexOfLessonDescription = b_2.a(_cursor, "lessonDescription");
                    final int _cursorIndexOfLessonDescriptionEsEs = b_2.a(_cursor, "lessonDescriptionEsEs");
                    final int _cursorIndexOfLessonDescriptionEsMx = b_2.a(_cursor, "lessonDescriptionEsMx");
                    final int _cursorIndexOfLessonsLearned = b_2.a(_cursor, "lessonsLearned");
                    final int _cursorIndexOfLessonsLearnedEsEs = b_2.a(_cursor, "lessonsLearnedEsEs");
                    final int _cursorIndexOfLessonsLearnedEsMx = b_2.a(_cursor, "lessonsLearnedEsMx");
                    final int _cursorIndexOfIsCompleted = b_2.a(_cursor, "isCompleted");
                    final int _cursorIndexOfShouldAnimate = b_2.a(_cursor, "shouldAnimate");
                    // Pre-sized from the cursor. An unknown tutor gives an empty list.
                    final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
                    // Walks each matching row once, from before the first row to past the last.
                    while (_cursor.moveToNext()) {
                        final Lesson _item;
                        final String _tmpTutorName;
                        if (_cursor.isNull(_cursorIndexOfTutorName)) {
                            _tmpTutorName = null;
                        } else {
                            _tmpTutorName = _cursor.getString(_cursorIndexOfTutorName);
                        }
                        final int _tmpLessonNumber;
                        _tmpLessonNumber = _cursor.getInt(_cursorIndexOfLessonNumber);
                        final String _tmpTutorId;
                        if (_cursor.isNull(_cursorIndexOfTutorId)) {
                            _tmpTutorId = null;
                        } else {
                            _tmpTutorId = _cursor.getString(_cursorIndexOfTutorId);
                        }
                        final String _tmpLessonId;
                        if (_cursor.isNull(_cursorIndexOfLessonId)) {
                            _tmpLessonId = null;
                        } else {
                            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
                        }
                        final String _tmpLevel;
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _tmpLevel = null;
                        } else {
                            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        }
                        final String _tmpLevelEsEs;
                        if (_cursor.isNull(_cursorIndexOfLevelEsEs)) {
                            _tmpLevelEsEs = null;
                        } else {
                            _tmpLevelEsEs = _cursor.getString(_cursorIndexOfLevelEsEs);
                        }
                        final String _tmpLevelEsMx;
                        if (_cursor.isNull(_cursorIndexOfLevelEsMx)) {
                            _tmpLevelEsMx = null;
                        } else {
                            _tmpLevelEsMx = _cursor.getString(_cursorIndexOfLevelEsMx);
                        }
                        final String _tmpLessonTitle;
                        if (_cursor.isNull(_cursorIndexOfLessonTitle)) {
                            _tmpLessonTitle = null;
                        } else {
                            _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle);
                        }
                        final String _tmpLessonTitleEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonTitleEsEs)) {
                            _tmpLessonTitleEsEs = null;
                        } else {
                            _tmpLessonTitleEsEs = _cursor.getString(_cursorIndexOfLessonTitleEsEs);
                        }
                        final String _tmpLessonTitleEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonTitleEsMx)) {
                            _tmpLessonTitleEsMx = null;
                        } else {
                            _tmpLessonTitleEsMx = _cursor.getString(_cursorIndexOfLessonTitleEsMx);
                        }
                        final String _tmpLessonType;
                        if (_cursor.isNull(_cursorIndexOfLessonType)) {
                            _tmpLessonType = null;
                        } else {
                            _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
                        }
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
                        final String _tmpLessonDescription;
                        if (_cursor.isNull(_cursorIndexOfLessonDescription)) {
                            _tmpLessonDescription = null;
                        } else {
                            _tmpLessonDescription = _cursor.getString(_cursorIndexOfLessonDescription);
                        }
                        final String _tmpLessonDescriptionEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonDescriptionEsEs)) {
                            _tmpLessonDescriptionEsEs = null;
                        } else {
                            _tmpLessonDescriptionEsEs = _cursor.getString(_cursorIndexOfLessonDescriptionEsEs);
                        }
                        final String _tmpLessonDescriptionEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonDescriptionEsMx)) {
                            _tmpLessonDescriptionEsMx = null;
                        } else {
                            _tmpLessonDescriptionEsMx = _cursor.getString(_cursorIndexOfLessonDescriptionEsMx);
                        }
                        final String _tmpLessonsLearned;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearned)) {
                            _tmpLessonsLearned = null;
                        } else {
                            _tmpLessonsLearned = _cursor.getString(_cursorIndexOfLessonsLearned);
                        }
                        final String _tmpLessonsLearnedEsEs;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearnedEsEs)) {
                            _tmpLessonsLearnedEsEs = null;
                        } else {
                            _tmpLessonsLearnedEsEs = _cursor.getString(_cursorIndexOfLessonsLearnedEsEs);
                        }
                        final String _tmpLessonsLearnedEsMx;
                        if (_cursor.isNull(_cursorIndexOfLessonsLearnedEsMx)) {
                            _tmpLessonsLearnedEsMx = null;
                        } else {
                            _tmpLessonsLearnedEsMx = _cursor.getString(_cursorIndexOfLessonsLearnedEsMx);
                        }
                        final int _tmpIsCompleted;
                        _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted);
                        final boolean _tmpShouldAnimate;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfShouldAnimate);
                        _tmpShouldAnimate = _tmp != 0;
                        // Same 21-value construction as the other readers; each column read above
                        // feeds exactly one constructor argument.
                        _item = new Lesson(_tmpTutorName, _tmpLessonNumber, _tmpTutorId, _tmpLessonId, _tmpLevel, _tmpLevelEsEs, _tmpLevelEsMx, _tmpLessonTitle, _tmpLessonTitleEsEs, _tmpLessonTitleEsMx, _tmpLessonType, _tmpTargetLanguage, _tmpTargetLanguageVariant, _tmpLessonDescription, _tmpLessonDescriptionEsEs, _tmpLessonDescriptionEsMx, _tmpLessonsLearned, _tmpLessonsLearnedEsEs, _tmpLessonsLearnedEsMx, _tmpIsCompleted, _tmpShouldAnimate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Released in finally, matching the other readers.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns an empty list because every column maps straight to a String, int or boolean read or
     * bound above, so no converter classes are involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

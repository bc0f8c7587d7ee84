/*
 * Stores and reads teaser image-text module rows in the `teaser_image_text_module` table through
 * Room, with suspend-style methods that take a Kotlin `Continuation` and return `Object`. Writes
 * go through two adapters built once in the constructor: an insert that ignores conflicts and an
 * update keyed by `id`. Reads and the delete by component name build their SQL per call, with one
 * placeholder per name. Every write runs inside an explicit transaction that is committed only
 * when the work finishes without an exception. Queries bind their arguments on the calling thread
 * and read the cursor inside `CoroutinesRoom.execute`.
 */
package app.teaser.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import teaser.DbTeaserImageTextModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract `TeaserImageTextModuleDao` by mapping each `DbTeaserImageTextModule`
 * property to a column by position for writes and by column name for reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeaserImageTextModuleDaoImpl extends TeaserImageTextModuleDao {
    // Database that every adapter, statement and transaction in this class uses; it is set once in
    // the constructor and never replaced.
    private final RoomDatabase __db;

    // Backs both `insert` and `insertAll`, so any change to its SQL or binding order affects both
    // methods.
    private final EntityInsertionAdapter<DbTeaserImageTextModule> __insertionAdapterOfDbTeaserImageTextModule;

    // Backs both `update` and `updateAll`; it binds the 24 column values plus a 25th `id` for the
    // WHERE clause.
    private final EntityDeletionOrUpdateAdapter<DbTeaserImageTextModule> __updateAdapterOfDbTeaserImageTextModule;

    // Builds the adapters eagerly, so the SQL strings below are fixed for the life of this object.
    // Only their placeholder values change per entity.
    public TeaserImageTextModuleDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The binding order in `bind` must match the column list in `createQuery` one-to-one:
        // placeholder N receives the value for the Nth listed column.
        this.__insertionAdapterOfDbTeaserImageTextModule = new EntityInsertionAdapter<DbTeaserImageTextModule>(__db) {
            @Override
            public String createQuery() {
                // `nullif(?, 0)` turns a bound id of 0 into NULL, so an unsaved entity with id 0
                // lets SQLite choose the row id, while any other id is written as given. With OR
                // IGNORE, a row that hits a constraint, such as an existing id, is skipped instead
                // of failing the statement.
                return "INSERT OR IGNORE INTO `teaser_image_text_module` (`id`,`component_name`,`position`,`component_type`,`page_id`,`copyright_small`,`description_image_small`,`frontend_resources`,`headline`,`img_small`,`link`,`link_text`,`link_type`,`list_item_1`,`list_item_2`,`list_item_3`,`list_item_4`,`list_item_5`,`list_item_6`,`sub_headline`,`text`,`title_image_small`,`background_color`,`list_icon_color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final DbTeaserImageTextModule value) {
                // The id is bound as a plain long with no null check because `getId()` yields a
                // primitive that the `nullif` in the SQL compares against 0.
                stmt.bindLong(1, value.getId());
                // Each nullable text property gets the same treatment: a null value binds SQL NULL
                // and anything else binds the string. For example, a module with no headline
                // leaves placeholder 9 as NULL.
                if (value.getComponentName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getComponentName());
                }
                // `position` is bound unconditionally as a number, so unlike the text columns it
                // is never stored as NULL from this adapter.
                stmt.bindLong(3, value.getPosition());
                if (value.getComponentType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getComponentType());
                }
                if (value.getPageId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPageId());
                }
                if (value.getCopyrightSmall() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCopyrightSmall());
                }
                if (value.getDescriptionImageSmall() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDescriptionImageSmall());
                }
                if (value.getFrontendResources() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFrontendResources());
                }
                if (value.getHeadline() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getHeadline());
                }
                // The `imageSmall` property maps to the `img_small` column, the tenth in the
                // column list. The read path in `findByComponentNames` uses the same name mapping.
                if (value.getImageSmall() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImageSmall());
                }
                if (value.getLink() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLink());
                }
                if (value.getLinkText() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLinkText());
                }
                if (value.getLinkType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLinkType());
                }
                if (value.getListItem1() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getListItem1());
                }
                if (value.getListItem2() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getListItem2());
                }
                if (value.getListItem3() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getListItem3());
                }
                if (value.getListItem4() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getListItem4());
                }
                if (value.getListItem5() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getListItem5());
                }
                if (value.getListItem6() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getListItem6());
                }
                if (value.getSubHeadline() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSubHeadline());
                }
                if (value.getText() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getText());
                }
                if (value.getTitleImageSmall() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTitleImageSmall());
                }
                if (value.getBackgroundColor() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getBackgroundColor());
                }
                // The last placeholder, 24, is `list_icon_color`. Adding a column means extending
                // both the column list and this chain at the end, in the same order.
                if (value.getListIconColor() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getListIconColor());
                }
            }
        };
        // The deletion adapter is built but never kept.
        new EntityDeletionOrUpdateAdapter<DbTeaserImageTextModule>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `teaser_image_text_module` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final DbTeaserImageTextModule value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Rows are matched by the entity's current `id`. An entity whose id has no row updates
        // nothing and raises no error.
        this.__updateAdapterOfDbTeaserImageTextModule = new EntityDeletionOrUpdateAdapter<DbTeaserImageTextModule>(__db) {
            @Override
            public String createQuery() {
                // The SET list repeats the insert's 24 columns in the same order, then a 25th
                // placeholder for the WHERE id. OR ABORT makes a constraint violation fail the
                // statement, which the surrounding transaction then rolls back.
                return "UPDATE OR ABORT `teaser_image_text_module` SET `id` = ?,`component_name` = ?,`position` = ?,`component_type` = ?,`page_id` = ?,`copyright_small` = ?,`description_image_small` = ?,`frontend_resources` = ?,`headline` = ?,`img_small` = ?,`link` = ?,`link_text` = ?,`link_type` = ?,`list_item_1` = ?,`list_item_2` = ?,`list_item_3` = ?,`list_item_4` = ?,`list_item_5` = ?,`list_item_6` = ?,`sub_headline` = ?,`text` = ?,`title_image_small` = ?,`background_color` = ?,`list_icon_color` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final DbTeaserImageTextModule value) {
                // Placeholders 1 to 24 mirror the insertion adapter's binding exactly, except that
                // the id is bound raw with no `nullif`, so an entity with id 0 sets the id to 0
                // and matches only a row whose id is 0.
                stmt.bindLong(1, value.getId());
                if (value.getComponentName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getComponentName());
                }
                // `position` is bound as a long here too, keeping the update and insert encodings
                // of this column identical.
                stmt.bindLong(3, value.getPosition());
                if (value.getComponentType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getComponentType());
                }
                if (value.getPageId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPageId());
                }
                if (value.getCopyrightSmall() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCopyrightSmall());
                }
                if (value.getDescriptionImageSmall() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDescriptionImageSmall());
                }
                if (value.getFrontendResources() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFrontendResources());
                }
                if (value.getHeadline() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getHeadline());
                }
                if (value.getImageSmall() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImageSmall());
                }
                if (value.getLink() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLink());
                }
                if (value.getLinkText() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLinkText());
                }
                if (value.getLinkType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLinkType());
                }
                if (value.getListItem1() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getListItem1());
                }
                if (value.getListItem2() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getListItem2());
                }
                if (value.getListItem3() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getListItem3());
                }
                if (value.getListItem4() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getListItem4());
                }
                if (value.getListItem5() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getListItem5());
                }
                if (value.getListItem6() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getListItem6());
                }
                if (value.getSubHeadline() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSubHeadline());
                }
                if (value.getText() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getText());
                }
                if (value.getTitleImageSmall() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTitleImageSmall());
                }
                if (value.getBackgroundColor() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getBackgroundColor());
                }
                if (value.getListIconColor() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getListIconColor());
                }
                // The id is bound a second time for the WHERE clause. Because the same value sets
                // placeholder 1, an update never moves a row to a different id.
                stmt.bindLong(25, value.getId());
            }
        };
    }

    // Returns an empty list, meaning this DAO relies on no type converters. Every column maps
    // directly to a long, an int or a string.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Returns the row ids in the same order as `entities`. Under INSERT OR IGNORE, an entity that
    // is skipped has no new row, and its slot reports the value SQLite gives for a failed insert
    // rather than an existing id.
    @Override
    public Object insertAll(final List<? extends DbTeaserImageTextModule> entities,
            Continuation<? super List<Long>> continuation) {
        // The `true` flag marks the block as transactional work. The explicit begin, commit and
        // end below still decide when the changes become durable.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // One transaction wraps the whole batch, so either all accepted rows are written
                // or, if an exception escapes, none are.
                __db.beginTransaction();
                try {
                    // The adapter runs its cached insert statement once per entity and collects
                    // each returned id into the list.
                    final List<Long> _result = __insertionAdapterOfDbTeaserImageTextModule.insertAndReturnIdsList(entities);
                    // Marking success before returning is what commits. If the adapter throws,
                    // this line is skipped and `endTransaction` rolls the batch back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Always ends the transaction, committing only when `setTransactionSuccessful`
                    // was reached, so no transaction is left open on failure.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Updates each entity by id in one transaction. The returned `Unit` carries no count, so
    // callers cannot tell how many rows actually matched.
    @Override
    public Object updateAll(final List<? extends DbTeaserImageTextModule> entities,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // `handleMultiple` runs the update statement once per entity. A failure on any
                    // entity aborts the statement and, through the finally block, rolls back the
                    // earlier ones.
                    __updateAdapterOfDbTeaserImageTextModule.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Deletes every row whose `component_name` equals any name in the list. Names with no row are
    // silently ignored.
    @Override
    public Object deleteByComponentNames(final List<String> componentNames,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL is rebuilt on each call because the number of placeholders depends on
                // the list size. For three names it reads `... IN (?,?,?)`.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM teaser_image_text_module WHERE component_name IN (");
                final int _inputSize = componentNames.size();
                // An empty list yields `IN ()`, which SQLite accepts and treats as matching
                // nothing, so no rows are deleted.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // The statement is compiled and bound before the transaction starts. Only the
                // execution below runs inside it.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Placeholders are numbered from 1 in list order. A null name binds SQL NULL,
                // which never equals any value under `IN`, so it deletes nothing.
                for (String _item : componentNames) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The transaction makes the multi-row delete atomic: either every matching row is
                // removed or, on an exception, none are.
                __db.beginTransaction();
                try {
                    // The affected-row count returned here is discarded, so callers cannot learn
                    // how many rows were removed.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Loads every full row whose `component_name` is in the list. The SQL has no ORDER BY, so the
    // result order is whatever SQLite returns, not the order of `componentNames`.
    @Override
    public Object findByComponentNames(final List<String> componentNames,
            Continuation<? super List<DbTeaserImageTextModule>> continuation) {
        // The query text and its bindings are prepared on the calling thread, before any database
        // work is scheduled. The list is therefore read once, at call time.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM teaser_image_text_module WHERE component_name IN (");
        final int _inputSize = componentNames.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the list size, since the IN list is the query's only source of
        // placeholders. For example, two names give `_argCount` 2.
        final int _argCount = 0 + _inputSize;
        // `acquire` takes a query object that must be returned with `release`. The finally block
        // in the callable does that after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Bound in list order from index 1. Duplicate names bind twice but still return each
        // matching row once, because `IN` is a membership test.
        for (String _item : componentNames) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cancellation signal lets a cancelled coroutine stop the running query instead of
        // waiting for it to finish.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The `false` flag marks this as a read with no transaction. The callable runs off the
        // caller's thread and resumes `continuation` with the list.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbTeaserImageTextModule>>() {
            @Override
            public List<DbTeaserImageTextModule> call() throws Exception {
                // Runs the bound query and returns a cursor that is positioned before the first
                // row, so the `moveToNext` loop below visits every row.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are located by name once per query rather than once per row.
                    // `getColumnIndexOrThrow` fails fast if the table lacks a column this mapping
                    // expects.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "component_name");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(_cursor, "component_type");
                    final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
                    final int _cursorIndexOfCopyrightSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright_small");
                    final int _cursorIndexOfDescriptionImageSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "description_image_small");
                    final int _cursorIndexOfFrontendResources = CursorUtil.getColumnIndexOrThrow(_cursor, "frontend_resources");
                    final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
                    final int _cursorIndexOfImgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "img_small");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "link_text");
                    final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "link_type");
                    final int _cursorIndexOfListItem1 = CursorUtil.getColumnIndexOrThrow(_cursor, "list_item_1");
                    final int _cursorIndexOfListItem2 = CursorUtil.getColumnIndexOrThrow(_cursor, "list_item_2");
                    final int _cursorIndexOfListItem3 = CursorUtil.getColumnIndexOrThrow(_cursor, "list_item_3");
                    final int _cursorIndexOfListItem4 = CursorUtil.getColumnIndexOrThrow(_cursor, "list_item_4");
                    final int _cursorIndexOfListItem5 = CursorUtil.getColumnIndexOrThrow(_cursor, "list_item_5");
                    final int _cursorIndexOfListItem6 = CursorUtil.getColumnIndexOrThrow(_cursor, "list_item_6");
                    final int _cursorIndexOfSubHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_headline");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTitleImageSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "title_image_small");
                    final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
                    final int _cursorIndexOfListIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "list_icon_color");
                    // The list is pre-sized to the cursor's row count. When nothing matches, an
                    // empty list is returned rather than null.
                    final List<DbTeaserImageTextModule> _result = new ArrayList<DbTeaserImageTextModule>(_cursor.getCount());
                    // Each pass builds one entity from the current row. The loop ends when
                    // `moveToNext` returns false after the last row.
                    while (_cursor.moveToNext()) {
                        final DbTeaserImageTextModule _item_1;
                        final long _tmpId;
                        // `id` and `position` are read as primitives with no NULL check, matching
                        // the non-null long and int parameters of the entity constructor.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpComponentName;
                        // Every text column is checked for SQL NULL first, so a NULL cell becomes
                        // a Java null instead of relying on how `getString` treats NULL.
                        if (_cursor.isNull(_cursorIndexOfComponentName)) {
                            _tmpComponentName = null;
                        } else {
                            _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpComponentType;
                        if (_cursor.isNull(_cursorIndexOfComponentType)) {
                            _tmpComponentType = null;
                        } else {
                            _tmpComponentType = _cursor.getString(_cursorIndexOfComponentType);
                        }
                        final String _tmpPageId;
                        if (_cursor.isNull(_cursorIndexOfPageId)) {
                            _tmpPageId = null;
                        } else {
                            _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
                        }
                        final String _tmpCopyrightSmall;
                        if (_cursor.isNull(_cursorIndexOfCopyrightSmall)) {
                            _tmpCopyrightSmall = null;
                        } else {
                            _tmpCopyrightSmall = _cursor.getString(_cursorIndexOfCopyrightSmall);
                        }
                        final String _tmpDescriptionImageSmall;
                        if (_cursor.isNull(_cursorIndexOfDescriptionImageSmall)) {
                            _tmpDescriptionImageSmall = null;
                        } else {
                            _tmpDescriptionImageSmall = _cursor.getString(_cursorIndexOfDescriptionImageSmall);
                        }
                        final String _tmpFrontendResources;
                        if (_cursor.isNull(_cursorIndexOfFrontendResources)) {
                            _tmpFrontendResources = null;
                        } else {
                            _tmpFrontendResources = _cursor.getString(_cursorIndexOfFrontendResources);
                        }
                        final String _tmpHeadline;
                        if (_cursor.isNull(_cursorIndexOfHeadline)) {
                            _tmpHeadline = null;
                        } else {
                            _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
                        }
                        final String _tmpImageSmall;
                        // The `img_small` column feeds the `imageSmall` constructor argument, the
                        // same pairing the write adapters use in reverse.
                        if (_cursor.isNull(_cursorIndexOfImgSmall)) {
                            _tmpImageSmall = null;
                        } else {
                            _tmpImageSmall = _cursor.getString(_cursorIndexOfImgSmall);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpLinkText;
                        if (_cursor.isNull(_cursorIndexOfLinkText)) {
                            _tmpLinkText = null;
                        } else {
                            _tmpLinkText = _cursor.getString(_cursorIndexOfLinkText);
                        }
                        final String _tmpLinkType;
                        if (_cursor.isNull(_cursorIndexOfLinkType)) {
                            _tmpLinkType = null;
                        } else {
                            _tmpLinkType = _cursor.getString(_cursorIndexOfLinkType);
                        }
                        final String _tmpListItem1;
                        if (_cursor.isNull(_cursorIndexOfListItem1)) {
                            _tmpListItem1 = null;
                        } else {
                            _tmpListItem1 = _cursor.getString(_cursorIndexOfListItem1);
                        }
                        final String _tmpListItem2;
                        if (_cursor.isNull(_cursorIndexOfListItem2)) {
                            _tmpListItem2 = null;
                        } else {
                            _tmpListItem2 = _cursor.getString(_cursorIndexOfListItem2);
                        }
                        final String _tmpListItem3;
                        if (_cursor.isNull(_cursorIndexOfListItem3)) {
                            _tmpListItem3 = null;
                        } else {
                            _tmpListItem3 = _cursor.getString(_cursorIndexOfListItem3);
                        }
                        final String _tmpListItem4;
                        if (_cursor.isNull(_cursorIndexOfListItem4)) {
                            _tmpListItem4 = null;
                        } else {
                            _tmpListItem4 = _cursor.getString(_cursorIndexOfListItem4);
                        }
                        final String _tmpListItem5;
                        if (_cursor.isNull(_cursorIndexOfListItem5)) {
                            _tmpListItem5 = null;
                        } else {
                            _tmpListItem5 = _cursor.getString(_cursorIndexOfListItem5);
                        }
                        final String _tmpListItem6;
                        if (_cursor.isNull(_cursorIndexOfListItem6)) {
                            _tmpListItem6 = null;
                        } else {
                            _tmpListItem6 = _cursor.getString(_cursorIndexOfListItem6);
                        }
                        final String _tmpSubHeadline;
                        if (_cursor.isNull(_cursorIndexOfSubHeadline)) {
                            _tmpSubHeadline = null;
                        } else {
                            _tmpSubHeadline = _cursor.getString(_cursorIndexOfSubHeadline);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmpTitleImageSmall;
                        if (_cursor.isNull(_cursorIndexOfTitleImageSmall)) {
                            _tmpTitleImageSmall = null;
                        } else {
                            _tmpTitleImageSmall = _cursor.getString(_cursorIndexOfTitleImageSmall);
                        }
                        final String _tmpBackgroundColor;
                        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                            _tmpBackgroundColor = null;
                        } else {
                            _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                        }
                        final String _tmpListIconColor;
                        if (_cursor.isNull(_cursorIndexOfListIconColor)) {
                            _tmpListIconColor = null;
                        } else {
                            _tmpListIconColor = _cursor.getString(_cursorIndexOfListIconColor);
                        }
                        // Constructor arguments follow the table's column order, id first and
                        // `list_icon_color` last. Reordering either side without the other would
                        // silently swap fields.
                        _item_1 = new DbTeaserImageTextModule(_tmpId,_tmpComponentName,_tmpPosition,_tmpComponentType,_tmpPageId,_tmpCopyrightSmall,_tmpDescriptionImageSmall,_tmpFrontendResources,_tmpHeadline,_tmpImageSmall,_tmpLink,_tmpLinkText,_tmpLinkType,_tmpListItem1,_tmpListItem2,_tmpListItem3,_tmpListItem4,_tmpListItem5,_tmpListItem6,_tmpSubHeadline,_tmpText,_tmpTitleImageSmall,_tmpBackgroundColor,_tmpListIconColor);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even when reading a row
                    // throws, so a failed read does not keep either resource.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns the id of one row with the given `component_name`, or null when none exists. With
    // several matches, LIMIT 1 picks one and the SQL does not fix which.
    @Override
    public Object findIdByComponentName(final String componentName, Continuation<? super Long> continuation) {
        // The SQL is constant because there is exactly one placeholder, so no string building is
        // needed here.
        final String _sql = "SELECT id FROM teaser_image_text_module WHERE component_name = ? LIMIT 1";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null name binds SQL NULL, and `component_name = NULL` is never true, so a null
        // argument always resolves to a null result.
        if (componentName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, componentName);
        }
        // The read runs without a transaction and can be cancelled through this signal, like
        // `findByComponentNames`.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Long _result;
                    // `moveToFirst` is false when no row matched, which the else branch turns into
                    // a null id rather than an exception.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        // Column 0 is `id`, the only selected column. A NULL in that cell also
                        // becomes null, so callers cannot tell a missing row from a NULL id.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Releases the cursor and the pooled query on both the found and not-found
                    // paths.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Inserts one entity through the same ignore-on-conflict adapter as `insertAll`. The returned
    // id is the new row's id when the insert succeeds.
    @Override
    public Object insert(final DbTeaserImageTextModule entity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // With an id of 0 the id comes from SQLite. With an existing id the insert is
                    // ignored, and the result is the value SQLite reports for a failed insert, not
                    // that row's id.
                    final Long _result = __insertionAdapterOfDbTeaserImageTextModule.insertAndReturnId(entity);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Writes all 24 columns of the row whose id equals `entity.getId()`, replacing every stored
    // value, including with NULLs for null properties.
    @Override
    public Object update(final DbTeaserImageTextModule entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // `handle` runs the update once. An id with no matching row changes nothing
                    // and is not reported, because the returned count is dropped.
                    __updateAdapterOfDbTeaserImageTextModule.handle(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}

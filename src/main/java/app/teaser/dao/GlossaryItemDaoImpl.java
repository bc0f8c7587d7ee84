/*
 * Saves and reads glossary entries in Room. insertAll and updateAll write lists of DbGlossaryItem
 * through two statement adapters built once in the constructor, and getDictionaryItems reads every
 * row of one dictionary type back into DbGlossaryItem objects. Both adapters bind the same five
 * columns in the same order, so a column added to one must also be added to the other and to the
 * row reader. The DictionaryType crosses the shared converter as a name string in both directions,
 * so the query argument must use the same name form that the converter writes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DictionaryTypeConverter;

import com.cytafen.pushapp.data_types.DictionaryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import teaser.DbGlossaryItem;

/**
 * Room access object for the `glossary_item` table, keyed by headline and dictionary type. Every
 * write runs on the coroutine path inside its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlossaryItemDaoImpl extends GlossaryItemDao {
  // All statements and transactions run against this database.
  private final RoomDatabase __db;

  // Maps DictionaryType to and from its name in `dictionary_type`.
  private final DictionaryTypeConverter __dictionaryTypeConverter = new DictionaryTypeConverter();

  // The adapter prepares its statement once and reuses it for every item of a list.
  private final EntityInsertionAdapter<DbGlossaryItem> __insertionAdapterOfDbGlossaryItem;

  private final EntityDeletionOrUpdateAdapter<DbGlossaryItem> __updateAdapterOfDbGlossaryItem;

  public GlossaryItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE skips an item whose key already exists and reports -1 for it, which upsert turns
    // into an update.
    this.__insertionAdapterOfDbGlossaryItem = new EntityInsertionAdapter<DbGlossaryItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `glossary_item` (`headline`,`description`,`modified_at`,`dictionary_type`,`details_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbGlossaryItem value) {
        // Each nullable field binds SQL NULL when it is null, because binding a null through
        // bindString throws.
        if (value.getHeadline() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHeadline());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getModifiedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifiedAt());
        }
        // The type is stored as the converter's name string. If the converter returns null, the
        // column gets NULL.
        final String _tmp = __dictionaryTypeConverter.toName(value.getDictionaryType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getDetailsUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetailsUrl());
        }
      }
    };
    this.__updateAdapterOfDbGlossaryItem = new EntityDeletionOrUpdateAdapter<DbGlossaryItem>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by both key columns, bound again as parameters 6 and 7.
        return "UPDATE OR ABORT `glossary_item` SET `headline` = ?,`description` = ?,`modified_at` = ?,`dictionary_type` = ?,`details_url` = ? WHERE `headline` = ? AND `dictionary_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbGlossaryItem value) {
        if (value.getHeadline() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHeadline());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getModifiedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifiedAt());
        }
        final String _tmp = __dictionaryTypeConverter.toName(value.getDictionaryType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getDetailsUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetailsUrl());
        }
        // The WHERE uses the item's own key values, so an update cannot move a row to another
        // headline or type. An item that matches no stored row changes nothing and raises no
        // error.
        if (value.getHeadline() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadline());
        }
        // Converted separately from parameter 4, but from the same field.
        final String _tmp_1 = __dictionaryTypeConverter.toName(value.getDictionaryType());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
  }

  // The converter is created in place, so none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<? extends DbGlossaryItem> list,
      Continuation<? super List<Long>> arg1) {
    // With inTransaction set to true, CoroutinesRoom runs the callable on Room's transaction
    // dispatcher. The begin and end calls below make the whole list one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per item, in list order. An empty list inserts nothing and returns an
          // empty list.
          List<Long> _result = __insertionAdapterOfDbGlossaryItem.insertAndReturnIdsList(list);
          // Without this call endTransaction rolls back, so an exception on any item undoes the
          // items written before it.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateAll(final List<? extends DbGlossaryItem> list,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once for each item in the list.
          __updateAdapterOfDbGlossaryItem.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object getDictionaryItems(final String dictionaryType,
      Continuation<? super List<DbGlossaryItem>> arg1) {
    // Rows come back in no set order, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM glossary_item WHERE dictionary_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and because `= NULL` is never true in SQL, the result is then an
    // empty list.
    if (dictionaryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dictionaryType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbGlossaryItem>>() {
      @Override
      public List<DbGlossaryItem> call() throws Exception {
        // false means the cursor is read directly rather than copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the table's column order does not matter. A missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
          final int _cursorIndexOfDictionaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "dictionary_type");
          final int _cursorIndexOfDetailsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "details_url");
          // Sized to the row count so the list does not grow while it fills.
          final List<DbGlossaryItem> _result = new ArrayList<DbGlossaryItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbGlossaryItem _item;
            final String _tmpHeadline;
            // isNull is checked first because what getString does on a NULL column depends on the
            // cursor implementation.
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpModifiedAt;
            if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
              _tmpModifiedAt = null;
            } else {
              _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
            }
            final DictionaryType _tmpDictionaryType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDictionaryType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDictionaryType);
            }
            // The raw name, null included, goes to the converter, and its result becomes the
            // item's type.
            _tmpDictionaryType = __dictionaryTypeConverter.fromName(_tmp);
            final String _tmpDetailsUrl;
            if (_cursor.isNull(_cursorIndexOfDetailsUrl)) {
              _tmpDetailsUrl = null;
            } else {
              _tmpDetailsUrl = _cursor.getString(_cursorIndexOfDetailsUrl);
            }
            // The constructor arguments follow the column order of the insert and update
            // statements.
            _item = new DbGlossaryItem(_tmpHeadline,_tmpDescription,_tmpModifiedAt,_tmpDictionaryType,_tmpDetailsUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both lines run even when reading throws. The statement goes back to Room's pool and is
          // not used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }
}

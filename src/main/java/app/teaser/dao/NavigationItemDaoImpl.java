/*
 * Saves DbNavigationItem rows in Room and reads them back by area. Three statement adapters serve
 * the writes. Insert and update bind the same six columns in the same order, with the update
 * binding pageId again for its match, while delete binds pageId alone. The reads run one query in
 * two forms, a LiveData for observers and a one-shot suspend call. Both build their objects with
 * the same private row reader, so a column change means editing that reader and the two writing
 * adapters. The introComponent list crosses the shared converter as text in both directions.
 */
package app.teaser.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import teaser.DbNavigationItem;

/**
 * Room access object for the `DbNavigationItem` table, keyed by pageId. Writes run on the
 * coroutine path inside their own transaction; getItemsByArea re-runs its query whenever the
 * table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NavigationItemDaoImpl extends NavigationItemDao {
  // All statements, transactions and invalidation tracking use this database.
  private final RoomDatabase __db;

  // Stores introComponent as a JSON array of strings.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final EntityInsertionAdapter<DbNavigationItem> __insertionAdapterOfDbNavigationItem;

  // Deleting matches on pageId alone, and the other fields of the passed items are not read.
  private final EntityDeletionOrUpdateAdapter<DbNavigationItem> __deletionAdapterOfDbNavigationItem;

  private final EntityDeletionOrUpdateAdapter<DbNavigationItem> __updateAdapterOfDbNavigationItem;

  public NavigationItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE skips an item whose pageId already exists and reports -1 for it, which upsert
    // turns into an update.
    this.__insertionAdapterOfDbNavigationItem = new EntityInsertionAdapter<DbNavigationItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `DbNavigationItem` (`pageId`,`area`,`fileName`,`urlPathComplete`,`titleName`,`introComponent`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbNavigationItem value) {
        // A null field binds SQL NULL, since passing null to bindString throws.
        if (value.getPageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageId());
        }
        if (value.getArea() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArea());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getUrlPathComplete() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrlPathComplete());
        }
        if (value.getTitleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitleName());
        }
        // The list is stored as the converter's text. A null result binds NULL.
        final String _tmp = __stringListConverter.toJson(value.getIntroComponent());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfDbNavigationItem = new EntityDeletionOrUpdateAdapter<DbNavigationItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DbNavigationItem` WHERE `pageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbNavigationItem value) {
        // A null pageId binds NULL, and since `= NULL` is never true in SQL, that item deletes
        // nothing.
        if (value.getPageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageId());
        }
      }
    };
    this.__updateAdapterOfDbNavigationItem = new EntityDeletionOrUpdateAdapter<DbNavigationItem>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by pageId, bound again as parameter 7.
        return "UPDATE OR ABORT `DbNavigationItem` SET `pageId` = ?,`area` = ?,`fileName` = ?,`urlPathComplete` = ?,`titleName` = ?,`introComponent` = ? WHERE `pageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbNavigationItem value) {
        if (value.getPageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageId());
        }
        if (value.getArea() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArea());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getUrlPathComplete() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrlPathComplete());
        }
        if (value.getTitleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitleName());
        }
        final String _tmp = __stringListConverter.toJson(value.getIntroComponent());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The match uses the item's own pageId, so an update cannot change a row's pageId. An item
        // whose pageId is not stored changes nothing and raises no error.
        if (value.getPageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPageId());
        }
      }
    };
  }

  // The converter is created in place, so none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<? extends DbNavigationItem> list,
      Continuation<? super List<Long>> arg1) {
    // Setting inTransaction to true puts the callable on Room's transaction dispatcher. The
    // explicit begin and end calls make the whole list a single transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one id per item, in list order. An empty list returns an empty list.
          List<Long> _result = __insertionAdapterOfDbNavigationItem.insertAndReturnIdsList(list);
          // Skipping this makes endTransaction roll back, so a failure on any item undoes the
          // whole list.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateAll(final List<? extends DbNavigationItem> list,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once per item. An item that aborts throws past
          // setTransactionSuccessful, so the rollback also undoes the earlier items.
          __updateAdapterOfDbNavigationItem.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final List<DbNavigationItem> list, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the DELETE once per item inside the same kind of transaction.
          __deletionAdapterOfDbNavigationItem.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // The query is bound once here and released when the LiveData's callable is collected.
  @Override
  public LiveData<List<DbNavigationItem>> getItemsByArea(final String area) {
    final String _sql = "SELECT * FROM DbNavigationItem WHERE area = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null area binds NULL, which matches no row, so the LiveData then holds empty lists.
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    // The table name tells the invalidation tracker which changes re-run the callable. false means
    // each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DbNavigationItem"}, false, new Callable<List<DbNavigationItem>>() {
      @Override
      public List<DbNavigationItem> call() throws Exception {
        // Runs on each invalidation, reusing the statement bound once above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNavigationItems(_cursor);
        } finally {
          // Only the cursor is closed per run, because releasing the statement here would break
          // the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object loadItemsByArea(final String area,
      Continuation<? super List<DbNavigationItem>> arg1) {
    // Same query as getItemsByArea, but bound and run once for a single result.
    final String _sql = "SELECT * FROM DbNavigationItem WHERE area = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbNavigationItem>>() {
      @Override
      public List<DbNavigationItem> call() throws Exception {
        // false means the cursor is read directly, not copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNavigationItems(_cursor);
        } finally {
          _cursor.close();
          // Unlike the LiveData path, the statement is released after its one run, even when
          // reading throws.
          _statement.release();
        }
      }
    }, arg1);
  }

  // Reads every row of a `SELECT *` cursor on DbNavigationItem.
  private List<DbNavigationItem> __readNavigationItems(final Cursor _cursor) {
    // Columns are looked up by name, so their order in the table does not matter. A missing column
    // throws IllegalArgumentException.
    final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
    final int _cursorIndexOfUrlPathComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "urlPathComplete");
    final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
    final int _cursorIndexOfIntroComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "introComponent");
    // Sized to the row count so the list does not grow while it fills.
    final List<DbNavigationItem> _result = new ArrayList<DbNavigationItem>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final DbNavigationItem _item;
      final String _tmpPageId;
      // isNull comes first because what getString does on a NULL column depends on the cursor
      // implementation.
      if (_cursor.isNull(_cursorIndexOfPageId)) {
        _tmpPageId = null;
      } else {
        _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
      }
      final String _tmpArea;
      if (_cursor.isNull(_cursorIndexOfArea)) {
        _tmpArea = null;
      } else {
        _tmpArea = _cursor.getString(_cursorIndexOfArea);
      }
      final String _tmpFileName;
      if (_cursor.isNull(_cursorIndexOfFileName)) {
        _tmpFileName = null;
      } else {
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
      }
      final String _tmpUrlPathComplete;
      if (_cursor.isNull(_cursorIndexOfUrlPathComplete)) {
        _tmpUrlPathComplete = null;
      } else {
        _tmpUrlPathComplete = _cursor.getString(_cursorIndexOfUrlPathComplete);
      }
      final String _tmpTitleName;
      if (_cursor.isNull(_cursorIndexOfTitleName)) {
        _tmpTitleName = null;
      } else {
        _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
      }
      final List<String> _tmpIntroComponent;
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfIntroComponent)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfIntroComponent);
      }
      // The stored text, null included, is handed to the converter, and its result becomes the
      // item's list.
      _tmpIntroComponent = __stringListConverter.fromJson(_tmp);
      // Constructor arguments follow the column order of the write statements.
      _item = new DbNavigationItem(_tmpPageId,_tmpArea,_tmpFileName,_tmpUrlPathComplete,_tmpTitleName,_tmpIntroComponent);
      _result.add(_item);
    }
    // A cursor with no rows gives an empty list.
    return _result;
  }
}

/*
 * Stores combination B teasers in teaser_combination_b and reads them back together with their
 * articles. Writes go through an insert adapter, an update adapter or a statement compiled per
 * call, each inside its own transaction on Room's transaction executor. findByComponentNames
 * selects the parent rows, collects their ids as keys of a LongSparseArray, and loadArticlesInto
 * fills one list per id from teaser_combination_b_article by teaserId, in chunks that stay within
 * the bind limit. A second pass over the same cursor pairs each parent with its list, and the
 * surrounding transaction keeps both reads consistent.
 */
package app.teaser.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import teaser.DbTeaserCombinationB;
import teaser.DbTeaserCombinationBArticle;
import teaser.TeaserCombinationBAndArticles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TeaserCombinationBDaoImpl extends TeaserCombinationBDao {
  /**
   * Database used by every adapter, query and transaction in this class.
   */
  private final RoomDatabase database;

  /**
   * Insert adapter shared by insert and insertAll.
   */
  private final EntityInsertionAdapter<DbTeaserCombinationB> insertAdapter;

  /**
   * Update adapter shared by update and updateAll; it finds the row by id alone.
   */
  private final EntityDeletionOrUpdateAdapter<DbTeaserCombinationB> updateAdapter;

  public TeaserCombinationBDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DbTeaserCombinationB>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, and any other id is inserted as given. OR IGNORE
        // turns a clash with an existing row into a result of -1 instead of an exception.
        return "INSERT OR IGNORE INTO `teaser_combination_b` (`id`,`component`,`componentHeadline`,`position`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbTeaserCombinationB entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getComponentName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getComponentName());
        }
        if (entity.getComponentHeadline() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getComponentHeadline());
        }
        // position is a primitive int here and is bound as a long, unlike the text position of
        // article rows.
        statement.bindLong(4, entity.getPosition());
      }
    };
    new EntityDeletionOrUpdateAdapter<DbTeaserCombinationB>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `teaser_combination_b` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbTeaserCombinationB entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DbTeaserCombinationB>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `teaser_combination_b` SET `id` = ?,`component` = ?,`componentHeadline` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbTeaserCombinationB entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getComponentName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getComponentName());
        }
        if (entity.getComponentHeadline() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getComponentHeadline());
        }
        statement.bindLong(4, entity.getPosition());
        // The fifth parameter repeats the id for the WHERE clause, so the row keeps its id; an id
        // with no row updates nothing.
        statement.bindLong(5, entity.getId());
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teaser_combination_b WHERE component = ?";
        return _query;
      }
    };
  }

  /**
   * Returns no converters, because every column maps to a long, an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list in one transaction and returns one id per entity, in input order, with
   * -1 for each row that OR IGNORE skipped.
   */
  @Override
  public final Object insertAll(final List<? extends DbTeaserCombinationB> entities,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(entities);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates each entity by id in one transaction; if one update throws, the updates made before it
   * are rolled back.
   */
  @Override
  public final Object updateAll(final List<? extends DbTeaserCombinationB> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handleMultiple(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The SQL is rebuilt on every call with one placeholder per name, so three names give IN
   * (?,?,?). Names are bound in list order, and a null name is bound as NULL, which matches no row
   * under IN.
   */
  @Override
  public final Object deleteByComponentNames(final List<String> components,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM teaser_combination_b WHERE component IN (");
        final int _inputSize = components.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on every call because the number of placeholders changes with the list size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : components) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding happens before beginTransaction; only the delete runs inside the transaction.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns one pair for each matching teaser row, holding the row and its articles; a teaser
   * without articles gets an empty list. The work runs in a transaction so the parent select and
   * the article select see the same data.
   */
  @Override
  public final Object findByComponentNames(final List<String> components,
      final Continuation<? super List<TeaserCombinationBAndArticles>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM teaser_combination_b WHERE component IN (");
    final int _inputSize = components.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per name and no fixed arguments, so the count is 0 plus the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : components) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the callable as a transaction on Room's transaction executor, which the two-step
    // read relies on.
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<TeaserCombinationBAndArticles>>() {
      @Override
      public List<TeaserCombinationBAndArticles> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "component");
            final int _cursorIndexOfComponentHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "componentHeadline");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final LongSparseArray<ArrayList<DbTeaserCombinationBArticle>> _collectionArticles = new LongSparseArray<ArrayList<DbTeaserCombinationBArticle>>();
            // First pass: registers an empty list for each distinct id. Duplicate ids reuse the
            // existing entry, so two rows with id 5 share one list.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DbTeaserCombinationBArticle> _tmpArticlesCollection = _collectionArticles.get(_tmpKey);
              if (_tmpArticlesCollection == null) {
                _tmpArticlesCollection = new ArrayList<DbTeaserCombinationBArticle>();
                _collectionArticles.put(_tmpKey, _tmpArticlesCollection);
              }
            }
            // Moves back to before the first row, so the second pass starts again at row one once
            // the articles are loaded.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. For example, ids 5 and 7 lead to one query with teaserId
            // IN (5,7), and each article it returns is appended to the list for its teaserId.
            loadArticlesInto(_collectionArticles);
            final List<TeaserCombinationBAndArticles> _result = new ArrayList<TeaserCombinationBAndArticles>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbTeaserCombinationB _tmpEntity;
              final boolean _cursorIndexOfIdIsNull = _cursor.isNull(_cursorIndexOfId);
              final boolean _cursorIndexOfComponentIsNull = _cursor.isNull(_cursorIndexOfComponent);
              final boolean _cursorIndexOfComponentHeadlineIsNull = _cursor.isNull(_cursorIndexOfComponentHeadline);
              final boolean _cursorIndexOfPositionIsNull = _cursor.isNull(_cursorIndexOfPosition);
              // The entity is null only when all four columns are NULL; otherwise it is built from
              // the row.
              if (_cursorIndexOfIdIsNull && _cursorIndexOfComponentIsNull && _cursorIndexOfComponentHeadlineIsNull && _cursorIndexOfPositionIsNull) {
                _tmpEntity = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpComponent;
                if (_cursor.isNull(_cursorIndexOfComponent)) {
                  _tmpComponent = null;
                } else {
                  _tmpComponent = _cursor.getString(_cursorIndexOfComponent);
                }
                final String _tmpComponentHeadline;
                if (_cursor.isNull(_cursorIndexOfComponentHeadline)) {
                  _tmpComponentHeadline = null;
                } else {
                  _tmpComponentHeadline = _cursor.getString(_cursorIndexOfComponentHeadline);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _tmpEntity = new DbTeaserCombinationB(_tmpId,_tmpComponent,_tmpComponentHeadline,_tmpPosition);
              }
              final ArrayList<DbTeaserCombinationBArticle> _tmpArticlesCollection_1;
              final long _tmpKey_1;
              // The id is read again to find the list that loadArticlesInto filled; the empty-list
              // fallback covers an id with no entry in the map.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<DbTeaserCombinationBArticle> _collection_1 = _collectionArticles.get(_tmpKey_1);
              if (_collection_1 != null) {
                _tmpArticlesCollection_1 = _collection_1;
              } else {
                _tmpArticlesCollection_1 = new ArrayList<DbTeaserCombinationBArticle>();
              }
              final TeaserCombinationBAndArticles _item_1 = new TeaserCombinationBAndArticles(_tmpEntity,_tmpArticlesCollection_1);
              _result.add(_item_1);
            }
            // Marked successful only after both passes finish; if either pass fails, the read
            // transaction is rolled back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction after the inner finally has closed the cursor and released the
          // query.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the id of one row with the given component, or null when no row matches or the id is
   * NULL. LIMIT 1 without ORDER BY means that when several rows share a component, which of their
   * ids comes back is not fixed.
   */
  @Override
  public final Object findIdByComponentName(final String component,
      final Continuation<? super Long> continuation) {
    final String _sql = "SELECT id FROM teaser_combination_b WHERE component = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (component == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, component);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false makes this a plain read with no transaction, and the signal lets a cancelled coroutine
    // stop the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // Column 0 is the only selected column, id.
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
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row.
   */
  @Override
  public final Object insert(final DbTeaserCombinationB entity,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates the one row whose id matches the entity; if none matches, nothing changes.
   */
  @Override
  public final Object update(final DbTeaserCombinationB entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Appends articles to the lists the map already holds, keyed by teaserId; it returns nothing and
   * adds no keys. An empty map returns at once without running a query.
   */
  private void loadArticlesInto(final LongSparseArray<ArrayList<DbTeaserCombinationBArticle>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into chunks of 999 keys, each loaded recursively.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The inner maps hold the same list objects as the caller's map, so filling a chunk fills
      // the caller's lists. With 2000 keys, chunks of 999, 999 and 2 keys are loaded in turn.
      LongSparseArray<ArrayList<DbTeaserCombinationBArticle>> _tmpInnerMap = new LongSparseArray<ArrayList<DbTeaserCombinationBArticle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadArticlesInto(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DbTeaserCombinationBArticle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the last partial chunk; it is skipped when the key count is an exact multiple of the
      // chunk size.
      if (_tmpIndex > 0) {
        loadArticlesInto(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`component`,`imageUrl`,`articleUrl`,`smallTitle`,`title`,`text`,`isMain`,`position`,`teaserId` FROM `teaser_combination_b_article` WHERE `teaserId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order, and LongSparseArray keeps its keys sorted, so the IN list runs
    // in ascending order.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "teaserId");
      // If the result has no teaserId column, no row can be grouped, so the lists are left as they
      // are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "component");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUrl");
      final int _cursorIndexOfSmallTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "smallTitle");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "isMain");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTeaserId = CursorUtil.getColumnIndexOrThrow(_cursor, "teaserId");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose teaserId has no list in this map are skipped.
        final ArrayList<DbTeaserCombinationBArticle> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpComponent;
          if (_cursor.isNull(_cursorIndexOfComponent)) {
            _tmpComponent = null;
          } else {
            _tmpComponent = _cursor.getString(_cursorIndexOfComponent);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpArticleUrl;
          if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
            _tmpArticleUrl = null;
          } else {
            _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
          }
          final String _tmpSmallTitle;
          if (_cursor.isNull(_cursorIndexOfSmallTitle)) {
            _tmpSmallTitle = null;
          } else {
            _tmpSmallTitle = _cursor.getString(_cursorIndexOfSmallTitle);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final boolean _tmpIsMain;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsMain);
          _tmpIsMain = _tmp != 0;
          final String _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
          }
          final long _tmpTeaserId;
          _tmpTeaserId = _cursor.getLong(_cursorIndexOfTeaserId);
          final DbTeaserCombinationBArticle _item_1 = new DbTeaserCombinationBArticle(_tmpId,_tmpComponent,_tmpImageUrl,_tmpArticleUrl,_tmpSmallTitle,_tmpTitle,_tmpText,_tmpIsMain,_tmpPosition,_tmpTeaserId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return taken when teaserId is
      // missing.
      _cursor.close();
    }
  }
}

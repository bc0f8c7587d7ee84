/*
 * Stores and reads teaser rows in the `teaser_row` table through Room, and reads each row together
 * with its `teaser_row_article` children. Every public method wraps its work in a Callable passed
 * to CoroutinesRoom.execute with the caller's Continuation, and the write methods also open their
 * own transaction around the statement. The insertion and update adapters built in the constructor
 * share one component-type converter, so the enum is stored as text and turned back into the enum
 * on read. findByComponentNames collects row ids in a first pass over its cursor, lets
 * __fetchRelationshipTeaserRowArticle fill one list per id, then rewinds and pairs each row with
 * its list.
 */
package app.teaser.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.TeaserComponentTypeConverter;

import com.cytafen.pushapp.api.model.TeaserComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import teaser.DbTeaserRow;
import teaser.DbTeaserRowArticle;

import teaser.TeaserRowAndArticles;

/**
 * Implements the DAO's suspend methods, which in Java each take a Continuation as last argument
 * and return Object, the value CoroutinesRoom.execute hands back for the coroutine machinery.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeaserRowDaoImpl extends TeaserRowDao {
  // Database that every statement, cursor and transaction in this class runs against; the adapters
  // below are bound to it too.
  private final RoomDatabase __db;

  // One converter instance serves both directions: toTypeName when binding component_type and
  // fromTypeName when reading it, so a stored name comes back as the same enum only if both
  // methods agree.
  private final TeaserComponentTypeConverter __converters = new TeaserComponentTypeConverter();

  // Used by insert and insertAll; because its SQL uses INSERT OR IGNORE, a row that hits a
  // constraint is skipped instead of failing the call.
  private final EntityInsertionAdapter<DbTeaserRow> __insertionAdapterOfDbTeaserRow;

  // Used by update and updateAll; each entity is matched to its stored row by id.
  private final EntityDeletionOrUpdateAdapter<DbTeaserRow> __updateAdapterOfDbTeaserRow;

  // Builds the adapters once per DAO; their SQL and bind logic are reused for every call, so
  // parameter order in each bind method must match the column order in its SQL.
  public TeaserRowDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbTeaserRow = new EntityInsertionAdapter<DbTeaserRow>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is 0 is inserted
        // without an explicit key and the database supplies one, while any other id is inserted as
        // given.
        return "INSERT OR IGNORE INTO `teaser_row` (`id`,`component_name`,`position`,`component_type`,`page_id`,`background_color`,`page_section_color`,`number_of_columns`,`intro_headline`,`intro_headline_65`,`intro_teasertext`,`headline`,`show_headlines_65`,`show_teasertexts`,`show_last_modified_date`,`is_mz_teaser`,`bottom_link`,`bottom_link_type`,`bottom_link_text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTeaserRow entity) {
        // Indexes follow the column list above: 1 is id, 2 component_name, 3 position and so on up
        // to 19 bottom_link_text; the long and int fields are bound directly, every String field
        // gets bindNull when it is null.
        stmt.bindLong(1, entity.getId());
        if (entity.getComponentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getComponentName());
        }
        stmt.bindLong(3, entity.getPosition());
        // The enum is written as the converter's text name; if the converter returns null, the
        // column gets NULL rather than a string.
        final String _tmp = __converters.toTypeName(entity.getComponentType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (entity.getPageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPageId());
        }
        if (entity.getBackgroundColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getBackgroundColor());
        }
        if (entity.getPageSectionColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPageSectionColor());
        }
        if (entity.getNumberOfColumns() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getNumberOfColumns());
        }
        if (entity.getIntroHeadline() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getIntroHeadline());
        }
        if (entity.getIntroHeadline65() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getIntroHeadline65());
        }
        if (entity.getIntroTeasertext() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getIntroTeasertext());
        }
        if (entity.getHeadline() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getHeadline());
        }
        if (entity.getShowHeadlines65() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getShowHeadlines65());
        }
        if (entity.getShowTeasertexts() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getShowTeasertexts());
        }
        if (entity.getShowLastModifiedDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getShowLastModifiedDate());
        }
        if (entity.isMzTeaser() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.isMzTeaser());
        }
        if (entity.getBottomLink() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getBottomLink());
        }
        if (entity.getBottomLinkType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getBottomLinkType());
        }
        if (entity.getBottomLinkText() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getBottomLinkText());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<DbTeaserRow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `teaser_row` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTeaserRow entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    // Rewrites every column of the row whose id equals the entity's id; OR ABORT makes a
    // constraint violation fail the statement, and with it the surrounding transaction in update
    // or updateAll.
    this.__updateAdapterOfDbTeaserRow = new EntityDeletionOrUpdateAdapter<DbTeaserRow>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `teaser_row` SET `id` = ?,`component_name` = ?,`position` = ?,`component_type` = ?,`page_id` = ?,`background_color` = ?,`page_section_color` = ?,`number_of_columns` = ?,`intro_headline` = ?,`intro_headline_65` = ?,`intro_teasertext` = ?,`headline` = ?,`show_headlines_65` = ?,`show_teasertexts` = ?,`show_last_modified_date` = ?,`is_mz_teaser` = ?,`bottom_link` = ?,`bottom_link_type` = ?,`bottom_link_text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTeaserRow entity) {
        // Parameters 1 to 19 are the SET values in the same order and with the same null handling
        // as the insert adapter, so a change to one bind method has to be mirrored in the other.
        stmt.bindLong(1, entity.getId());
        if (entity.getComponentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getComponentName());
        }
        stmt.bindLong(3, entity.getPosition());
        final String _tmp = __converters.toTypeName(entity.getComponentType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (entity.getPageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPageId());
        }
        if (entity.getBackgroundColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getBackgroundColor());
        }
        if (entity.getPageSectionColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPageSectionColor());
        }
        if (entity.getNumberOfColumns() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getNumberOfColumns());
        }
        if (entity.getIntroHeadline() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getIntroHeadline());
        }
        if (entity.getIntroHeadline65() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getIntroHeadline65());
        }
        if (entity.getIntroTeasertext() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getIntroTeasertext());
        }
        if (entity.getHeadline() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getHeadline());
        }
        if (entity.getShowHeadlines65() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getShowHeadlines65());
        }
        if (entity.getShowTeasertexts() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getShowTeasertexts());
        }
        if (entity.getShowLastModifiedDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getShowLastModifiedDate());
        }
        if (entity.isMzTeaser() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.isMzTeaser());
        }
        if (entity.getBottomLink() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getBottomLink());
        }
        if (entity.getBottomLinkType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getBottomLinkType());
        }
        if (entity.getBottomLinkText() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getBottomLinkText());
        }
        // Parameter 20 is the WHERE key and repeats the id from parameter 1, so the update
        // rewrites the key to its own value and never moves a row to another id; an entity with no
        // matching row changes nothing.
        stmt.bindLong(20, entity.getId());
      }
    };
  }

  // Fills, in place, the lists held in _map with the articles whose teaser_row_id equals the
  // list's key; the caller has already created one list per key, so nothing is returned and keys
  // with no articles keep an empty list.
  private void __fetchRelationshipTeaserRowArticle(
      final LongSparseArray<ArrayList<DbTeaserRowArticle>> _map) {
    // With no keys there is nothing to look up, and skipping here also avoids building an IN
    // clause with zero placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Split into batches that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch holds at most MAX_BIND_PARAMETER_CNT keys; with a limit of 999, for example,
      // 2100 keys run as three recursive calls of 999, 999 and 102 keys, and each of those takes
      // the single-query path below.
      LongSparseArray<ArrayList<DbTeaserRowArticle>> _tmpInnerMap = new LongSparseArray<ArrayList<DbTeaserRowArticle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as _map, so rows appended during a recursive
        // call land directly in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTeaserRowArticle(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DbTeaserRowArticle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty batch is queried.
      if (_tmpIndex > 0) {
        __fetchRelationshipTeaserRowArticle(_tmpInnerMap);
      }
      // The batches have covered every key, so the whole map must not be queried again below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per key is appended after this prefix, giving for three keys a clause of the
    // form IN (?,?,?).
    _stringBuilder.append("SELECT `article_id`,`teaser_row_id`,`url`,`topline`,`title`,`teaser_text`,`teaser_icon`,`image_small`,`copyright_teaser_image`,`modified_at_date`,`position` FROM `teaser_row_article` WHERE `teaser_row_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query needs exactly one bound argument per key, since nothing else in the SQL takes a
    // parameter.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters start at index 1; the keys are bound in the map's own key order, which
    // does not affect which rows match.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs with no cancellation signal and no cursor copy; when called from findByComponentNames
    // it runs inside that method's open transaction, so it reads the same data as the teaser row
    // query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "teaser_row_id");
      // If the result has no teaser_row_id column, no row can be assigned to a key, so the method
      // returns and every list stays as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
      final int _cursorIndexOfTeaserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "teaser_row_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTopline = CursorUtil.getColumnIndexOrThrow(_cursor, "topline");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTeaserText = CursorUtil.getColumnIndexOrThrow(_cursor, "teaser_text");
      final int _cursorIndexOfTeaserIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "teaser_icon");
      final int _cursorIndexOfImageSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "image_small");
      final int _cursorIndexOfCopyrightTeaserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright_teaser_image");
      final int _cursorIndexOfModifiedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at_date");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // LongSparseArray.get returns null for an absent key, so a row whose teaser_row_id is not
        // in this batch is skipped instead of added to the wrong list.
        final ArrayList<DbTeaserRowArticle> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpArticleId;
          if (_cursor.isNull(_cursorIndexOfArticleId)) {
            _tmpArticleId = null;
          } else {
            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
          }
          final long _tmpTeaserRowId;
          // teaser_row_id is read as a primitive long, unlike the String columns around it, which
          // get an explicit null check.
          _tmpTeaserRowId = _cursor.getLong(_cursorIndexOfTeaserRowId);
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpTopline;
          if (_cursor.isNull(_cursorIndexOfTopline)) {
            _tmpTopline = null;
          } else {
            _tmpTopline = _cursor.getString(_cursorIndexOfTopline);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpTeaserText;
          if (_cursor.isNull(_cursorIndexOfTeaserText)) {
            _tmpTeaserText = null;
          } else {
            _tmpTeaserText = _cursor.getString(_cursorIndexOfTeaserText);
          }
          final String _tmpTeaserIcon;
          if (_cursor.isNull(_cursorIndexOfTeaserIcon)) {
            _tmpTeaserIcon = null;
          } else {
            _tmpTeaserIcon = _cursor.getString(_cursorIndexOfTeaserIcon);
          }
          final String _tmpImageSmall;
          if (_cursor.isNull(_cursorIndexOfImageSmall)) {
            _tmpImageSmall = null;
          } else {
            _tmpImageSmall = _cursor.getString(_cursorIndexOfImageSmall);
          }
          final String _tmpCopyrightTeaserImage;
          if (_cursor.isNull(_cursorIndexOfCopyrightTeaserImage)) {
            _tmpCopyrightTeaserImage = null;
          } else {
            _tmpCopyrightTeaserImage = _cursor.getString(_cursorIndexOfCopyrightTeaserImage);
          }
          final String _tmpModifiedAtDate;
          if (_cursor.isNull(_cursorIndexOfModifiedAtDate)) {
            _tmpModifiedAtDate = null;
          } else {
            _tmpModifiedAtDate = _cursor.getString(_cursorIndexOfModifiedAtDate);
          }
          final String _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
          }
          // The query has no ORDER BY, so each list holds its articles in whatever order SQLite
          // returns them, not sorted by the position column.
          final DbTeaserRowArticle _item_1 = new DbTeaserRowArticle(_tmpArticleId,_tmpTeaserRowId,_tmpUrl,_tmpTopline,_tmpTitle,_tmpTeaserText,_tmpTeaserIcon,_tmpImageSmall,_tmpCopyrightTeaserImage,_tmpModifiedAtDate,_tmpPosition);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list, so no converter instances are expected from the database for this DAO;
  // the component-type converter is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the whole list as one unit: the ids come back in input order, and per
  // SupportSQLiteStatement.executeInsert an ignored row yields -1 in its slot.
  @Override
  public Object insertAll(final List<? extends DbTeaserRow> entities,
      Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDbTeaserRow.insertAndReturnIdsList(entities);
          // Marking success only after every insert means an exception from any entity makes
          // endTransaction roll back all of the list's rows.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Updates each entity by its id inside one transaction, so if one UPDATE OR ABORT fails, the
  // updates already applied for earlier entities in the list are rolled back as well.
  @Override
  public Object updateAll(final List<? extends DbTeaserRow> entities,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDbTeaserRow.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Deletes every teaser row whose component_name is in the list; the IN clause gets one
  // placeholder per name, so the SQL text depends on the list's size and is compiled on each call.
  @Override
  public Object deleteByComponentNames(final List<String> componentNames,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM teaser_row WHERE component_name IN (");
        final int _inputSize = componentNames.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : componentNames) {
          // A null name binds NULL, and component_name IN (NULL) is never true in SQL, so null
          // entries delete nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded; the call returns Unit whether zero or many
          // rows matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns one TeaserRowAndArticles per matching teaser row, each with that row's article list. The
  // statement is bound here on the calling thread, before the query is handed to the coroutine.
  @Override
  public Object findByComponentNames(final List<String> componentNames,
      Continuation<? super List<TeaserRowAndArticles>> arg1) {
    // The statement is built and bound before CoroutinesRoom.execute, so it is bound on the
    // calling thread; the callable only runs and releases it.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM teaser_row WHERE component_name IN (");
    final int _inputSize = componentNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : componentNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing true sends the callable down Room's transaction path, and the cancellation signal
    // lets a cancelled coroutine cancel the running query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<TeaserRowAndArticles>>() {
      @Override
      public List<TeaserRowAndArticles> call() throws Exception {
        // Both the teaser row query and the article queries run in this one transaction, so a
        // write committed between them cannot pair rows with articles from a different state.
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil.query copy the results, and the cursor is read twice below,
          // with a rewind in between.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "component_name");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfComponentType = CursorUtil.getColumnIndexOrThrow(_cursor, "component_type");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfPageSectionColor = CursorUtil.getColumnIndexOrThrow(_cursor, "page_section_color");
            final int _cursorIndexOfNumberOfColumns = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_columns");
            final int _cursorIndexOfIntroHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_headline");
            final int _cursorIndexOfIntroHeadline65 = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_headline_65");
            final int _cursorIndexOfIntroTeasertext = CursorUtil.getColumnIndexOrThrow(_cursor, "intro_teasertext");
            final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
            final int _cursorIndexOfShowHeadlines65 = CursorUtil.getColumnIndexOrThrow(_cursor, "show_headlines_65");
            final int _cursorIndexOfShowTeasertexts = CursorUtil.getColumnIndexOrThrow(_cursor, "show_teasertexts");
            final int _cursorIndexOfShowLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_last_modified_date");
            final int _cursorIndexOfIsMzTeaser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mz_teaser");
            final int _cursorIndexOfBottomLink = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_link");
            final int _cursorIndexOfBottomLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_link_type");
            final int _cursorIndexOfBottomLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_link_text");
            // Maps each teaser row id to the list of its articles; the first pass only creates the
            // lists, __fetchRelationshipTeaserRowArticle then fills them.
            final LongSparseArray<ArrayList<DbTeaserRowArticle>> _collectionarticle = new LongSparseArray<ArrayList<DbTeaserRowArticle>>();
            // A duplicate id gets no second list: the second and later rows with that id reuse the
            // list created for the first.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DbTeaserRowArticle> _tmpRelation = _collectionarticle.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<DbTeaserRowArticle>();
                _collectionarticle.put(_tmpKey, _tmpRelation);
              }
            }
            // Moves back to before the first row, so the second loop starts again at row 0;
            // without it moveToNext would return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            // Runs the article lookup for all collected ids before any result object is built,
            // batching if there are more ids than the bind limit.
            __fetchRelationshipTeaserRowArticle(_collectionarticle);
            // Sized to the row count, since the second pass adds exactly one TeaserRowAndArticles
            // per cursor row.
            final List<TeaserRowAndArticles> _result = new ArrayList<TeaserRowAndArticles>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DbTeaserRow _tmpTeaser;
              // The teaser is null only when every one of the 19 columns is NULL; a row with some
              // columns set and others NULL is still built, with null in those String fields.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComponentName) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfComponentType) && _cursor.isNull(_cursorIndexOfPageId) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfPageSectionColor) && _cursor.isNull(_cursorIndexOfNumberOfColumns) && _cursor.isNull(_cursorIndexOfIntroHeadline) && _cursor.isNull(_cursorIndexOfIntroHeadline65) && _cursor.isNull(_cursorIndexOfIntroTeasertext) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfShowHeadlines65) && _cursor.isNull(_cursorIndexOfShowTeasertexts) && _cursor.isNull(_cursorIndexOfShowLastModifiedDate) && _cursor.isNull(_cursorIndexOfIsMzTeaser) && _cursor.isNull(_cursorIndexOfBottomLink) && _cursor.isNull(_cursorIndexOfBottomLinkType) && _cursor.isNull(_cursorIndexOfBottomLinkText)) {
                _tmpTeaser = null;
              } else {
                final long _tmpId;
                // id and position are read as primitives, with no null check, unlike the String
                // columns that follow.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpComponentName;
                if (_cursor.isNull(_cursorIndexOfComponentName)) {
                  _tmpComponentName = null;
                } else {
                  _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
                }
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final TeaserComponent.TeaserComponentType _tmpComponentType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfComponentType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfComponentType);
                }
                // The stored text name goes back through the same converter that wrote it; a NULL
                // column passes null to fromTypeName.
                _tmpComponentType = __converters.fromTypeName(_tmp);
                final String _tmpPageId;
                if (_cursor.isNull(_cursorIndexOfPageId)) {
                  _tmpPageId = null;
                } else {
                  _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
                }
                final String _tmpBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                  _tmpBackgroundColor = null;
                } else {
                  _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                }
                final String _tmpPageSectionColor;
                if (_cursor.isNull(_cursorIndexOfPageSectionColor)) {
                  _tmpPageSectionColor = null;
                } else {
                  _tmpPageSectionColor = _cursor.getString(_cursorIndexOfPageSectionColor);
                }
                final String _tmpNumberOfColumns;
                if (_cursor.isNull(_cursorIndexOfNumberOfColumns)) {
                  _tmpNumberOfColumns = null;
                } else {
                  _tmpNumberOfColumns = _cursor.getString(_cursorIndexOfNumberOfColumns);
                }
                final String _tmpIntroHeadline;
                if (_cursor.isNull(_cursorIndexOfIntroHeadline)) {
                  _tmpIntroHeadline = null;
                } else {
                  _tmpIntroHeadline = _cursor.getString(_cursorIndexOfIntroHeadline);
                }
                final String _tmpIntroHeadline65;
                if (_cursor.isNull(_cursorIndexOfIntroHeadline65)) {
                  _tmpIntroHeadline65 = null;
                } else {
                  _tmpIntroHeadline65 = _cursor.getString(_cursorIndexOfIntroHeadline65);
                }
                final String _tmpIntroTeasertext;
                if (_cursor.isNull(_cursorIndexOfIntroTeasertext)) {
                  _tmpIntroTeasertext = null;
                } else {
                  _tmpIntroTeasertext = _cursor.getString(_cursorIndexOfIntroTeasertext);
                }
                final String _tmpHeadline;
                if (_cursor.isNull(_cursorIndexOfHeadline)) {
                  _tmpHeadline = null;
                } else {
                  _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
                }
                final String _tmpShowHeadlines65;
                if (_cursor.isNull(_cursorIndexOfShowHeadlines65)) {
                  _tmpShowHeadlines65 = null;
                } else {
                  _tmpShowHeadlines65 = _cursor.getString(_cursorIndexOfShowHeadlines65);
                }
                final String _tmpShowTeasertexts;
                if (_cursor.isNull(_cursorIndexOfShowTeasertexts)) {
                  _tmpShowTeasertexts = null;
                } else {
                  _tmpShowTeasertexts = _cursor.getString(_cursorIndexOfShowTeasertexts);
                }
                final String _tmpShowLastModifiedDate;
                if (_cursor.isNull(_cursorIndexOfShowLastModifiedDate)) {
                  _tmpShowLastModifiedDate = null;
                } else {
                  _tmpShowLastModifiedDate = _cursor.getString(_cursorIndexOfShowLastModifiedDate);
                }
                final String _tmpIsMzTeaser;
                if (_cursor.isNull(_cursorIndexOfIsMzTeaser)) {
                  _tmpIsMzTeaser = null;
                } else {
                  _tmpIsMzTeaser = _cursor.getString(_cursorIndexOfIsMzTeaser);
                }
                final String _tmpBottomLink;
                if (_cursor.isNull(_cursorIndexOfBottomLink)) {
                  _tmpBottomLink = null;
                } else {
                  _tmpBottomLink = _cursor.getString(_cursorIndexOfBottomLink);
                }
                final String _tmpBottomLinkType;
                if (_cursor.isNull(_cursorIndexOfBottomLinkType)) {
                  _tmpBottomLinkType = null;
                } else {
                  _tmpBottomLinkType = _cursor.getString(_cursorIndexOfBottomLinkType);
                }
                final String _tmpBottomLinkText;
                if (_cursor.isNull(_cursorIndexOfBottomLinkText)) {
                  _tmpBottomLinkText = null;
                } else {
                  _tmpBottomLinkText = _cursor.getString(_cursorIndexOfBottomLinkText);
                }
                _tmpTeaser = new DbTeaserRow(_tmpId,_tmpComponentName,_tmpPosition,_tmpComponentType,_tmpPageId,_tmpBackgroundColor,_tmpPageSectionColor,_tmpNumberOfColumns,_tmpIntroHeadline,_tmpIntroHeadline65,_tmpIntroTeasertext,_tmpHeadline,_tmpShowHeadlines65,_tmpShowTeasertexts,_tmpShowLastModifiedDate,_tmpIsMzTeaser,_tmpBottomLink,_tmpBottomLinkType,_tmpBottomLinkText);
              }
              // The list is looked up again by the row's id; the fallback gives an empty, unshared
              // list if that id is not a key in the map.
              ArrayList<DbTeaserRowArticle> _tmpArticlesCollection = _collectionarticle.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpArticlesCollection == null) {
                _tmpArticlesCollection = new ArrayList<DbTeaserRowArticle>();
              }
              final TeaserRowAndArticles _item_1 = new TeaserRowAndArticles(_tmpTeaser,_tmpArticlesCollection);
              _result.add(_item_1);
            }
            // Marked successful only after both passes and the article lookup finish; an exception
            // before this point leaves the transaction to be ended without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the statement is released, and the statement is released
            // after this one run, so each call builds a new statement.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns the id of one row whose component_name equals the argument, or null when no row
  // matches; runs with false for the transaction flag and without a transaction of its own.
  @Override
  public Object findIdByComponentName(final String componentName, Continuation<? super Long> arg1) {
    final String _sql = "SELECT id FROM teaser_row WHERE component_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and component_name = NULL is never true in SQL, so a null argument
    // always yields a null result.
    if (componentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, componentName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // moveToFirst is false for an empty result, the no-match case, and column 0 is the only
          // selected column, id.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Inserts one row in its own transaction and returns its row id; because of INSERT OR IGNORE a
  // skipped row returns -1 rather than throwing.
  @Override
  public Object insert(final DbTeaserRow teaser, Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDbTeaserRow.insertAndReturnId(teaser);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Updates one row matched by its id; an entity whose id has no stored row changes nothing and
  // still returns Unit.
  @Override
  public Object update(final DbTeaserRow teaser, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDbTeaserRow.handle(teaser);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }
}

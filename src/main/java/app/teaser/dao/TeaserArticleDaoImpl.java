/*
 * Stores and reads teaser row articles in SQLite through Room's adapter classes. The constructor
 * builds three statement adapters over one RoomDatabase, and each adapter binds a
 * DbTeaserRowArticle by column position. insertAll, updateAll and deleteAll each pass a whole list
 * to one adapter inside one transaction, so a batch is either written completely or not at all.
 * findByTeaserRowId binds its key before the background callable starts, then maps each cursor row
 * back to an entity by column name.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import teaser.DbTeaserRowArticle;

/**
 * Room access object for the `teaser_row_article` table, keyed by article id and teaser row id.
 * Every write runs on the coroutine path inside its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeaserArticleDaoImpl extends TeaserArticleDao {
  // Database shared by all adapters and queries; every transaction and cursor below is opened on
  // it.
  private final RoomDatabase __db;

  // Insert adapter used by insertAll; one prepared statement is reused for every item of a batch.
  private final EntityInsertionAdapter<DbTeaserRowArticle> __insertionAdapterOfDbTeaserRowArticle;

  // Delete adapter: it finds a row only by article_id plus teaser_row_id, so the other fields of
  // the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<DbTeaserRowArticle> __deletionAdapterOfDbTeaserRowArticle;

  // Update adapter: it overwrites all eleven columns of the row whose key pair matches the
  // entity's key pair.
  private final EntityDeletionOrUpdateAdapter<DbTeaserRowArticle> __updateAdapterOfDbTeaserRowArticle;

  // Only builds the adapters; no SQL runs until a DAO method is called.
  public TeaserArticleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE skips an article whose key pair already exists and reports -1 for it, which upsert
    // turns into an update.
    this.__insertionAdapterOfDbTeaserRowArticle = new EntityInsertionAdapter<DbTeaserRowArticle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `teaser_row_article` (`article_id`,`teaser_row_id`,`url`,`topline`,`title`,`teaser_text`,`teaser_icon`,`image_small`,`copyright_teaser_image`,`modified_at_date`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTeaserRowArticle value) {
        // Parameter numbers follow the column list in createQuery: 1 is article_id, 2 is
        // teaser_row_id, and so on up to 11 for position. A missing string goes through bindNull,
        // so it is stored as SQL NULL rather than as text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // teaser_row_id comes from a primitive long, so it never needs a null check.
        stmt.bindLong(2, value.getTeaserRowId());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getTopline() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopline());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getTeaserText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTeaserText());
        }
        if (value.getTeaserIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeaserIcon());
        }
        if (value.getImageSmall() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageSmall());
        }
        if (value.getCopyrightTeaserImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCopyrightTeaserImage());
        }
        if (value.getModifiedAtDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModifiedAtDate());
        }
        // position is stored as text here and is bound with bindString like the other text
        // columns.
        if (value.getPosition() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosition());
        }
      }
    };
    this.__deletionAdapterOfDbTeaserRowArticle = new EntityDeletionOrUpdateAdapter<DbTeaserRowArticle>(__db) {
      @Override
      public String createQuery() {
        // Both key columns must match; an entity whose pair has no row deletes nothing and raises
        // no error.
        return "DELETE FROM `teaser_row_article` WHERE `article_id` = ? AND `teaser_row_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTeaserRowArticle value) {
        // Only the two key values are bound, filling the two placeholders of the WHERE clause in
        // order.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTeaserRowId());
      }
    };
    this.__updateAdapterOfDbTeaserRowArticle = new EntityDeletionOrUpdateAdapter<DbTeaserRowArticle>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by both key columns, bound again as parameters 12 and 13.
        return "UPDATE OR ABORT `teaser_row_article` SET `article_id` = ?,`teaser_row_id` = ?,`url` = ?,`topline` = ?,`title` = ?,`teaser_text` = ?,`teaser_icon` = ?,`image_small` = ?,`copyright_teaser_image` = ?,`modified_at_date` = ?,`position` = ? WHERE `article_id` = ? AND `teaser_row_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTeaserRowArticle value) {
        // Parameters 1 to 11 are the new values in SET order. Because the key values in SET come
        // from the same entity as the WHERE values, the key columns are rewritten with the values
        // they already hold, so this adapter cannot move a row to a different key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTeaserRowId());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getTopline() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopline());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getTeaserText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTeaserText());
        }
        if (value.getTeaserIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeaserIcon());
        }
        if (value.getImageSmall() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageSmall());
        }
        if (value.getCopyrightTeaserImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCopyrightTeaserImage());
        }
        if (value.getModifiedAtDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModifiedAtDate());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosition());
        }
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
        stmt.bindLong(13, value.getTeaserRowId());
      }
    };
  }

  // Returns no classes: every column maps to a String or a long that Room binds directly, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The returned list has one row id per input item, in input order. The method returns Object
  // because a suspend function may give back a suspension marker instead of the value.
  @Override
  public Object insertAll(final List<? extends DbTeaserRowArticle> list,
      Continuation<? super List<Long>> arg1) {
    // The true flag sends the callable to Room's transaction executor instead of its query
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfDbTeaserRowArticle.insertAndReturnIdsList(list);
          // Marked successful only after every item is written; if any insert throws, this line is
          // skipped and endTransaction rolls back the whole batch.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure, so the transaction is always ended.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Each entity updates at most one row, found by its key pair; an entity with no matching row
  // changes nothing. If OR ABORT hits a constraint error, the exception skips
  // setTransactionSuccessful and the earlier updates in the batch are undone.
  @Override
  public Object updateAll(final List<? extends DbTeaserRowArticle> list,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of changed rows, and that number is dropped here.
          __updateAdapterOfDbTeaserRowArticle.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Deletes each listed article by its key pair in one transaction; an empty list runs no
  // statement and commits an empty transaction.
  @Override
  public Object deleteAll(final List<DbTeaserRowArticle> list, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDbTeaserRowArticle.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns every article row of one teaser row. The query has no ORDER BY, so the order is
  // whatever SQLite yields, and with no matching rows the list is empty rather than null.
  @Override
  public Object findByTeaserRowId(final long teaserRowId,
      Continuation<? super List<DbTeaserRowArticle>> arg1) {
    final String _sql = "SELECT * FROM teaser_row_article WHERE teaser_row_id = ?";
    // Takes a pooled query with room for one argument; it goes back to the pool in the finally
    // block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, teaserRowId);
    // The cancellation signal lets a cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read, so no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbTeaserRowArticle>>() {
      @Override
      public List<DbTeaserRowArticle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once, before the loop; a missing column throws here
          // instead of letting a row be read from the wrong column.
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
          // Sized from the row count so the list does not have to grow while it fills.
          final List<DbTeaserRowArticle> _result = new ArrayList<DbTeaserRowArticle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbTeaserRowArticle _item;
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final long _tmpTeaserRowId;
            // teaser_row_id is read as a primitive with no null check, to match the primitive
            // constructor argument.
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
            // Constructor arguments follow the table's column order: the key pair first, then url
            // through position.
            _item = new DbTeaserRowArticle(_tmpArticleId,_tmpTeaserRowId,_tmpUrl,_tmpTopline,_tmpTitle,_tmpTeaserText,_tmpTeaserIcon,_tmpImageSmall,_tmpCopyrightTeaserImage,_tmpModifiedAtDate,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, and both steps run even if
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }
}

/*
 * Writes the article rows that belong to a combination B teaser into teaser_combination_b_article.
 * The insert and update adapters bind every column of DbTeaserCombinationBArticle by position, and
 * an article row is identified by id plus component. deleteByTeaserId removes all articles that
 * point at one parent through teaserId. Each write runs through CoroutinesRoom on the transaction
 * executor inside its own transaction, so a batch that fails leaves the table unchanged.
 */
package app.teaser.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import teaser.DbTeaserCombinationBArticle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TeaserCombinationBArticleDaoImpl extends TeaserCombinationBArticleDao {
  /**
   * Shared by the adapters and the reusable delete statement; every transaction in this class
   * begins and ends on it.
   */
  private final RoomDatabase database;

  /**
   * OR IGNORE insert: an article whose key already exists is skipped, and its slot in the returned
   * id list is -1.
   */
  private final EntityInsertionAdapter<DbTeaserCombinationBArticle> insertAdapter;

  /**
   * Finds the row by its current id and component and rewrites all ten columns.
   */
  private final EntityDeletionOrUpdateAdapter<DbTeaserCombinationBArticle> updateAdapter;

  /**
   * Compiled once and reused: acquire hands out the statement and release returns it for the next
   * call.
   */
  private final SharedSQLiteStatement deleteByTeaserIdStatement;

  public TeaserCombinationBArticleDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DbTeaserCombinationBArticle>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `teaser_combination_b_article` (`id`,`component`,`imageUrl`,`articleUrl`,`smallTitle`,`title`,`text`,`isMain`,`position`,`teaserId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbTeaserCombinationBArticle entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getComponent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getComponent());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getArticleUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getArticleUrl());
        }
        if (entity.getSmallTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSmallTitle());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        if (entity.getText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getText());
        }
        // isMain is stored as an integer, 1 for true and 0 for false; the reader in
        // TeaserCombinationBDaoImpl treats any non-zero value as true.
        final int _tmp = entity.isMain() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getPosition() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPosition());
        }
        // teaserId links the article to its parent teaser_combination_b row; deleteByTeaserId and
        // the article loader in TeaserCombinationBDaoImpl both select by it.
        statement.bindLong(10, entity.getTeaserId());
      }
    };
    new EntityDeletionOrUpdateAdapter<DbTeaserCombinationBArticle>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `teaser_combination_b_article` WHERE `id` = ? AND `component` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbTeaserCombinationBArticle entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getComponent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getComponent());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DbTeaserCombinationBArticle>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `teaser_combination_b_article` SET `id` = ?,`component` = ?,`imageUrl` = ?,`articleUrl` = ?,`smallTitle` = ?,`title` = ?,`text` = ?,`isMain` = ?,`position` = ?,`teaserId` = ? WHERE `id` = ? AND `component` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbTeaserCombinationBArticle entity) {
        // The bindings for parameters 11 and 12 repeat id and component for the WHERE clause, so
        // the key columns keep their values and only the other eight columns can change.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getComponent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getComponent());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getArticleUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getArticleUrl());
        }
        if (entity.getSmallTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSmallTitle());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        if (entity.getText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getText());
        }
        final int _tmp = entity.isMain() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getPosition() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPosition());
        }
        statement.bindLong(10, entity.getTeaserId());
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
        if (entity.getComponent() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getComponent());
        }
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teaser_combination_b_article WHERE component = ?";
        return _query;
      }
    };
    this.deleteByTeaserIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teaser_combination_b_article WHERE teaserId = ?";
        return _query;
      }
    };
  }

  /**
   * Empty, because booleans are bound as integers and every other column as text or a long, so no
   * converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns one id per input entity, in input order; the whole list is inserted in a single
   * transaction.
   */
  @Override
  public final Object insertAll(final List<? extends DbTeaserCombinationBArticle> entities,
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
   * An entity with no row for its id and component changes nothing. An ABORT error throws before
   * setTransactionSuccessful, which rolls back the whole batch.
   */
  @Override
  public final Object updateAll(final List<? extends DbTeaserCombinationBArticle> entities,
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
   * Removes every article whose teaserId equals the given value; if no row matches, nothing is
   * deleted.
   */
  @Override
  public final Object deleteByTeaserId(final long teaserId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the transaction starts; only the delete itself runs inside
        // it.
        final SupportSQLiteStatement _stmt = deleteByTeaserIdStatement.acquire();
        _stmt.bindLong(1, teaserId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Released after the transaction ends, including after a failure, so the next caller can
          // reuse the compiled statement.
          deleteByTeaserIdStatement.release(_stmt);
        }
      }
    }, continuation);
  }
}

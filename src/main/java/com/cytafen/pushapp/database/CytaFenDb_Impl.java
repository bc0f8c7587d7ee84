/*
 * Implements the abstract Room database for eight content tables at schema version 5. Room calls
 * createOpenHelper once. The RoomOpenHelper callback built there then drives each open of the
 * file: createAllTables and onCreate for a new file, dropAllTables on a destructive migration,
 * onValidateSchema to compare the live tables with the entity layouts, and onOpen on every open.
 * onOpen stores the connection, switches on foreign key enforcement and starts the invalidation
 * tracker, which watches the tables listed in createInvalidationTracker. The DAO getters create
 * each DAO lazily, locking on the database object and passing it into the DAO.
 */
package com.cytafen.pushapp.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.teaser.dao.GlossaryItemDao;
import app.teaser.dao.GlossaryItemDaoImpl;
import app.teaser.dao.NavigationItemDao;
import app.teaser.dao.NavigationItemDaoImpl;
import app.teaser.dao.TeaserArticleDao;
import app.teaser.dao.TeaserArticleDaoImpl;
import app.teaser.dao.TeaserCombinationBArticleDao;
import app.teaser.dao.TeaserCombinationBArticleDaoImpl;
import app.teaser.dao.TeaserCombinationBDao;
import app.teaser.dao.TeaserCombinationBDaoImpl;
import app.teaser.dao.TeaserCtaDao;
import app.teaser.dao.TeaserCtaDaoImpl;
import app.teaser.dao.TeaserImageTextModuleDao;
import app.teaser.dao.TeaserImageTextModuleDaoImpl;
import app.teaser.dao.TeaserRowDao;
import app.teaser.dao.TeaserRowDaoImpl;

/**
 * The suppressions apply to the whole class, so unchecked-cast or deprecated-API warnings from any
 * code added here will be hidden as well.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CytaFenDb_Impl extends CytaFenDb {
  // Null until getGlossaryItemDao first runs. It is volatile so that the getter's unlocked first
  // read sees a fully built DAO that another thread stored.
  private volatile GlossaryItemDao glossaryItemDao;

  // Holds the navigation DAO once created. It uses the same volatile publication as the other DAO
  // fields so the unlocked read in its getter is sound.
  private volatile NavigationItemDao navigationItemDao;

  // Cached DAO for the teaser_combination_b_article table. It stays null until the first call of
  // its getter.
  private volatile TeaserCombinationBArticleDao teaserCombinationBArticleDao;

  // Cached DAO for teaser_cta. It is written only inside the synchronized block of
  // getTeaserCtaDao.
  private volatile TeaserCtaDao teaserCtaDao;

  // Cached DAO for the teaser_combination_b parent table. It is assigned at most once, under the
  // database lock.
  private volatile TeaserCombinationBDao teaserCombinationBDao;

  // Cached DAO for teaser_image_text_module. It is never reset once set.
  private volatile TeaserImageTextModuleDao teaserImageTextModuleDao;

  // Backs getTeaserRowArticleDao, although the field's declared type is TeaserArticleDao.
  private volatile TeaserArticleDao teaserRowArticleDao;

  // Cached DAO for teaser_row. It is published through volatile like the other DAO fields.
  private volatile TeaserRowDao teaserRowDao;

  // Room calls this while it builds the database. It wires the schema callback into a SQLite
  // configuration and returns a helper that has not been opened yet.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version that RoomOpenHelper compares with the file's stored version to
    // decide between create, migrate and plain open. The two strings passed after the delegate are
    // the identity hash and the legacy hash, which are checked against room_master_table. Any
    // change to the tables below needs a new version, a migration and a matching hash, or opening
    // fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs only when the file is being created. Each table and index is created IF NOT EXISTS,
      // so a partly built file does not cause a failure here.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The child table is created before its parent. SQLite resolves foreign key targets only
        // when rows change, so the forward reference is accepted. The primary key is the pair (id,
        // component), and deleting a teaser_combination_b row removes its articles once
        // enforcement is on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teaser_combination_b_article` (`id` TEXT NOT NULL, `component` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `articleUrl` TEXT NOT NULL, `smallTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `isMain` INTEGER NOT NULL, `position` TEXT NOT NULL, `teaserId` INTEGER NOT NULL, PRIMARY KEY(`id`, `component`), FOREIGN KEY(`teaserId`) REFERENCES `teaser_combination_b`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign key column so that cascade deletes and lookups by parent avoid a
        // full table scan. The index name must match the one expected in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_teaser_combination_b_article_teaserId` ON `teaser_combination_b_article` (`teaserId`)");
        // AUTOINCREMENT makes SQLite keep the highest id ever used, so ids of deleted rows are not
        // handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teaser_combination_b` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component` TEXT NOT NULL, `componentHeadline` TEXT NOT NULL, `position` INTEGER NOT NULL)");
        // Keyed by pageId alone, so a second row with the same pageId hits a primary key conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DbNavigationItem` (`pageId` TEXT NOT NULL, `area` TEXT NOT NULL, `fileName` TEXT NOT NULL, `urlPathComplete` TEXT NOT NULL, `titleName` TEXT NOT NULL, `introComponent` TEXT NOT NULL, PRIMARY KEY(`pageId`))");
        // The key is the pair (headline, dictionary_type), so one headline can appear once per
        // dictionary type. description, modified_at and details_url are the only nullable columns
        // in this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `glossary_item` (`headline` TEXT NOT NULL, `description` TEXT, `modified_at` TEXT, `dictionary_type` TEXT NOT NULL, `details_url` TEXT, PRIMARY KEY(`headline`, `dictionary_type`))");
        // Standalone table with 24 columns. page_id is plain text with no foreign key, so nothing
        // cascades into this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teaser_image_text_module` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component_name` TEXT NOT NULL, `position` INTEGER NOT NULL, `component_type` TEXT NOT NULL, `page_id` TEXT NOT NULL, `copyright_small` TEXT NOT NULL, `description_image_small` TEXT NOT NULL, `frontend_resources` TEXT NOT NULL, `headline` TEXT NOT NULL, `img_small` TEXT NOT NULL, `link` TEXT NOT NULL, `link_text` TEXT NOT NULL, `link_type` TEXT NOT NULL, `list_item_1` TEXT NOT NULL, `list_item_2` TEXT NOT NULL, `list_item_3` TEXT NOT NULL, `list_item_4` TEXT NOT NULL, `list_item_5` TEXT NOT NULL, `list_item_6` TEXT NOT NULL, `sub_headline` TEXT NOT NULL, `text` TEXT NOT NULL, `title_image_small` TEXT NOT NULL, `background_color` TEXT NOT NULL, `list_icon_color` TEXT NOT NULL)");
        // Parent of teaser_row_article. Flags such as show_teasertexts are stored as TEXT, not
        // INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teaser_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component_name` TEXT NOT NULL, `position` INTEGER NOT NULL, `component_type` TEXT NOT NULL, `page_id` TEXT NOT NULL, `background_color` TEXT NOT NULL, `page_section_color` TEXT NOT NULL, `number_of_columns` TEXT NOT NULL, `intro_headline` TEXT NOT NULL, `intro_headline_65` TEXT NOT NULL, `intro_teasertext` TEXT NOT NULL, `headline` TEXT NOT NULL, `show_headlines_65` TEXT NOT NULL, `show_teasertexts` TEXT NOT NULL, `show_last_modified_date` TEXT NOT NULL, `is_mz_teaser` TEXT NOT NULL, `bottom_link` TEXT NOT NULL, `bottom_link_type` TEXT NOT NULL, `bottom_link_text` TEXT NOT NULL)");
        // The key (article_id, teaser_row_id) lets the same article appear in several rows but
        // only once per row. Deleting a teaser_row cascades to its articles.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teaser_row_article` (`article_id` TEXT NOT NULL, `teaser_row_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `topline` TEXT NOT NULL, `title` TEXT NOT NULL, `teaser_text` TEXT NOT NULL, `teaser_icon` TEXT NOT NULL, `image_small` TEXT NOT NULL, `copyright_teaser_image` TEXT NOT NULL, `modified_at_date` TEXT NOT NULL, `position` TEXT NOT NULL, PRIMARY KEY(`article_id`, `teaser_row_id`), FOREIGN KEY(`teaser_row_id`) REFERENCES `teaser_row`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Supports the cascade and per-row queries on teaser_row_id. Its name is compared during
        // validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_teaser_row_article_teaser_row_id` ON `teaser_row_article` (`teaser_row_id`)");
        // A 74-column table with a mirrored left and right set of fields. It has no foreign keys
        // and no indexes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teaser_cta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component_name` TEXT NOT NULL, `page_id` TEXT NOT NULL, `background_color` TEXT NOT NULL, `dialog_box_position` TEXT NOT NULL, `frontend_resources` TEXT NOT NULL, `number_of_teasers` TEXT NOT NULL, `position` INTEGER NOT NULL, `left_button_ink` TEXT NOT NULL, `left_button_text` TEXT NOT NULL, `left_copyright_bg_large` TEXT NOT NULL, `left_copyright_bg_medium` TEXT NOT NULL, `left_copyright_bg_small` TEXT NOT NULL, `left_headline_100` TEXT NOT NULL, `left_headline_65` TEXT NOT NULL, `left_hidden_field_name_1` TEXT NOT NULL, `left_hidden_field_name_2` TEXT NOT NULL, `left_hidden_field_value_1` TEXT NOT NULL, `left_hidden_field_value_2` TEXT NOT NULL, `left_img_bg_large` TEXT NOT NULL, `left_img_bg_medium` TEXT NOT NULL, `left_img_bg_small` TEXT NOT NULL, `left_img_logo_large` TEXT NOT NULL, `left_img_logo_medium` TEXT NOT NULL, `left_img_logo_small` TEXT NOT NULL, `left_input_label_1` TEXT NOT NULL, `left_input_label_2` TEXT NOT NULL, `left_input_label_3` TEXT NOT NULL, `left_input_label_4` TEXT NOT NULL, `left_input_name_1` TEXT NOT NULL, `left_input_name_2` TEXT NOT NULL, `left_input_name_3` TEXT NOT NULL, `left_input_name_4` TEXT NOT NULL, `left_input_type_1` TEXT NOT NULL, `left_input_type_2` TEXT NOT NULL, `left_input_type_3` TEXT NOT NULL, `left_input_type_4` TEXT NOT NULL, `left_is_form` TEXT NOT NULL, `left_link_type` TEXT NOT NULL, `left_show_mz_logo` TEXT NOT NULL, `left_teaser_text` TEXT NOT NULL, `right_button_ink` TEXT NOT NULL, `right_button_text` TEXT NOT NULL, `right_copyright_bg_large` TEXT NOT NULL, `right_copyright_bg_medium` TEXT NOT NULL, `right_copyright_bg_small` TEXT NOT NULL, `right_headline_100` TEXT NOT NULL, `right_headline_65` TEXT NOT NULL, `right_hidden_field_name_1` TEXT NOT NULL, `right_hidden_field_name_2` TEXT NOT NULL, `right_hidden_field_value_1` TEXT NOT NULL, `right_hidden_field_value_2` TEXT NOT NULL, `right_img_bg_large` TEXT NOT NULL, `right_img_bg_medium` TEXT NOT NULL, `right_img_bg_small` TEXT NOT NULL, `right_img_logo_large` TEXT NOT NULL, `right_img_logo_medium` TEXT NOT NULL, `right_img_logo_small` TEXT NOT NULL, `right_input_label_1` TEXT NOT NULL, `right_input_label_2` TEXT NOT NULL, `right_input_label_3` TEXT NOT NULL, `right_input_label_4` TEXT NOT NULL, `right_input_name_1` TEXT NOT NULL, `right_input_name_2` TEXT NOT NULL, `right_input_name_3` TEXT NOT NULL, `right_input_name_4` TEXT NOT NULL, `right_input_type_1` TEXT NOT NULL, `right_input_type_2` TEXT NOT NULL, `right_input_type_3` TEXT NOT NULL, `right_input_type_4` TEXT NOT NULL, `right_is_form` TEXT NOT NULL, `right_link_type` TEXT NOT NULL, `right_show_mz_logo` TEXT NOT NULL, `right_teaser_text` TEXT NOT NULL)");
        // Room's own bookkeeping table, which holds the identity hash of the schema that built
        // this file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one row. The value must equal the
        // first hash given to RoomOpenHelper, or later opens reject the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '496ce849dc63cad292d5f1c93824191e')");
      }

      // Used when Room falls back to destructive migration. It drops the eight entity tables but
      // keeps room_master_table, and createAllTables then rebuilds them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `teaser_combination_b_article`");
        db.execSQL("DROP TABLE IF EXISTS `teaser_combination_b`");
        db.execSQL("DROP TABLE IF EXISTS `DbNavigationItem`");
        db.execSQL("DROP TABLE IF EXISTS `glossary_item`");
        db.execSQL("DROP TABLE IF EXISTS `teaser_image_text_module`");
        db.execSQL("DROP TABLE IF EXISTS `teaser_row`");
        db.execSQL("DROP TABLE IF EXISTS `teaser_row_article`");
        db.execSQL("DROP TABLE IF EXISTS `teaser_cta`");
        // mCallbacks is null when no callback was added to the builder. The indexed loop visits
        // callbacks in the order they were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after createAllTables, on a brand-new file. Forwarding to the registered
      // callbacks here lets them seed data into empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create, migration and validation has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection so the superclass's transaction and query methods work on
        // this file.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables named in createInvalidationTracker. This must
        // happen after mDatabase is set, because tracking uses this connection.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Left empty because nothing needs to happen before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      // Removes FTS content-sync triggers that migrations may have left behind. This schema
      // declares no FTS tables, so it normally finds none.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares every entity's expected table layout with the one found in the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, not-null flag, primary key position, default
        // value and origin. Position 0 means the column is outside the key. Here id is 1 and
        // component is 2, which matches PRIMARY KEY(id, component). The map capacity 10 equals the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsTeaserCombinationBArticle = new HashMap<String, TableInfo.Column>(10);
        _columnsTeaserCombinationBArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationBArticle.put("component", new TableInfo.Column("component", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationBArticle.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationBArticle.put("articleUrl", new TableInfo.Column("articleUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationBArticle.put("smallTitle", new TableInfo.Column("smallTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationBArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationBArticle.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationBArticle.put("isMain", new TableInfo.Column("isMain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationBArticle.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationBArticle.put("teaserId", new TableInfo.Column("teaserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The arguments are the referenced table, the delete action, the update action, the child
        // columns and the parent columns. Delete comes before update, the reverse of the SQL text.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeaserCombinationBArticle = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTeaserCombinationBArticle.add(new TableInfo.ForeignKey("teaser_combination_b", "CASCADE", "NO ACTION",Arrays.asList("teaserId"),Arrays.asList("id")));
        // The false marks the index as non-unique, matching the plain CREATE INDEX used in
        // createAllTables.
        final HashSet<TableInfo.Index> _indicesTeaserCombinationBArticle = new HashSet<TableInfo.Index>(1);
        _indicesTeaserCombinationBArticle.add(new TableInfo.Index("index_teaser_combination_b_article_teaserId", false, Arrays.asList("teaserId")));
        final TableInfo _infoTeaserCombinationBArticle = new TableInfo("teaser_combination_b_article", _columnsTeaserCombinationBArticle, _foreignKeysTeaserCombinationBArticle, _indicesTeaserCombinationBArticle);
        // Reads the live table's columns, foreign keys and indexes from the database. If the table
        // is missing, the result has no columns and cannot equal the expected layout.
        final TableInfo _existingTeaserCombinationBArticle = TableInfo.read(db, "teaser_combination_b_article");
        // Equality covers columns, types, nullability, key positions, foreign keys and indexes.
        // For example, one column changed from TEXT to INTEGER is enough to fail.
        if (! _infoTeaserCombinationBArticle.equals(_existingTeaserCombinationBArticle)) {
          // A false result makes RoomOpenHelper stop the open with this text. Checking returns at
          // the first mismatch, so tables later in the sequence are not inspected on that open.
          return new RoomOpenHelper.ValidationResult(false, "teaser_combination_b_article(com.cytafen.pushapp.database.model.DbTeaserCombinationBArticle).\n"
                  + " Expected:\n" + _infoTeaserCombinationBArticle + "\n"
                  + " Found:\n" + _existingTeaserCombinationBArticle);
        }
        // The four-column parent table. id is key position 1, matching its INTEGER PRIMARY KEY
        // declaration.
        final HashMap<String, TableInfo.Column> _columnsTeaserCombinationB = new HashMap<String, TableInfo.Column>(4);
        _columnsTeaserCombinationB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationB.put("component", new TableInfo.Column("component", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationB.put("componentHeadline", new TableInfo.Column("componentHeadline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCombinationB.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that this table must carry no foreign keys and no indexes.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeaserCombinationB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeaserCombinationB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeaserCombinationB = new TableInfo("teaser_combination_b", _columnsTeaserCombinationB, _foreignKeysTeaserCombinationB, _indicesTeaserCombinationB);
        final TableInfo _existingTeaserCombinationB = TableInfo.read(db, "teaser_combination_b");
        if (! _infoTeaserCombinationB.equals(_existingTeaserCombinationB)) {
          return new RoomOpenHelper.ValidationResult(false, "teaser_combination_b(com.cytafen.pushapp.database.model.DbTeaserCombinationB).\n"
                  + " Expected:\n" + _infoTeaserCombinationB + "\n"
                  + " Found:\n" + _existingTeaserCombinationB);
        }
        // pageId is the only key column, at position 1, and all six columns must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDbNavigationItem = new HashMap<String, TableInfo.Column>(6);
        _columnsDbNavigationItem.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbNavigationItem.put("area", new TableInfo.Column("area", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbNavigationItem.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbNavigationItem.put("urlPathComplete", new TableInfo.Column("urlPathComplete", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbNavigationItem.put("titleName", new TableInfo.Column("titleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDbNavigationItem.put("introComponent", new TableInfo.Column("introComponent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbNavigationItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbNavigationItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbNavigationItem = new TableInfo("DbNavigationItem", _columnsDbNavigationItem, _foreignKeysDbNavigationItem, _indicesDbNavigationItem);
        final TableInfo _existingDbNavigationItem = TableInfo.read(db, "DbNavigationItem");
        if (! _infoDbNavigationItem.equals(_existingDbNavigationItem)) {
          return new RoomOpenHelper.ValidationResult(false, "DbNavigationItem(com.cytafen.pushapp.database.model.DbNavigationItem).\n"
                  + " Expected:\n" + _infoDbNavigationItem + "\n"
                  + " Found:\n" + _existingDbNavigationItem);
        }
        // Here the not-null flag is false for description, modified_at and details_url, matching
        // the nullable columns created earlier. headline and dictionary_type hold key positions 1
        // and 2, so swapping their order in the key would also fail validation.
        final HashMap<String, TableInfo.Column> _columnsGlossaryItem = new HashMap<String, TableInfo.Column>(5);
        _columnsGlossaryItem.put("headline", new TableInfo.Column("headline", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryItem.put("modified_at", new TableInfo.Column("modified_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryItem.put("dictionary_type", new TableInfo.Column("dictionary_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlossaryItem.put("details_url", new TableInfo.Column("details_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlossaryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlossaryItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlossaryItem = new TableInfo("glossary_item", _columnsGlossaryItem, _foreignKeysGlossaryItem, _indicesGlossaryItem);
        final TableInfo _existingGlossaryItem = TableInfo.read(db, "glossary_item");
        if (! _infoGlossaryItem.equals(_existingGlossaryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "glossary_item(com.cytafen.pushapp.database.model.DbGlossaryItem).\n"
                  + " Expected:\n" + _infoGlossaryItem + "\n"
                  + " Found:\n" + _existingGlossaryItem);
        }
        // The 24 columns here must match teaser_image_text_module name for name. position is
        // INTEGER, unlike the TEXT position in the article tables.
        final HashMap<String, TableInfo.Column> _columnsTeaserImageTextModule = new HashMap<String, TableInfo.Column>(24);
        _columnsTeaserImageTextModule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("component_name", new TableInfo.Column("component_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("component_type", new TableInfo.Column("component_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("page_id", new TableInfo.Column("page_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("copyright_small", new TableInfo.Column("copyright_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("description_image_small", new TableInfo.Column("description_image_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("frontend_resources", new TableInfo.Column("frontend_resources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("img_small", new TableInfo.Column("img_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("link_text", new TableInfo.Column("link_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("link_type", new TableInfo.Column("link_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("list_item_1", new TableInfo.Column("list_item_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("list_item_2", new TableInfo.Column("list_item_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("list_item_3", new TableInfo.Column("list_item_3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("list_item_4", new TableInfo.Column("list_item_4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("list_item_5", new TableInfo.Column("list_item_5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("list_item_6", new TableInfo.Column("list_item_6", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("sub_headline", new TableInfo.Column("sub_headline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("title_image_small", new TableInfo.Column("title_image_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserImageTextModule.put("list_icon_color", new TableInfo.Column("list_icon_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeaserImageTextModule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeaserImageTextModule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeaserImageTextModule = new TableInfo("teaser_image_text_module", _columnsTeaserImageTextModule, _foreignKeysTeaserImageTextModule, _indicesTeaserImageTextModule);
        final TableInfo _existingTeaserImageTextModule = TableInfo.read(db, "teaser_image_text_module");
        if (! _infoTeaserImageTextModule.equals(_existingTeaserImageTextModule)) {
          return new RoomOpenHelper.ValidationResult(false, "teaser_image_text_module(com.cytafen.pushapp.database.model.DbTeaserImageTextModule).\n"
                  + " Expected:\n" + _infoTeaserImageTextModule + "\n"
                  + " Found:\n" + _existingTeaserImageTextModule);
        }
        // All 19 teaser_row columns are non-null. Only id takes part in the key.
        final HashMap<String, TableInfo.Column> _columnsTeaserRow = new HashMap<String, TableInfo.Column>(19);
        _columnsTeaserRow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("component_name", new TableInfo.Column("component_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("component_type", new TableInfo.Column("component_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("page_id", new TableInfo.Column("page_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("page_section_color", new TableInfo.Column("page_section_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("number_of_columns", new TableInfo.Column("number_of_columns", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("intro_headline", new TableInfo.Column("intro_headline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("intro_headline_65", new TableInfo.Column("intro_headline_65", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("intro_teasertext", new TableInfo.Column("intro_teasertext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("show_headlines_65", new TableInfo.Column("show_headlines_65", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("show_teasertexts", new TableInfo.Column("show_teasertexts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("show_last_modified_date", new TableInfo.Column("show_last_modified_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("is_mz_teaser", new TableInfo.Column("is_mz_teaser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("bottom_link", new TableInfo.Column("bottom_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("bottom_link_type", new TableInfo.Column("bottom_link_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRow.put("bottom_link_text", new TableInfo.Column("bottom_link_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeaserRow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeaserRow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeaserRow = new TableInfo("teaser_row", _columnsTeaserRow, _foreignKeysTeaserRow, _indicesTeaserRow);
        final TableInfo _existingTeaserRow = TableInfo.read(db, "teaser_row");
        if (! _infoTeaserRow.equals(_existingTeaserRow)) {
          return new RoomOpenHelper.ValidationResult(false, "teaser_row(com.cytafen.pushapp.database.model.DbTeaserRow).\n"
                  + " Expected:\n" + _infoTeaserRow + "\n"
                  + " Found:\n" + _existingTeaserRow);
        }
        // article_id at position 1 and teaser_row_id at position 2 reproduce the composite key of
        // teaser_row_article.
        final HashMap<String, TableInfo.Column> _columnsTeaserRowArticle = new HashMap<String, TableInfo.Column>(11);
        _columnsTeaserRowArticle.put("article_id", new TableInfo.Column("article_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRowArticle.put("teaser_row_id", new TableInfo.Column("teaser_row_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRowArticle.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRowArticle.put("topline", new TableInfo.Column("topline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRowArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRowArticle.put("teaser_text", new TableInfo.Column("teaser_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRowArticle.put("teaser_icon", new TableInfo.Column("teaser_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRowArticle.put("image_small", new TableInfo.Column("image_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRowArticle.put("copyright_teaser_image", new TableInfo.Column("copyright_teaser_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRowArticle.put("modified_at_date", new TableInfo.Column("modified_at_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserRowArticle.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Mirrors FOREIGN KEY(teaser_row_id) REFERENCES teaser_row(id), with CASCADE on delete and
        // NO ACTION on update.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeaserRowArticle = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTeaserRowArticle.add(new TableInfo.ForeignKey("teaser_row", "CASCADE", "NO ACTION",Arrays.asList("teaser_row_id"),Arrays.asList("id")));
        // The expected index must carry the same name and column as the one in createAllTables, or
        // equality fails.
        final HashSet<TableInfo.Index> _indicesTeaserRowArticle = new HashSet<TableInfo.Index>(1);
        _indicesTeaserRowArticle.add(new TableInfo.Index("index_teaser_row_article_teaser_row_id", false, Arrays.asList("teaser_row_id")));
        final TableInfo _infoTeaserRowArticle = new TableInfo("teaser_row_article", _columnsTeaserRowArticle, _foreignKeysTeaserRowArticle, _indicesTeaserRowArticle);
        final TableInfo _existingTeaserRowArticle = TableInfo.read(db, "teaser_row_article");
        if (! _infoTeaserRowArticle.equals(_existingTeaserRowArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "teaser_row_article(com.cytafen.pushapp.database.model.DbTeaserRowArticle).\n"
                  + " Expected:\n" + _infoTeaserRowArticle + "\n"
                  + " Found:\n" + _existingTeaserRowArticle);
        }
        // The capacity 74 matches the column count of teaser_cta: 8 shared columns plus 33 for
        // each side.
        final HashMap<String, TableInfo.Column> _columnsTeaserCta = new HashMap<String, TableInfo.Column>(74);
        _columnsTeaserCta.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("component_name", new TableInfo.Column("component_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("page_id", new TableInfo.Column("page_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("dialog_box_position", new TableInfo.Column("dialog_box_position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("frontend_resources", new TableInfo.Column("frontend_resources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("number_of_teasers", new TableInfo.Column("number_of_teasers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_button_ink", new TableInfo.Column("left_button_ink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_button_text", new TableInfo.Column("left_button_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_copyright_bg_large", new TableInfo.Column("left_copyright_bg_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_copyright_bg_medium", new TableInfo.Column("left_copyright_bg_medium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_copyright_bg_small", new TableInfo.Column("left_copyright_bg_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_headline_100", new TableInfo.Column("left_headline_100", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_headline_65", new TableInfo.Column("left_headline_65", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_hidden_field_name_1", new TableInfo.Column("left_hidden_field_name_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_hidden_field_name_2", new TableInfo.Column("left_hidden_field_name_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_hidden_field_value_1", new TableInfo.Column("left_hidden_field_value_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_hidden_field_value_2", new TableInfo.Column("left_hidden_field_value_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_img_bg_large", new TableInfo.Column("left_img_bg_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_img_bg_medium", new TableInfo.Column("left_img_bg_medium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_img_bg_small", new TableInfo.Column("left_img_bg_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_img_logo_large", new TableInfo.Column("left_img_logo_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_img_logo_medium", new TableInfo.Column("left_img_logo_medium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_img_logo_small", new TableInfo.Column("left_img_logo_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_label_1", new TableInfo.Column("left_input_label_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_label_2", new TableInfo.Column("left_input_label_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_label_3", new TableInfo.Column("left_input_label_3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_label_4", new TableInfo.Column("left_input_label_4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_name_1", new TableInfo.Column("left_input_name_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_name_2", new TableInfo.Column("left_input_name_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_name_3", new TableInfo.Column("left_input_name_3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_name_4", new TableInfo.Column("left_input_name_4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_type_1", new TableInfo.Column("left_input_type_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_type_2", new TableInfo.Column("left_input_type_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_type_3", new TableInfo.Column("left_input_type_3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_input_type_4", new TableInfo.Column("left_input_type_4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_is_form", new TableInfo.Column("left_is_form", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_link_type", new TableInfo.Column("left_link_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_show_mz_logo", new TableInfo.Column("left_show_mz_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("left_teaser_text", new TableInfo.Column("left_teaser_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_button_ink", new TableInfo.Column("right_button_ink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_button_text", new TableInfo.Column("right_button_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_copyright_bg_large", new TableInfo.Column("right_copyright_bg_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_copyright_bg_medium", new TableInfo.Column("right_copyright_bg_medium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_copyright_bg_small", new TableInfo.Column("right_copyright_bg_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_headline_100", new TableInfo.Column("right_headline_100", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_headline_65", new TableInfo.Column("right_headline_65", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_hidden_field_name_1", new TableInfo.Column("right_hidden_field_name_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_hidden_field_name_2", new TableInfo.Column("right_hidden_field_name_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_hidden_field_value_1", new TableInfo.Column("right_hidden_field_value_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_hidden_field_value_2", new TableInfo.Column("right_hidden_field_value_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_img_bg_large", new TableInfo.Column("right_img_bg_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_img_bg_medium", new TableInfo.Column("right_img_bg_medium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_img_bg_small", new TableInfo.Column("right_img_bg_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_img_logo_large", new TableInfo.Column("right_img_logo_large", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_img_logo_medium", new TableInfo.Column("right_img_logo_medium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_img_logo_small", new TableInfo.Column("right_img_logo_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_label_1", new TableInfo.Column("right_input_label_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_label_2", new TableInfo.Column("right_input_label_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_label_3", new TableInfo.Column("right_input_label_3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_label_4", new TableInfo.Column("right_input_label_4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_name_1", new TableInfo.Column("right_input_name_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_name_2", new TableInfo.Column("right_input_name_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_name_3", new TableInfo.Column("right_input_name_3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_name_4", new TableInfo.Column("right_input_name_4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_type_1", new TableInfo.Column("right_input_type_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_type_2", new TableInfo.Column("right_input_type_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_type_3", new TableInfo.Column("right_input_type_3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_input_type_4", new TableInfo.Column("right_input_type_4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_is_form", new TableInfo.Column("right_is_form", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_link_type", new TableInfo.Column("right_link_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_show_mz_logo", new TableInfo.Column("right_show_mz_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaserCta.put("right_teaser_text", new TableInfo.Column("right_teaser_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeaserCta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeaserCta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeaserCta = new TableInfo("teaser_cta", _columnsTeaserCta, _foreignKeysTeaserCta, _indicesTeaserCta);
        final TableInfo _existingTeaserCta = TableInfo.read(db, "teaser_cta");
        if (! _infoTeaserCta.equals(_existingTeaserCta)) {
          return new RoomOpenHelper.ValidationResult(false, "teaser_cta(com.cytafen.pushapp.database.model.DbTeaserCta).\n"
                  + " Expected:\n" + _infoTeaserCta + "\n"
                  + " Found:\n" + _existingTeaserCta);
        }
        // Reached only when all eight tables match. Room then continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "496ce849dc63cad292d5f1c93824191e", "ff902506d3fe0b5a21edcb2e7dd8d9c6");
    // The database name comes from the Room configuration. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory held in the Room configuration decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The file is opened lazily, on the first request for a readable or writable database, and
    // that is when the callback above runs.
    return _helper;
  }

  // The shadow-table map and the view map are empty because the schema has no FTS tables and no
  // views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for the tables named here, and the names must match the SQL
    // table names exactly, including the mixed-case DbNavigationItem.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "teaser_combination_b_article","teaser_combination_b","DbNavigationItem","glossary_item","teaser_image_text_module","teaser_row","teaser_row_article","teaser_cta");
  }

  // Empties all eight tables in one transaction. Foreign keys are checked only at commit, so the
  // order of the deletes does not matter.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    // Opening here may run the create, migrate and validate callbacks if the file was not open
    // yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and higher, foreign key checks are deferred inside the transaction. On older
    // devices, enforcement is switched off around the transaction instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All eight deletes commit or roll back together.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // SQLite clears defer_foreign_keys at every COMMIT or ROLLBACK, so no matching reset is
        // needed.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With enforcement on, this cascade has no effect because the child table is emptied before
      // its parent.
      _db.execSQL("DELETE FROM `teaser_combination_b_article`");
      _db.execSQL("DELETE FROM `teaser_combination_b`");
      _db.execSQL("DELETE FROM `DbNavigationItem`");
      _db.execSQL("DELETE FROM `glossary_item`");
      _db.execSQL("DELETE FROM `teaser_image_text_module`");
      // With enforcement on, this delete cascades and empties teaser_row_article right away, so
      // the next statement finds no rows. On older devices enforcement is off, and that explicit
      // delete does the work.
      _db.execSQL("DELETE FROM `teaser_row`");
      _db.execSQL("DELETE FROM `teaser_row_article`");
      _db.execSQL("DELETE FROM `teaser_cta`");
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws, ending the transaction as a commit or a rollback.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older devices whether or not the transaction succeeded.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If a caller still has an outer transaction open, the
      // file is not compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes are released.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO type to the converter classes its implementation needs. Room uses this map while
  // building the database to check that the required converters have been supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Eight entries, one per DAO getter. Each value comes from the static getRequiredConverters of
    // that DAO's implementation.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GlossaryItemDao.class, GlossaryItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NavigationItemDao.class, NavigationItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TeaserCombinationBArticleDao.class, TeaserCombinationBArticleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TeaserCtaDao.class, TeaserCtaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TeaserCombinationBDao.class, TeaserCombinationBDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TeaserImageTextModuleDao.class, TeaserImageTextModuleDaoImpl.getRequiredConverters());
    // The key is TeaserArticleDao, the type that getTeaserRowArticleDao returns.
    _typeConvertersMap.put(TeaserArticleDao.class, TeaserArticleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TeaserRowDao.class, TeaserRowDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Uses double-checked locking so that every caller shares one GlossaryItemDaoImpl for this
  // database.
  @Override
  public GlossaryItemDao getGlossaryItemDao() {
    // Fast path: once the field is set, no lock is taken.
    if (glossaryItemDao != null) {
      return glossaryItemDao;
    } else {
      // Locks on the database object, the same lock every other DAO getter uses.
      synchronized(this) {
        // The second check stops two threads that both missed the fast path from building two
        // DAOs.
        if(glossaryItemDao == null) {
          // The DAO receives this database and runs its queries through it.
          glossaryItemDao = new GlossaryItemDaoImpl(this);
        }
        return glossaryItemDao;
      }
    }
  }

  // Lazily creates one NavigationItemDaoImpl and returns it on every later call.
  @Override
  public NavigationItemDao getNavigationItemDao() {
    if (navigationItemDao != null) {
      return navigationItemDao;
    } else {
      synchronized(this) {
        // Re-reading inside the lock ensures only the first thread to enter creates the DAO.
        if(navigationItemDao == null) {
          navigationItemDao = new NavigationItemDaoImpl(this);
        }
        return navigationItemDao;
      }
    }
  }

  // Returns a TeaserCombinationBArticleDaoImpl typed as TeaserCombinationBArticleDao, created once per database
  // under the same locking as the other getters.
  @Override
  public TeaserCombinationBArticleDao getTeaserCombinationBArticleDao() {
    if (teaserCombinationBArticleDao != null) {
      return teaserCombinationBArticleDao;
    } else {
      synchronized(this) {
        // A thread that waited for the lock finds the field already set and reuses that instance.
        if(teaserCombinationBArticleDao == null) {
          teaserCombinationBArticleDao = new TeaserCombinationBArticleDaoImpl(this);
        }
        return teaserCombinationBArticleDao;
      }
    }
  }

  // Follows the same check, lock, re-check order as the other getters, storing a TeaserCtaDaoImpl.
  @Override
  public TeaserCtaDao getTeaserCtaDao() {
    if (teaserCtaDao != null) {
      return teaserCtaDao;
    } else {
      synchronized(this) {
        // Construction happens under the lock, so a half-built DAO is never visible through the
        // volatile field.
        if(teaserCtaDao == null) {
          teaserCtaDao = new TeaserCtaDaoImpl(this);
        }
        return teaserCtaDao;
      }
    }
  }

  // Returns a TeaserCombinationBDaoImpl typed as TeaserCombinationBDao, created once and cached in a
  // volatile field.
  @Override
  public TeaserCombinationBDao getTeaserCombinationBDao() {
    if (teaserCombinationBDao != null) {
      return teaserCombinationBDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock, because another thread may have stored the DAO while this one
        // waited.
        if(teaserCombinationBDao == null) {
          teaserCombinationBDao = new TeaserCombinationBDaoImpl(this);
        }
        return teaserCombinationBDao;
      }
    }
  }

  // Returns a TeaserImageTextModuleDaoImpl through the TeaserImageTextModuleDao type, kept in the
  // field teaserImageTextModuleDao. Callers get the same instance on every call.
  @Override
  public TeaserImageTextModuleDao getTeaserImageTextModuleDao() {
    if (teaserImageTextModuleDao != null) {
      return teaserImageTextModuleDao;
    } else {
      synchronized(this) {
        // Only the thread that finds the field still null constructs the implementation.
        if(teaserImageTextModuleDao == null) {
          teaserImageTextModuleDao = new TeaserImageTextModuleDaoImpl(this);
        }
        return teaserImageTextModuleDao;
      }
    }
  }

  // Builds a TeaserArticleDaoImpl but keeps it in the field named teaserRowArticleDao.
  @Override
  public TeaserArticleDao getTeaserRowArticleDao() {
    if (teaserRowArticleDao != null) {
      return teaserRowArticleDao;
    } else {
      synchronized(this) {
        // The re-check under the lock keeps this at one instance per database, even when calls
        // race.
        if(teaserRowArticleDao == null) {
          teaserRowArticleDao = new TeaserArticleDaoImpl(this);
        }
        return teaserRowArticleDao;
      }
    }
  }

  // Returns a TeaserRowDaoImpl typed as TeaserRowDao, created at most once under the
  // database lock.
  @Override
  public TeaserRowDao getTeaserRowDao() {
    if (teaserRowDao != null) {
      return teaserRowDao;
    } else {
      synchronized(this) {
        // If construction throws, the field stays null and a later call tries again.
        if(teaserRowDao == null) {
          teaserRowDao = new TeaserRowDaoImpl(this);
        }
        return teaserRowDao;
      }
    }
  }
}

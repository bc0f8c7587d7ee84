/*
 * Stores and loads DbTeaserCta entities in the teaser_cta table through Room. Each entity is
 * flattened into one row of 74 columns: eight top-level columns, then 33 for its left part and 33
 * for its right part. Writes go through an INSERT OR IGNORE adapter and an UPDATE OR ABORT
 * adapter, both built once in the constructor and both binding that same column order, so each
 * adapter's SQL and its bind indices must change together. Reads build their SQL per call from the
 * given component names and map cursor columns back into entities; a half whose columns are all
 * NULL comes back as a null left or right part. Each overridden DAO method is a suspend function
 * in its Java form and runs through CoroutinesRoom.execute, and every write runs inside an
 * explicit transaction.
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

import teaser.DbTeaserCta;
import teaser.DbTeaserCtaLeft;
import teaser.DbTeaserCtaRight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete TeaserCtaDao backed by one RoomDatabase. Only the two adapters are kept as fields.
 * Every query that depends on its arguments is built inside the method that runs it, so instances
 * hold no per-call state beyond what the adapters manage.
 */
public final class TeaserCtaDaoImpl extends TeaserCtaDao {
  /**
   * Shared by every method: it hands out the transactions, the compiled statements and the
   * executors that CoroutinesRoom.execute runs the callables on.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert and insertAll. Room's insertion adapter reuses one compiled INSERT statement
   * across calls, so bind must set all 74 parameters on every call to avoid carrying values over
   * from the previous entity.
   */
  private final EntityInsertionAdapter<DbTeaserCta> __insertionAdapterOfTeaserCta;

  /**
   * Used by update and updateAll. Its bind fills 75 parameters: the 74 column values, then the id
   * for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<DbTeaserCta> __updateAdapterOfTeaserCta;

  /**
   * Builds all statement adapters up front. Building them compiles no SQL yet; each adapter
   * prepares its statement the first time it is used.
   */
  public TeaserCtaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies only the SQL text and the binding. Statement reuse and
    // executing the insert are handled by Room's base class.
    this.__insertionAdapterOfTeaserCta = new EntityInsertionAdapter<DbTeaserCta>(__db) {
      @Override
      public String createQuery() {
        // Parameters line up one-to-one with the 74 listed columns. nullif(?, 0) turns an id of 0
        // into NULL, which lets SQLite pick the key when id is an INTEGER PRIMARY KEY. So id 0
        // gets a fresh key, while id 5 is stored as 5. OR IGNORE makes a row that breaks a
        // uniqueness or key constraint be skipped silently instead of throwing.
        return "INSERT OR IGNORE INTO `teaser_cta` (`id`,`component_name`,`page_id`,`background_color`,`dialog_box_position`,`frontend_resources`,`number_of_teasers`,`position`,`left_button_ink`,`left_button_text`,`left_copyright_bg_large`,`left_copyright_bg_medium`,`left_copyright_bg_small`,`left_headline_100`,`left_headline_65`,`left_hidden_field_name_1`,`left_hidden_field_name_2`,`left_hidden_field_value_1`,`left_hidden_field_value_2`,`left_img_bg_large`,`left_img_bg_medium`,`left_img_bg_small`,`left_img_logo_large`,`left_img_logo_medium`,`left_img_logo_small`,`left_input_label_1`,`left_input_label_2`,`left_input_label_3`,`left_input_label_4`,`left_input_name_1`,`left_input_name_2`,`left_input_name_3`,`left_input_name_4`,`left_input_type_1`,`left_input_type_2`,`left_input_type_3`,`left_input_type_4`,`left_is_form`,`left_link_type`,`left_show_mz_logo`,`left_teaser_text`,`right_button_ink`,`right_button_text`,`right_copyright_bg_large`,`right_copyright_bg_medium`,`right_copyright_bg_small`,`right_headline_100`,`right_headline_65`,`right_hidden_field_name_1`,`right_hidden_field_name_2`,`right_hidden_field_value_1`,`right_hidden_field_value_2`,`right_img_bg_large`,`right_img_bg_medium`,`right_img_bg_small`,`right_img_logo_large`,`right_img_logo_medium`,`right_img_logo_small`,`right_input_label_1`,`right_input_label_2`,`right_input_label_3`,`right_input_label_4`,`right_input_name_1`,`right_input_name_2`,`right_input_name_3`,`right_input_name_4`,`right_input_type_1`,`right_input_type_2`,`right_input_type_3`,`right_input_type_4`,`right_is_form`,`right_link_type`,`right_show_mz_logo`,`right_teaser_text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the insert parameters in column order. Index 1 is the id, 2 to 8 are the top-level
      // fields, 9 to 41 the left part and 42 to 74 the right part. Adding a column means updating
      // this method, the INSERT text, the update adapter and the cursor mapping in
      // findByComponentNames together.
      @Override
      public void bind(SupportSQLiteStatement statement, DbTeaserCta value) {
        // The id is a primitive long, so it is always bound. A 0 here reaches the nullif in the
        // SQL and becomes NULL.
        statement.bindLong(1, value.getId());
        // Each nullable string field is tested first because bindString needs a non-null value, so
        // null goes in as SQL NULL. A NULL component_name is never matched by the component-name
        // queries below, since SQL equality and IN never match NULL.
        if (value.getComponentName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getComponentName());
        }
        // Same null-or-string pattern as the component name; page_id is stored as plain text.
        if (value.getPageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPageId());
        }
        if (value.getBackgroundColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBackgroundColor());
        }
        if (value.getDialogBoxPosition() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDialogBoxPosition());
        }
        if (value.getFrontendResources() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFrontendResources());
        }
        // numberOfTeasers is a String on the entity, so it is stored as text, not as a number.
        if (value.getNumberOfTeasers() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getNumberOfTeasers());
        }
        // position is bound as a long, but findByComponentNames reads it back with getInt. Only
        // values in int range come back unchanged.
        statement.bindLong(8, value.getPosition());
        // The left part is an optional nested object. The getter is read once into a local so that
        // the null check and every field read below use the same object.
        final DbTeaserCtaLeft _tmpTeaserLeft2 = value.getTeaserLeft();
        if (_tmpTeaserLeft2 != null) {
          // getButtonLink is written into the left_button_ink column. findByComponentNames reads
          // left_button_ink back into the first argument of the DbTeaserCtaLeft constructor, so
          // the two sides agree on this column name.
          if (_tmpTeaserLeft2.getButtonLink() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpTeaserLeft2.getButtonLink());
          }
          if (_tmpTeaserLeft2.getButtonText() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpTeaserLeft2.getButtonText());
          }
          if (_tmpTeaserLeft2.getCopyrightBgLarge() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpTeaserLeft2.getCopyrightBgLarge());
          }
          if (_tmpTeaserLeft2.getCopyrightBgMedium() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpTeaserLeft2.getCopyrightBgMedium());
          }
          if (_tmpTeaserLeft2.getCopyrightBgSmall() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpTeaserLeft2.getCopyrightBgSmall());
          }
          // The two headline fields fill indices 14 and 15. Like every left field, their index is
          // 8 plus the field's position among the 33 left columns.
          if (_tmpTeaserLeft2.getHeadline100() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpTeaserLeft2.getHeadline100());
          }
          if (_tmpTeaserLeft2.getHeadline65() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpTeaserLeft2.getHeadline65());
          }
          if (_tmpTeaserLeft2.getHiddenFieldName1() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpTeaserLeft2.getHiddenFieldName1());
          }
          if (_tmpTeaserLeft2.getHiddenFieldName2() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpTeaserLeft2.getHiddenFieldName2());
          }
          if (_tmpTeaserLeft2.getHiddenFieldValue1() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpTeaserLeft2.getHiddenFieldValue1());
          }
          if (_tmpTeaserLeft2.getHiddenFieldValue2() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpTeaserLeft2.getHiddenFieldValue2());
          }
          if (_tmpTeaserLeft2.getImgBgLarge() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpTeaserLeft2.getImgBgLarge());
          }
          if (_tmpTeaserLeft2.getImgBgMedium() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpTeaserLeft2.getImgBgMedium());
          }
          if (_tmpTeaserLeft2.getImgBgSmall() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpTeaserLeft2.getImgBgSmall());
          }
          if (_tmpTeaserLeft2.getImgLogoLarge() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpTeaserLeft2.getImgLogoLarge());
          }
          if (_tmpTeaserLeft2.getImgLogoMedium() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpTeaserLeft2.getImgLogoMedium());
          }
          if (_tmpTeaserLeft2.getImgLogoSmall() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpTeaserLeft2.getImgLogoSmall());
          }
          if (_tmpTeaserLeft2.getInputLabel1() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpTeaserLeft2.getInputLabel1());
          }
          if (_tmpTeaserLeft2.getInputLabel2() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpTeaserLeft2.getInputLabel2());
          }
          if (_tmpTeaserLeft2.getInputLabel3() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpTeaserLeft2.getInputLabel3());
          }
          if (_tmpTeaserLeft2.getInputLabel4() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpTeaserLeft2.getInputLabel4());
          }
          if (_tmpTeaserLeft2.getInputName1() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpTeaserLeft2.getInputName1());
          }
          if (_tmpTeaserLeft2.getInputName2() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpTeaserLeft2.getInputName2());
          }
          if (_tmpTeaserLeft2.getInputName3() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpTeaserLeft2.getInputName3());
          }
          if (_tmpTeaserLeft2.getInputName4() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpTeaserLeft2.getInputName4());
          }
          if (_tmpTeaserLeft2.getInputType1() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpTeaserLeft2.getInputType1());
          }
          if (_tmpTeaserLeft2.getInputType2() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpTeaserLeft2.getInputType2());
          }
          if (_tmpTeaserLeft2.getInputType3() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpTeaserLeft2.getInputType3());
          }
          if (_tmpTeaserLeft2.getInputType4() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpTeaserLeft2.getInputType4());
          }
          // isForm returns a String, not a boolean, so it is bound as text. Whatever string the
          // entity holds is stored unchanged in left_is_form.
          if (_tmpTeaserLeft2.isForm() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpTeaserLeft2.isForm());
          }
          if (_tmpTeaserLeft2.getLinkType() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpTeaserLeft2.getLinkType());
          }
          // showMzLogo is also a String field and is stored as text in left_show_mz_logo.
          if (_tmpTeaserLeft2.getShowMzLogo() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpTeaserLeft2.getShowMzLogo());
          }
          // teaserText is the last of the 33 left fields and fills index 41, right before the
          // right part starts at 42.
          if (_tmpTeaserLeft2.getTeaserText() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpTeaserLeft2.getTeaserText());
          }
        } else {
          // With no left part, all 33 left parameters are bound to NULL. This clears any value the
          // reused statement kept from an earlier entity, and it is what lets findByComponentNames
          // turn this row's left half back into null.
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        // The right part is handled like the left, shifted by 33. Its first field goes to index 42
        // and its last to index 74.
        final DbTeaserCtaRight _tmpTeaserRight2 = value.getTeaserRight();
        if (_tmpTeaserRight2 != null) {
          // getButtonLink of the right part is written to right_button_ink, the column that
          // findByComponentNames reads as the right part's first constructor argument.
          if (_tmpTeaserRight2.getButtonLink() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpTeaserRight2.getButtonLink());
          }
          if (_tmpTeaserRight2.getButtonText() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpTeaserRight2.getButtonText());
          }
          if (_tmpTeaserRight2.getCopyrightBgLarge() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpTeaserRight2.getCopyrightBgLarge());
          }
          if (_tmpTeaserRight2.getCopyrightBgMedium() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpTeaserRight2.getCopyrightBgMedium());
          }
          if (_tmpTeaserRight2.getCopyrightBgSmall() == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmpTeaserRight2.getCopyrightBgSmall());
          }
          if (_tmpTeaserRight2.getHeadline100() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpTeaserRight2.getHeadline100());
          }
          if (_tmpTeaserRight2.getHeadline65() == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmpTeaserRight2.getHeadline65());
          }
          if (_tmpTeaserRight2.getHiddenFieldName1() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpTeaserRight2.getHiddenFieldName1());
          }
          if (_tmpTeaserRight2.getHiddenFieldName2() == null) {
            statement.bindNull(50);
          } else {
            statement.bindString(50, _tmpTeaserRight2.getHiddenFieldName2());
          }
          if (_tmpTeaserRight2.getHiddenFieldValue1() == null) {
            statement.bindNull(51);
          } else {
            statement.bindString(51, _tmpTeaserRight2.getHiddenFieldValue1());
          }
          if (_tmpTeaserRight2.getHiddenFieldValue2() == null) {
            statement.bindNull(52);
          } else {
            statement.bindString(52, _tmpTeaserRight2.getHiddenFieldValue2());
          }
          if (_tmpTeaserRight2.getImgBgLarge() == null) {
            statement.bindNull(53);
          } else {
            statement.bindString(53, _tmpTeaserRight2.getImgBgLarge());
          }
          if (_tmpTeaserRight2.getImgBgMedium() == null) {
            statement.bindNull(54);
          } else {
            statement.bindString(54, _tmpTeaserRight2.getImgBgMedium());
          }
          if (_tmpTeaserRight2.getImgBgSmall() == null) {
            statement.bindNull(55);
          } else {
            statement.bindString(55, _tmpTeaserRight2.getImgBgSmall());
          }
          if (_tmpTeaserRight2.getImgLogoLarge() == null) {
            statement.bindNull(56);
          } else {
            statement.bindString(56, _tmpTeaserRight2.getImgLogoLarge());
          }
          if (_tmpTeaserRight2.getImgLogoMedium() == null) {
            statement.bindNull(57);
          } else {
            statement.bindString(57, _tmpTeaserRight2.getImgLogoMedium());
          }
          if (_tmpTeaserRight2.getImgLogoSmall() == null) {
            statement.bindNull(58);
          } else {
            statement.bindString(58, _tmpTeaserRight2.getImgLogoSmall());
          }
          if (_tmpTeaserRight2.getInputLabel1() == null) {
            statement.bindNull(59);
          } else {
            statement.bindString(59, _tmpTeaserRight2.getInputLabel1());
          }
          if (_tmpTeaserRight2.getInputLabel2() == null) {
            statement.bindNull(60);
          } else {
            statement.bindString(60, _tmpTeaserRight2.getInputLabel2());
          }
          if (_tmpTeaserRight2.getInputLabel3() == null) {
            statement.bindNull(61);
          } else {
            statement.bindString(61, _tmpTeaserRight2.getInputLabel3());
          }
          if (_tmpTeaserRight2.getInputLabel4() == null) {
            statement.bindNull(62);
          } else {
            statement.bindString(62, _tmpTeaserRight2.getInputLabel4());
          }
          if (_tmpTeaserRight2.getInputName1() == null) {
            statement.bindNull(63);
          } else {
            statement.bindString(63, _tmpTeaserRight2.getInputName1());
          }
          if (_tmpTeaserRight2.getInputName2() == null) {
            statement.bindNull(64);
          } else {
            statement.bindString(64, _tmpTeaserRight2.getInputName2());
          }
          if (_tmpTeaserRight2.getInputName3() == null) {
            statement.bindNull(65);
          } else {
            statement.bindString(65, _tmpTeaserRight2.getInputName3());
          }
          if (_tmpTeaserRight2.getInputName4() == null) {
            statement.bindNull(66);
          } else {
            statement.bindString(66, _tmpTeaserRight2.getInputName4());
          }
          if (_tmpTeaserRight2.getInputType1() == null) {
            statement.bindNull(67);
          } else {
            statement.bindString(67, _tmpTeaserRight2.getInputType1());
          }
          if (_tmpTeaserRight2.getInputType2() == null) {
            statement.bindNull(68);
          } else {
            statement.bindString(68, _tmpTeaserRight2.getInputType2());
          }
          if (_tmpTeaserRight2.getInputType3() == null) {
            statement.bindNull(69);
          } else {
            statement.bindString(69, _tmpTeaserRight2.getInputType3());
          }
          if (_tmpTeaserRight2.getInputType4() == null) {
            statement.bindNull(70);
          } else {
            statement.bindString(70, _tmpTeaserRight2.getInputType4());
          }
          // Right-hand isForm is stored as text in right_is_form, mirroring left_is_form.
          if (_tmpTeaserRight2.isForm() == null) {
            statement.bindNull(71);
          } else {
            statement.bindString(71, _tmpTeaserRight2.isForm());
          }
          if (_tmpTeaserRight2.getLinkType() == null) {
            statement.bindNull(72);
          } else {
            statement.bindString(72, _tmpTeaserRight2.getLinkType());
          }
          if (_tmpTeaserRight2.getShowMzLogo() == null) {
            statement.bindNull(73);
          } else {
            statement.bindString(73, _tmpTeaserRight2.getShowMzLogo());
          }
          // Index 74 is the last placeholder of the INSERT, so the statement has no trailing
          // parameter after the right part.
          if (_tmpTeaserRight2.getTeaserText() == null) {
            statement.bindNull(74);
          } else {
            statement.bindString(74, _tmpTeaserRight2.getTeaserText());
          }
        } else {
          // A missing right part nulls indices 42 to 74, so findByComponentNames reads the right
          // half back as null.
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
          statement.bindNull(70);
          statement.bindNull(71);
          statement.bindNull(72);
          statement.bindNull(73);
          statement.bindNull(74);
        }
      }
    };
    // The deletion adapter is built but never kept.
    new EntityDeletionOrUpdateAdapter<DbTeaserCta>(__db) {
      @Override
      public String createQuery() {
        // Selects the row by id alone, so bind fills only one parameter.
        return "DELETE FROM `teaser_cta` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbTeaserCta value) {
        // Only the id takes part in the delete, so no other field of the entity matters.
        statement.bindLong(1, value.getId());
      }
    };
    // The update adapter runs one UPDATE per entity, keyed by the entity's own id.
    this.__updateAdapterOfTeaserCta = new EntityDeletionOrUpdateAdapter<DbTeaserCta>(__db) {
      @Override
      public String createQuery() {
        // SET covers all 74 columns, including id itself, and WHERE id = ? is the 75th parameter.
        // OR ABORT makes a constraint violation throw and undo this statement; the caller's
        // transaction then rolls back everything done so far. An id that matches no row changes
        // nothing and raises no error.
        return "UPDATE OR ABORT `teaser_cta` SET `id` = ?,`component_name` = ?,`page_id` = ?,`background_color` = ?,`dialog_box_position` = ?,`frontend_resources` = ?,`number_of_teasers` = ?,`position` = ?,`left_button_ink` = ?,`left_button_text` = ?,`left_copyright_bg_large` = ?,`left_copyright_bg_medium` = ?,`left_copyright_bg_small` = ?,`left_headline_100` = ?,`left_headline_65` = ?,`left_hidden_field_name_1` = ?,`left_hidden_field_name_2` = ?,`left_hidden_field_value_1` = ?,`left_hidden_field_value_2` = ?,`left_img_bg_large` = ?,`left_img_bg_medium` = ?,`left_img_bg_small` = ?,`left_img_logo_large` = ?,`left_img_logo_medium` = ?,`left_img_logo_small` = ?,`left_input_label_1` = ?,`left_input_label_2` = ?,`left_input_label_3` = ?,`left_input_label_4` = ?,`left_input_name_1` = ?,`left_input_name_2` = ?,`left_input_name_3` = ?,`left_input_name_4` = ?,`left_input_type_1` = ?,`left_input_type_2` = ?,`left_input_type_3` = ?,`left_input_type_4` = ?,`left_is_form` = ?,`left_link_type` = ?,`left_show_mz_logo` = ?,`left_teaser_text` = ?,`right_button_ink` = ?,`right_button_text` = ?,`right_copyright_bg_large` = ?,`right_copyright_bg_medium` = ?,`right_copyright_bg_small` = ?,`right_headline_100` = ?,`right_headline_65` = ?,`right_hidden_field_name_1` = ?,`right_hidden_field_name_2` = ?,`right_hidden_field_value_1` = ?,`right_hidden_field_value_2` = ?,`right_img_bg_large` = ?,`right_img_bg_medium` = ?,`right_img_bg_small` = ?,`right_img_logo_large` = ?,`right_img_logo_medium` = ?,`right_img_logo_small` = ?,`right_input_label_1` = ?,`right_input_label_2` = ?,`right_input_label_3` = ?,`right_input_label_4` = ?,`right_input_name_1` = ?,`right_input_name_2` = ?,`right_input_name_3` = ?,`right_input_name_4` = ?,`right_input_type_1` = ?,`right_input_type_2` = ?,`right_input_type_3` = ?,`right_input_type_4` = ?,`right_is_form` = ?,`right_link_type` = ?,`right_show_mz_logo` = ?,`right_teaser_text` = ? WHERE `id` = ?";
      }

      // Same layout as the insert binding for indices 1 to 74, plus the id again at index 75 for
      // the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement statement, DbTeaserCta value) {
        // The SET value for id is the same id used in WHERE, so an update never moves a row to a
        // new key. Unlike the insert, an id of 0 is bound as 0 here, not turned into NULL.
        statement.bindLong(1, value.getId());
        if (value.getComponentName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getComponentName());
        }
        if (value.getPageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPageId());
        }
        if (value.getBackgroundColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBackgroundColor());
        }
        if (value.getDialogBoxPosition() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDialogBoxPosition());
        }
        if (value.getFrontendResources() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFrontendResources());
        }
        if (value.getNumberOfTeasers() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getNumberOfTeasers());
        }
        // Position is bound at index 8, just as in the insert, so the left part still starts at
        // index 9.
        statement.bindLong(8, value.getPosition());
        // A null left part on update overwrites all 33 left columns with NULL. It does not leave
        // the stored values in place.
        final DbTeaserCtaLeft _tmpTeaserLeft2 = value.getTeaserLeft();
        if (_tmpTeaserLeft2 != null) {
          if (_tmpTeaserLeft2.getButtonLink() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpTeaserLeft2.getButtonLink());
          }
          if (_tmpTeaserLeft2.getButtonText() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpTeaserLeft2.getButtonText());
          }
          if (_tmpTeaserLeft2.getCopyrightBgLarge() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpTeaserLeft2.getCopyrightBgLarge());
          }
          if (_tmpTeaserLeft2.getCopyrightBgMedium() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpTeaserLeft2.getCopyrightBgMedium());
          }
          if (_tmpTeaserLeft2.getCopyrightBgSmall() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpTeaserLeft2.getCopyrightBgSmall());
          }
          if (_tmpTeaserLeft2.getHeadline100() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpTeaserLeft2.getHeadline100());
          }
          if (_tmpTeaserLeft2.getHeadline65() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpTeaserLeft2.getHeadline65());
          }
          if (_tmpTeaserLeft2.getHiddenFieldName1() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpTeaserLeft2.getHiddenFieldName1());
          }
          if (_tmpTeaserLeft2.getHiddenFieldName2() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpTeaserLeft2.getHiddenFieldName2());
          }
          if (_tmpTeaserLeft2.getHiddenFieldValue1() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpTeaserLeft2.getHiddenFieldValue1());
          }
          if (_tmpTeaserLeft2.getHiddenFieldValue2() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpTeaserLeft2.getHiddenFieldValue2());
          }
          if (_tmpTeaserLeft2.getImgBgLarge() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpTeaserLeft2.getImgBgLarge());
          }
          if (_tmpTeaserLeft2.getImgBgMedium() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpTeaserLeft2.getImgBgMedium());
          }
          if (_tmpTeaserLeft2.getImgBgSmall() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpTeaserLeft2.getImgBgSmall());
          }
          if (_tmpTeaserLeft2.getImgLogoLarge() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpTeaserLeft2.getImgLogoLarge());
          }
          if (_tmpTeaserLeft2.getImgLogoMedium() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpTeaserLeft2.getImgLogoMedium());
          }
          if (_tmpTeaserLeft2.getImgLogoSmall() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpTeaserLeft2.getImgLogoSmall());
          }
          if (_tmpTeaserLeft2.getInputLabel1() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpTeaserLeft2.getInputLabel1());
          }
          if (_tmpTeaserLeft2.getInputLabel2() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpTeaserLeft2.getInputLabel2());
          }
          if (_tmpTeaserLeft2.getInputLabel3() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpTeaserLeft2.getInputLabel3());
          }
          if (_tmpTeaserLeft2.getInputLabel4() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpTeaserLeft2.getInputLabel4());
          }
          if (_tmpTeaserLeft2.getInputName1() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpTeaserLeft2.getInputName1());
          }
          if (_tmpTeaserLeft2.getInputName2() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpTeaserLeft2.getInputName2());
          }
          if (_tmpTeaserLeft2.getInputName3() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpTeaserLeft2.getInputName3());
          }
          if (_tmpTeaserLeft2.getInputName4() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpTeaserLeft2.getInputName4());
          }
          if (_tmpTeaserLeft2.getInputType1() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpTeaserLeft2.getInputType1());
          }
          if (_tmpTeaserLeft2.getInputType2() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpTeaserLeft2.getInputType2());
          }
          if (_tmpTeaserLeft2.getInputType3() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpTeaserLeft2.getInputType3());
          }
          if (_tmpTeaserLeft2.getInputType4() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpTeaserLeft2.getInputType4());
          }
          if (_tmpTeaserLeft2.isForm() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpTeaserLeft2.isForm());
          }
          if (_tmpTeaserLeft2.getLinkType() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpTeaserLeft2.getLinkType());
          }
          if (_tmpTeaserLeft2.getShowMzLogo() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpTeaserLeft2.getShowMzLogo());
          }
          if (_tmpTeaserLeft2.getTeaserText() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpTeaserLeft2.getTeaserText());
          }
        } else {
          // Nulling the left half here matches the insert path, so an updated row with no left
          // part reads back with a null left part.
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
        }
        // The right part fills indices 42 to 74, as in the insert binding.
        final DbTeaserCtaRight _tmpTeaserRight2 = value.getTeaserRight();
        if (_tmpTeaserRight2 != null) {
          if (_tmpTeaserRight2.getButtonLink() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpTeaserRight2.getButtonLink());
          }
          if (_tmpTeaserRight2.getButtonText() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpTeaserRight2.getButtonText());
          }
          if (_tmpTeaserRight2.getCopyrightBgLarge() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpTeaserRight2.getCopyrightBgLarge());
          }
          if (_tmpTeaserRight2.getCopyrightBgMedium() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpTeaserRight2.getCopyrightBgMedium());
          }
          if (_tmpTeaserRight2.getCopyrightBgSmall() == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmpTeaserRight2.getCopyrightBgSmall());
          }
          if (_tmpTeaserRight2.getHeadline100() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpTeaserRight2.getHeadline100());
          }
          if (_tmpTeaserRight2.getHeadline65() == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmpTeaserRight2.getHeadline65());
          }
          if (_tmpTeaserRight2.getHiddenFieldName1() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpTeaserRight2.getHiddenFieldName1());
          }
          if (_tmpTeaserRight2.getHiddenFieldName2() == null) {
            statement.bindNull(50);
          } else {
            statement.bindString(50, _tmpTeaserRight2.getHiddenFieldName2());
          }
          if (_tmpTeaserRight2.getHiddenFieldValue1() == null) {
            statement.bindNull(51);
          } else {
            statement.bindString(51, _tmpTeaserRight2.getHiddenFieldValue1());
          }
          if (_tmpTeaserRight2.getHiddenFieldValue2() == null) {
            statement.bindNull(52);
          } else {
            statement.bindString(52, _tmpTeaserRight2.getHiddenFieldValue2());
          }
          if (_tmpTeaserRight2.getImgBgLarge() == null) {
            statement.bindNull(53);
          } else {
            statement.bindString(53, _tmpTeaserRight2.getImgBgLarge());
          }
          if (_tmpTeaserRight2.getImgBgMedium() == null) {
            statement.bindNull(54);
          } else {
            statement.bindString(54, _tmpTeaserRight2.getImgBgMedium());
          }
          if (_tmpTeaserRight2.getImgBgSmall() == null) {
            statement.bindNull(55);
          } else {
            statement.bindString(55, _tmpTeaserRight2.getImgBgSmall());
          }
          if (_tmpTeaserRight2.getImgLogoLarge() == null) {
            statement.bindNull(56);
          } else {
            statement.bindString(56, _tmpTeaserRight2.getImgLogoLarge());
          }
          if (_tmpTeaserRight2.getImgLogoMedium() == null) {
            statement.bindNull(57);
          } else {
            statement.bindString(57, _tmpTeaserRight2.getImgLogoMedium());
          }
          if (_tmpTeaserRight2.getImgLogoSmall() == null) {
            statement.bindNull(58);
          } else {
            statement.bindString(58, _tmpTeaserRight2.getImgLogoSmall());
          }
          if (_tmpTeaserRight2.getInputLabel1() == null) {
            statement.bindNull(59);
          } else {
            statement.bindString(59, _tmpTeaserRight2.getInputLabel1());
          }
          if (_tmpTeaserRight2.getInputLabel2() == null) {
            statement.bindNull(60);
          } else {
            statement.bindString(60, _tmpTeaserRight2.getInputLabel2());
          }
          if (_tmpTeaserRight2.getInputLabel3() == null) {
            statement.bindNull(61);
          } else {
            statement.bindString(61, _tmpTeaserRight2.getInputLabel3());
          }
          if (_tmpTeaserRight2.getInputLabel4() == null) {
            statement.bindNull(62);
          } else {
            statement.bindString(62, _tmpTeaserRight2.getInputLabel4());
          }
          if (_tmpTeaserRight2.getInputName1() == null) {
            statement.bindNull(63);
          } else {
            statement.bindString(63, _tmpTeaserRight2.getInputName1());
          }
          if (_tmpTeaserRight2.getInputName2() == null) {
            statement.bindNull(64);
          } else {
            statement.bindString(64, _tmpTeaserRight2.getInputName2());
          }
          if (_tmpTeaserRight2.getInputName3() == null) {
            statement.bindNull(65);
          } else {
            statement.bindString(65, _tmpTeaserRight2.getInputName3());
          }
          if (_tmpTeaserRight2.getInputName4() == null) {
            statement.bindNull(66);
          } else {
            statement.bindString(66, _tmpTeaserRight2.getInputName4());
          }
          if (_tmpTeaserRight2.getInputType1() == null) {
            statement.bindNull(67);
          } else {
            statement.bindString(67, _tmpTeaserRight2.getInputType1());
          }
          if (_tmpTeaserRight2.getInputType2() == null) {
            statement.bindNull(68);
          } else {
            statement.bindString(68, _tmpTeaserRight2.getInputType2());
          }
          if (_tmpTeaserRight2.getInputType3() == null) {
            statement.bindNull(69);
          } else {
            statement.bindString(69, _tmpTeaserRight2.getInputType3());
          }
          if (_tmpTeaserRight2.getInputType4() == null) {
            statement.bindNull(70);
          } else {
            statement.bindString(70, _tmpTeaserRight2.getInputType4());
          }
          if (_tmpTeaserRight2.isForm() == null) {
            statement.bindNull(71);
          } else {
            statement.bindString(71, _tmpTeaserRight2.isForm());
          }
          if (_tmpTeaserRight2.getLinkType() == null) {
            statement.bindNull(72);
          } else {
            statement.bindString(72, _tmpTeaserRight2.getLinkType());
          }
          if (_tmpTeaserRight2.getShowMzLogo() == null) {
            statement.bindNull(73);
          } else {
            statement.bindString(73, _tmpTeaserRight2.getShowMzLogo());
          }
          if (_tmpTeaserRight2.getTeaserText() == null) {
            statement.bindNull(74);
          } else {
            statement.bindString(74, _tmpTeaserRight2.getTeaserText());
          }
        } else {
          // A null right part clears all 33 right columns of the updated row.
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
          statement.bindNull(70);
          statement.bindNull(71);
          statement.bindNull(72);
          statement.bindNull(73);
          statement.bindNull(74);
        }
        // WHERE parameter. It must be the same id as index 1; for example, updating an entity with
        // id 7 rewrites only the row whose id is 7.
        statement.bindLong(75, value.getId());
      }
    };
  }

  /**
   * Returns an empty list because every column maps straight to a String, long or int, so the
   * entity needs no Room type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspend function in Java form: it returns either the list of row ids or the
   * coroutine-suspended marker, with p1 receiving the result. The returned ids come in the same
   * order as the entities.
   */
  @Override
  public Object insertAll(final List<? extends DbTeaserCta> entities,
      Continuation<? super List<Long>> p1) {
    // The true flag makes CoroutinesRoom.execute run the callable on the database's transaction
    // executor. The callable still opens its own transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // One transaction for the whole list makes it all-or-nothing. If any insert throws,
        // endTransaction runs without success being set and every row inserted so far is rolled
        // back.
        __db.beginTransaction();
        try {
          // Each entity is bound and inserted in turn. Because of OR IGNORE, a skipped entity does
          // not throw; its slot gets -1, which is what Android returns when an insert changes no
          // row. For example, entities with ids 0 and 5, where row 5 already exists, might give a
          // fresh key followed by -1.
          List<Long> _result = __insertionAdapterOfTeaserCta.insertAndReturnIdsList(entities);
          // Marked successful only after every insert has returned, so an exception skips this
          // call and the transaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // In finally, so the transaction is always closed, committing only if it was marked
          // successful.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Updates each entity's row by id inside one transaction. If the list holds two entities with
   * the same id, they are applied in order, so the later one's values are what remain.
   */
  @Override
  public Object updateAll(final List<? extends DbTeaserCta> teaserList,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs one UPDATE per entity. The affected-row count it returns is dropped, so entities
          // whose id has no row are skipped silently.
          __updateAdapterOfTeaserCta.handleMultiple(teaserList);
          // Reached only if no update aborted; an OR ABORT failure throws past this and rolls back
          // every update in the list.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Deletes every row whose component_name is in the list. Duplicate names are harmless, and a
   * null entry matches nothing because SQL NULL never compares equal.
   */
  @Override
  public Object deleteByComponentNames(final List<String> componentNames,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built per call because the IN list needs one placeholder per name. For
        // example, two names produce DELETE FROM teaser_cta WHERE component_name IN (?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM teaser_cta WHERE component_name IN (");
        // An empty list appends no placeholders and gives IN (), which SQLite accepts as an empty
        // set, so nothing is deleted. The list size must stay within SQLite's limit on bound
        // parameters.
        final int _inputSize = componentNames.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh for each call rather than taken from a shared adapter,
        // since its text depends on the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Parameters are 1-based and follow the list's iteration order. Each name's index is one
        // more than the one before, so the count bound always matches the placeholders appended
        // above.
        for (String _item : componentNames) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction wraps the delete, so a failure partway through leaves the table as it
        // was.
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded; the method reports only completion via Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Loads every entity whose component_name is in the list. The result follows SQLite's row order,
   * not the order of the names, and a row appears once even if its name is listed twice. An empty
   * list yields an empty result.
   */
  @Override
  public Object findByComponentNames(final List<String> componentNames,
      Continuation<? super List<DbTeaserCta>> p1) {
    // The query is built and bound on the caller's thread before the callable runs, so the
    // callable only executes and maps it.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM teaser_cta WHERE component_name IN (");
    final int _inputSize = componentNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size; no other parameters appear in this query. Three
    // names give IN (?,?,?) with three bound arguments.
    final int _argCount = 0 + _inputSize;
    // RoomSQLiteQuery instances come from a pool. This one is returned by release in the
    // callable's finally block and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Nulls are bound as SQL NULL to keep the indices aligned with the placeholders, but such an
    // entry never matches a row.
    for (String _item : componentNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A fresh signal for this call, handed to CoroutinesRoom.execute together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read on the query executor without the transaction executor, and no
    // explicit transaction is opened for it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbTeaserCta>>()
    {
      @Override
      public List<DbTeaserCta> call() throws Exception {
        // Runs the bound query and returns a cursor over all matching rows; the cursor must be
        // closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query instead of once per row. A
          // missing column makes getColumnIndexOrThrow throw, which ties these names to the table
          // schema.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "component_name");
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfDialogBoxPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_box_position");
          final int _cursorIndexOfFrontendResources = CursorUtil.getColumnIndexOrThrow(_cursor, "frontend_resources");
          final int _cursorIndexOfNumberOfTeasers = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_teasers");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // The first left-part index comes from left_button_ink, the same column the insert and
          // update fill from getButtonLink.
          final int _cursorIndexOfButtonLink = CursorUtil.getColumnIndexOrThrow(_cursor, "left_button_ink");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "left_button_text");
          final int _cursorIndexOfCopyrightBgLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "left_copyright_bg_large");
          final int _cursorIndexOfCopyrightBgMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "left_copyright_bg_medium");
          final int _cursorIndexOfCopyrightBgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "left_copyright_bg_small");
          final int _cursorIndexOfHeadline100 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_headline_100");
          final int _cursorIndexOfHeadline65 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_headline_65");
          final int _cursorIndexOfHiddenFieldName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_hidden_field_name_1");
          final int _cursorIndexOfHiddenFieldName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_hidden_field_name_2");
          final int _cursorIndexOfHiddenFieldValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_hidden_field_value_1");
          final int _cursorIndexOfHiddenFieldValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_hidden_field_value_2");
          final int _cursorIndexOfImgBgLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "left_img_bg_large");
          final int _cursorIndexOfImgBgMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "left_img_bg_medium");
          final int _cursorIndexOfImgBgSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "left_img_bg_small");
          final int _cursorIndexOfImgLogoLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "left_img_logo_large");
          final int _cursorIndexOfImgLogoMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "left_img_logo_medium");
          final int _cursorIndexOfImgLogoSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "left_img_logo_small");
          final int _cursorIndexOfInputLabel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_label_1");
          final int _cursorIndexOfInputLabel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_label_2");
          final int _cursorIndexOfInputLabel3 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_label_3");
          final int _cursorIndexOfInputLabel4 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_label_4");
          final int _cursorIndexOfInputName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_name_1");
          final int _cursorIndexOfInputName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_name_2");
          final int _cursorIndexOfInputName3 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_name_3");
          final int _cursorIndexOfInputName4 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_name_4");
          final int _cursorIndexOfInputType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_type_1");
          final int _cursorIndexOfInputType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_type_2");
          final int _cursorIndexOfInputType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_type_3");
          final int _cursorIndexOfInputType4 = CursorUtil.getColumnIndexOrThrow(_cursor, "left_input_type_4");
          final int _cursorIndexOfIsForm = CursorUtil.getColumnIndexOrThrow(_cursor, "left_is_form");
          final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "left_link_type");
          final int _cursorIndexOfShowMzLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "left_show_mz_logo");
          final int _cursorIndexOfTeaserText = CursorUtil.getColumnIndexOrThrow(_cursor, "left_teaser_text");
          // The right-part indices use the same names with the right_ prefix and the _1 suffix on
          // the local variables. right_button_ink feeds the right part's first constructor
          // argument.
          final int _cursorIndexOfButtonLink_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_button_ink");
          final int _cursorIndexOfButtonText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_button_text");
          final int _cursorIndexOfCopyrightBgLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_copyright_bg_large");
          final int _cursorIndexOfCopyrightBgMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_copyright_bg_medium");
          final int _cursorIndexOfCopyrightBgSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_copyright_bg_small");
          final int _cursorIndexOfHeadline100_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_headline_100");
          final int _cursorIndexOfHeadline65_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_headline_65");
          final int _cursorIndexOfHiddenFieldName1_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_hidden_field_name_1");
          final int _cursorIndexOfHiddenFieldName2_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_hidden_field_name_2");
          final int _cursorIndexOfHiddenFieldValue1_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_hidden_field_value_1");
          final int _cursorIndexOfHiddenFieldValue2_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_hidden_field_value_2");
          final int _cursorIndexOfImgBgLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_img_bg_large");
          final int _cursorIndexOfImgBgMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_img_bg_medium");
          final int _cursorIndexOfImgBgSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_img_bg_small");
          final int _cursorIndexOfImgLogoLarge_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_img_logo_large");
          final int _cursorIndexOfImgLogoMedium_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_img_logo_medium");
          final int _cursorIndexOfImgLogoSmall_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_img_logo_small");
          final int _cursorIndexOfInputLabel1_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_label_1");
          final int _cursorIndexOfInputLabel2_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_label_2");
          final int _cursorIndexOfInputLabel3_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_label_3");
          final int _cursorIndexOfInputLabel4_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_label_4");
          final int _cursorIndexOfInputName1_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_name_1");
          final int _cursorIndexOfInputName2_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_name_2");
          final int _cursorIndexOfInputName3_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_name_3");
          final int _cursorIndexOfInputName4_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_name_4");
          final int _cursorIndexOfInputType1_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_type_1");
          final int _cursorIndexOfInputType2_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_type_2");
          final int _cursorIndexOfInputType3_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_type_3");
          final int _cursorIndexOfInputType4_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_input_type_4");
          final int _cursorIndexOfIsForm_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_is_form");
          final int _cursorIndexOfLinkType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_link_type");
          final int _cursorIndexOfShowMzLogo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_show_mz_logo");
          final int _cursorIndexOfTeaserText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "right_teaser_text");
          // Sizes the list to the cursor's row count up front, so adding rows never has to grow
          // it.
          final List<DbTeaserCta> _result = new ArrayList<DbTeaserCta>(_cursor.getCount());
          // Each iteration advances one row and builds one DbTeaserCta. When no row matched, the
          // loop body never runs and the empty list is returned.
          while(_cursor.moveToNext()) {
            final DbTeaserCta _item_1;
            final long _tmpId;
            // The id is read as a long with no null check; it fills the first constructor argument
            // of DbTeaserCta.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpComponentName;
            // Every nullable text column is checked with isNull first so that SQL NULL becomes a
            // Java null. The same pattern repeats for each string column below.
            if (_cursor.isNull(_cursorIndexOfComponentName)) {
              _tmpComponentName = null;
            } else {
              _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
            }
            final String _tmpPageId2;
            if (_cursor.isNull(_cursorIndexOfPageId)) {
              _tmpPageId2 = null;
            } else {
              _tmpPageId2 = _cursor.getString(_cursorIndexOfPageId);
            }
            final String _tmpBackgroundColor2;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor2 = null;
            } else {
              _tmpBackgroundColor2 = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpDialogBoxPosition2;
            if (_cursor.isNull(_cursorIndexOfDialogBoxPosition)) {
              _tmpDialogBoxPosition2 = null;
            } else {
              _tmpDialogBoxPosition2 = _cursor.getString(_cursorIndexOfDialogBoxPosition);
            }
            final String _tmpFrontendResources2;
            if (_cursor.isNull(_cursorIndexOfFrontendResources)) {
              _tmpFrontendResources2 = null;
            } else {
              _tmpFrontendResources2 = _cursor.getString(_cursorIndexOfFrontendResources);
            }
            final String _tmpNumberOfTeasers2;
            if (_cursor.isNull(_cursorIndexOfNumberOfTeasers)) {
              _tmpNumberOfTeasers2 = null;
            } else {
              _tmpNumberOfTeasers2 = _cursor.getString(_cursorIndexOfNumberOfTeasers);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final DbTeaserCtaLeft _tmpTeaserLeft2;
            // The left part is treated as absent only when all 33 of its columns are NULL. This is
            // the inverse of the insert and update bindings, which write 33 NULLs for a null left
            // part. A left part whose fields are all null is therefore stored and read back as a
            // null left part, not as an empty object.
            if (_cursor.isNull(_cursorIndexOfButtonLink)
                && _cursor.isNull(_cursorIndexOfButtonText)
                && _cursor.isNull(_cursorIndexOfCopyrightBgLarge)
                && _cursor.isNull(_cursorIndexOfCopyrightBgMedium)
                && _cursor.isNull(_cursorIndexOfCopyrightBgSmall)
                && _cursor.isNull(_cursorIndexOfHeadline100)
                && _cursor.isNull(_cursorIndexOfHeadline65)
                && _cursor.isNull(_cursorIndexOfHiddenFieldName1)
                && _cursor.isNull(_cursorIndexOfHiddenFieldName2)
                && _cursor.isNull(_cursorIndexOfHiddenFieldValue1)
                && _cursor.isNull(_cursorIndexOfHiddenFieldValue2)
                && _cursor.isNull(_cursorIndexOfImgBgLarge)
                && _cursor.isNull(_cursorIndexOfImgBgMedium)
                && _cursor.isNull(_cursorIndexOfImgBgSmall)
                && _cursor.isNull(_cursorIndexOfImgLogoLarge)
                && _cursor.isNull(_cursorIndexOfImgLogoMedium)
                && _cursor.isNull(_cursorIndexOfImgLogoSmall)
                && _cursor.isNull(_cursorIndexOfInputLabel1)
                && _cursor.isNull(_cursorIndexOfInputLabel2)
                && _cursor.isNull(_cursorIndexOfInputLabel3)
                && _cursor.isNull(_cursorIndexOfInputLabel4)
                && _cursor.isNull(_cursorIndexOfInputName1)
                && _cursor.isNull(_cursorIndexOfInputName2)
                && _cursor.isNull(_cursorIndexOfInputName3)
                && _cursor.isNull(_cursorIndexOfInputName4)
                && _cursor.isNull(_cursorIndexOfInputType1)
                && _cursor.isNull(_cursorIndexOfInputType2)
                && _cursor.isNull(_cursorIndexOfInputType3)
                && _cursor.isNull(_cursorIndexOfInputType4)
                && _cursor.isNull(_cursorIndexOfIsForm)
                && _cursor.isNull(_cursorIndexOfLinkType)
                && _cursor.isNull(_cursorIndexOfShowMzLogo)
                && _cursor.isNull(_cursorIndexOfTeaserText)) {
              // The row had no left data at all, so the entity gets a null left part.
              _tmpTeaserLeft2 = null;
            } else {
              // Reached when at least one left column is non-NULL; the other left columns may
              // still be NULL and become null fields.
              final String _tmpButtonLink;
              if (_cursor.isNull(_cursorIndexOfButtonLink)) {
                _tmpButtonLink = null;
              } else {
                _tmpButtonLink = _cursor.getString(_cursorIndexOfButtonLink);
              }
              final String _tmpButtonText;
              if (_cursor.isNull(_cursorIndexOfButtonText)) {
                _tmpButtonText = null;
              } else {
                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
              }
              final String _tmpCopyrightBgLarge;
              if (_cursor.isNull(_cursorIndexOfCopyrightBgLarge)) {
                _tmpCopyrightBgLarge = null;
              } else {
                _tmpCopyrightBgLarge = _cursor.getString(_cursorIndexOfCopyrightBgLarge);
              }
              final String _tmpCopyrightBgMedium;
              if (_cursor.isNull(_cursorIndexOfCopyrightBgMedium)) {
                _tmpCopyrightBgMedium = null;
              } else {
                _tmpCopyrightBgMedium = _cursor.getString(_cursorIndexOfCopyrightBgMedium);
              }
              final String _tmpCopyrightBgSmall;
              if (_cursor.isNull(_cursorIndexOfCopyrightBgSmall)) {
                _tmpCopyrightBgSmall = null;
              } else {
                _tmpCopyrightBgSmall = _cursor.getString(_cursorIndexOfCopyrightBgSmall);
              }
              final String _tmpHeadline100;
              if (_cursor.isNull(_cursorIndexOfHeadline100)) {
                _tmpHeadline100 = null;
              } else {
                _tmpHeadline100 = _cursor.getString(_cursorIndexOfHeadline100);
              }
              final String _tmpHeadline65;
              if (_cursor.isNull(_cursorIndexOfHeadline65)) {
                _tmpHeadline65 = null;
              } else {
                _tmpHeadline65 = _cursor.getString(_cursorIndexOfHeadline65);
              }
              final String _tmpHiddenFieldName1;
              if (_cursor.isNull(_cursorIndexOfHiddenFieldName1)) {
                _tmpHiddenFieldName1 = null;
              } else {
                _tmpHiddenFieldName1 = _cursor.getString(_cursorIndexOfHiddenFieldName1);
              }
              final String _tmpHiddenFieldName2;
              if (_cursor.isNull(_cursorIndexOfHiddenFieldName2)) {
                _tmpHiddenFieldName2 = null;
              } else {
                _tmpHiddenFieldName2 = _cursor.getString(_cursorIndexOfHiddenFieldName2);
              }
              final String _tmpHiddenFieldValue1;
              if (_cursor.isNull(_cursorIndexOfHiddenFieldValue1)) {
                _tmpHiddenFieldValue1 = null;
              } else {
                _tmpHiddenFieldValue1 = _cursor.getString(_cursorIndexOfHiddenFieldValue1);
              }
              final String _tmpHiddenFieldValue2;
              if (_cursor.isNull(_cursorIndexOfHiddenFieldValue2)) {
                _tmpHiddenFieldValue2 = null;
              } else {
                _tmpHiddenFieldValue2 = _cursor.getString(_cursorIndexOfHiddenFieldValue2);
              }
              final String _tmpImgBgLarge;
              if (_cursor.isNull(_cursorIndexOfImgBgLarge)) {
                _tmpImgBgLarge = null;
              } else {
                _tmpImgBgLarge = _cursor.getString(_cursorIndexOfImgBgLarge);
              }
              final String _tmpImgBgMedium;
              if (_cursor.isNull(_cursorIndexOfImgBgMedium)) {
                _tmpImgBgMedium = null;
              } else {
                _tmpImgBgMedium = _cursor.getString(_cursorIndexOfImgBgMedium);
              }
              final String _tmpImgBgSmall;
              if (_cursor.isNull(_cursorIndexOfImgBgSmall)) {
                _tmpImgBgSmall = null;
              } else {
                _tmpImgBgSmall = _cursor.getString(_cursorIndexOfImgBgSmall);
              }
              final String _tmpImgLogoLarge;
              if (_cursor.isNull(_cursorIndexOfImgLogoLarge)) {
                _tmpImgLogoLarge = null;
              } else {
                _tmpImgLogoLarge = _cursor.getString(_cursorIndexOfImgLogoLarge);
              }
              final String _tmpImgLogoMedium;
              if (_cursor.isNull(_cursorIndexOfImgLogoMedium)) {
                _tmpImgLogoMedium = null;
              } else {
                _tmpImgLogoMedium = _cursor.getString(_cursorIndexOfImgLogoMedium);
              }
              final String _tmpImgLogoSmall;
              if (_cursor.isNull(_cursorIndexOfImgLogoSmall)) {
                _tmpImgLogoSmall = null;
              } else {
                _tmpImgLogoSmall = _cursor.getString(_cursorIndexOfImgLogoSmall);
              }
              final String _tmpInputLabel1;
              if (_cursor.isNull(_cursorIndexOfInputLabel1)) {
                _tmpInputLabel1 = null;
              } else {
                _tmpInputLabel1 = _cursor.getString(_cursorIndexOfInputLabel1);
              }
              final String _tmpInputLabel2;
              if (_cursor.isNull(_cursorIndexOfInputLabel2)) {
                _tmpInputLabel2 = null;
              } else {
                _tmpInputLabel2 = _cursor.getString(_cursorIndexOfInputLabel2);
              }
              final String _tmpInputLabel3;
              if (_cursor.isNull(_cursorIndexOfInputLabel3)) {
                _tmpInputLabel3 = null;
              } else {
                _tmpInputLabel3 = _cursor.getString(_cursorIndexOfInputLabel3);
              }
              final String _tmpInputLabel4;
              if (_cursor.isNull(_cursorIndexOfInputLabel4)) {
                _tmpInputLabel4 = null;
              } else {
                _tmpInputLabel4 = _cursor.getString(_cursorIndexOfInputLabel4);
              }
              final String _tmpInputName1;
              if (_cursor.isNull(_cursorIndexOfInputName1)) {
                _tmpInputName1 = null;
              } else {
                _tmpInputName1 = _cursor.getString(_cursorIndexOfInputName1);
              }
              final String _tmpInputName2;
              if (_cursor.isNull(_cursorIndexOfInputName2)) {
                _tmpInputName2 = null;
              } else {
                _tmpInputName2 = _cursor.getString(_cursorIndexOfInputName2);
              }
              final String _tmpInputName3;
              if (_cursor.isNull(_cursorIndexOfInputName3)) {
                _tmpInputName3 = null;
              } else {
                _tmpInputName3 = _cursor.getString(_cursorIndexOfInputName3);
              }
              final String _tmpInputName4;
              if (_cursor.isNull(_cursorIndexOfInputName4)) {
                _tmpInputName4 = null;
              } else {
                _tmpInputName4 = _cursor.getString(_cursorIndexOfInputName4);
              }
              final String _tmpInputType1;
              if (_cursor.isNull(_cursorIndexOfInputType1)) {
                _tmpInputType1 = null;
              } else {
                _tmpInputType1 = _cursor.getString(_cursorIndexOfInputType1);
              }
              final String _tmpInputType2;
              if (_cursor.isNull(_cursorIndexOfInputType2)) {
                _tmpInputType2 = null;
              } else {
                _tmpInputType2 = _cursor.getString(_cursorIndexOfInputType2);
              }
              final String _tmpInputType3;
              if (_cursor.isNull(_cursorIndexOfInputType3)) {
                _tmpInputType3 = null;
              } else {
                _tmpInputType3 = _cursor.getString(_cursorIndexOfInputType3);
              }
              final String _tmpInputType4;
              if (_cursor.isNull(_cursorIndexOfInputType4)) {
                _tmpInputType4 = null;
              } else {
                _tmpInputType4 = _cursor.getString(_cursorIndexOfInputType4);
              }
              final String _tmpIsForm;
              if (_cursor.isNull(_cursorIndexOfIsForm)) {
                _tmpIsForm = null;
              } else {
                _tmpIsForm = _cursor.getString(_cursorIndexOfIsForm);
              }
              final String _tmpLinkType;
              if (_cursor.isNull(_cursorIndexOfLinkType)) {
                _tmpLinkType = null;
              } else {
                _tmpLinkType = _cursor.getString(_cursorIndexOfLinkType);
              }
              final String _tmpShowMzLogo;
              if (_cursor.isNull(_cursorIndexOfShowMzLogo)) {
                _tmpShowMzLogo = null;
              } else {
                _tmpShowMzLogo = _cursor.getString(_cursorIndexOfShowMzLogo);
              }
              final String _tmpTeaserText;
              if (_cursor.isNull(_cursorIndexOfTeaserText)) {
                _tmpTeaserText = null;
              } else {
                _tmpTeaserText = _cursor.getString(_cursorIndexOfTeaserText);
              }
              // Constructor arguments follow the same 33-field order as the bind indices 9 to 41,
              // ending with the teaser text.
              _tmpTeaserLeft2 = new DbTeaserCtaLeft(_tmpButtonLink,_tmpButtonText,_tmpCopyrightBgLarge,_tmpCopyrightBgMedium,_tmpCopyrightBgSmall,_tmpHeadline100,_tmpHeadline65,_tmpHiddenFieldName1,_tmpHiddenFieldName2,_tmpHiddenFieldValue1,_tmpHiddenFieldValue2,_tmpImgBgLarge,_tmpImgBgMedium,_tmpImgBgSmall,_tmpImgLogoLarge,_tmpImgLogoMedium,_tmpImgLogoSmall,_tmpInputLabel1,_tmpInputLabel2,_tmpInputLabel3,_tmpInputLabel4,_tmpInputName1,_tmpInputName2,_tmpInputName3,_tmpInputName4,_tmpInputType1,_tmpInputType2,_tmpInputType3,_tmpInputType4,_tmpIsForm,_tmpLinkType,_tmpShowMzLogo,_tmpTeaserText);
            }
            final DbTeaserCtaRight _tmpTeaserRight2;
            // Same all-NULL test for the 33 right columns. A row with only, for example,
            // right_teaser_text set yields a right part whose other 32 fields are null.
            if (_cursor.isNull(_cursorIndexOfButtonLink_1)
                && _cursor.isNull(_cursorIndexOfButtonText_1)
                && _cursor.isNull(_cursorIndexOfCopyrightBgLarge_1)
                && _cursor.isNull(_cursorIndexOfCopyrightBgMedium_1)
                && _cursor.isNull(_cursorIndexOfCopyrightBgSmall_1)
                && _cursor.isNull(_cursorIndexOfHeadline100_1)
                && _cursor.isNull(_cursorIndexOfHeadline65_1)
                && _cursor.isNull(_cursorIndexOfHiddenFieldName1_1)
                && _cursor.isNull(_cursorIndexOfHiddenFieldName2_1)
                && _cursor.isNull(_cursorIndexOfHiddenFieldValue1_1)
                && _cursor.isNull(_cursorIndexOfHiddenFieldValue2_1)
                && _cursor.isNull(_cursorIndexOfImgBgLarge_1)
                && _cursor.isNull(_cursorIndexOfImgBgMedium_1)
                && _cursor.isNull(_cursorIndexOfImgBgSmall_1)
                && _cursor.isNull(_cursorIndexOfImgLogoLarge_1)
                && _cursor.isNull(_cursorIndexOfImgLogoMedium_1)
                && _cursor.isNull(_cursorIndexOfImgLogoSmall_1)
                && _cursor.isNull(_cursorIndexOfInputLabel1_1)
                && _cursor.isNull(_cursorIndexOfInputLabel2_1)
                && _cursor.isNull(_cursorIndexOfInputLabel3_1)
                && _cursor.isNull(_cursorIndexOfInputLabel4_1)
                && _cursor.isNull(_cursorIndexOfInputName1_1)
                && _cursor.isNull(_cursorIndexOfInputName2_1)
                && _cursor.isNull(_cursorIndexOfInputName3_1)
                && _cursor.isNull(_cursorIndexOfInputName4_1)
                && _cursor.isNull(_cursorIndexOfInputType1_1)
                && _cursor.isNull(_cursorIndexOfInputType2_1)
                && _cursor.isNull(_cursorIndexOfInputType3_1)
                && _cursor.isNull(_cursorIndexOfInputType4_1)
                && _cursor.isNull(_cursorIndexOfIsForm_1)
                && _cursor.isNull(_cursorIndexOfLinkType_1)
                && _cursor.isNull(_cursorIndexOfShowMzLogo_1)
                && _cursor.isNull(_cursorIndexOfTeaserText_1)) {
              // No right column held a value, so the right part is left null.
              _tmpTeaserRight2 = null;
            } else {
              final String _tmpButtonLink_1;
              if (_cursor.isNull(_cursorIndexOfButtonLink_1)) {
                _tmpButtonLink_1 = null;
              } else {
                _tmpButtonLink_1 = _cursor.getString(_cursorIndexOfButtonLink_1);
              }
              final String _tmpButtonText_1;
              if (_cursor.isNull(_cursorIndexOfButtonText_1)) {
                _tmpButtonText_1 = null;
              } else {
                _tmpButtonText_1 = _cursor.getString(_cursorIndexOfButtonText_1);
              }
              final String _tmpCopyrightBgLarge_1;
              if (_cursor.isNull(_cursorIndexOfCopyrightBgLarge_1)) {
                _tmpCopyrightBgLarge_1 = null;
              } else {
                _tmpCopyrightBgLarge_1 = _cursor.getString(_cursorIndexOfCopyrightBgLarge_1);
              }
              final String _tmpCopyrightBgMedium_1;
              if (_cursor.isNull(_cursorIndexOfCopyrightBgMedium_1)) {
                _tmpCopyrightBgMedium_1 = null;
              } else {
                _tmpCopyrightBgMedium_1 = _cursor.getString(_cursorIndexOfCopyrightBgMedium_1);
              }
              final String _tmpCopyrightBgSmall_1;
              if (_cursor.isNull(_cursorIndexOfCopyrightBgSmall_1)) {
                _tmpCopyrightBgSmall_1 = null;
              } else {
                _tmpCopyrightBgSmall_1 = _cursor.getString(_cursorIndexOfCopyrightBgSmall_1);
              }
              final String _tmpHeadline100_1;
              if (_cursor.isNull(_cursorIndexOfHeadline100_1)) {
                _tmpHeadline100_1 = null;
              } else {
                _tmpHeadline100_1 = _cursor.getString(_cursorIndexOfHeadline100_1);
              }
              final String _tmpHeadline65_1;
              if (_cursor.isNull(_cursorIndexOfHeadline65_1)) {
                _tmpHeadline65_1 = null;
              } else {
                _tmpHeadline65_1 = _cursor.getString(_cursorIndexOfHeadline65_1);
              }
              final String _tmpHiddenFieldName1_1;
              if (_cursor.isNull(_cursorIndexOfHiddenFieldName1_1)) {
                _tmpHiddenFieldName1_1 = null;
              } else {
                _tmpHiddenFieldName1_1 = _cursor.getString(_cursorIndexOfHiddenFieldName1_1);
              }
              final String _tmpHiddenFieldName2_1;
              if (_cursor.isNull(_cursorIndexOfHiddenFieldName2_1)) {
                _tmpHiddenFieldName2_1 = null;
              } else {
                _tmpHiddenFieldName2_1 = _cursor.getString(_cursorIndexOfHiddenFieldName2_1);
              }
              final String _tmpHiddenFieldValue1_1;
              if (_cursor.isNull(_cursorIndexOfHiddenFieldValue1_1)) {
                _tmpHiddenFieldValue1_1 = null;
              } else {
                _tmpHiddenFieldValue1_1 = _cursor.getString(_cursorIndexOfHiddenFieldValue1_1);
              }
              final String _tmpHiddenFieldValue2_1;
              if (_cursor.isNull(_cursorIndexOfHiddenFieldValue2_1)) {
                _tmpHiddenFieldValue2_1 = null;
              } else {
                _tmpHiddenFieldValue2_1 = _cursor.getString(_cursorIndexOfHiddenFieldValue2_1);
              }
              final String _tmpImgBgLarge_1;
              if (_cursor.isNull(_cursorIndexOfImgBgLarge_1)) {
                _tmpImgBgLarge_1 = null;
              } else {
                _tmpImgBgLarge_1 = _cursor.getString(_cursorIndexOfImgBgLarge_1);
              }
              final String _tmpImgBgMedium_1;
              if (_cursor.isNull(_cursorIndexOfImgBgMedium_1)) {
                _tmpImgBgMedium_1 = null;
              } else {
                _tmpImgBgMedium_1 = _cursor.getString(_cursorIndexOfImgBgMedium_1);
              }
              final String _tmpImgBgSmall_1;
              if (_cursor.isNull(_cursorIndexOfImgBgSmall_1)) {
                _tmpImgBgSmall_1 = null;
              } else {
                _tmpImgBgSmall_1 = _cursor.getString(_cursorIndexOfImgBgSmall_1);
              }
              final String _tmpImgLogoLarge_1;
              if (_cursor.isNull(_cursorIndexOfImgLogoLarge_1)) {
                _tmpImgLogoLarge_1 = null;
              } else {
                _tmpImgLogoLarge_1 = _cursor.getString(_cursorIndexOfImgLogoLarge_1);
              }
              final String _tmpImgLogoMedium_1;
              if (_cursor.isNull(_cursorIndexOfImgLogoMedium_1)) {
                _tmpImgLogoMedium_1 = null;
              } else {
                _tmpImgLogoMedium_1 = _cursor.getString(_cursorIndexOfImgLogoMedium_1);
              }
              final String _tmpImgLogoSmall_1;
              if (_cursor.isNull(_cursorIndexOfImgLogoSmall_1)) {
                _tmpImgLogoSmall_1 = null;
              } else {
                _tmpImgLogoSmall_1 = _cursor.getString(_cursorIndexOfImgLogoSmall_1);
              }
              final String _tmpInputLabel1_1;
              if (_cursor.isNull(_cursorIndexOfInputLabel1_1)) {
                _tmpInputLabel1_1 = null;
              } else {
                _tmpInputLabel1_1 = _cursor.getString(_cursorIndexOfInputLabel1_1);
              }
              final String _tmpInputLabel2_1;
              if (_cursor.isNull(_cursorIndexOfInputLabel2_1)) {
                _tmpInputLabel2_1 = null;
              } else {
                _tmpInputLabel2_1 = _cursor.getString(_cursorIndexOfInputLabel2_1);
              }
              final String _tmpInputLabel3_1;
              if (_cursor.isNull(_cursorIndexOfInputLabel3_1)) {
                _tmpInputLabel3_1 = null;
              } else {
                _tmpInputLabel3_1 = _cursor.getString(_cursorIndexOfInputLabel3_1);
              }
              final String _tmpInputLabel4_1;
              if (_cursor.isNull(_cursorIndexOfInputLabel4_1)) {
                _tmpInputLabel4_1 = null;
              } else {
                _tmpInputLabel4_1 = _cursor.getString(_cursorIndexOfInputLabel4_1);
              }
              final String _tmpInputName1_1;
              if (_cursor.isNull(_cursorIndexOfInputName1_1)) {
                _tmpInputName1_1 = null;
              } else {
                _tmpInputName1_1 = _cursor.getString(_cursorIndexOfInputName1_1);
              }
              final String _tmpInputName2_1;
              if (_cursor.isNull(_cursorIndexOfInputName2_1)) {
                _tmpInputName2_1 = null;
              } else {
                _tmpInputName2_1 = _cursor.getString(_cursorIndexOfInputName2_1);
              }
              final String _tmpInputName3_1;
              if (_cursor.isNull(_cursorIndexOfInputName3_1)) {
                _tmpInputName3_1 = null;
              } else {
                _tmpInputName3_1 = _cursor.getString(_cursorIndexOfInputName3_1);
              }
              final String _tmpInputName4_1;
              if (_cursor.isNull(_cursorIndexOfInputName4_1)) {
                _tmpInputName4_1 = null;
              } else {
                _tmpInputName4_1 = _cursor.getString(_cursorIndexOfInputName4_1);
              }
              final String _tmpInputType1_1;
              if (_cursor.isNull(_cursorIndexOfInputType1_1)) {
                _tmpInputType1_1 = null;
              } else {
                _tmpInputType1_1 = _cursor.getString(_cursorIndexOfInputType1_1);
              }
              final String _tmpInputType2_1;
              if (_cursor.isNull(_cursorIndexOfInputType2_1)) {
                _tmpInputType2_1 = null;
              } else {
                _tmpInputType2_1 = _cursor.getString(_cursorIndexOfInputType2_1);
              }
              final String _tmpInputType3_1;
              if (_cursor.isNull(_cursorIndexOfInputType3_1)) {
                _tmpInputType3_1 = null;
              } else {
                _tmpInputType3_1 = _cursor.getString(_cursorIndexOfInputType3_1);
              }
              final String _tmpInputType4_1;
              if (_cursor.isNull(_cursorIndexOfInputType4_1)) {
                _tmpInputType4_1 = null;
              } else {
                _tmpInputType4_1 = _cursor.getString(_cursorIndexOfInputType4_1);
              }
              final String _tmpIsForm_1;
              if (_cursor.isNull(_cursorIndexOfIsForm_1)) {
                _tmpIsForm_1 = null;
              } else {
                _tmpIsForm_1 = _cursor.getString(_cursorIndexOfIsForm_1);
              }
              final String _tmpLinkType_1;
              if (_cursor.isNull(_cursorIndexOfLinkType_1)) {
                _tmpLinkType_1 = null;
              } else {
                _tmpLinkType_1 = _cursor.getString(_cursorIndexOfLinkType_1);
              }
              final String _tmpShowMzLogo_1;
              if (_cursor.isNull(_cursorIndexOfShowMzLogo_1)) {
                _tmpShowMzLogo_1 = null;
              } else {
                _tmpShowMzLogo_1 = _cursor.getString(_cursorIndexOfShowMzLogo_1);
              }
              final String _tmpTeaserText_1;
              if (_cursor.isNull(_cursorIndexOfTeaserText_1)) {
                _tmpTeaserText_1 = null;
              } else {
                _tmpTeaserText_1 = _cursor.getString(_cursorIndexOfTeaserText_1);
              }
              // Builds the right part from the 33 values read above, in the same order used for
              // bind indices 42 to 74.
              _tmpTeaserRight2 = new DbTeaserCtaRight(_tmpButtonLink_1,_tmpButtonText_1,_tmpCopyrightBgLarge_1,_tmpCopyrightBgMedium_1,_tmpCopyrightBgSmall_1,_tmpHeadline100_1,_tmpHeadline65_1,_tmpHiddenFieldName1_1,_tmpHiddenFieldName2_1,_tmpHiddenFieldValue1_1,_tmpHiddenFieldValue2_1,_tmpImgBgLarge_1,_tmpImgBgMedium_1,_tmpImgBgSmall_1,_tmpImgLogoLarge_1,_tmpImgLogoMedium_1,_tmpImgLogoSmall_1,_tmpInputLabel1_1,_tmpInputLabel2_1,_tmpInputLabel3_1,_tmpInputLabel4_1,_tmpInputName1_1,_tmpInputName2_1,_tmpInputName3_1,_tmpInputName4_1,_tmpInputType1_1,_tmpInputType2_1,_tmpInputType3_1,_tmpInputType4_1,_tmpIsForm_1,_tmpLinkType_1,_tmpShowMzLogo_1,_tmpTeaserText_1);
            }
            // The entity's constructor takes the left and right parts before position, which is
            // the reverse of their column order, so the argument list here does not follow the
            // SELECT * column order.
            _item_1 = new DbTeaserCta(_tmpId,_tmpComponentName,_tmpPageId2,_tmpBackgroundColor2,_tmpDialogBoxPosition2,_tmpFrontendResources2,_tmpNumberOfTeasers2,_tmpTeaserLeft2,_tmpTeaserRight2,_tmpPosition);
            // Rows are added in cursor order; nothing here sorts or removes duplicates.
            _result.add(_item_1);
          }
          // Returns a new list owned by the caller; it is filled entirely before the cursor
          // closes.
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query on both the normal and the exception
          // paths. Release comes last because the cursor was produced from this query.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Returns the id of one row with the given component name, or null if there is none. Because of
   * LIMIT 1 without ORDER BY, when several rows share a name, which id comes back is up to SQLite.
   */
  @Override
  public Object findIdByComponentName(final String componentName, Continuation<? super Long> p1) {
    // Fixed SQL with one parameter, so unlike the IN queries it is not built per call.
    final String _sql = "SELECT id FROM teaser_cta WHERE component_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL. Since component_name = NULL never matches, such a call always
    // returns null.
    if (componentName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, componentName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query executor without a transaction, like findByComponentNames.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>()
    {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // moveToFirst is false when no row matched, which leads to the null result further down.
          if(_cursor.moveToFirst()) {
            // Column 0 is the only selected column, id. It is checked for NULL so the boxed Long
            // can be null rather than 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            // No matching row also yields null, so callers cannot tell a missing row from a NULL
            // id.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Inserts one entity and returns its row id. Because of OR IGNORE, a conflict returns -1 rather
   * than throwing.
   */
  @Override
  public Object insert(final DbTeaserCta entity, Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With an id of 0, nullif stores NULL and the returned value is the key SQLite assigned.
          // With any other id, the returned value is that id on success, or -1 when the row was
          // ignored.
          long _result = __insertionAdapterOfTeaserCta.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Rewrites all columns of the row whose id equals the entity's id. A missing row is skipped
   * without an error, and a constraint violation throws and rolls back.
   */
  @Override
  public Object update(final DbTeaserCta teaserCta, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds the entity's 75 parameters and runs the UPDATE once. The affected-row count is
          // discarded, so the caller cannot tell whether a row was found.
          __updateAdapterOfTeaserCta.handle(teaserCta);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }
}

/*
 * Registers a Koin module that lazily builds one Room database and exposes each of its DAOs, plus
 * a ContextProvider, as singletons. It also defines the raw-SQL migrations the builder applies.
 * Every DAO binding resolves the database singleton first, so the database is opened the first
 * time the database or any DAO is requested. When an installed database has an older version, Room
 * runs the registered steps in order from that version upward. For example, a version 3 file runs
 * 3-to-4 and then 4-to-5. The tables left after the last step must match what Room expects for the
 * current version, or opening the database fails.
 */
package app.database.di

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cytafen.pushapp.database.CytaFenDb
import app.teaser.dao.GlossaryItemDao
import app.teaser.dao.NavigationItemDao
import app.teaser.dao.TeaserArticleDao
import app.teaser.dao.TeaserCombinationBArticleDao
import app.teaser.dao.TeaserCombinationBDao
import app.teaser.dao.TeaserCtaDao
import app.teaser.dao.TeaserImageTextModuleDao
import app.teaser.dao.TeaserRowDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import provider.ContextProvider

/**
 * createdAtStart = false keeps every definition here lazy, so nothing is built when Koin starts,
 * only when first injected.
 */
val databaseModule =
    module(createdAtStart = false) {
        // Requires an Android context to have been registered when Koin was started; otherwise
        // androidContext() throws while resolving this definition.
        single {
            val androidContext = androidContext()
            // Each addMigrations call adds one step, and Room chains the steps by their start and
            // end versions. No destructive fallback is configured, so a missing step between the
            // file's version and the current one makes opening fail instead of skipping ahead.
            Room
                .databaseBuilder(
                    androidContext,
                    CytaFenDb::class.java,
                    "CytaFenDb",
                ).addMigrations(migration1To2)
                .addMigrations(migration2To3)
                .addMigrations(migration3To4)
                .addMigrations(migration4To5)
                .build()
        }

        // Each DAO is a single that reads a property of the database singleton, so every DAO
        // shares that one database instance.
        single<TeaserCombinationBArticleDao> {
            get<CytaFenDb>().teaserCombinationBArticleDao
        }

        single<NavigationItemDao> {
            get<CytaFenDb>().navigationItemDao
        }

        single<TeaserCombinationBDao> {
            get<CytaFenDb>().teaserCombinationBDao
        }

        single<GlossaryItemDao> {
            get<CytaFenDb>().glossaryItemDao
        }

        single<TeaserImageTextModuleDao> {
            get<CytaFenDb>().teaserImageTextModuleDao
        }

        single<TeaserRowDao> {
            get<CytaFenDb>().teaserRowDao
        }

        // This binding is supplied by the database's teaserRowArticleDao property, so the
        // registered type and the property name differ.
        single<TeaserArticleDao> {
            get<CytaFenDb>().teaserRowArticleDao
        }

        single<TeaserCtaDao> {
            get<CytaFenDb>().teaserCtaDao
        }

        // Wraps the same Android context that was registered with Koin; this definition does not
        // depend on the database.
        single {
            ContextProvider(androidContext())
        }
    }

/**
 * No SQL runs in this step, so a version 1 file reaches version 2 with its tables unchanged.
 */
internal val migration1To2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // empty
    }
}

internal val migration2To3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Creation has no IF NOT EXISTS, so it fails if the table already exists. The composite
        // key lets one headline appear once per dictionary_type, and only description, modified_at
        // and details_url may be null.
        database.execSQL(
            "CREATE TABLE `DbGlossaryItem` (`description` TEXT, `headline` TEXT NOT NULL, `dictionary_type` TEXT NOT NULL, `modified_at` TEXT, `details_url` TEXT, PRIMARY KEY(`headline`, `dictionary_type`))",
        )
    }
}

internal val migration3To4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The renames run before the CREATE statements below and need all three old tables to
        // exist; renaming a missing table fails and aborts the migration.
        database.execSQL("ALTER TABLE `DbGlossaryItem` RENAME TO `glossary_item`")
        database.execSQL("ALTER TABLE `DbTeaser` RENAME TO `teaser_combination_b`")
        database.execSQL("ALTER TABLE `DbNews` RENAME TO `teaser_combination_b_article`")

        // IF NOT EXISTS turns this creation into a no-op when a table of that name is already
        // present, unlike the renames above.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `teaser_image_text_module` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component_name` TEXT NOT NULL, `position` INTEGER NOT NULL, `component_type` TEXT NOT NULL, `page_id` TEXT NOT NULL, `copyright_small` TEXT NOT NULL, `description_image_small` TEXT NOT NULL, `frontend_resources` TEXT NOT NULL, `headline` TEXT NOT NULL, `img_small` TEXT NOT NULL, `link` TEXT NOT NULL, `link_text` TEXT NOT NULL, `link_type` TEXT NOT NULL, `list_item_1` TEXT NOT NULL, `list_item_2` TEXT NOT NULL, `list_item_3` TEXT NOT NULL, `list_item_4` TEXT NOT NULL, `list_item_5` TEXT NOT NULL, `list_item_6` TEXT NOT NULL, `sub_headline` TEXT NOT NULL, `text` TEXT NOT NULL, `title_image_small` TEXT NOT NULL, `background_color` TEXT NOT NULL, `list_icon_color` TEXT NOT NULL)",
        )

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `teaser_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component_name` TEXT NOT NULL, `position` INTEGER NOT NULL, `component_type` TEXT NOT NULL, `page_id` TEXT NOT NULL, `background_color` TEXT NOT NULL, `page_section_color` TEXT NOT NULL, `number_of_columns` TEXT NOT NULL, `intro_headline` TEXT NOT NULL, `intro_headline_65` TEXT NOT NULL, `intro_teasertext` TEXT NOT NULL, `headline` TEXT NOT NULL, `show_headlines_65` TEXT NOT NULL, `show_teasertexts` TEXT NOT NULL, `show_last_modified_date` TEXT NOT NULL, `is_mz_teaser` TEXT NOT NULL, `bottom_link` TEXT NOT NULL, `bottom_link_type` TEXT NOT NULL, `bottom_link_text` TEXT NOT NULL)",
        )

        // Articles are keyed by article_id together with teaser_row_id, so one article can sit
        // under several rows but only once per row. Version 4 declares no foreign key here, and
        // position is stored as TEXT.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `teaser_row_article` (`article_id` TEXT NOT NULL, `teaser_row_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `topline` TEXT NOT NULL, `title` TEXT NOT NULL, `teaser_text` TEXT NOT NULL, `teaser_icon` TEXT NOT NULL, `image_small` TEXT NOT NULL, `copyright_teaser_image` TEXT NOT NULL, `modified_at_date` TEXT NOT NULL, `position` TEXT NOT NULL, PRIMARY KEY(`article_id`, `teaser_row_id`))",
        )

        // The left and right halves repeat the same column set, each with four input slots and two
        // hidden fields. Every column is NOT NULL, so inserts must supply a value for each one.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `teaser_cta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component_name` TEXT NOT NULL, `position` INTEGER NOT NULL, `page_id` TEXT NOT NULL, `background_color` TEXT NOT NULL, `dialog_box_position` TEXT NOT NULL, `frontend_resources` TEXT NOT NULL, `number_of_teasers` TEXT NOT NULL, `left_button_ink` TEXT NOT NULL, `left_button_text` TEXT NOT NULL, `left_copyright_bg_large` TEXT NOT NULL, `left_copyright_bg_medium` TEXT NOT NULL, `left_copyright_bg_small` TEXT NOT NULL, `left_headline_100` TEXT NOT NULL, `left_headline_65` TEXT NOT NULL, `left_hidden_field_name_1` TEXT NOT NULL, `left_hidden_field_name_2` TEXT NOT NULL, `left_hidden_field_value_1` TEXT NOT NULL, `left_hidden_field_value_2` TEXT NOT NULL, `left_img_bg_large` TEXT NOT NULL, `left_img_bg_medium` TEXT NOT NULL, `left_img_bg_small` TEXT NOT NULL, `left_img_logo_large` TEXT NOT NULL, `left_img_logo_medium` TEXT NOT NULL, `left_img_logo_small` TEXT NOT NULL, `left_input_label_1` TEXT NOT NULL, `left_input_label_2` TEXT NOT NULL, `left_input_label_3` TEXT NOT NULL, `left_input_label_4` TEXT NOT NULL, `left_input_name_1` TEXT NOT NULL, `left_input_name_2` TEXT NOT NULL, `left_input_name_3` TEXT NOT NULL, `left_input_name_4` TEXT NOT NULL, `left_input_type_1` TEXT NOT NULL, `left_input_type_2` TEXT NOT NULL, `left_input_type_3` TEXT NOT NULL, `left_input_type_4` TEXT NOT NULL, `left_is_form` TEXT NOT NULL, `left_link_type` TEXT NOT NULL, `left_show_mz_logo` TEXT NOT NULL, `left_teaser_text` TEXT NOT NULL, `right_button_ink` TEXT NOT NULL, `right_button_text` TEXT NOT NULL, `right_copyright_bg_large` TEXT NOT NULL, `right_copyright_bg_medium` TEXT NOT NULL, `right_copyright_bg_small` TEXT NOT NULL, `right_headline_100` TEXT NOT NULL, `right_headline_65` TEXT NOT NULL, `right_hidden_field_name_1` TEXT NOT NULL, `right_hidden_field_name_2` TEXT NOT NULL, `right_hidden_field_value_1` TEXT NOT NULL, `right_hidden_field_value_2` TEXT NOT NULL, `right_img_bg_large` TEXT NOT NULL, `right_img_bg_medium` TEXT NOT NULL, `right_img_bg_small` TEXT NOT NULL, `right_img_logo_large` TEXT NOT NULL, `right_img_logo_medium` TEXT NOT NULL, `right_img_logo_small` TEXT NOT NULL, `right_input_label_1` TEXT NOT NULL, `right_input_label_2` TEXT NOT NULL, `right_input_label_3` TEXT NOT NULL, `right_input_label_4` TEXT NOT NULL, `right_input_name_1` TEXT NOT NULL, `right_input_name_2` TEXT NOT NULL, `right_input_name_3` TEXT NOT NULL, `right_input_name_4` TEXT NOT NULL, `right_input_type_1` TEXT NOT NULL, `right_input_type_2` TEXT NOT NULL, `right_input_type_3` TEXT NOT NULL, `right_input_type_4` TEXT NOT NULL, `right_is_form` TEXT NOT NULL, `right_link_type` TEXT NOT NULL, `right_show_mz_logo` TEXT NOT NULL, `right_teaser_text` TEXT NOT NULL)",
        )
    }
}

internal val migration4To5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping and recreating these tables discards any rows they held. DROP TABLE without IF
        // EXISTS also fails if a table is missing.
        database.execSQL("DROP TABLE `teaser_combination_b`")
        database.execSQL("DROP TABLE `teaser_combination_b_article`")
        // The parent table is created before its article table because the article table's foreign
        // key references teaser_combination_b(id).
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `teaser_combination_b` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component` TEXT NOT NULL, `componentHeadline` TEXT NOT NULL, `position` INTEGER NOT NULL)",
        )
        // The key (id, component) lets the same article id appear once per component. ON DELETE
        // CASCADE means deleting the teaser_combination_b row with id 7 also removes every article
        // whose teaserId is 7.
        database.execSQL(
            "CREATE TABLE `teaser_combination_b_article` (`id` TEXT NOT NULL, `component` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `articleUrl` TEXT NOT NULL, `smallTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `isMain` INTEGER NOT NULL, `position` TEXT NOT NULL, `teaserId` INTEGER NOT NULL, PRIMARY KEY(`id`, `component`), FOREIGN KEY(`teaserId`) REFERENCES `teaser_combination_b`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // The index name follows the index_<table>_<column> form so it can match the name Room
        // generates for an index on teaserId.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_teaser_combination_b_article_teaserId` ON `teaser_combination_b_article` (`teaserId`)",
        )
        // teaser_row is rebuilt with the same columns as in version 4, and dropping it empties it.
        // The recreated teaser_row_article below now adds a foreign key on teaser_row_id with
        // cascading delete, which it lacked in version 4.
        database.execSQL("DROP TABLE `teaser_row`")
        database.execSQL("DROP TABLE `teaser_row_article`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `teaser_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component_name` TEXT NOT NULL, `position` INTEGER NOT NULL, `component_type` TEXT NOT NULL, `page_id` TEXT NOT NULL, `background_color` TEXT NOT NULL, `page_section_color` TEXT NOT NULL, `number_of_columns` TEXT NOT NULL, `intro_headline` TEXT NOT NULL, `intro_headline_65` TEXT NOT NULL, `intro_teasertext` TEXT NOT NULL, `headline` TEXT NOT NULL, `show_headlines_65` TEXT NOT NULL, `show_teasertexts` TEXT NOT NULL, `show_last_modified_date` TEXT NOT NULL, `is_mz_teaser` TEXT NOT NULL, `bottom_link` TEXT NOT NULL, `bottom_link_type` TEXT NOT NULL, `bottom_link_text` TEXT NOT NULL)",
        )
        // Deleting the teaser_row with id 3 removes every teaser_row_article whose teaser_row_id
        // is 3.
        database.execSQL(
            "CREATE TABLE `teaser_row_article` (`article_id` TEXT NOT NULL, `teaser_row_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `topline` TEXT NOT NULL, `title` TEXT NOT NULL, `teaser_text` TEXT NOT NULL, `teaser_icon` TEXT NOT NULL, `image_small` TEXT NOT NULL, `copyright_teaser_image` TEXT NOT NULL, `modified_at_date` TEXT NOT NULL, `position` TEXT NOT NULL, PRIMARY KEY(`article_id`, `teaser_row_id`), FOREIGN KEY(`teaser_row_id`) REFERENCES `teaser_row`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // Indexes the foreign-key column, using the same index_<table>_<column> naming as the
        // teaserId index above.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_teaser_row_article_teaser_row_id` ON `teaser_row_article` (`teaser_row_id`)",
        )
    }
}

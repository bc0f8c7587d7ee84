/*
 * Writes a database by hand at version 1, under the name the app uses. It then opens that database
 * with Room and the four migrations, so they run in turn up to version 5. The test passes only if
 * Room's schema check accepts the result and the DAO can read back the navigation row written at
 * version 1.
 */
package com.cytafen.pushapp.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.database.di.migration1To2
import app.database.di.migration2To3
import app.database.di.migration3To4
import app.database.di.migration4To5
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CytaFenDbMigrationTest {

    @Test
    fun `a version 1 database is migrated to version 5 and passes the schema check`() {
        val context = RuntimeEnvironment.getApplication()
        // Version 1 had the navigation items and the two tables that 3 to 4 renames; the others came later.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("CytaFenDb").apply { parentFile?.mkdirs() }, null).apply {
            execSQL("CREATE TABLE `DbNavigationItem` (`pageId` TEXT NOT NULL, `area` TEXT NOT NULL, `fileName` TEXT NOT NULL, `urlPathComplete` TEXT NOT NULL, `titleName` TEXT NOT NULL, `introComponent` TEXT NOT NULL, PRIMARY KEY(`pageId`))")
            execSQL("CREATE TABLE `DbTeaser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component` TEXT NOT NULL, `componentHeadline` TEXT NOT NULL, `position` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `DbNews` (`id` TEXT NOT NULL, `component` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `articleUrl` TEXT NOT NULL, `smallTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `isMain` INTEGER NOT NULL, `position` TEXT NOT NULL, `teaserId` INTEGER NOT NULL, PRIMARY KEY(`id`, `component`))")
            // introComponent is stored as a JSON array string. After migrating, the DAO must
            // return it as a list holding teaserA.
            execSQL("INSERT INTO `DbNavigationItem` VALUES ('1', 'INFO', 'info.html', '/info', 'Info', '[\"teaserA\"]')")
            // Setting the SQLite user version to 1 tells Room which migration to start from.
            version = 1
            close()
        }

        val db = Room.databaseBuilder(context, CytaFenDb::class.java, "CytaFenDb")
            .addMigrations(migration1To2)
            .addMigrations(migration2To3)
            .addMigrations(migration3To4)
            .addMigrations(migration4To5)
            .build()

        // Opening runs the migrations and then onValidateSchema, which throws on any difference.
        assertEquals(5, db.openHelper.writableDatabase.version)
        // loadItemsByArea is called inside runBlocking, and the row it returns must be the single
        // one inserted before the migrations ran.
        val items = runBlocking { db.navigationItemDao.loadItemsByArea("INFO") }
        assertEquals(listOf("teaserA"), items.single().introComponent)
        db.close()
    }
}

package com.cytafen.pushapp.database

import androidx.room.RoomDatabase
import app.teaser.dao.BaseDao
import app.teaser.dao.DbNavigationItemDao
import app.teaser.dao.GlossaryItemDao
import dao.SearchDao
import app.teaser.dao.TeaserArticleDao
import app.teaser.dao.TeaserCombinationBArticleDao
import app.teaser.dao.TeaserCtaDao
import app.teaser.dao.TeaserImageTextModuleDao

/**
 * Room generates the implementation. Each getter returns a DAO whose type differs from the
 * getter's name, so callers must go by the return type.
 */
abstract class CytaFenDb : RoomDatabase() {
    abstract fun getPageDao(): BaseDao
    abstract fun getEventDao(): TeaserCombinationBArticleDao
    abstract fun getTickerDao(): GlossaryItemDao
    abstract fun getInfoDao(): TeaserCtaDao
    abstract fun getCurrentEventDao(): DbNavigationItemDao
    abstract fun getSearchDao(): SearchDao
    abstract fun getBookmarkDao(): TeaserArticleDao
    abstract fun getSettingsDao(): TeaserImageTextModuleDao
}

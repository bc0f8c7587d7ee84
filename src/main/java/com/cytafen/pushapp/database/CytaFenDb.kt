package com.cytafen.pushapp.database

import androidx.room.RoomDatabase
import app.teaser.dao.BaseDao
import app.teaser.dao.DbNavigationItemDao
import app.teaser.dao.GlossaryItemDao
import app.teaser.dao.TeaserArticleDao
import app.teaser.dao.TeaserCombinationBArticleDao
import app.teaser.dao.TeaserCombinationBDao
import app.teaser.dao.TeaserCtaDao
import app.teaser.dao.TeaserImageTextModuleDao

/**
 * CytaFenDb_Impl implements it as Room would generate it. Each property holds a DAO whose type
 * differs from the property's name, so callers must go by the type.
 */
abstract class CytaFenDb : RoomDatabase() {
    abstract val pageDao: TeaserCombinationBDao
    abstract val eventDao: TeaserCombinationBArticleDao
    abstract val tickerDao: GlossaryItemDao
    abstract val infoDao: TeaserCtaDao
    abstract val currentEventDao: DbNavigationItemDao
    abstract val searchDao: BaseDao
    abstract val bookmarkDao: TeaserArticleDao
    abstract val settingsDao: TeaserImageTextModuleDao
}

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
    abstract val glossaryItemDao: TeaserCombinationBDao
    abstract val navigationItemDao: TeaserCombinationBArticleDao
    abstract val teaserCombinationBArticleDao: GlossaryItemDao
    abstract val teaserCtaDao: TeaserCtaDao
    abstract val teaserCombinationBDao: DbNavigationItemDao
    abstract val teaserImageTextModuleDao: BaseDao
    abstract val teaserRowArticleDao: TeaserArticleDao
    abstract val teaserRowDao: TeaserImageTextModuleDao
}

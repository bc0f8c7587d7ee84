/*
 * Declares the Room database as an abstract base class with eight abstract DAO properties for
 * glossary, navigation and teaser data. Room supplies the concrete subclass, so callers reach each
 * DAO through a built database instance.
 */
package com.cytafen.pushapp.database

import androidx.room.RoomDatabase
import app.teaser.dao.GlossaryItemDao
import app.teaser.dao.NavigationItemDao
import app.teaser.dao.TeaserArticleDao
import app.teaser.dao.TeaserCombinationBArticleDao
import app.teaser.dao.TeaserCombinationBDao
import app.teaser.dao.TeaserCtaDao
import app.teaser.dao.TeaserImageTextModuleDao
import app.teaser.dao.TeaserRowDao

/**
 * CytaFenDb_Impl implements it as Room would generate it.
 */
abstract class CytaFenDb : RoomDatabase() {
    abstract val glossaryItemDao: GlossaryItemDao
    abstract val navigationItemDao: NavigationItemDao
    abstract val teaserCombinationBArticleDao: TeaserCombinationBArticleDao
    abstract val teaserCtaDao: TeaserCtaDao
    abstract val teaserCombinationBDao: TeaserCombinationBDao
    abstract val teaserImageTextModuleDao: TeaserImageTextModuleDao
    /**
     * The property is named teaserRowArticleDao, but its type is TeaserArticleDao.
     */
    abstract val teaserRowArticleDao: TeaserArticleDao
    abstract val teaserRowDao: TeaserRowDao
}

/*
 * Room entity for one navigation page; teaser combination rows reference its pageId as
 * componentName.
 */
package teaser

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbNavigationItem(
    @PrimaryKey val pageId: String,
    val area: String,
    val fileName: String,
    val urlPathComplete: String,
    val titleName: String,
    val introComponent: List<String>,
)

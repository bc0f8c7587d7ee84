/*
 * Room row for one teaser combination placed in a navigation page, linked to DbNavigationItem by
 * componentName holding that page's pageId; deleting the page deletes its rows.
 */
package teaser

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.cytafen.pushapp.api.model.TeaserComponent

@Entity(
    indices = [Index(value = ["componentName"])],
    foreignKeys = [
        ForeignKey(
            entity = DbNavigationItem::class,
            parentColumns = ["pageId"],
            childColumns = ["componentName"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    tableName = "teaser_combination_b"
)
data class DbTeaserCombinationB(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    val componentName: String,
    val componentHeadline: String,
    override val position: Int,
) : Teaser() {

    companion object {
        /**
         * The default id of 0 leaves the key for Room to generate on insert; the stored headline
         * comes from the nested teaser.
         */
        fun create(
            teaserCombinationB: TeaserComponent.TeaserCombinationB,
            id: Long = 0,
            componentName: String,
            position: Int,
        ): DbTeaserCombinationB {
            return DbTeaserCombinationB(
                id, componentName, teaserCombinationB.teaser.headline, position
            )
        }
    }
}

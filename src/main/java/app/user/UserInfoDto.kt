/*
 * Holds the user-info claims that Gson maps from their snake_case JSON keys, and derives a
 * membership type from the authorization groups.
 */
package app.user

import com.google.gson.annotations.SerializedName

data class UserInfoDto(
    @SerializedName("sub")
    val sub: String,
    @SerializedName("email_verified")
    val emailVerified: Boolean,
    @SerializedName("igm_session_token")
    val igmSessionToken: String,
    @SerializedName("preferred_username")
    val preferredUsername: String,
    @SerializedName("igm_authorization_groups")
    val igmAuthorizationGroups: List<String>?,
    @SerializedName("given_name")
    val givenName: String,
    @SerializedName("igm_account_data")
    val igmAccountData: AccountData?,
    @SerializedName("family_name")
    val familyName: String?,
    @SerializedName("igm_account_category")
    val igmAccountCategory: String?,
    @SerializedName("igm_personalization_groups")
    val igmPersonalizationGroups: List<Any>?,
    @SerializedName("email")
    val email: String?,
) {

    /**
     * The groups are matched by substring, not equality. A group containing "bg_mitglied" wins
     * even if another contains "bg_interessent". A null list or no match returns null.
     */
    fun membership(): MembershipType? {
        val groups = igmAuthorizationGroups ?: return null
        return when {
            groups.any { "bg_mitglied" in it } -> MembershipType.MEMBER
            groups.any { "bg_interessent" in it } -> MembershipType.INTERESTED
            else -> null
        }
    }

    class AccountData

    private companion object;

    enum class MembershipType {
        MEMBER,
        INTERESTED
    }
}

package matches

import com.google.gson.annotations.SerializedName

/**
 * The get_teams answer: the team images of one league type, some rows standing for an ad.
 */
data class TeamsData(
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val `data`: List<TeamDetails>
) {
    /**
     * team is the image's file name under the media URL; isAd rows show a native ad instead.
     */
    data class TeamDetails(
        @SerializedName("team")
        val team: String?,
        @SerializedName("is_ad")
        val isAd: Boolean
    )
}

/*
 * Gson models for a matches response: an error flag and message plus two lists of matches,
 * "complated" and "upcoming", that share one shape. Each match holds its schedule times, series
 * fields and, for team a and team b, the name, short name, logo, key players and playing eleven.
 * Gson maps each property to the JSON key in its @SerializedName, so a Kotlin name can change
 * without changing the key.
 */
package app.matches

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MatchesData(
    @SerializedName("complated")
    val complated: List<MatchDetails>,
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("upcoming")
    val upcoming: List<MatchDetails>
) {
    /**
     * These classes are nested, not inner, so they hold no reference to a MatchesData. They
     * implement Serializable and MatchesData does not, so a single match can be serialized on its
     * own. All its player fields are Serializable types too.
     */
    data class MatchDetails(
        @SerializedName("caption_pick")
        val captionPick: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("end_datetime")
        val endDatetime: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("latest_news")
        val latestNews: String?,
        @SerializedName("matchStarttime")
        val matchStarttime: String?,
        @SerializedName("preview")
        val preview: String?,
        @SerializedName("s_id")
        val sId: String?,
        @SerializedName("s_name")
        val sName: String?,
        @SerializedName("start_datetime")
        val startDatetime: String?,
        @SerializedName("teama_id")
        val teamaId: String?,
        @SerializedName("teama_keyplayers")
        val teamaKeyplayers: List<TeamKeyPlayer>,
        @SerializedName("teama_logo")
        val teamaLogo: String?,
        @SerializedName("teama_name")
        val teamaName: String?,
        @SerializedName("teama_sort_name")
        val teamaSortName: String?,
        @SerializedName("teama_xi")
        val teamaXi: List<TeamXi>,
        @SerializedName("teamb_id")
        val teambId: String?,
        @SerializedName("teamb_keyplayers")
        val teambKeyplayers: List<TeamKeyPlayer>,
        @SerializedName("teamb_logo")
        val teambLogo: String?,
        @SerializedName("teamb_name")
        val teambName: String?,
        @SerializedName("teamb_sort_name")
        val teambSortName: String?,
        @SerializedName("teamb_xi")
        val teambXi: List<TeamXi>,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("vanue")
        val vanue: String
    ):Serializable
    /**
     * image is typed Any?, so Gson keeps whatever JSON value arrives there, for example a String
     * for a text value or a map for an object.
     */
    data class TeamKeyPlayer(
        @SerializedName("c_ids")
        val cIds: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("image")
        val image: Any?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("updated_at")
        val updatedAt: String
    ):Serializable
    /**
     * This has the same fields and keys as TeamKeyPlayer, but image is a var, so callers can
     * replace it after parsing.
     */
    data class TeamXi(
        @SerializedName("c_ids")
        val cIds: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("image")
        var image: Any?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("updated_at")
        val updatedAt: String
    ):Serializable
}

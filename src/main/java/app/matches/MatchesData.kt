package app.matches

import java.io.Serializable
import com.google.gson.annotations.SerializedName as v_2

data class MatchesData(
    @v_2("complated")
    val complated: List<MatchDetails>,
    @v_2("error")
    val error: Boolean,
    @v_2("message")
    val message: String,
    @v_2("upcoming")
    val upcoming: List<MatchDetails>
) {
    /**
     * Not declared inner, so instances hold no reference to the outer MatchesData, which is not
     * Serializable. They can therefore be written on their own, provided the list instances they
     * hold are Serializable too.
     */
    data class MatchDetails(
        @v_2("caption_pick")
        val captionPick: String?,
        @v_2("created_at")
        val createdAt: String?,
        @v_2("end_datetime")
        val endDatetime: String?,
        @v_2("id")
        val id: String?,
        @v_2("latest_news")
        val latestNews: String?,
        @v_2("matchStarttime")
        val matchStarttime: String?,
        @v_2("preview")
        val preview: String?,
        @v_2("s_id")
        val sId: String?,
        @v_2("s_name")
        val sName: String?,
        @v_2("start_datetime")
        val startDatetime: String?,
        @v_2("teama_id")
        val teamaId: String?,
        @v_2("teama_keyplayers")
        val teamaKeyplayers: List<TeamKeyPlayer>,
        @v_2("teama_logo")
        val teamaLogo: String?,
        @v_2("teama_name")
        val teamaName: String?,
        @v_2("teama_sort_name")
        val teamaSortName: String?,
        @v_2("teama_xi")
        val teamaXi: List<TeamXi>,
        @v_2("teamb_id")
        val teambId: String?,
        @v_2("teamb_keyplayers")
        val teambKeyplayers: List<TeamKeyPlayer>,
        @v_2("teamb_logo")
        val teambLogo: String?,
        @v_2("teamb_name")
        val teambName: String?,
        @v_2("teamb_sort_name")
        val teambSortName: String?,
        @v_2("teamb_xi")
        val teambXi: List<TeamXi>,
        @v_2("updated_at")
        val updatedAt: String?,
        @v_2("vanue")
        val vanue: String
    ):Serializable
    /**
     * image is typed Any?, so Java serialization throws NotSerializableException unless the value
     * stored there is itself Serializable.
     */
    data class TeamKeyPlayer(
        @v_2("c_ids")
        val cIds: String?,
        @v_2("created_at")
        val createdAt: String?,
        @v_2("id")
        val id: String?,
        @v_2("image")
        val image: Any?,
        @v_2("name")
        val name: String?,
        @v_2("updated_at")
        val updatedAt: String
    ):Serializable
    /**
     * image is a var that equals and hashCode include. Changing it after a TeamXi is stored in a
     * hash-based set or map breaks lookups.
     */
    data class TeamXi(
        @v_2("c_ids")
        val cIds: String?,
        @v_2("created_at")
        val createdAt: String?,
        @v_2("id")
        val id: String?,
        @v_2("image")
        var image: Any?,
        @v_2("name")
        val name: String?,
        @v_2("updated_at")
        val updatedAt: String
    ):Serializable
}

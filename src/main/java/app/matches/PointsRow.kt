package app.matches

/**
 * One team's line of the points table, as Gson reads it from the points JSON.
 */
data class PointsRow(
    @JvmField
    val team_name: String?,
    @JvmField
    val match: String?,
    @JvmField
    val won: String?,
    @JvmField
    val lost: String?,
    @JvmField
    val nr: String?,
    @JvmField
    val pts: String?,
    @JvmField
    val nrr: String?
)

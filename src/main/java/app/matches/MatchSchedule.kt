package app.matches

/**
 * One match of the World Cup time table, filled field by field from its database record; fields
 * left out of the record stay null.
 */
class MatchSchedule {
    @JvmField
    var mMemberId: String? = null
    @JvmField
    var Team1Name: String? = null
    @JvmField
    var Team1IconURL: String? = null
    @JvmField
    var Team2Name: String? = null
    @JvmField
    var Team2IconURL: String? = null
    @JvmField
    var Match: String? = null
    @JvmField
    var Venue: String? = null
    @JvmField
    var DateAndTime: String? = null
}

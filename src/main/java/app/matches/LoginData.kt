/*
 * Maps the JSON body of a login reply through Gson, with each property bound to the key in its
 * SerializedName and the account details nested under "data" beside an error flag and a message.
 */
package app.matches

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("message")
    val message: String
) {
    /**
     * Numeric-looking fields such as coins and id are held as strings, and referCode is typed Any?
     * so it takes whatever JSON value the reply carries, or null.
     */
    data class Data(
        @SerializedName("api_token")
        val apiToken: String,
        @SerializedName("coins")
        val coins: String,
        @SerializedName("date_registered")
        val dateRegistered: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("fcm_id")
        val fcmId: String,
        @SerializedName("firebase_id")
        val firebaseId: String,
        @SerializedName("friends_code")
        val friendsCode: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("profile")
        val profile: String,
        @SerializedName("refer_code")
        val referCode: Any?,
        @SerializedName("status")
        val status: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("user_id")
        val userId: String
    )
}

package app.matches

import com.google.gson.annotations.SerializedName as v_2

/**
 * Pairs the user record with an error flag and message.
 */
data class LoginData(
    @v_2("data")
    val `data`: Data,
    @v_2("error")
    val error: Boolean,
    @v_2("message")
    val message: String
) {
    /**
     * Every field is a String except referCode, which is Any? and so may be null or of any type.
     */
    data class Data(
        @v_2("api_token")
        val apiToken: String,
        @v_2("coins")
        val coins: String,
        @v_2("date_registered")
        val dateRegistered: String,
        @v_2("email")
        val email: String,
        @v_2("fcm_id")
        val fcmId: String,
        @v_2("firebase_id")
        val firebaseId: String,
        @v_2("friends_code")
        val friendsCode: String,
        @v_2("id")
        val id: String,
        @v_2("mobile")
        val mobile: String,
        @v_2("name")
        val name: String,
        @v_2("profile")
        val profile: String,
        @v_2("refer_code")
        val referCode: Any?,
        @v_2("status")
        val status: String,
        @v_2("type")
        val type: String,
        @v_2("user_id")
        val userId: String
    )
}

package com.belnebex.playing11.prediction.tips.news

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.EditText
import app.utils.AppUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @Test
    fun sendChecksTitleThenDescriptionThenOpensEmailChooser() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val send = activity.findViewById<View>(R.id.appCompatBtnSend)
        val title = activity.findViewById<EditText>(R.id.etTitle)
        val description = activity.findViewById<EditText>(R.id.etDescription)

        title.setText("   ")
        description.setText("Great tips")
        send.performClick()
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast())
        title.setText("  Slow list ")
        description.setText(" ")
        send.performClick()
        assertEquals("Please enter description", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        description.setText("Loads slowly")
        send.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertArrayEquals(arrayOf("feedback@mail.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Slow list", email.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body.startsWith("Loads slowly\n"))
        assertTrue(body.contains(activity.getString(R.string.app_name) + " App Device Info:"))
        assertTrue(body.contains("OS API Level: " + Build.VERSION.SDK_INT))
        assertTrue(body.contains("Model (and Product): " + Build.MODEL))
        assertTrue(body.endsWith("DeviceID : " + AppUtils.getAndroidId(activity)))
    }
}

package com.belnebex.playing11.prediction.tips.news

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import app.layout.binding.InternetConnectionBinding
import app.layout.binding.MatchPreviewBinding
import app.layout.binding.MoreAppsItemBinding
import app.layout.binding.MoreOptionsBinding
import app.layout.binding.PlayerItemBinding
import app.layout.binding.PointsTableBinding
import app.layout.binding.PointsTableItemBinding
import app.layout.binding.PredictionDetailsBinding
import app.layout.binding.PredictionsBinding
import app.layout.binding.PredictionsItemBinding
import app.layout.binding.SmallLeaguesBinding
import app.layout.binding.SplashScreenBinding
import app.layout.binding.TeamItemBinding
import app.layout.binding.WorldCupTimeTableItemBinding
import databinding.ActivityLoginBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {
    /** Each binding inflates its layout and finds every view it names, of the type it names. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(TestSupport.app, R.style.AppTheme))
        val bindings: List<(LayoutInflater) -> ViewBinding> = listOf(
            InternetConnectionBinding::inflate, MatchPreviewBinding::inflate, MoreAppsItemBinding::inflate,
            MoreOptionsBinding::inflate, PlayerItemBinding::inflate, PointsTableBinding::inflate,
            PointsTableItemBinding::inflate, PredictionDetailsBinding::inflate, PredictionsBinding::inflate,
            PredictionsItemBinding::inflate, SmallLeaguesBinding::inflate, SplashScreenBinding::inflate,
            TeamItemBinding::inflate, WorldCupTimeTableItemBinding::inflate, ActivityLoginBinding::inflate
        )
        bindings.forEach { assertNotNull(it(inflater).root) }
    }
}

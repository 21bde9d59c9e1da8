package app.matches

import android.view.View

/**
 * Told which row of the predictions list was tapped.
 */
interface PredictionClickListener {
    fun onPredictionClick(view: View, position: Int)
}

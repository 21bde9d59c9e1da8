package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PlayerAdapter
import app.layout.binding.MatchPreviewBinding
import app.matches.MatchesData
import com.belnebex.playing11.prediction.tips.news.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

/**
 * The match preview tab: both teams with their playing XI, the match news and a native ad.
 */
class MatchPreviewFragment(private val match: MatchesData.MatchDetails) : Fragment() {
    private lateinit var binding: MatchPreviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MatchPreviewBinding.inflate(inflater, container, false)

        binding.txtTeamOneName.text = match.teamaName
        binding.txtTeamTwoName.text = match.teambName
        Glide.with(this).load("http://media.example/cricket/" + match.teamaLogo).into(binding.imgTeamOneIcon)
        Glide.with(this).load("http://media.example/cricket/" + match.teambLogo).into(binding.imgTeamTwoIcon)

        binding.rvTeamOnePlayer.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTeamOnePlayer.adapter = PlayerAdapter(requireContext(), match.teamaXi)
        binding.rvTeamTwoPlayer.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTeamTwoPlayer.adapter = PlayerAdapter(requireContext(), match.teambXi)

        // The preview is the match's news; without one the news card is hidden.
        val news = match.preview
        if (news == null || news == "") {
            binding.layoutNews.visibility = View.GONE
        } else {
            binding.wvMatchNews.loadDataWithBaseURL(null, news, "text/html", "utf-8", null)
        }

        AdLoader.Builder(requireContext(), getString(R.string.native_ads_id))
            .forNativeAd { binding.nativeTemplateView.setNativeAd(it) }
            .build()
            .loadAd(AdRequest.Builder().build())
        return binding.root
    }
}

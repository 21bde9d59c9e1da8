package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.TeamsAdapter
import app.layout.binding.SmallLeaguesBinding
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import matches.TeamsData

/**
 * The teams of one match for a league type: "sl" small leagues, "gl" grand leagues.
 */
class LeaguesFragment(private val matchId: String?, private val type: String) : Fragment() {
    private lateinit var binding: SmallLeaguesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SmallLeaguesBinding.inflate(inflater, container, false)
        binding.rvTeams.layoutManager = LinearLayoutManager(requireContext())
        loadTeams()
        return binding.root
    }

    private fun loadTeams() {
        AndroidNetworking.post("https://backend.example/cricket/api/get_teams")
            .addBodyParameter("access_key", "YOUR_ACCESS_KEY")
            .addBodyParameter("match_id", matchId)
            .addBodyParameter("type", type)
            .setTag("cpGetTeams")
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(TeamsData::class.java, object : ParsedRequestListener<TeamsData> {
                override fun onResponse(teamsData: TeamsData) {
                    if (!teamsData.error) {
                        binding.rvTeams.adapter = TeamsAdapter(binding.root.context, teamsData.data)
                    }
                }

                override fun onError(error: ANError) {
                }
            })
    }
}

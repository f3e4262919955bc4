/*
 * Shows the room's participant list with a search box. Participants come from the activity-scoped
 * LiveSessionViewModel, and search text goes to the fragment-scoped ParticipantSearchViewModel.
 * When that view model reports updated results, its filtered list replaces the full one in the
 * adapter. The adapter calls back into this fragment through function references to check and
 * change block status and hand-raise state. roomViewModel must be set in onCreate before
 * onCreateView binds it and registers observers.
 */
package app.livechat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RoomFragmentBinding
import app.chat.ParticipantsAdapter
import app.deeplink.Logger
import app.di.payment.hideView
import app.di.payment.makeVisible
import app.meeting.LiveSessionViewModel
import app.meeting.ParticipantSearchViewModel
import app.session.SessionRegistry
import app.ui.base.BasePermissionFragment
import co.april2019.ls.R
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.ui.antmedia.ui.session.HandRaiseEvent
import kotlinx.android.synthetic.main.room_fragment.etSearch
import java.util.concurrent.CopyOnWriteArrayList

class RoomFragment : BasePermissionFragment() {

    private lateinit var roomFragmentBinding: RoomFragmentBinding
    private lateinit var roomViewModel: ParticipantSearchViewModel

    /**
     * Scoped to the activity, so every fragment of the same activity shares this instance.
     * requireActivity throws if this is first read while the fragment is detached.
     */
    private val participantsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
    }

    /**
     * Built on first access in setupRecyclerView. The guest and WebRTC flags are read once here as
     * plain Booleans, so later changes to those modes do not reach the adapter.
     */
    private val participantsAdapter by lazy {
        ParticipantsAdapter(
            CopyOnWriteArrayList(),
            !participantsViewModel.isGuestMode,
            participantsViewModel.isWebRtcMode,
            parentFragmentManager,
            ::isBlockedUser,
            ::onBlockStatusUpdate,
            ::isHandRaiseLimitAvailable,
            ::updateHandRaiseCounter
        )
    }

    companion object {
        fun newInstance(): RoomFragment {
            return RoomFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("@@RoomFragment", "onCreate: ")
        super.onCreate(savedInstanceState)
        val component = buildInjector()
        component?.inject(this)
        // Scoped to this fragment, unlike participantsViewModel. It must be assigned before
        // onCreateView, which binds it to the layout.
        roomViewModel = ViewModelProvider(this, vmFactory)[ParticipantSearchViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.d("@@RoomFragment", "onCreateView: ")
        roomFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.room_fragment, container, false)
        roomFragmentBinding.viewModel = roomViewModel
        roomFragmentBinding.lifecycleOwner = this
        roomFragmentBinding.btnLeaveRoom.setOnClickListener {
            onLeaveRoomClicked(it)
        }

        // The recycler view is set up first, so the adapter already holds the full participant
        // list before any observer can post a filtered list.
        setupRecyclerView()
        setupSearch()
        observeViewModels()

        return roomFragmentBinding.root
    }

    override fun initViews(view: View) {
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        roomFragmentBinding.rvParticipants.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            adapter = participantsAdapter

        }
        // Seeds the adapter with the unfiltered participant list. checkIfNoPeerJoined is handed
        // over as the callback so the solo-tutor state can be refreshed.
        participantsAdapter.submitList(participantsViewModel.getParticipants(), ::checkIfNoPeerJoined)
    }

    private fun setupSearch() {
        roomFragmentBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The query is trimmed, so input of only spaces searches for "". The visibility
                // check that follows reads roomViewModel.searchQuery rather than this text.
                roomViewModel.search(s.toString().trim())
                updateClearSearchVisibility()
            }
        })

        roomFragmentBinding.ivClearSearchText.setOnClickListener {
            onClearSearchClicked(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the clear button when the fragment returns to the foreground, for example when
        // the field still holds text.
        updateClearSearchVisibility()
    }

    private fun observeViewModels() {
        // Every observer is tied to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and registered again when onCreateView runs.
        SessionRegistry.session().roomCount.observe(viewLifecycleOwner, ::onRoomCountChanged)

        participantsViewModel.hybridMetaDataLive.observe(viewLifecycleOwner, ::onBlockedListUpdated)

        participantsViewModel.participantsLive.observe(viewLifecycleOwner, ::onParticipantUpdated)

        roomViewModel.resultsUpdated.observe(viewLifecycleOwner, ::onListUpdated)

        roomViewModel.noResultsState.observe(viewLifecycleOwner, ::onNoSearchResultChanged)

        roomViewModel.soloTutorState.observe(viewLifecycleOwner, ::onNoPeerJoinedChanged)

        participantsViewModel.participantCountLive.observe(viewLifecycleOwner, ::onPeopleCountChanged)
    }

    // Reload the full participant list whenever the room count changes
    private fun onRoomCountChanged(count: Int?) {
        // Guards requireActivity, which would throw once the fragment is detached.
        if (isAdded) {
            requireActivity().runOnUiThread {
                participantsAdapter.submitList(participantsViewModel.getParticipants(), ::checkIfNoPeerJoined)
            }
        }
    }

    private fun onBlockedListUpdated(values: HMSMetaDataValues) {
        // For each blocked id, scans getParticipants for entries with the same connectionID and
        // redraws that index. With two blocked ids and ten participants, that is twenty
        // comparisons. A null blocked list does nothing.
        values.blocked?.forEach { blockedId ->
            participantsViewModel.getParticipants().forEachIndexed { index, participant ->
                if (participant.connectionID == blockedId) {
                    roomFragmentBinding.rvParticipants.adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    private fun onParticipantUpdated(participants: RoomParticipants) {
        participantsAdapter.updateParticipant(participants)
        participants.studentMetaData?.run {
            // Only the HR_REQ_ACC_WITHDRAW status, compared by enum name, passes false to
            // setHandRaiseAccepted. Other statuses and null metadata leave it unchanged.
            if (this.handraiseStatus == HandRaiseEvent.HR_REQ_ACC_WITHDRAW.name) {
                updateHandRaiseCounter(false)
            }
        }
    }

    // Show the filtered search results once the search list has been updated
    private fun onListUpdated(listUpdated: Boolean) {
        // A false flag is ignored, so the adapter keeps its current list.
        if (isAdded && listUpdated) {
            requireActivity().runOnUiThread {
                participantsAdapter.submitList(roomViewModel.filteredParticipants, ::checkIfNoPeerJoined)
            }
        }
    }

    private fun onNoSearchResultChanged(visible: Boolean) {
        if (visible) {
            roomFragmentBinding.llNoSearchResult.makeVisible()
            // The description includes the current query so the user sees which term found
            // nothing.
            roomFragmentBinding.tvNoSearchResultDesc.text = getString(R.string.live_class_no_result_desc, roomViewModel.searchQuery)
        } else {
            roomFragmentBinding.llNoSearchResult.hideView()
        }
    }

    private fun onNoPeerJoinedChanged(visible: Boolean) {
        if (visible) {
            roomFragmentBinding.liveClassEmptyChatLayout.makeVisible()
        } else {
            roomFragmentBinding.liveClassEmptyChatLayout.hideView()
        }
    }

    private fun onPeopleCountChanged(peopleCount: Int) {
        // There are three cases. With video hidden, the label has no number. In a locked meeting,
        // the count goes through formatSlotNumber(count, 1) first. Otherwise the raw count is
        // inserted, so 5 people gives people_count formatted with 5.
        val isVideoHidden = participantsViewModel.isVideoHidden
        if (isVideoHidden) {
            roomFragmentBinding.tvPeopleCount.text = getString(R.string.people)
        } else if (participantsViewModel.isMeetingLocked) {
            val selectedCount = participantsViewModel.formatSlotNumber(peopleCount, 1)
            val peopleCountString = String.format(getString(R.string.people_count), selectedCount)
            roomFragmentBinding.tvPeopleCount.text = peopleCountString
        } else {
            val peopleCountString = String.format(getString(R.string.people_count), peopleCount)
            roomFragmentBinding.tvPeopleCount.text = peopleCountString
        }
    }

    private fun updateClearSearchVisibility() {
        if (roomViewModel.searchQuery.isNotEmpty()) {
            roomFragmentBinding.ivClearSearchText.makeVisible()
        } else {
            roomFragmentBinding.ivClearSearchText.hideView()
        }
    }

    private fun onLeaveRoomClicked(view: View) {
        // The tag is posted even when the fragment is no longer added. Only the unmute call is
        // guarded.
        participantsViewModel.postTag("@@RoomFragment")
        if (isAdded)
            participantsViewModel.setStudentMuted(false)
    }

    private fun onClearSearchClicked(it: View) {
        // Clearing the text fires afterTextChanged, which runs search("") and hides the clear
        // button.
        etSearch.setText("")
        roomFragmentBinding.llNoSearchResult.hideView()
    }

    private fun onBlockStatusUpdate(connId: String?, position: Int, show: String) {
        // A null connection id does nothing. Otherwise the block state is stored and the row at
        // the position the adapter supplied is redrawn.
        connId?.let {
            participantsViewModel.updateBlockedUser(it, show)
            roomFragmentBinding.rvParticipants.adapter?.notifyItemChanged(position)
        }
    }

    private fun isBlockedUser(connID: String): Boolean {
        return participantsViewModel.isBlockedUser(connID)
    }

    private fun updateHandRaiseCounter(action: Boolean) {
        participantsViewModel.setHandRaiseAccepted(action)
    }

    private fun isHandRaiseLimitAvailable(): Boolean {
        return participantsViewModel.isHandRaiseLimitAvailable
    }

    /**
     * Given to the adapter with each submitList, so the empty-room layout is re-evaluated after
     * list changes.
     */
    private fun checkIfNoPeerJoined() {
        roomViewModel.refreshSoloTutorState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

package app.meeting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.ApiDelegate
import app.session.SessionRegistry
import app.ui.base.UserSessionView
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.ui.base.BaseController
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * ViewModel that owns the participant search / filter logic.
 *
 * [search] receives the query, filters the stored participant list
 * case-insensitively by name, and signals through [resultsUpdated] that the
 * filtered list was recomputed.
 *
 * An empty query clears the filter and restores the full participant list.
 */
class ParticipantSearchViewModel @Inject constructor(
    application: Application,
    dataManager: ApiDelegate,
    base: BaseController
) : AndroidViewModel(application), UserSessionView by base {

    /** The filtered participant list currently displayed by the sheet. */
    val filteredParticipants: CopyOnWriteArrayList<RoomParticipants> = CopyOnWriteArrayList()

    /** Emits [true] whenever a search has recomputed [filteredParticipants]. */
    private val resultsUpdatedData = MutableLiveData<Boolean>()
    val resultsUpdated: LiveData<Boolean> get() = resultsUpdatedData

    /** The current search query. */
    var searchQuery: String = ""
        private set

    /**
     * Filters the backing participant list by [query] (case-insensitive
     * substring match on name). Pass an empty string to clear the filter.
     */
    fun search(query: String) {
        searchQuery = query
        // Clearing first keeps each search's results from piling onto the last. The copy-on-write
        // list lets the sheet iterate while it is refilled.
        filteredParticipants.clear()
        if (searchQuery.isNotEmpty()) {
            SessionRegistry.getInstance().getParticipants()
                .filter { it.name?.lowercase()?.contains(searchQuery.lowercase()) == true }
                .forEach {
                    filteredParticipants.add(it)
                }
            // setValue is used here and below, so search must be called on the main thread.
            noResultsStateData.value = filteredParticipants.isNullOrEmpty()
        } else {
            // An empty query never shows the no-results state, even when the registry holds no
            // participants.
            noResultsStateData.value = false
            filteredParticipants.addAll(SessionRegistry.getInstance().getParticipants())
        }
        // This always posts true. Each call still notifies observers, because LiveData does not
        // drop repeated values.
        resultsUpdatedData.value = true; 
    }

    fun isSoloTutor(participants: CopyOnWriteArrayList<RoomParticipants>): Boolean {
        // True only for exactly one participant whose user type is 0. An empty list gives false.
        return participants.size == 1 && participants[0].getUserType() == 0
    }

    /** Emits [true] when the solo-tutor empty state should be shown, [false] otherwise. */
    private val soloTutorStateData = MutableLiveData<Boolean>()
    val soloTutorState: LiveData<Boolean> get() = soloTutorStateData

    /** Emits [true] when a search returned no matches, [false] otherwise. */
    private val noResultsStateData = MutableLiveData<Boolean>()
    val noResultsState: LiveData<Boolean> get() = noResultsStateData

    /**
     * Re-evaluates whether the solo-tutor empty state should be shown based
     * on the current participant list and whether a search is active.
     */
    fun refreshSoloTutorState() {
        val isSolo = isSoloTutor(SessionRegistry.getInstance().getParticipants())
        // search does not call this, so call it again after the query changes to hide the state
        // while a search is active.
        val showEmpty = isSolo && searchQuery.isEmpty()
        soloTutorStateData.value = showEmpty;
    }
}

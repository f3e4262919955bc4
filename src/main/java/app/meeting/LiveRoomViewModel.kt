/*
 * Declares LiveRoomViewModel, an AndroidX ViewModel with no state or behavior of its own.
 */
package app.meeting

import androidx.lifecycle.ViewModel

class LiveRoomViewModel : ViewModel() {
}

package app.wellenia

import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel

/**
 * Callback reporting that a schedule item at a given position changed.
 */
interface ScheduleItemListener {
    fun onScheduleItemChanged(position: Int,item: YourScheduleCardsDataModel)
}

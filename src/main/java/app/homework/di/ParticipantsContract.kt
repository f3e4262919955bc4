package app.homework.di

import app.ui.base.BottomSheetView

/**
 * The view of the tutor's homework detail screen, which HomeworkDetailView presents.
 */
interface ParticipantsContract : BottomSheetView

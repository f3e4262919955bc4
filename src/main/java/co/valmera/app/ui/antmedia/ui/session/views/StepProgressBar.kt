package co.valmera.app.ui.antmedia.ui.session.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The microphone's voice-strength bar in the live session settings (live_session_settings.xml). */
class StepProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs)

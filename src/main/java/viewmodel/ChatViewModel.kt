package viewmodel

import androidx.lifecycle.ViewModel

/** The live room chat panel's ViewModel, the chat_fragment binding's variable; the panel binds nothing of it yet. */
class ChatViewModel : ViewModel()

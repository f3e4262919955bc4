/*
 * An activity that adds no members to what BaseActivity gives.
 */
package co.valmera.app.ui.common.chat.chatwindow

import co.valmera.app.ui.base.BaseActivity

class ChatWindowActivity : BaseActivity()

/*
 * Declares an activity on BaseActivity that adds no members of its own.
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails

import co.valmera.app.ui.base.BaseActivity

class RecipientDetailsActivity : BaseActivity()

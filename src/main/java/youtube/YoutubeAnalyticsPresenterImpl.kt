/*
 * Empty injectable implementation of YoutubeAnalyticsPresenter, built through its inject
 * constructor.
 */
package youtube

import javax.inject.Inject

class YoutubeAnalyticsPresenterImpl @Inject constructor() : YoutubeAnalyticsPresenter

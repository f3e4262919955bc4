/*
 * Contract attached to a QuariVikService that takes SubscriberData and exposes count, sync and
 * update operations keyed by subscriber and content ids, plus a way to stop updates.
 */
package app.quarivik.inject;

import co.valmera.app.data.model.jwplayer.SubscriberData;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.QuariVikService;

import app.ui.base.BottomSheetPresenter;

public interface QuariVikContract extends BottomSheetPresenter {

    void attachService(QuariVikService updateService);

    void onSubscriberData(SubscriberData subscriberData);

    /**
     * The boxed Integer results may be null, so unboxing them without a check can throw.
     */
    Integer getUpdateCount(String contentId, int status);

    Integer syncSubscriber(String subscriberId, String contentId, Long timeStamp);

    Integer getPendingCount(String subscriberId, String contentId, int status);

    Integer updateSubscriberData(String contentId, String spaceId, Long timeStamp, Long totalTime, Long watchedTime);

    void stopUpdates();
}

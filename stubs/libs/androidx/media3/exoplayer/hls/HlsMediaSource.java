/*
 * Keeps the media item and reports no timeline: preparing does nothing,
 * maybeThrowSourceInfoRefreshError throws an IOException naming the item's URI, and createPeriod
 * throws.
 */
package androidx.media3.exoplayer.hls;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import java.io.IOException;

/**
 * Stand-in for media3's HLS module (androidx.media3:media3-exoplayer-hls, on no registry this project reaches),
 * which media3 loads by this name for an .m3u8 video. It reads no playlist: preparing the source fails, so a
 * download of an HLS video (OfflineManager) ends in its prepare error.
 */
public final class HlsMediaSource extends BaseMediaSource {

    public static final class Factory implements MediaSource.Factory {

        public Factory(DataSource.Factory dataSourceFactory) {
        }

        /**
         * The provider here and the policy below are ignored, unlike media3's factory, which
         * applies them to the sources it creates.
         */
        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.CONTENT_TYPE_HLS};
        }

        @Override
        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem);
        }
    }

    private final MediaItem mediaItem;

    private HlsMediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        throw new IOException("HLS playlists can't be read here: " + mediaItem.localConfiguration.uri);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        throw new UnsupportedOperationException("no HLS periods");
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
    }

    @Override
    protected void releaseSourceInternal() {
    }
}

package app.live.upcoming;

import android.widget.ImageView;
import android.widget.TextView;

import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel;

import dw.x_2;

public final class UpcomingLiveRunnable implements Runnable {
   public final x_2 firstRef;
   public final UpcomingLiveBinder binder;
   public final UpcomingLiveModel model;
   public final ImageView imageView;
   public final TextView textView;
   public final x_2 secondRef;

   public UpcomingLiveRunnable(x_2 firstRef, UpcomingLiveBinder binder, UpcomingLiveModel model, ImageView imageView, TextView textView, x_2 secondRef) {
      this.firstRef = firstRef;
      this.binder = binder;
      this.model = model;
      this.imageView = imageView;
      this.textView = textView;
      this.secondRef = secondRef;
   }

   @Override
   public final void run() {
      UpcomingLiveBinder.bindUpcomingLive(this.firstRef, this.binder, this.model, this.imageView, this.textView, this.secondRef);
   }
}

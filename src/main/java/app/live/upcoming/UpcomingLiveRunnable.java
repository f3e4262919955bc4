/*
 * Defers one call to the static UpcomingLiveBinder.bindUpcomingLive. The six arguments are
 * captured at construction and passed on unchanged each time run executes.
 */
package app.live.upcoming;

import android.widget.ImageView;
import android.widget.TextView;

import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class UpcomingLiveRunnable implements Runnable {
   /**
    * ObjectRef is Kotlin's mutable holder. Because the holders themselves are passed rather than
    * their contents, bindUpcomingLive sees whatever they contain when run executes, not what they
    * held at construction.
    */
   public final ObjectRef firstRef;
   public final UpcomingLiveBinder binder;
   public final UpcomingLiveModel model;
   public final ImageView imageView;
   public final TextView textView;
   public final ObjectRef secondRef;

   public UpcomingLiveRunnable(ObjectRef firstRef, UpcomingLiveBinder binder, UpcomingLiveModel model, ImageView imageView, TextView textView, ObjectRef secondRef) {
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

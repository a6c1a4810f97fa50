/*
 * Callback that, when a work spec's time limit is exceeded, logs a debug message and asks the
 * StylusView processor to stop the work held in its StopRequest, passing -512.
 */
package work2;

import launch.StylusView;

import logging.ConfigCode;

import scheduling.StopRequest;

import work.WorkSpecId;

import workutil.TimeLimitCallback;

public final class TimeLimitListener implements TimeLimitCallback {
   public static final String TAG;
   public final StylusView processor;
   public final StopRequest stopRequest;

   static {
      TAG = ConfigCode.tag("WrkTimeLimitExceededLstnr");
   }

   public TimeLimitListener(StylusView processor, StopRequest stopRequest) {
      this.processor = processor;
      this.stopRequest = stopRequest;
   }

   @Override
   public final void onTimeLimitExceeded(WorkSpecId id) {
      ConfigCode logger = ConfigCode.get();
      String message = "WorkSpec time limit exceeded " + id;
      logger.debug(TAG, message);
      StylusView target = this.processor;
      StopRequest request = this.stopRequest;
      // The work stopped is the one fixed at construction; id is used only in the log message.
      target.stopWork(request, -512);
   }
}

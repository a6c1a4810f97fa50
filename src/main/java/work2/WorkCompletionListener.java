/*
 * Waits for one work spec to finish. onExecuted logs a warning and ignores notices for any other
 * id. For the expected id it removes the spec from the WorkProcessor, records needsReschedule and
 * releases the single-count latch, so a caller can await latch and then read needsReschedule.
 */
package work2;

import logging.ConfigCode;

import scheduling.ExecutionListener;

import work.WorkProcessor;
import work.WorkSpecId;

import java.util.concurrent.CountDownLatch;

public final class WorkCompletionListener implements ExecutionListener {
   public static final String TAG;
   public final WorkSpecId workSpec;
   public final WorkProcessor processor;
   public final CountDownLatch latch;
   public boolean needsReschedule;

   static {
      TAG = ConfigCode.tag("WorkSpecExecutionListener");
   }

   public WorkCompletionListener(WorkSpecId workSpec, WorkProcessor processor) {
      this.workSpec = workSpec;
      this.processor = processor;
      this.latch = new CountDownLatch(1);
      this.needsReschedule = false;
   }

   @Override
   public final void onExecuted(WorkSpecId id, boolean needsReschedule) {
      WorkSpecId expected = this.workSpec;
      if (!expected.equals(id)) {
         ConfigCode logger = ConfigCode.get();
         String message = "Notified for " + id + ", but was looking for " + expected;
         logger.warning(TAG, message);
      } else {
         this.processor.remove(id);
         // Written before countDown, so a thread returning from latch.await() sees this value.
         this.needsReschedule = needsReschedule;
         this.latch.countDown();
      }
   }
}

/*
 * Holds what is needed to run and report work: a WorkProcessor built over a fresh TokenTable, the
 * given task config and launcher, and a StylusView built from the config's processor and executor.
 * sendSuccessResult runs a ResultRunnable for the given work spec inside a database transaction,
 * then logs that success is being returned.
 */
package work2;

import database.WrappedDatabase;

import format.HashSteps;

import launch.StylusView;

import logging.ConfigCode;

import runnables.IndexedRunnable;

import scheduling.TokenTable;
import scheduling.WorkTaskConfig;

import tasks.ResultRunnable;

import work.WorkProcessor;

import workutil.WorkLauncher;

public final class GcmDispatcher {
   public static final String TAG;
   public final WorkProcessor taskScheduler;
   public final WorkTaskConfig taskExecutor;
   public final WorkLauncher workLauncher;
   public final StylusView processor;

   static {
      TAG = ConfigCode.tag("WrkMgrGcmDispatcher");
   }

   public GcmDispatcher(WorkTaskConfig taskExecutor, WorkLauncher workLauncher) {
      this.taskScheduler = new WorkProcessor(new TokenTable(0));
      this.taskExecutor = taskExecutor;
      this.workLauncher = workLauncher;
      this.processor = new StylusView(taskExecutor.processor, taskExecutor.executor);
   }

   public final void sendSuccessResult(String workSpecId) {
      WrappedDatabase database = this.taskExecutor.database;
      // The debug line is written only after runInTransaction returns.
      database.runInTransaction(new IndexedRunnable(12, new ResultRunnable(this, database, workSpecId, 2, false)));
      ConfigCode.get().debug(TAG, HashSteps.concat("Returning RESULT_SUCCESS for WorkSpec ", workSpecId));
   }
}

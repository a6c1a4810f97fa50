package app.concurrent;

import app.setup.search.SetupSearchViewModel;

/**
 * Work posted to the main thread: kind 1 cancels the setup of the search view model.
 */
public final class MainThreadTask implements Runnable {
   public final int kind;
   public final Object target;

   public MainThreadTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * kind is not read: every task casts target to SetupSearchViewModel, so any other target throws
    * ClassCastException on the main thread.
    */
   @Override
   public final void run() {
      ((SetupSearchViewModel)this.target).cancelSensorSetup();
   }
}

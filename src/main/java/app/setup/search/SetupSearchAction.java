package app.setup.search;

import P7.l_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.c0_2;

import app.ble.BleManager;
import app.ble.IdleState;

import app.blesetup.BlePermissions;

import app.concurrent.MainThreadTask;

import app.core.ByteReader;

import app.logging.AppLogger;

import com.altatra.app.TApp;

import i9.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l9.o0_2;

/**
 * Runs one of two view model actions, chosen by actionId.
 */
public final class SetupSearchAction implements Function0 {
   // Selects the action: 0 starts the setup, any other value posts to the main thread
   public final int actionId;
   public final SetupSearchViewModel viewModel;

   public SetupSearchAction(SetupSearchViewModel viewModel, int actionId) {
      this.actionId = actionId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      SetupSearchViewModel viewModel = this.viewModel;
      switch (this.actionId) {
         case 0: {
            // Cancels any running setup before logging and starting the new one.
            viewModel.cancelSensorSetup();
            AppLogger.logger.info("TFIxBle_SetupSearchVM", "SetupSearchVM: Starting Setup - minRSSI:-45, maxSeconds:60, testMode=false");
            viewModel.cancelSensorSetup();
            TApp app = TApp.INSTANCE;
            BleManager bleManager = ByteReader.getAppModel().bleManager;
            BlePermissions setup;
            // Without a BleManager, bleSetup stays null, yet the start coroutine is still
            // launched.
            if (bleManager != null) {
               Context appContext = viewModel.appContext;
               l_2.d(appContext, "appContext");
               i2.a_2 scope = c0_2.h(viewModel);
               setup = new BlePermissions(appContext, scope, bleManager);
            } else {
               setup = null;
            }

            viewModel.bleSetup = setup;
            // Reopens event handling, which cancelSensorSetup closed.
            viewModel.setupComplete = false;
            IdleState idleState = IdleState.INSTANCE;
            o0_2 eventFlow = viewModel.eventFlow;
            eventFlow.getClass();
            // Resets the UI to idle before the new run begins emitting events.
            eventFlow.k(null, idleState);
            C_2.z(c0_2.h(viewModel), null, null, new StartSetupCoroutine(viewModel, null), 3);
            return Unit.INSTANCE;
         }
         default: {
            Looper mainLooper = Looper.getMainLooper();
            // The other action runs later on the main thread instead of inline.
            new Handler(mainLooper).post(new MainThreadTask(1, viewModel));
            return Unit.INSTANCE;
         }
      }
   }
}

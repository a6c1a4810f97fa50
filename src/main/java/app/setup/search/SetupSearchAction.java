/*
 * Function0 bound to a SetupSearchViewModel and chosen by actionId. Action 0 restarts sensor
 * setup: it cancels any running setup and builds a new TBleSetupImpl in the view model scope when
 * a BLE manager exists. It then resets the completion flag, sets the event flow to idle and
 * launches StartSetupCoroutine. Any other id posts a MainThreadTask carrying the view model to the
 * main looper.
 */
package app.setup.search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import app.ble.BleManager;
import app.ble.IdleState;
import app.ble.TBleSetupImpl;

import app.concurrent.MainThreadTask;

import app.logging.AppLogger;

import com.altatra.app.TApp;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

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
            viewModel.cancelSensorSetup();
            AppLogger.info("TFIxBle_SetupSearchVM", "SetupSearchVM: Starting Setup - minRSSI:-45, maxSeconds:60, testMode=false");
            viewModel.cancelSensorSetup();
            TApp app = TApp.instance;
            BleManager bleManager = app.getAppModel().getBleManager();
            TBleSetupImpl setup;
            // Without a BLE manager, bleSetup becomes null, yet the flags are still reset and
            // StartSetupCoroutine still launches.
            if (bleManager != null) {
               Context appContext = viewModel.appContext;
               Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
               CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
               setup = new TBleSetupImpl(appContext, scope, bleManager);
            } else {
               setup = null;
            }

            viewModel.bleSetup = setup;
            // cancelSensorSetup has just set setupComplete to true, so putting it back to false
            // lets onSetupEvent handle events for the new setup again.
            viewModel.setupComplete = false;
            IdleState idleState = IdleState.INSTANCE;
            MutableStateFlow eventFlow = viewModel.eventFlow;
            // Resetting the event flow to IdleState replaces the last event kept from the previous
            // run.
            eventFlow.setValue(idleState);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartSetupCoroutine(viewModel, null));
            return Unit.INSTANCE;
         }
         default: {
            Looper mainLooper = Looper.getMainLooper();
            new Handler(mainLooper).post(new MainThreadTask(1, viewModel));
            return Unit.INSTANCE;
         }
      }
   }
}

/*
 * Zero-argument click handler bound to a ReportViewModel and an id that ReportScreen chooses. Ids
 * 0 and 1 clear one flag each through updateState. Id 2 rewrites the state flow's ReportFilter
 * with one field set to false. Ids 3 and up select which date or time picker is active.
 */
package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReportClickAction implements Function0 {
    public final int actionId;
    public final ReportViewModel viewModel;

    public ReportClickAction(ReportViewModel reportViewModel, int id) {
        this.actionId = id;
        this.viewModel = reportViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Mask 55 is binary 110111, which leaves only the 8 bit clear and matches the one
                // supplied argument in fourth position; 47 in the next case leaves only the 16 bit
                // clear, for the fifth.
                ReportViewModel.updateState(this.viewModel, null, null, null, Boolean.FALSE, null, null, 55);
                return Unit.INSTANCE;
            case 1:
                ReportViewModel.updateState(this.viewModel, null, null, null, null, Boolean.FALSE, null, 47);
                return Unit.INSTANCE;
            case 2:
                MutableStateFlow state = this.viewModel.getState();
                // Retries until the state update is applied atomically
                while (true) {
                    Object value = state.getValue();
                    // The copy is built from the value just read, so if another writer replaced
                    // the value in between, compareAndSet fails and the loop rebuilds from the
                    // newer value instead of overwriting it; mask 119 leaves only the 8 bit clear.
                    if (state.compareAndSet(value, ReportFilter.copy((ReportFilter) value, null, null, false, null, false, false, false, 119))) {
                        return Unit.INSTANCE;
                    }
                }
            case 3:
                this.viewModel.setActivePicker(0);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.setActivePicker(2);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.setActivePicker(1);
                return Unit.INSTANCE;
            // Any id of 6 or above falls here and opens picker 3.
            default:
                this.viewModel.setActivePicker(3);
                return Unit.INSTANCE;
        }
    }
}

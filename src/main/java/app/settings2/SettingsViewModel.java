package app.settings2;

import androidx.lifecycle.i0_2;

import app.container.ByteReader;
import app.settings.SettingsRepository;

import com.altatra.app.TApp;

import l9.W_2;
import l9.a0_2;
import l9.b0_2;

/**
 * View model over the shared settings repository; it exposes the repository state and two event
 * streams.
 */
public final class SettingsViewModel extends i0_2 {
    public final a0_2 pendingEvents;

    public final a0_2 pendingActions;
    public final SettingsRepository repo;
    public final W_2 statusFlow;

    public final a0_2 eventsView;
    public final a0_2 actionsView;

    public SettingsViewModel() {
        this(0);
    }

    public SettingsViewModel(int i) {
        super();
        TApp tApp = TApp.instance;
        // The repository comes from the process-wide container, so every instance shares one.
        SettingsRepository settingsRepositoryC = ByteReader.instance().settingsRepository();
        P7.l_2.e(settingsRepositoryC, "repo");
        this.repo = settingsRepositoryC;
        this.statusFlow = settingsRepositoryC.state;
        // Streams with no replay and no buffer: an emission with no collector is not kept.
        this.pendingEvents = b0_2.b(0, 0, null, 6);
        // The exposed views are the same objects as the pending streams, not read-only copies.
        this.eventsView = this.pendingEvents;
        this.pendingActions = b0_2.b(0, 0, null, 6);
        this.actionsView = this.pendingActions;
    }
}

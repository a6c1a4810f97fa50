package app.core2;

import app.messages.MessageBuilder;
import app.sync.SyncHandle;
import app.sync.SyncItem;
import app.sync.SyncOptions;
import app.text.TextFieldHolder;
import app.text.TextFieldState;
import app.util.CollectionsJoiner;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-event input session object.
 *
 * <p>Groups all the objects that flow together through key-event handling:
 * <ul>
 *   <li>{@link #stateHolder} — long-lived runtime state
 *   <li>{@link #request} — the current {@link SyncHandle} (document snapshot)
 *   <li>{@link #composer} — compose-specific state (may be {@code null})
 *   <li>{@link #deadKeyState} — dead-key composition state (mutable)
 *   <li>{@link #sink} — receives each new {@link SyncHandle}
 * </ul>
 */
public final class InputSession {
    public final SessionState stateHolder;
    public final TextFieldState formatter;
    public final SyncHandle request;
    public final boolean enabled;
    public final boolean repeating;
    public final TextFieldHolder pending;
    public final SyncOptions options;
    public final ComposeState composer;
    public final DeadKeyState deadKeyState;

    /**
     * Maps physical key events to logical {@link ConfigCode} values.
     */
    public final SensorStateFlow keyMapper;
    public final ResultSink sink;
    public final int maxLength;

    /**
     * There is no key-mapper parameter; every session uses TextIndexUtils.DEFAULT_KEY_MAPPER.
     */
    public InputSession(SessionState sessionState,
                        TextFieldState formatter,
                        SyncHandle request,
                        boolean enabled,
                        boolean repeating,
                        TextFieldHolder pending,
                        SyncOptions options,
                        ComposeState composer,
                        DeadKeyState deadKeyState,
                        ResultSink sink,
                        int maxLength) {
        // Read into a local before the fields are assigned, then stored as keyMapper.
        SensorStateFlow defaultMapper = TextIndexUtils.DEFAULT_KEY_MAPPER;
        this.stateHolder = sessionState;
        this.formatter = formatter;
        this.request = request;
        this.enabled = enabled;
        this.repeating = repeating;
        this.pending = pending;
        this.options = options;
        this.composer = composer;
        this.deadKeyState = deadKeyState;
        this.keyMapper = defaultMapper;
        this.sink = sink;
        this.maxLength = maxLength;
    }

    /**
     * Applies the given messages, preceded by a {@link SyncItem}, and emits the result.
     */
    public final void dispatchMessages(List messages) {
        // The SyncItem goes at index 0, so the builder sees it before the caller's messages.
        // Exactly one result is emitted to the sink per call, even when messages is empty.
        MessageBuilder mb = this.stateHolder.messageBuilder;
        ArrayList withHeader = CollectionsJoiner.toMutableList(messages);
        withHeader.add(0, new SyncItem());
        SyncHandle result = mb.build(withHeader);
        this.sink.invoke(result);
    }
}

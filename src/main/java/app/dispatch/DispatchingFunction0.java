package app.dispatch;

import app.canvas.OutlineShape;
import app.core2.FieldState;
import app.core2.HandleKind;
import app.core2.LayoutProxy;
import app.diagnostics.DiagnosticEvent;
import app.diagnostics.DiagnosticsMode;
import app.setup.SetupNavigation;
import app.setup.SetupViewModel;
import app.transform.EventReceiver;
import app.transform.ParagraphStack;
import app.transform.StyledText;
import app.transform.TextConstants;

import channels.MessageChannel;

import collections.CollectionsJoiner;
import collections.MapLookups;
import collections.NoElementsSet;
import collections.NoEntriesMap;

import compat.ActivityOptionsHelper;

import coroutines.CoroutineScope;
import coroutines.CoroutineUtilsKt;
import coroutines.StartMode;

import enums.EnumHolder;
import enums.EnumTypeDescriptor;
import enums.GeneratedDescriptor;

import errors.NoBranchError;

import flow.BleStateValue;

import geometry.Point;

import input.FieldValue;

import inspect.CompositionRef;
import inspect.SlotLocation;

import interaction.CallbackArgument;
import interaction.CallbackHolder;

import json.AlternativeNames;
import json.JsonFormat;
import json.JsonSettings;

import jsonsupport.NameChecks;

import jvm.Intrinsics;
import jvm.SensorMatchHolder;

import lambdas.SuspendLambda;

import layout.LayoutCoords;
import layout.LayoutLocals;

import mathutil.Rounding;

import modifier.BackgroundNode;
import modifier.LocalReaderNode;

import navhost.EntryNavigator;

import navigation.BackStackEntry;
import navigation.BackStackState;

import node.DrawContext;
import node.NodeLocals;

import ranges.RangeClamp;

import runtime.ChangeRecorder;
import runtime.ComposerState;
import runtime.LocalKey;
import runtime.MutableValue;
import runtime.NodeWrapper;
import runtime.SlotMath;
import runtime.SlotReader;
import runtime.SlotTable;

import saveable.StateEntry;
import saveable.StateRegistry;

import scatter.HashedSet;

import schema.TypeDescriptor;
import schema.TypeKind;

import selection.SelectableRegion;

import sensor.Sensor;

import serialization.SerializationFailure;

import textfield.LaunchedBlock;
import textfield.SelectionController;
import textfield.SelectionWhenMappings;

import unit.IntDimensions;
import unit.IntPoint;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.measurement.w1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A no-argument callback whose behaviour is chosen by {@code kind}. */
public final class DispatchingFunction0 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public DispatchingFunction0(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DispatchingFunction0(final CoroutineScope scope, final Function1 block) {
        this.kind = 6;
        this.first = scope;
        this.second = (SuspendLambda) block;
    }

    public DispatchingFunction0(final BackStackState state, final BackStackEntry entry, final boolean flag) {
        this.kind = 10;
        this.first = state;
        this.second = entry;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final StateRegistry registry = (StateRegistry) this.first;
                final StateEntry entry = (StateEntry) this.second;
                final NoEntriesMap emptyMap = NoEntriesMap.INSTANCE;
                return new RegistryHolder(registry, emptyMap, entry);
            }
            case 1: {
                final FieldValue newValue = (FieldValue) this.first;
                final MutableValue state = (MutableValue) this.second;
                // The state is replaced only when the selection or the composition differs, so a
                // new value that changes nothing but the text is not written here.
                if (!TextConstants.rangesEqual(newValue.selection, ((FieldValue) state.getValue()).selection) || !Intrinsics.areEqual(newValue.composition, ((FieldValue) state.getValue()).composition)) {
                    state.setValue(newValue);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final SensorMatchHolder sensorValue = (SensorMatchHolder) this.first;
                final Object invoke = ((Function0)second).invoke();
                sensorValue.value = invoke;
                return Unit.INSTANCE;
            }
            case 3: {
                final Function0 function0 = (Function0) this.second;
                // The layout coordinates are fetched through the function at call time rather than
                // captured, so the position reflects the layout current when this runs. The result
                // is rounded to whole pixels.
                return new IntPoint(Rounding.round(((SelectableRegion)this.first).positionIn((LayoutCoords)function0.invoke())));
            }
            case 4: {
                ((CallbackHolder) first).callback.invoke((CallbackArgument) second);
                return Unit.INSTANCE;
            }
            case 5: {
                final Context context = (Context) this.first;
                final TextClassification textClassification = (TextClassification)this.second;
                // The request code is the hash of the classified text, or 0 when there is no text,
                // so different texts get separate pending intents.
                final PendingIntent activity = PendingIntent.getActivity(context, textClassification.getText() != null ? textClassification.getText().hashCode() : 0,
                        textClassification.getIntent(), 201326592);
                // From SDK 34 on, the send carries options that allow a background activity start,
                // and a cancelled intent is only logged. On older versions the CanceledException
                // is rethrown unchecked, so the caller sees it.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle());
                    }
                    catch (final PendingIntent.CanceledException ex) {
                        Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + ex);
                    }
                }
                else {
                    try {
                        activity.send();
                    }
                    catch (final PendingIntent.CanceledException ex) {
                        throw sneakyThrow(ex);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                StartMode undispatched = StartMode.UNDISPATCHED;
                SuspendLambda suspendLambda = (SuspendLambda) this.second;
                // UNDISPATCHED starts the block in the caller's thread right away, up to its first
                // suspension, rather than queueing it on the scope's dispatcher.
                CoroutineUtilsKt.launch((CoroutineScope)this.first, null, undispatched, new LaunchedBlock(null, (Function1) suspendLambda), 1);
                return Unit.INSTANCE;
            }
            case 7: {
                // Width sits in the high 32 bits of the packed size and height in the low 32. A
                // size of 0 turns off the distance check below.
                final long size = ((IntDimensions) ((MutableValue) this.second).getValue()).packedValue;
                final SelectionController controller = (SelectionController) first;
                final Point dragPosition = controller.dragPosition();
                long packed;
                compute: {
                    if (dragPosition != null) {
                        final StyledText shownText = controller.transformedText();
                        if (shownText != null && shownText.text.length() != 0) {
                            final HandleKind handle = (HandleKind) controller.handleState.getValue();
                            int n;
                            if (handle == null) {
                                n = -1;
                            }
                            else {
                                n = SelectionWhenMappings.$EnumSwitchMapping$0[handle.ordinal()];
                            }
                            if (n != -1) {
                                long selectionEdge;
                                // Mapping values 1 and 2 take the selection start, held in the
                                // high 32 bits. Value 3 takes the end, held in the low 32 bits.
                                // Any other value throws, and a null handle falls through to the
                                // unspecified point.
                                if (n != 1 && n != 2) {
                                    if (n != 3) {
                                        throw new NoBranchError(0);
                                    }
                                    selectionEdge = controller.currentValue().selection & 0xFFFFFFFFL;
                                }
                                else {
                                    selectionEdge = controller.currentValue().selection >> 32;
                                }
                                final int originalOffset = (int) selectionEdge;
                                final FieldState fieldState = controller.fieldState;
                                if (fieldState != null) {
                                    final LayoutProxy proxy = fieldState.layoutProxy();
                                    if (proxy != null) {
                                        final FieldState currentState = controller.fieldState;
                                        if (currentState != null) {
                                            final StyledText fieldText = currentState.delegate.text;
                                            if (fieldText != null) {
                                                // The offset is mapped into transformed text and
                                                // clamped to 0..length, so a stale offset can't
                                                // reach past the laid-out text.
                                                final int offset = RangeClamp.clampInt(controller.offsetMapping.toTransformed(originalOffset), 0, fieldText.text.length());
                                                // The drag position is converted into the inner
                                                // layout's coordinates. Its x is the float stored in
                                                // the high 32 bits.
                                                final float x = Float.intBitsToFloat((int) (proxy.toInner(dragPosition.packed) >> 32));
                                                final EventReceiver layoutResult = proxy.result;
                                                final ParagraphStack paragraphs = layoutResult.paragraphs;
                                                final int line = paragraphs.lineForOffset(offset);
                                                final float left = layoutResult.lineLeft(line);
                                                final float right = layoutResult.lineRight(line);
                                                // lineLeft can be greater than lineRight for
                                                // right-to-left lines, so min and max give a valid
                                                // range either way.
                                                final float clampedX = RangeClamp.clampFloat(x, Math.min(left, right), Math.max(left, right));
                                                // Only snap to the line when the drag stays within half the width of the given size
                                                if (IntDimensions.equalsPacked(size, 0L) || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                    final float top = paragraphs.lineTop(line);
                                                    final float centerY = (paragraphs.lineBottom(line) - top) / 2 + top;
                                                    // The result packs x into the high 32 bits and the
                                                    // vertical middle of the line into the low 32 bits.
                                                    // For a line from top 10 to bottom 30, the y is 20.
                                                    packed = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
                                                    break compute;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // unspecified point
                    packed = 9205357640488583168L;
                }
                return new Point(packed);
            }
            case 8: {
                final HashedSet set = (HashedSet)first;
                final Object[] elements = set.elements;
                final long[] metadata = set.metadata;
                // Metadata holds one long per group of eight slots. One byte per slot and one
                // extra trailing long make the last group index length - 2.
                final int lastIndex = metadata.length - 2;
                // Walk the metadata groups and visit every occupied slot
                if (lastIndex >= 0) {
                    int i = 0;
                    while (true) {
                        long group = metadata[i];
                        // Groups whose control bytes show no occupied slot are skipped whole.
                        if ((~group << 7 & group & 0x8080808080808080L) != 0x8080808080808080L) {
                            // Every group but the last scans 8 slots. The last scans 7, and the
                            // loop then breaks there.
                            final int slotCount = 8 - (~(i - lastIndex) >>> 31);
                            for (int j = 0; j < slotCount; j++) {
                                // A control byte below 128, with the top bit clear, marks an
                                // occupied slot. The element sits at index group * 8 + byte
                                // position.
                                if ((0xFFL & group) < 128L) {
                                    final Object element = elements[(i << 3) + j];
                                    ((ChangeRecorder)second).record(element);
                                }
                                group >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (i == lastIndex) {
                            break;
                        }
                        ++i;
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // An empty set is returned when the composer is disabled or the object is not
                // found.
                final ComposerState composer = ((CompositionRef) this.first).composer;
                Collection result = NoElementsSet.INSTANCE;
                if (composer.enabled) {
                    final SlotTable table = composer.slotTable;
                    final SlotReader reader = table.openReader();
                    SlotLocation location = null;
                    try {
                        // The first pass looks for the object, or a NodeWrapper holding it, first
                        // as a group's node and then in its slots. The reader is closed even if
                        // the search throws.
                        int group = 0;
                        search:
                        while (group < table.groupsSize) {
                            if (reader.isNode(group)) {
                                final Object node = reader.node(group);
                                if (node == this.second || (node instanceof NodeWrapper ? ((NodeWrapper) node).node : null) == this.second) {
                                    location = new SlotLocation(group, null);
                                    break;
                                }
                            }
                            final int[] groups = reader.groups;
                            final int start = SlotMath.slotStart(groups, group);
                            final int next = group + 1;
                            // Groups take five ints each, and index 4 of the next group marks
                            // where its slots begin. The slot count is that start minus this
                            // group's start. The last group counts up to slotsSize instead.
                            final int slotCount = ((next < reader.groupCount) ? groups[next * 5 + 4] : reader.slotsSize) - start;
                            for (int slot = 0; slot < slotCount; slot++) {
                                final Object value = reader.groupSlot(group, slot);
                                if (value == this.second || (value instanceof NodeWrapper ? ((NodeWrapper) value).node : null) == this.second) {
                                    location = new SlotLocation(group, slot);
                                    break search;
                                }
                            }
                            group = next;
                        }
                    }
                    finally {
                        reader.close();
                    }
                    if (location != null) {
                        final int foundGroup = location.group;
                        final Integer foundSlot = location.slot;
                        // The composer is checked again because the first reader has been closed,
                        // and a second reader is opened only while it is still enabled.
                        if (composer.enabled) {
                            final SlotReader slotReader = table.openReader();
                            try {
                                result = w1_2.Q(slotReader, foundGroup, foundSlot);
                            }
                            finally {
                                slotReader.close();
                            }
                        }
                        // The nodes the composer collects are always unioned in once a location is
                        // found, even when the second read is skipped.
                        result = CollectionsJoiner.union(result, composer.collectNodes());
                    }
                }
                return result;
            }
            case 10: {
                final BackStackState state = (BackStackState)first;
                final BackStackEntry entry = (BackStackEntry)this.second;
                // The read and the write are done under the state's lock, so no other update can
                // slip in between them.
                synchronized (state.lock) {
                    final BleStateValue backStack = state.backStack;
                    final Iterable value = (Iterable) backStack.getValue();
                    final ArrayList list = new ArrayList();
                    // keep the entries that come before the given one
                    for (final Object item : value) {
                        if (Intrinsics.areEqual((BackStackEntry) item, entry)) {
                            break;
                        }
                        list.add(item);
                    }
                    backStack.updateState(null, list);
                    return Unit.INSTANCE;
                }
            }
            case 11: {
                ((EntryNavigator)first).popBackStack((BackStackEntry)second, false);
                return Unit.INSTANCE;
            }
            case 12: {
                final String macAddress = ((Sensor)second).macAddress;
                ((Function1)this.first).invoke(macAddress);
                return Unit.INSTANCE;
            }
            case 13: {
                final Object second = this.second;
                ((MessageChannel)this.first).trySend(second);
                return Unit.INSTANCE;
            }
            case 14: {
                final BackgroundNode backgroundNode = (BackgroundNode)this.first;
                final OutlineShape shape = backgroundNode.shape;
                final DrawContext drawContext = (DrawContext)this.second;
                backgroundNode.outline = shape.createOutline(drawContext.canvas.size(), drawContext.getLayoutDirection(), drawContext);
                return Unit.INSTANCE;
            }
            case 15: {
                final SensorMatchHolder sensorValue2 = (SensorMatchHolder) first;
                final LocalReaderNode readerNode = (LocalReaderNode) this.second;
                final LocalKey local = LayoutLocals.local;
                final Object current = NodeLocals.currentValueOf(readerNode, local);
                sensorValue2.value = current;
                return Unit.INSTANCE;
            }
            case 16: {
                final String source = (String) first;
                new DiagnosticEvent(7, source, "closed").dispatch();
                // The diagnostic event is dispatched and the store updated before leaving, so both
                // happen even if the exit callback throws.
                W1_2.z(((SetupViewModel)this.second).settingsStore, DiagnosticsMode.Both, 6);
                final Function0 onExit = SetupNavigation.onExit;
                if (onExit != null) {
                    onExit.invoke();
                    return Unit.INSTANCE;
                }
                // If the exit callback was never set, this throws instead of returning.
                Intrinsics.throwUninitializedPropertyAccessException("onReturnToSensorApp");
                throw null;
            }
            case 17: {
                final EnumHolder holder = (EnumHolder) first;
                final Enum[] values = (Enum[])holder.entries;
                // The descriptor lists every enum constant by name, in declaration order, and its
                // element count equals the number of constants.
                final GeneratedDescriptor descriptor = new EnumTypeDescriptor((String)this.second, values.length);
                for (int length = values.length, index = 0; index < length; ++index) {
                    descriptor.addElement(values[index].name());
                }
                return descriptor;
            }
            default: {
                final Map nameIndex = new LinkedHashMap();
                final JsonFormat format = (JsonFormat) this.second;
                final JsonSettings settings = format.settings;
                final TypeDescriptor descriptor = (TypeDescriptor) this.first;
                // The descriptor's names are validated against the format before the alternative
                // names are gathered.
                NameChecks.validate(descriptor, format);
                for (int count = descriptor.elementCount(), index = 0; index < count; ++index) {
                    final ArrayList matching = new ArrayList();
                    for (final Object annotation : descriptor.elementAnnotations(index)) {
                        if (annotation instanceof AlternativeNames) {
                            matching.add(annotation);
                        }
                    }
                    // An element contributes names only when exactly one AlternativeNames
                    // annotation is present. None, or more than one, gives null, and the element
                    // is skipped.
                    final AlternativeNames alternativeNames = (AlternativeNames) CollectionsJoiner.singleOrNull(matching);
                    if (alternativeNames != null) {
                        final String[] names = alternativeNames.names();
                        if (names != null) {
                            for (final String obj : names) {
                                String str;
                                if (Intrinsics.areEqual(descriptor.kind(), TypeKind.ENUM)) {
                                    str = "enum value";
                                }
                                else {
                                    str = "property";
                                }
                                // Each alternative name may map to only one element. A repeat,
                                // even within the same element, throws SerializationFailure naming
                                // both elements.
                                if (nameIndex.containsKey(obj)) {
                                    final StringBuilder sb = new StringBuilder("The suggested name '");
                                    sb.append(obj);
                                    sb.append("' for ");
                                    sb.append(str);
                                    sb.append(' ');
                                    sb.append(descriptor.elementName(index));
                                    sb.append(" is already one of the names for ");
                                    sb.append(str);
                                    sb.append(' ');
                                    sb.append(descriptor.elementName(((Number)MapLookups.valueFor(obj, nameIndex)).intValue()));
                                    sb.append(" in ");
                                    sb.append(descriptor);
                                    final String string = sb.toString();
                                    Intrinsics.checkNotNullParameter(string, "message");
                                    throw new SerializationFailure(string);
                                }
                                nameIndex.put(obj, index);
                            }
                        }
                    }
                }
                // With no alternative names at all, the shared empty map is returned instead of
                // the new one.
                return nameIndex.isEmpty() ? NoEntriesMap.INSTANCE : nameIndex;
            }
        }
    }

    // Rethrows a checked exception that Function0.invoke cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast is erased, so the original checked exception is thrown as is. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}

package app.dispatch;

import app.core2.OffsetListener;

import app.layout.MeasureScope;

import app.runtime.StateEntry;
import app.runtime.Releasable;
import app.runtime.LoopState;
import app.runtime.Recomposition;
import app.runtime.RuntimeErrors;

import android.graphics.RectF;

import com.google.android.gms.internal.measurement.w1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.base.NoValueException;
import app.collections.CollectionsJoiner;
import app.collections.Lists;
import app.flow.BleStateValue;
import app.sensor.ui.SensorViewModel;
import sensor.SensorSettings;
import app.snapshots.DrainTask;
import app.snapshots.StateObserver;

import app.scroll.ScrollTask;

public final class OperationInvoker implements Function2 {
	public final int kind;
	public final Object target;

	public OperationInvoker(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	public OperationInvoker(app.layout.LayoutPolicy policy) {
		this.kind = 15;
		app.composable.ContentBlock sharedContent = app.ui.SharedLambdas.DEFAULT;
		this.target = policy;
	}

	// the middle argument is not used
	public OperationInvoker(Object obj, int unused, int kind) {
		this.kind = kind;
		this.target = obj;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object p0, Object p1) {
		switch (this.kind) {
			case 0:
				app.runtime.ComposeContext composer = (app.runtime.ComposeContext) p0;
				((Integer) p1).intValue();
				int changed = app.runtime.ChangedFlags.update(7);
				ComposableContent.render((app.composable.ContentBlock) this.target, composer, changed);
				return Unit.INSTANCE;
			case 1:
				app.runtime.ComposeContext composer2 = (app.runtime.ComposeContext) p0;
				((Integer) p1).intValue();
				int changed2 = app.runtime.ChangedFlags.update(1);
				app.core2.TextIndexUtils.show((app.widgets.WidgetState) this.target, composer2, changed2);
				return Unit.INSTANCE;
			case 2:
				app.input.PointerChange pointerChange = (app.input.PointerChange) p0;
				long offset = ((app.geometry.PackedOffset) p1).packed;
				((OffsetListener) this.target).onOffset(offset);
				return Unit.INSTANCE;
			case 3:
				RectF rect = (RectF) p0;
				RectF otherRect = (RectF) p1;
				app.geometry.Bounds bounds = app.canvas.RectConversions.toBounds(rect);
				app.geometry.Bounds otherBounds = app.canvas.RectConversions.toBounds(otherRect);
				switch (((app.search.RectPredicate) this.target).kind) {
					case 1:
						return Boolean.valueOf(bounds.overlaps(otherBounds));
					default:
						long packedCenter = bounds.center();
						// The packed centre holds X float bits in the high 32 bits and Y in the
						// low 32.
						float centerX = Float.intBitsToFloat((int) (packedCenter >> 32));
						float centerY = Float.intBitsToFloat((int) (packedCenter & 4294967295L));
						// Centre containment uses half-open bounds: the left and top edges count
						// as inside, the right and bottom do not.
						return Boolean.valueOf(centerX >= otherBounds.left & centerX < otherBounds.right & centerY >= otherBounds.top & centerY < otherBounds.bottom);
				}
			case 4:
				((Integer) p0).intValue();
				boolean isScope = p1 instanceof app.runtime.ScopeEntry;
				app.composable.RecomposeTracker tracker = (app.composable.RecomposeTracker) this.target;
				if (isScope) {
					app.runtime.ScopeEntry scope = (app.runtime.ScopeEntry) p1;
					app.sets.MutableItemSet scopes = tracker.trackedScopes;
					if (scopes == null) {
						app.sets.MutableItemSet emptySet = app.sets.ItemSets.EMPTY;
						scopes = new app.sets.MutableItemSet();
						tracker.trackedScopes = scopes;
					}
					scopes.put(scope);
					tracker.scopeTracker.record(scope);
				}
				if (p1 instanceof StateEntry) {
					StateEntry stateEntry = (StateEntry) p1;
					tracker.trackState(stateEntry);
				}
				if (p1 instanceof Releasable) {
					Releasable releasable = (Releasable) p1;
					releasable.release();
				}
				return Unit.INSTANCE;
			case 5:
				Recomposition recomposition = (Recomposition) this.target;
				Set modified = (Set) p0;
				app.snapshots.SnapshotView snapshot = (app.snapshots.SnapshotView) p1;
				Object resumption = null;
				synchronized (recomposition.lock) {
					// Changes are recorded only while the loop state is at least Idle; otherwise
					// they are dropped.
					if (((LoopState) recomposition.stateFlow.getValue()).compareTo(LoopState.Idle) >= 0) {
						app.sets.MutableItemSet pendingStates = recomposition.changedStates;
						if (modified instanceof app.tracking.ObservedSet) {
							app.sets.MutableItemSet items = ((app.tracking.ObservedSet) modified).items;
							Object[] elements = items.elements;
							long[] metadata = items.metadata;
							// The metadata array carries one trailing word past the real groups,
							// so the last group is length minus 2; an array of one word means no
							// groups.
							int lastGroup = metadata.length - 2;
							if (lastGroup >= 0) {
								int group = 0;
								// each metadata word describes eight slots; a byte below 128 marks a used slot
								while (true) {
									long word = metadata[group];
									// A word whose every byte has the high bit set holds no used
									// slot, so the whole group is skipped.
									if (((((~word) << 7) & word) & (-9187201950435737472L)) != -9187201950435737472L) {
										// The last group may hold fewer than eight slots; when
										// group equals lastGroup this yields 7, otherwise 8.
										int slots = 8 - ((~(group - lastGroup)) >>> 31);
										for (int slot = 0; slot < slots; slot++) {
											if ((word & 255) < 128) {
												Object element = elements[(group << 3) + slot];
												// Elements that are not TrackedState always count;
												// TrackedState elements count only when matches(1)
												// holds.
												if (!(element instanceof app.snapshots.TrackedState) || ((app.snapshots.TrackedState) element).matches(1)) {
													pendingStates.add(element);
												}
											}
											word >>= 8;
										}
										// A short group can only be the last one, so the scan
										// stops after it.
										if (slots != 8) {
											break;
										}
									}
									if (group == lastGroup) {
										break;
									} else {
										group++;
									}
								}
							}
						} else {
							Iterator iterator = modified.iterator();
							while (iterator.hasNext()) {
								Object next = iterator.next();
								if (!(next instanceof app.snapshots.TrackedState) || ((app.snapshots.TrackedState) next).matches(1)) {
									pendingStates.add(next);
								}
							}
						}
						// The resumption is taken under the lock but resumed after leaving it, so
						// resume never runs while the lock is held.
						resumption = recomposition.takeResumption();
					}
				}
				if (resumption != null) {
					Unit unit = Unit.INSTANCE;
					((app.tasks.PendingResume) resumption).resume(unit);
				}
				return Unit.INSTANCE;
			case 6:
				Set set = (Set) p0;
				app.snapshots.SnapshotView snapshot2 = (app.snapshots.SnapshotView) p1;
				if (set instanceof app.tracking.ObservedSet) {
					app.sets.MutableItemSet items2 = ((app.tracking.ObservedSet) set).items;
					Object[] elements2 = items2.elements;
					long[] metadata2 = items2.metadata;
					int lastGroup2 = metadata2.length - 2;
					if (lastGroup2 >= 0) {
						int group2 = 0;
						while (true) {
							long word2 = metadata2[group2];
							if (((((~word2) << 7) & word2) & (-9187201950435737472L)) != -9187201950435737472L) {
								int slots2 = 8 - ((~(group2 - lastGroup2)) >>> 31);
								for (int slot2 = 0; slot2 < slots2; slot2++) {
									if ((word2 & 255) < 128) {
										Object element2 = elements2[(group2 << 3) + slot2];
										// Posting the whole set happens on the first qualifying
										// element; one match is enough, and the rest are not
										// inspected.
										if (!(element2 instanceof app.snapshots.TrackedState) || ((app.snapshots.TrackedState) element2).matches(4)) {
											((app.channels.ChangeChannel) this.target).post(set);
											return Unit.INSTANCE;
										}
									}
									word2 >>= 8;
								}
								if (slots2 != 8) {
									return Unit.INSTANCE;
								}
							}
							if (group2 == lastGroup2) {
								return Unit.INSTANCE;
							} else {
								group2++;
							}
						}
					} else {
						return Unit.INSTANCE;
					}
				} else {
					// An empty collection is skipped before iterating; nothing is posted for it.
					if (!(set instanceof Collection) || !((Collection) set).isEmpty()) {
						Iterator iterator2 = set.iterator();
						while (iterator2.hasNext()) {
							Object next2 = iterator2.next();
							if (!(next2 instanceof app.snapshots.TrackedState) || ((app.snapshots.TrackedState) next2).matches(4)) {
								((app.channels.ChangeChannel) this.target).post(set);
								return Unit.INSTANCE;
							}
						}
					}
					return Unit.INSTANCE;
				}
			case 7:
				Integer first = (Integer) p0;
				first.intValue();
				Integer second = (Integer) p1;
				second.intValue();
				((Function3) this.target).invoke(first, second, null);
				return Unit.INSTANCE;
			case 8:
				app.runtime.ComposeContext composer3 = (app.runtime.ComposeContext) p0;
				((Integer) p1).intValue();
				int changed3 = app.runtime.ChangedFlags.update(1);
				app.text.Labels.label((String) this.target, composer3, changed3);
				return Unit.INSTANCE;
			case 9:
				CharSequence text = (CharSequence) p0;
				int startIndex = ((Integer) p1).intValue();
				app.lang.Intrinsics.checkParameter(text, "$this$DelimitedRangesSequence");
				char[] delimiters = (char[]) this.target;
				int index = app.strings.StringUtils.indexOfAny(text, delimiters, startIndex, false);
				if (index >= 0) {
					// A match yields the index with delimiter length 1; no match returns null.
					return new app.base.BooleanPair(Integer.valueOf(index), 1);
				}
				return null;
			case 10:
				Set set2 = (Set) p0;
				app.snapshots.SnapshotView snapshot3 = (app.snapshots.SnapshotView) p1;
				while (true) {
					StateObserver observer = (StateObserver) this.target;
					AtomicReference pendingRef = observer.pendingChanges;
					Object current = pendingRef.get();
					Collection collection;
					// Pending changes grow as null, then one Set, then a List of sets; any other
					// type fails.
					if (current == null) {
						collection = set2;
					} else if (current instanceof Set) {
						collection = Lists.of(new Set[]{(Set) current, set2});
					} else if (current instanceof List) {
						collection = CollectionsJoiner.concat((Collection) current, w1_2.K(set2));
					} else {
						RuntimeErrors.fail("Unexpected notification");
						throw new NoValueException(0);
					}
					do {
						// On a lost race the inner loop retries only while the reference still
						// holds the same value; once it changes, the outer loop rebuilds the
						// combined collection from the new value.
						if (pendingRef.compareAndSet(current, collection)) {
							// The drain task is scheduled only when drainChanges returns true.
							if (observer.drainChanges()) {
								DrainTask task = new DrainTask(0, observer);
								observer.scheduler.invoke(task);
							}
							return Unit.INSTANCE;
						}
					} while (pendingRef.get() == current);
				}
			case 11:
				int from = ((Integer) p0).intValue();
				int to = ((Integer) p1).intValue();
				app.reorder.ReorderViewModel viewModel = (app.reorder.ReorderViewModel) this.target;
				if (from != to) {
					BleStateValue uiState;
					Object value;
					app.reorder.ReorderState state;
					ArrayList reordered;
					// Read, copy and compare-and-set repeat until no other writer changed uiState
					// in between.
					do {
						uiState = viewModel.uiState;
						value = uiState.getValue();
						state = (app.reorder.ReorderState) value;
						reordered = CollectionsJoiner.toMutableList(state.items);
						// The target index is clamped to 0..size after removal, so a move past the
						// end puts the item last; for five items, moving from 1 to 9 inserts at
						// index 4.
						reordered.add(app.ranges.Ranges.clampInt(to, 0, Lists.lastIndex(reordered) + 1), reordered.remove(from));
					} while (!uiState.compareAndSet(value, app.reorder.ReorderState.copy$default(state, reordered, null, false, 6)));
				}
				return Unit.INSTANCE;
			case 12:
				app.runtime.ComposeContext composer4 = (app.runtime.ComposeContext) p0;
				((Integer) p1).intValue();
				int changed4 = app.runtime.ChangedFlags.update(1);
				app.screens.Screens.show((app.navigation.ScreenModel) this.target, composer4, changed4);
				return Unit.INSTANCE;
			case 13:
				boolean adjustTemperature = ((Boolean) p0).booleanValue();
				float delta = ((Float) p1).floatValue();
				SensorViewModel sensorViewModel = (SensorViewModel) this.target;
				if (adjustTemperature) {
					BleStateValue bleStateValue2 = sensorViewModel.unitFlow;
					SensorSettings value2;
					do {
						value2 = (SensorSettings) bleStateValue2.getValue();
					} while (!bleStateValue2.compareAndSet(value2, SensorSettings.copy$default(value2, null, 0.0f, 0.0f, false, 0.0f, 0.0f, 0.0f, false, app.ranges.Ranges.clampFloat(value2.tempCalibration + delta, -10.0f, 10.0f), 767)));
				} else {
					BleStateValue bleStateValue3 = sensorViewModel.unitFlow;
					SensorSettings value3;
					do {
						value3 = (SensorSettings) bleStateValue3.getValue();
					} while (!bleStateValue3.compareAndSet(value3, SensorSettings.copy$default(value3, null, 0.0f, 0.0f, false, app.ranges.Ranges.clampFloat(value3.humidityCalibration + delta, -10.0f, 10.0f), 0.0f, 0.0f, false, 0.0f, 1007)));
				}
				return Unit.INSTANCE;
			case 14:
				float dx = ((Float) p0).floatValue();
				float dy = ((Float) p1).floatValue();
				app.scroll.ScrollNode scrollNode = (app.scroll.ScrollNode) this.target;
				app.tasks.Launcher.launch(scrollNode.scope(), null, null, new ScrollTask(scrollNode, dx, dy, null), 3);
				// Returns true at once; the scroll runs later in the launched task.
				return Boolean.TRUE;
			case 15:
				MeasureScope measureScope = (MeasureScope) p0;
				app.units.PackedConstraints constraints = (app.units.PackedConstraints) p1;
				long packedConstraints = constraints.value;
				app.lazy.ItemScope itemScope = new app.lazy.ItemScope(measureScope, packedConstraints);
				Unit unit15 = Unit.INSTANCE;
				app.composable.ContentBlock sharedBlock = app.ui.SharedLambdas.DEFAULT;
				app.content.ContentLambda contentLambda = new app.content.ContentLambda(itemScope);
				// Content is subcomposed under the single key Unit, so every measure pass reuses
				// the same slot.
				List measurables = measureScope.subcompose(unit15, new app.composable.ContentBlock(-431986394, contentLambda, true));
				return ((app.layout.LayoutPolicy) this.target).measure(measureScope, measurables, constraints.value);
			case 16:
				app.units.PackedSize size = (app.units.PackedSize) p0;
				app.units.Direction direction = (app.units.Direction) p1;
				int height = (int) (size.value & 4294967295L);
				// X is fixed at 0 in the high half; only the aligned vertical offset fills the low
				// 32 bits.
				long packed = (((long) 0) << 32) | (((app.align.VerticalAligner) this.target).align(0, height) & 4294967295L);
				return new app.units.PackedPosition(packed);
			default:
				long packedSize = ((app.units.PackedSize) p0).value;
				return new app.units.PackedPosition(((app.align.Aligner) this.target).align(0L, packedSize, (app.units.Direction) p1));
		}
	}
}

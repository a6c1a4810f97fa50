/*
 * Orders objects in one of several ways, picked by the int passed to the constructor; compare
 * switches on it each call and casts both arguments to the type that kind expects. Kinds 0 to 8
 * each have their own case, and any other value compares files by a fixed-length name prefix.
 */
package app.dispatch;

import app.base.BooleanPair;
import app.core.OrderedEntry;
import app.lang.Intrinsics;
import app.models.Entity;
import app.models.NamedEntity;
import app.nodes.TreeNode;
import app.runtime.Invalidation;
import app.storage.FileNames;

import java.io.File;
import java.util.Comparator;

public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                PriorityItem item = (PriorityItem) o1;
                // Arguments are swapped here, so higher priority sorts first.
                return Intrinsics.compare(((PriorityItem) o2).priority, item.priority);
            case 1:
                OrderedEntry entry = (OrderedEntry) o1;
                return Intrinsics.compare(entry.order, ((OrderedEntry) o2).order);
            case 2:
                byte[] left = (byte[]) o1;
                byte[] right = (byte[]) o2;
                int i;
                // Shorter arrays sort first; only equal-length arrays are compared byte by byte.
                if (left.length == right.length) {
                    i = 0;
                    while (true) {
                        if (i >= left.length) {
                            i = 0;
                            break;
                        }
                        byte leftByte = left[i];
                        byte rightByte = right[i];
                        if (leftByte != rightByte) {
                            // Signed byte difference, so {1,5} against {1,3} gives 2 and the first
                            // array sorts later.
                            i = leftByte - rightByte;
                            break;
                        }
                        i++;
                    }
                } else {
                    i = left.length - right.length;
                }
                return i;
            case 3:
                TreeNode node = (TreeNode) o1;
                TreeNode otherNode = (TreeNode) o2;
                float f = node.layoutDelegate.outerNode.zIndex;
                float f2 = otherNode.layoutDelegate.outerNode.zIndex;
                // Lower zIndex sorts first; equal zIndex falls back to placeOrder.
                return f == f2 ? Intrinsics.compare(node.placeOrder(), otherNode.placeOrder()) : Float.compare(f, f2);
            case 4:
                BooleanPair pair = (BooleanPair) o1;
                BooleanPair otherPair = (BooleanPair) o2;
                // Orders pairs by second minus first, ascending: (2,7) has span 5 and (1,3) has
                // span 2, giving 3.
                return (((Number) pair.second).intValue() - ((Number) pair.first).intValue()) - (((Number) otherPair.second).intValue() - ((Number) otherPair.first).intValue());
            case 5:
                return Intrinsics.compare(((Invalidation) o1).location, ((Invalidation) o2).location);
            case 6:
                // Newest file first, since o2's timestamp is the left operand.
                return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
            case 7:
                Entity entity = (Entity) o1;
                Entity otherEntity = (Entity) o2;
                // Both entities must actually be NamedEntity or the cast throws
                // ClassCastException.
                return ((NamedEntity) entity).key.compareTo(((NamedEntity) otherEntity).key);
            case 8:
                // Reverse alphabetical by file name.
                return ((File) o2).getName().compareTo(((File) o1).getName());
            default:
                String name = ((File) o1).getName();
                int prefixLength = FileNames.PREFIX_LENGTH;
                // Each name must be at least PREFIX_LENGTH characters long, otherwise substring
                // throws.
                return name.substring(0, prefixLength).compareTo(((File) o2).getName().substring(0, prefixLength));
        }
    }
}

/*
 * Puts a tree of GeneralError nodes into reading order. Matching nodes are gathered depth-first,
 * and each grouped node's subtree is ordered separately. The remaining nodes are bucketed into
 * rows by vertical overlap, the rows are sorted by ROW_ORDER, and each row is sorted by horizontal
 * position for the parent's layout direction. The group subtrees are then spliced back in at their
 * group nodes. The static comparators are built once and shared by every call.
 */
package sort;

import geometry.Bounds;

import lists.ListHelpers;
import lists.ListSorting;

import maps.IntKeyMap;
import maps.IntKeyMaps;

import ordering.SelectorComparator;

import pairs.BooleanPair;

import predicates.NodeFilter;

import unit.Direction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class LineSorter {
   /**
    * Index 0 orders RIGHT_TO_LEFT and index 1 LEFT_TO_RIGHT. Each wraps a mode-0 OrderComparator
    * in a mode-1 one, so ties fall back to layout order and then to node id.
    */
   public static final Comparator[] comparators;
   public static final SensorDao tieBreaker;

   static {
      Comparator[] built = new Comparator[2];

      for(int index = 0; index < 2; ++index) {
         GattStatusError order = index == 0 ? GattStatusError.RIGHT_TO_LEFT : GattStatusError.LEFT_TO_RIGHT;
         OrderComparator byPosition = new OrderComparator(order);
         built[index] = new OrderComparator(1, byPosition);
      }

      comparators = built;
      tieBreaker = SensorDao.INSTANCE;
   }

   /**
    * Depth-first pre-order walk. A node is added when it passes filter and is either a group or
    * accepted by retain; a missing GROUPED value counts as false. A group's children are not
    * walked here but ordered by a nested buildLines call whose result is stored in groups under
    * the group's id.
    */
   public static final void collectMatching(GeneralError node, ArrayList result, NodeFilter filter, NodeFilter retain, IntKeyMap groups) {
      ConfigCode config = node.config;
      ConfigKey groupKey = ConfigMarker.GROUPED;
      Object groupValue = config.values.get(groupKey);
      boolean isGroup = (Boolean)(groupValue == null ? Boolean.FALSE : groupValue);
      if ((isGroup || (Boolean)retain.invoke(node)) && (Boolean)filter.invoke(node)) {
         result.add(node);
      }

      if (isGroup) {
         // a group is ordered on its own and spliced in later
         ArrayList groupLines = buildLines(node, filter, retain, GeneralError.childrenOf(7, node));
         groups.put(node.id, groupLines);
         return;
      }

      List children = GeneralError.childrenOf(7, node);
      int childCount = children.size();

      for(int index = 0; index < childCount; ++index) {
         collectMatching((GeneralError)children.get(index), result, filter, retain, groups);
      }
   }

   /**
    * Returns the matching nodes under nodes in reading order, with parent supplying only the
    * layout direction; an empty nodes list gives an empty result.
    */
   public static final ArrayList buildLines(GeneralError parent, NodeFilter filter, NodeFilter retain, List nodes) {
      IntKeyMap emptyMap = IntKeyMaps.EMPTY;
      IntKeyMap groups = new IntKeyMap();
      ArrayList collected = new ArrayList<>();
      int nodeCount = nodes.size();

      for(int index = 0; index < nodeCount; ++index) {
         collectMatching((GeneralError)nodes.get(index), collected, filter, retain, groups);
      }

      int rtl = parent.layout.layoutDirection == Direction.Rtl ? 1 : 0;
      ArrayList rows = new ArrayList<>(collected.size() / 2);
      int lastNode = ListHelpers.lastIndex(collected);
      if (lastNode >= 0) {
         int nodeIndex = 0;

         while(true) {
            GeneralError node = (GeneralError)collected.get(nodeIndex);
            placed: {
               // The first node always opens a row, since there is no row yet to join.
               if (nodeIndex != 0) {
                  Bounds topBounds = node.bounds();
                  Bounds bottomBounds = node.bounds();
                  float top = topBounds.top;
                  float bottom = bottomBounds.bottom;
                  // A node with no height never overlaps, so it always gets its own row; the same
                  // holds for a row whose band has narrowed to zero height.
                  boolean nodeEmpty = top >= bottom;
                  int lastRow = ListHelpers.lastIndex(rows);
                  if (lastRow >= 0) {
                     int rowIndex = 0;

                     while(true) {
                        Bounds rowBounds = (Bounds)((BooleanPair)rows.get(rowIndex)).first;
                        float rowTop = rowBounds.top;
                        float rowBottom = rowBounds.bottom;
                        // a node joins the first row it overlaps vertically
                        if (!nodeEmpty && !(rowTop >= rowBottom) && Math.max(top, rowTop) < Math.min(bottom, rowBottom)) {
                           // The row's band narrows to the overlap: a row at 0 to 20 and a node at
                           // 10 to 30 give 10 to 20, so a later node at 25 to 40 no longer fits
                           // and opens a new row. left is clamped to at least 0 and right is kept.
                           Bounds merged = new Bounds(Math.max(rowBounds.left, 0.0F), Math.max(rowBounds.top, top), Math.min(rowBounds.right, Float.POSITIVE_INFINITY), Math.min(rowBottom, bottom));
                           rows.set(rowIndex, new BooleanPair(merged, ((BooleanPair)rows.get(rowIndex)).second));
                           ((List)((BooleanPair)rows.get(rowIndex)).second).add(node);
                           break placed;
                        }

                        if (rowIndex == lastRow) {
                           break;
                        }

                        ++rowIndex;
                     }
                  }
               }

               Bounds nodeBounds = node.bounds();
               rows.add(new BooleanPair(nodeBounds, ListHelpers.mutableListOf(new GeneralError[]{node})));
            }

            if (nodeIndex == lastNode) {
               break;
            }

            ++nodeIndex;
         }
      }

      ListSorting.sortWith(rows, GattStatusError.ROW_ORDER);
      ArrayList ordered = new ArrayList<>();
      // With Rtl, rtl is 1 and rtl ^ 1 selects comparators[0], RIGHT_TO_LEFT; any other direction
      // selects index 1, LEFT_TO_RIGHT.
      Comparator comparator = LineSorter.comparators[rtl ^ 1];
      int rowCount = rows.size();

      for(int index = 0; index < rowCount; ++index) {
         BooleanPair row = (BooleanPair)rows.get(index);
         ListSorting.sortWith((List)row.second, comparator);
         ordered.addAll((Collection)row.second);
      }

      ListSorting.sortWith(ordered, new SelectorComparator(1, LineSorter.tieBreaker));
      int position = 0;

      // replace each group node by its own ordered children
      while(position <= ListHelpers.lastIndex(ordered)) {
         // A group node not accepted by retain is removed and its children take its place; an
         // accepted one stays and its children follow it. position then skips past the inserted
         // children so they are not scanned again. A group whose node failed filter never appears
         // in ordered, so its children are left out.
         List groupLines = (List)groups.get(((GeneralError)ordered.get(position)).id);
         if (groupLines != null) {
            if (!(Boolean)retain.invoke(ordered.get(position))) {
               ordered.remove(position);
            } else {
               ++position;
            }

            ordered.addAll(position, groupLines);
            position += groupLines.size();
            continue;
         }

         ++position;
      }

      return ordered;
   }
}

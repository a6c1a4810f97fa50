/*
 * Comparator with three modes chosen at construction. Mode 0 compares GeneralError nodes with a
 * delegate Comparator and breaks ties with Dispatcher.ORDER_COMPARATOR on their layouts. Mode 1
 * wraps another OrderComparator and breaks its ties by node id. Any other mode compares Entry
 * objects by the toString of a selector function's result.
 */
package sort;

import compare.Comparisons;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

import layout.Dispatcher;

import listing.Entry;

public final class OrderComparator implements Comparator {
   public final int mode;
   public final Object delegate;

   /**
    * The two-argument form sets the mode directly. LineSorter passes 1 with an OrderComparator
    * delegate, and modes other than 0 and 1 expect a Function1.
    */
   public OrderComparator(int mode, Object delegate) {
      this.mode = mode;
      this.delegate = delegate;
   }

   public OrderComparator(Comparator delegate) {
      this.mode = 0;
      this.delegate = delegate;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.mode) {
      case 0: {
         int result = ((Comparator)this.delegate).compare(first, second);
         if (result == 0) {
            Dispatcher firstLayout = ((GeneralError)first).layout;
            Dispatcher secondLayout = ((GeneralError)second).layout;
            result = Dispatcher.ORDER_COMPARATOR.compare(firstLayout, secondLayout);
         }

         return result;
      }
      case 1: {
         // Mode 1 requires delegate to be an OrderComparator, or this cast throws
         // ClassCastException.
         int result = ((OrderComparator)this.delegate).compare(first, second);
         // equal positions fall back to the node id
         return result == 0 ? Comparisons.compareValues(Integer.valueOf(((GeneralError)first).id), Integer.valueOf(((GeneralError)second).id)) : result;
      }
      default: {
         Entry firstEntry = (Entry)first;
         Function1 selector = (Function1)this.delegate;
         String firstText = selector.invoke(firstEntry).toString();
         Entry secondEntry = (Entry)second;
         return Comparisons.compareValues(firstText, selector.invoke(secondEntry).toString());
      }
      }
   }
}

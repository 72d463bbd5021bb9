/*
 * A singleton comparator that orders Comparable values opposite to their compareTo by calling it
 * on the right argument. Its reversed() returns NaturalOrder's singleton. The thenComparing
 * variants forward to the static helpers in j$.util.Comparator$_CC, so chained comparators apply
 * this descending order first.
 */
package comparators;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

final class ReverseOrder implements Comparator, j$.util.Comparator {
   public static final ReverseOrder INSTANCE = new ReverseOrder();

   private ReverseOrder() {
   }

   public int compareReverse(Comparable a, Comparable b) {
      return b.compareTo(a);
   }

   @Override
   public int compare(Object left, Object right) {
      // Swaps the operands, so compare(1, 2) is positive and a null right argument throws
      // NullPointerException.
      return this.compareReverse((Comparable)left, (Comparable)right);
   }

   @Override
   public final Comparator reversed() {
      // Returns NaturalOrder's singleton, so the pair flips back and forth without allocating.
      return NaturalOrder.INSTANCE;
   }

   @Override
   public Comparator thenComparing(Comparator other) {
      return Comparator$_CC.$default$thenComparing(this, other);
   }

   @Override
   public Comparator thenComparingDouble(ToDoubleFunction keyExtractor) {
      return Comparator$_CC.$default$thenComparingDouble(this, keyExtractor);
   }

   @Override
   public Comparator thenComparingInt(ToIntFunction keyExtractor) {
      return Comparator$_CC.$default$thenComparingInt(this, keyExtractor);
   }

   @Override
   public Comparator thenComparingLong(ToLongFunction keyExtractor) {
      return Comparator$_CC.$default$thenComparingLong(this, keyExtractor);
   }

   @Override
   public Comparator thenComparing(Function keyExtractor) {
      return Comparator$_CC.$default$thenComparing(this, keyExtractor);
   }

   @Override
   public Comparator thenComparing(Function keyExtractor, Comparator keyComparator) {
      return Comparator$_CC.$default$thenComparing(this, keyExtractor, keyComparator);
   }
}

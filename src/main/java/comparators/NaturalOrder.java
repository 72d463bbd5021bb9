/*
 * A singleton comparator that orders Comparable values by their own compareTo. Its reversed()
 * returns the ReverseOrder singleton. It implements both java.util.Comparator and
 * j$.util.Comparator, and its thenComparing variants forward to the static helpers in
 * j$.util.Comparator$_CC.
 */
package comparators;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

final class NaturalOrder implements Comparator, j$.util.Comparator {
   public static final NaturalOrder INSTANCE = new NaturalOrder();

   private NaturalOrder() {
   }

   public int compareNatural(Comparable a, Comparable b) {
      return a.compareTo(b);
   }

   @Override
   public int compare(Object left, Object right) {
      // Both arguments are cast, so a non-Comparable throws ClassCastException and a null left
      // argument throws NullPointerException. For example, compare(1, 2) is negative.
      return this.compareNatural((Comparable)left, (Comparable)right);
   }

   @Override
   public final Comparator reversed() {
      // Returns the shared ReverseOrder instance, so reversed().reversed() yields this same
      // instance.
      return ReverseOrder.INSTANCE;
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

package app.inject;

public abstract class LifecycleLocator implements b7.c_2 {
   /**
    * Delegates to ServicesHolder on every call; nothing is cached here.
    */
   public static androidx.lifecycle.l_2 getLifecycle() {
      return (androidx.lifecycle.l_2)b7.b_2.c(ServicesHolder.INSTANCE.getLifecycle());
   }
}

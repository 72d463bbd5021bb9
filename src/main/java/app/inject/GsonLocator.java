package app.inject;

public abstract class GsonLocator implements b7.c_2 {
   /**
    * Delegates to ServicesHolder on every call; nothing is cached here.
    */
   public static com.google.gson.f_2 getGson() {
      return (com.google.gson.f_2)b7.b_2.c(ServicesHolder.INSTANCE.getGson());
   }
}

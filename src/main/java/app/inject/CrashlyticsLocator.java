package app.inject;

public abstract class CrashlyticsLocator implements b7.c_2 {
   /**
    * Delegates to ServicesHolder on every call; nothing is cached here.
    */
   public static com.google.firebase.crashlytics.a_2 getCrashlytics() {
      return (com.google.firebase.crashlytics.a_2)b7.b_2.c(ServicesHolder.INSTANCE.getCrashlytics());
   }
}

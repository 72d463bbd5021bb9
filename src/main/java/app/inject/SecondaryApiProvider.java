package app.inject;

import app.api.SecondaryApi;

import r8.z_2;

public abstract class SecondaryApiProvider implements b7.c_2 {
   /**
    * Builds a new service from the given client on every call.
    */
   public static SecondaryApi getSecondaryApi(z_2 httpClient) {
      return (SecondaryApi)b7.b_2.c(NetworkModule.INSTANCE.createSecondaryApi(httpClient));
   }
}

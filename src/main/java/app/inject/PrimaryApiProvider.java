package app.inject;

import app.api.PrimaryApi;

import r8.z_2;

public abstract class PrimaryApiProvider implements b7.c_2 {
   /**
    * Builds a new service from the given client on every call.
    */
   public static PrimaryApi getPrimaryApi(z_2 httpClient) {
      return (PrimaryApi)b7.b_2.c(NetworkModule.INSTANCE.createPrimaryApi(httpClient));
   }
}

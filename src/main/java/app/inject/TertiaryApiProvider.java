package app.inject;

import app.api.TertiaryApi;

import r8.z_2;

public abstract class TertiaryApiProvider implements b7.c_2 {
   /**
    * Builds a new service from the given client on every call.
    */
   public static TertiaryApi getTertiaryApi(z_2 httpClient) {
      return (TertiaryApi)b7.b_2.c(NetworkModule.INSTANCE.createTertiaryApi(httpClient));
   }
}

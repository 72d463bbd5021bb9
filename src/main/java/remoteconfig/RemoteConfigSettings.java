/*
 * Immutable Remote Config settings built through a nested Builder, holding a fetch timeout and a
 * minimum interval between fetches, both in seconds. The builder starts with a 60-second timeout
 * and an interval taken from m_2.j. Only the interval has a setter, and it rejects negative
 * values.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.internal.m_2;

public class RemoteConfigSettings {
  private final long fetchTimeoutInSeconds;
  private final long minimumFetchIntervalInSeconds;

  public long getFetchTimeoutInSeconds() {
    return this.fetchTimeoutInSeconds;
  }

  public long getMinimumFetchIntervalInSeconds() {
    return this.minimumFetchIntervalInSeconds;
  }

  private RemoteConfigSettings(Builder builder) {
    this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
  }

  public static class Builder {
    private long fetchTimeoutInSeconds = 60;
    private long minimumFetchIntervalInSeconds = m_2.j;

    public RemoteConfigSettings build() {
      return new RemoteConfigSettings(this);
    }

    public Builder setMinimumFetchIntervalInSeconds(long minimumFetchInterval) {
      // Zero is accepted; any negative value, such as -1, throws IllegalArgumentException and
      // leaves the builder unchanged.
      if (minimumFetchInterval >= 0) {
        this.minimumFetchIntervalInSeconds = minimumFetchInterval;
        return this;
      }
      throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumFetchInterval + " is an invalid argument");
    }
  }
}

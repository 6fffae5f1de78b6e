/*
 * Concrete OpenConfig, usually made by TikTokConfigBuilder. setClientKey rejects null at once, and
 * build() rejects a builder whose key was never set, so built instances always carry a non-null
 * key. Equality and hashing depend only on that key.
 */
package tiktok.open.api;

public final class TikTokConfig extends OpenConfig {
  public final String clientKey;

  public TikTokConfig(String clientKey) {
    this.clientKey = clientKey;
  }

  @Override
  public String getClientKey() {
    return clientKey;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OpenConfig) {
      OpenConfig that = (OpenConfig) o;
      // Any OpenConfig with an equal client key counts as equal, not only a TikTokConfig.
      return clientKey.equals(that.getClientKey());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Derived only from clientKey, so configs that are equal under equals also have equal hashes.
    return clientKey.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return "TikTokConfig{clientKey=" + clientKey + "}";
  }

  public static final class TikTokConfigBuilder extends ConfigBuilder {
    public String clientKey;

    @Override
    public ConfigBuilder setClientKey(String clientKey) {
      if (clientKey == null) {
        throw new NullPointerException("Null clientKey");
      }
      this.clientKey = clientKey;
      return this;
    }

    @Override
    public OpenConfig build() {
      // Names of unset properties are appended, so an unset key gives the message "Missing
      // required properties: clientKey".
      String missing = "";
      if (clientKey == null) {
        missing = missing + " clientKey";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new TikTokConfig(clientKey);
    }

  }
}

/*
 * Mutable client-key holder that TikTokSdk.initConfig accepts.
 */
package tiktok.open.api;

public class SdkConfig {
  public String clientKey;

  public SdkConfig(String clientKey) {
    this.clientKey = clientKey;
  }
}

/*
 * Decides whether an installed package is signed only by certificates whose SHA-1 hashes are in a
 * fixed set. A debuggable calling app on a device whose brand starts with "generic" skips the
 * check.
 */
package com.zing.zalo.zalosdk.auth.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashSet;
import java.util.Locale;

final class PackageSignatureChecker
{
  /**
   * Lowercase hex SHA-1 hashes of signing certificate bytes.
   */
  private static final HashSet<String> trustedSignatureHashes = new HashSet<>();
  
  static {
	  trustedSignatureHashes.add("701554e30e4dadc7e21e132746ee0c4922bad83f");
	  trustedSignatureHashes.add("9487ba76b32e9e36785fb4c3540021f85af8d7b7");
  }
  
  public static boolean isTrustedPackage(Context paramContext, String paramString) {
    /**
     * Nếu là máy ảo, cho qua luôn
     */
    String brand = Build.BRAND;
    boolean startsWith = brand.startsWith("generic");
    // The flag comes from the calling app itself, not from the checked package.
    int debuggableFlag = paramContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE;
    if (startsWith && debuggableFlag != 0) {
        return true;
    }

    try
    {
      PackageInfo pkginfo = paramContext.getPackageManager().getPackageInfo(paramString, PackageManager.GET_SIGNATURES);
      if ((pkginfo.signatures != null) && (pkginfo.signatures.length > 0)) {
        for (Signature sig : pkginfo.signatures) {
          // One unlisted signature rejects the whole package.
          if (!trustedSignatureHashes.contains(EncryptUtils.encryptSHA1ToString(sig.toByteArray()).toLowerCase(Locale.ROOT)))
            return false;
        }
        return true;
      } 
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {}
    return false;
  }
}

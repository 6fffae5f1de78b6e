// Stand-in for ShareSDK (cn.sharesdk.framework.utils): the file provider that hands shared files to other apps.
package cn.sharesdk.framework.utils;

import androidx.core.content.FileProvider;

public class ShareSDKFileProvider extends FileProvider {
}

// Stand-in for the UMeng share SDK (com.umeng.socialize, not served by the registry): the platform used.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}

// Stand-in for the Unity Ads SDK's banner error (see UnityAds).
package com.unity3d.services.banners;

/**
 * Carries no error code or message, unlike the Unity SDK's BannerErrorInfo.
 */
public class BannerErrorInfo {
}

// Stand-in for the Unity Ads SDK's show options (see UnityAds); the callers set none.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}

// Stand-in for the feed ad type of the bytedance ad SDK, which this build does not have: the code
// only holds a reference to one, and no ad is ever loaded.
package com.bytedance.sdk.openadsdk

/**
 * No members here, unlike the SDK's TTFeedAd, which exposes the ad's content.
 */
interface TTFeedAd

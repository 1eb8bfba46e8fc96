/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): the reward that a finished video grants.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}

/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): the reward that a
 * watched reward video verifies.
 */
package com.bytedance.msdk.api.reward;

public class RewardItem {
}

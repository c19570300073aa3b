/*
 * Lists where a reward flow can start: an in-store scan, fueling, or a default path.
 */
package com.seltatix.apps.stock.views.rewards

enum class RewardFlowSource {
    SCAN_IN_STORE, FUELING, DEFAULT
}

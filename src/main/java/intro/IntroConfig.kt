/*
 * Holds the intro screen's layouts, items and two ad placements, with no logic.
 */
package intro

import config.AdPlacement
import model.IntroItem

class IntroConfig(
    val layoutId: Int,
    val itemLayoutId: Int,
    val items: List<IntroItem>,
    val adPlacement: AdPlacement,
    val secondAdPlacement: AdPlacement,
)

package com.seltatix.DrabeLioCoreSDK.Models

/**
 * [isRemoveNestedSelectionFlagOn] remove flag to remove nested childs selected from a selected modifierOption
 */
data class UpdateSelectedModifierOptions(val isRemoveNestedSelectionFlagOn:Boolean=true)

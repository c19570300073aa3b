/*
 * Empty abstract type with no members; extending it adds no behavior.
 */
package com.seltatix.apps.stock.utils;

public abstract class BaseUtils {

}
